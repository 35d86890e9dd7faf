/*
 * Builds two Compose sections of an identity verification screen: a list of verification channels
 * and a row for typing and requesting a verification code. VerifyMethodList picks the phone icons
 * and the row order, then hands each row to VerifyType with a numeric channel code. All state is
 * hoisted. The selected channel, the typed code and the send button flags arrive as parameters,
 * and changes leave only through the callbacks, so the caller must store them and recompose for
 * anything on screen to change.
 */
package verify

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import cn.lanlenix.en.R

import app.compose.VerifyType
import app.compose.noRippleClickableEnabled
import app.compose.skinColorResource
import app.compose.toSp

/**
 * 显示验证方式列表内容
 * 
 * @param email 邮箱地址
 * @param phone 手机号码
 * @param patternId 为 1 时优先显示手机验证方式
 * @param selectedVerifyWay 选中的验证方式（0=Email, 1=SMS, 2=WhatsApp）
 * @param onSelectIndex 选择验证方式的回调
 */
@Composable
fun VerifyMethodList(
    email: String,
    phone: String,
    patternId: Int,
    selectedVerifyWay: Int,
    onSelectIndex: (Int) -> Unit
) {
    Text(
        "Identity Verification",
        fontSize = 12.dp.toSp(),
        color = skinColorResource(R.color.txt_black),
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(top = 26.dp, bottom = 2.dp)
    )

    // Both icons depend on the same phone.isEmpty() test, so the SMS and WhatsApp rows always show
    // matching icon variants. An empty phone picks the variants without the _y suffix.
    val showSMSIcon: Int = if (phone.isEmpty()) {
        R.mipmap.icon_verify_sms
    } else {
        R.mipmap.icon_verify_sms_y
    }

    val showWhatsAppIcon: Int = if (phone.isEmpty()) {
        R.mipmap.icon_verify_whats_app
    } else {
        R.mipmap.icon_verify_whats_app_y
    }

    // patternId 为 1 时先显示手机验证方式，否则先显示邮箱验证方式
    if (patternId == 1) {
        // 手机验证
        PhoneVerifyOptions(
            phone,
            showSMSIcon,
            showWhatsAppIcon,
            selectedVerifyWay,
            onSelectIndex
        )
        EmailVerifyOption(
            email,
            selectedVerifyWay,
            onSelectIndex
        )
    } else {
        // Any patternId other than 1, including 0 or a negative value, lands here and lists email
        // first.
        EmailVerifyOption(
            email,
            selectedVerifyWay,
            onSelectIndex
        )
        PhoneVerifyOptions(
            phone,
            showSMSIcon,
            showWhatsAppIcon,
            selectedVerifyWay,
            onSelectIndex
        )
    }
}

/**
 * Emits the SMS row, then the WhatsApp row. Both get the same phone string and differ only in
 * channel code, label and icon.
 */
@Composable
private fun PhoneVerifyOptions(
    phone: String,
    showSMSIcon: Int,
    showWhatsAppIcon: Int,
    selectedVerifyWay: Int,
    onSelectIndex: (Int) -> Unit
) {
    // The codes 1 here, 2 below and 0 in EmailVerifyOption are the values selectedVerifyWay is
    // compared against, so they must stay in step with the caller's mapping.
    VerifyType(
        verifyWay = 1,
        showText = "Via SMS",
        showResId = showSMSIcon,
        phone,
        selectedVerifyWay,
        onSelectIndex
    )

    VerifyType(
        verifyWay = 2,
        showText = "Via WhatsApp",
        showResId = showWhatsAppIcon,
        phone,
        selectedVerifyWay,
        onSelectIndex
    )
}

/**
 * The email row uses a fixed icon, unlike the phone rows, so it looks the same whether or not
 * email is empty.
 */
@Composable
private fun EmailVerifyOption(
    email: String,
    selectedVerifyWay: Int,
    onSelectIndex: (Int) -> Unit
) {
    VerifyType(
        verifyWay = 0,
        showText = "Via Email",
        showResId = R.mipmap.icon_security_email,
        email,
        selectedVerifyWay,
        onSelectIndex
    )
}

/**
 * Lays out a bold label above a 48dp row holding the code input and the send button. Typed text
 * and send taps are passed straight through to the caller.
 */
@Composable
fun VerificationCodeSection(
    code: String,
    sendCodeText: String,
    isSendCodeEnabled: Boolean,
    hasSendSMSCode: Boolean,
    onValueChange: (String) -> Unit,
    toSendCode: () -> Unit
) {
    Text(
        "Verification code",
        fontSize = 12.dp.toSp(),
        fontWeight = FontWeight.Bold,
        color = skinColorResource(R.color.txt_black),
        modifier = Modifier.padding(top = 16.dp, bottom = 12.dp),
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the field take whatever width is left after the fixed 100dp button and
        // the 8dp end padding.
        CodeInputField(
            code = code,
            onValueChange = onValueChange,
            modifier = Modifier
                .padding(end = 8.dp)
                .fillMaxHeight()
                .weight(1f),
        )
        // The button is active only when both flags are true. For example, isSendCodeEnabled true
        // with hasSendSMSCode false still gives a dimmed, unclickable button.
        SendCodeButton(
            text = sendCodeText,
            enabled = isSendCodeEnabled && hasSendSMSCode,
            onClick = toSendCode,
        )
    }
}

@Composable
private fun CodeInputField(
    code: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 4dp rounded border matches the send button's 4dp clip, so both halves of the row share a
    // corner style.
    Column(
        modifier = modifier
            .border(
                width = 1.dp,
                color = skinColorResource(R.color.s_4B5468_16),
                shape = RoundedCornerShape(4.dp)
            )
    ) {
        // The field shows only the value passed in, so if the caller does not store what
        // onValueChange reports, typed characters never appear. KeyboardType.Number only requests
        // a numeric keyboard, and nothing here filters non-digit input.
        BasicTextField(
            value = code,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            singleLine = true,
            maxLines = 1,
            textStyle = TextStyle(
                color = skinColorResource(R.color.txt_black),
                fontSize = 14.dp.toSp(),
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            decorationBox = @Composable { innerTextField ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The placeholder shares the Box with innerTextField and vanishes as soon as
                    // code holds one character.
                    if (code.isEmpty()) {
                        Text(
                            "Verification code",
                            color = skinColorResource(R.color.txt_gray),
                            fontSize = 14.dp.toSp(),
                        )
                    }
                    // decorationBox must call innerTextField, or the editable text and cursor are
                    // not drawn at all.
                    innerTextField()
                }
            }
        )
    }
}

@Composable
private fun SendCodeButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // enabled drives both the background alpha (1 versus 0.5) and the flag handed to
    // noRippleClickableEnabled, so appearance and clickability change together.
    Box(
        modifier = Modifier
            .width(100.dp)
            .fillMaxHeight()
            .clip(RoundedCornerShape(4.dp))
            .background(
                color = skinColorResource(R.color.s_D7000F).copy(if (enabled) 1f else 0.5f),
            )
            .noRippleClickableEnabled(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Companion.Center
    ) {
        Text(
            text = text,
            fontSize = 14.dp.toSp(),
            color = skinColorResource(R.color.white)
        )
    }
}
