/*
 * Lets the user confirm a saved email or phone before changing it. The user picks a delivery
 * method, requests a code, types it, and then submits it for a token that opens BindEmailActivity.
 * The state fields are Compose state read inside setContent, so writing them redraws the title and
 * the code section. selectedIndex ties the steps together: -1 means nothing is chosen, 0 is email,
 * 1 is SMS and 2 is WhatsApp, and the last two use the phone value. The title action verifies
 * whatever code is typed, while sending a code is a separate step in the code section.
 */
package cn.lanlenix.en.me.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.UserCenterApi
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import verify.VerifyMethodList
import verify.VerificationCodeSection
import app.dialog.LoadingDialog
import app.compose.LineCompose
import app.compose.Title
import app.compose.skinColorResource
import app.util.RxHelper
import app.util.RecaptchaHelper
import app.util.ToastUtils

class VerifyInfoActivity : BaseActivity() {
    /**
     * Opacity of the title action: 0.6 while canSubmit is false and 1 once it holds, changed only
     * through updateAlpha.
     */
    private val alpha = mutableFloatStateOf(0.6f)
    private val selectedIndex = mutableIntStateOf(-1)
    private var emailSafe = ""
    private var phoneSafe = ""
    /**
     * A value of 1 selects the phone flow; any other value, including the default 0, selects the
     * email flow.
     */
    private var changeType = 0
    private val code = mutableStateOf("")
    private val buttonText = mutableStateOf("Send")
    private val isButtonEnabled = mutableStateOf(true)
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emailSafe = intent.getStringExtra(EMAIL_SAFE_KEY) ?: ""
        phoneSafe = intent.getStringExtra(PHONE_SAFE_KEY) ?: ""
        changeType = intent.getIntExtra(CHANGE_TYPE_KEY, 0)
        // Preselects the method that matches changeType when its saved value exists, and otherwise
        // leaves nothing chosen.
        selectedIndex.value = defaultChangeType()
        loadingDialog = LoadingDialog(this)

        setContent {
            Column(
                modifier = Modifier.background(skinColorResource(R.color.bg_color_1))
            ) {
                Title(
                    titleStr = if (changeType == 1) "Change Your Phone" else "Change Your Email",
                    subtitle = "Next",
                    clickEnabled = canSubmit,
                    alpha = alpha.floatValue,
                    onSubtitleClick = ::onSendCodeClick,
                    backOnClick = ::onBackClick,
                )
                LineCompose()
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(skinColorResource(R.color.bg_color_1))
                        .padding(start = 16.dp, end = 16.dp)
                ) {
                    VerifyMethodList(emailSafe, phoneSafe, changeType, selectedIndex.intValue) { index ->
                        selectedIndex.intValue = index
                        // Opacity is not derived automatically, so each change to the selection or
                        // the code must call updateAlpha.
                        updateAlpha()
                    }
                    VerificationCodeSection(
                        code.value,
                        buttonText.value,
                        isButtonEnabled.value,
                        selectedIndex.intValue != -1,
                        { raw -> onCodeInput(raw) },
                        ::onNextClick,
                    )
                }
            }
        }
    }

    val canSubmit: Boolean
        get() = selectedIndex.intValue != -1 && code.value.length > 4

    private fun onSendCodeClick() {
        requestEmailCode()
    }

    private fun onNextClick() {
        // isButtonEnabled is false during the countdown, so this blocks repeat sends until the
        // countdown ends.
        if (!isButtonEnabled.value || selectedIndex.intValue == -1) {
            return
        }
        sendVerification()
    }

    private fun onCodeInput(raw: String) {
        // Keeps digits only, so "12a 34-567" becomes "1234567", and then "123456" after take(6).
        val clean = buildString {
            raw.forEach {
                if (it.isDigit()) {
                    append(it)
                }
            }
        }
        code.value = clean.take(6)
        updateAlpha()
    }

    private fun onBackClick() {
        finish()
    }

    fun updateAlpha() {
        alpha.floatValue = if (canSubmit) 1f else 0.6f
    }

    fun defaultChangeType(): Int {
        return if (changeType == 1) {
            // Index 1 means SMS, so a phone change starts on SMS by default.
            if (phoneSafe.isNotEmpty()) 1 else -1
        } else {
            if (emailSafe.isNotEmpty()) 0 else -1
        }
    }

    fun requestEmailCode() {
        if (!canSubmit) {
            return
        }
        val account = when (selectedIndex.intValue) {
            0 -> emailSafe
            // Phone methods send the phone value with "+" removed and each double space turned
            // into "-", so "+1  5550100" becomes "1-5550100".
            1, 2 -> phoneSafe.replace("+", "").replace("  ", "-")
            else -> return
        }
        addSubscription(
            UserCenterApi.checkVerifyAccount(account, code.value)
                .subscribe({ result ->
                    if (result.code == 0) {
                        if (changeType == 1) {
                            BindEmailActivity.launch(this@VerifyInfoActivity, phoneSafe, 1, verifyToken = result.data.token)
                        } else {
                            BindEmailActivity.launch(this@VerifyInfoActivity, emailSafe, 0, verifyToken = result.data.token)
                        }
                    } else {
                        ToastUtils.showShortToast(result.msg)
                    }
                }, {
                    it.printStackTrace()
                    ToastUtils.showShortToast("Verify fail")
                })
        )
    }

    fun sendVerification() {
        if (selectedIndex.intValue == -1) {
            return
        }
        // Shown before branching; every send callback, including the ones in sendSms, dismisses
        // it.
        loadingDialog.show()
        if (selectedIndex.intValue == 0) {
            addSubscription(
                UserCenterApi.sendEmailCode(emailSafe, VERIFY_ACCOUNT_KEY)
                    .subscribe({ baseModel ->
                        loadingDialog.dismiss()
                        if (baseModel.code == 0) {
                            startCountdown()
                        } else {
                            ToastUtils.showShortToast(baseModel.msg)
                        }
                    }, {
                        it.printStackTrace()
                        loadingDialog.dismiss()
                        ToastUtils.showShortToast("Send email fail")
                    })
            )
        } else {
            // SMS and WhatsApp sends need a token from RecaptchaHelper, so the request is made only
            // once it arrives.
            RecaptchaHelper.executeAndNotify { sendSms(it) }
        }
    }

    private fun sendSms(content: String) {
        // Index 1 sends by "sms"; index 2, or anything else that reaches here, sends by
        // "whatsapp".
        val sendType = if (selectedIndex.intValue == 1) "sms" else "whatsapp"
        val phone = phoneSafe.replace("+", "").replace("  ", "-")
        // The token from RecaptchaHelper is forwarded as the last argument of sendSmsCode.
        addSubscription(
            UserCenterApi
                .sendSmsCode(phone, VERIFY_ACCOUNT_KEY, sendType, content)
                .subscribe({ baseModel ->
                    loadingDialog.dismiss()
                    if (baseModel.code == 0) {
                        startCountdown()
                    } else {
                        ToastUtils.showShortToast(baseModel.msg)
                    }
                }, {
                    it.printStackTrace()
                    loadingDialog.dismiss()
                    ToastUtils.showShortToast("Send sms fail")
                })
        )
    }

    fun startCountdown() {
        // Disabled at once so the send button cannot fire again before the first tick arrives.
        isButtonEnabled.value = false
        // Each value from RxHelper.countdown(60) shows as a label such as "42s", until one at or
        // below zero switches the label to "Resend" and re-enables sending.
        addSubscription(
            RxHelper.countdown(60)
                .compose(RxHelper.applyIoSchedulers())
                .subscribe(RxHelper.observerOf { second ->
                    if (second <= 0) {
                        buttonText.value = "Resend"
                        isButtonEnabled.value = true
                    } else {
                        buttonText.value = "${second}s"
                        isButtonEnabled.value = false
                    }
                })
        )
    }

    companion object {
        const val EMAIL_SAFE_KEY = "email_safe"
        const val PHONE_SAFE_KEY = "phone_safe"
        const val CHANGE_TYPE_KEY = "change_type"
        /**
         * Passed to both sendEmailCode and sendSmsCode as their second argument.
         */
        const val VERIFY_ACCOUNT_KEY = "verify_account"

        /**
         * Launches the screen with both saved values; leaving changeType at 0 opens the email
         * flow.
         */
        fun start(context: Context, emailSafe: String, phoneSafe: String, changeType: Int = 0) {
            val intent = Intent(context, VerifyInfoActivity::class.java)
            intent.putExtra(EMAIL_SAFE_KEY, emailSafe)
            intent.putExtra(PHONE_SAFE_KEY, phoneSafe)
            intent.putExtra(CHANGE_TYPE_KEY, changeType)
            context.startActivity(intent)
        }
    }
}
