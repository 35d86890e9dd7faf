/*
 * Renders one row per verification way, each with a selection ring, an icon, a label and the
 * linked info or "Not Linked", and reports the row's verifyWay through clicked when tapped. The
 * row holds no selection state of its own: the caller passes selectId and must update it after a
 * click for the ring to move. Integer state constants follow.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cn.lanlenix.en.R

/**
 * Draws an 18dp ring in s_D7000F with a centred 10dp s_D7000F dot when selected, otherwise only an
 * s_4B5468_16 ring.
 */
@Composable
fun SelectStateIcon(isSelect: Boolean) {
    Box(
        modifier = Modifier
            .size(18.dp)
            .border(
                1.dp,
                skinColorResource(
                    if (isSelect) R.color.s_D7000F else R.color.s_4B5468_16
                ), CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        if (isSelect) {
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(
                        skinColorResource(R.color.s_D7000F),
                        shape = CircleShape
                    )
            )
        }

    }
}

/**
 * Forwards id to clicked unchanged; the row's click handler routes through it.
 */
fun invokeClicked(clicked: (Int) -> Unit, id: Int) {
    clicked.invoke(id)
}

@Composable
fun VerifyType(
    verifyWay: Int,
    showText: String,
    showResId: Int,
    info: String,
    selectId: Int,
    clicked: (Int) -> Unit
) {
    // Selection is decided by verifyWay equality, so verifyWay values must be unique across rows or several rows will
    // show as selected.
    val isSelect = selectId == verifyWay
    // An empty info marks an unlinked way, and that one test drives the background, the text, the
    // text colour and whether the row is clickable.
    val bgColor = if (info.isEmpty()) {
        R.color.bg_color_2
    } else {
        R.color.bg_color_1
    }
    // For example, info "" shows "Not Linked", while "abc" shows "abc".
    val numStr = info.ifEmpty { "Not Linked" }
    Row(
        modifier = Modifier
            .padding(top = 10.dp)
            .fillMaxWidth()
            .background(skinColorResource(bgColor))
            .border(1.dp, skinColorResource(R.color.s_4B5468_16), RoundedCornerShape(4.dp))
            .padding(start = 12.dp, end = 12.dp, top = 16.dp, bottom = 16.dp)
            // only clickable once the type has linked info
            .noRippleClickableEnabled(info.isNotEmpty()) {
                // Sends this row's verifyWay, not selectId, so the caller learns which row was
                // tapped.
                invokeClicked(clicked, verifyWay)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SelectStateIcon(isSelect)
        SkinImage(
            resId = showResId,
            modifier = Modifier
                .padding(start = 12.dp)
                .size(18.dp),
            contentDescription = null
        )
        // weight(1f) makes the label take the spare width, which pushes numStr to the row's end.
        Text(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            text = showText,
            color = skinColorResource(R.color.txt_black),
            fontSize = 14.dp.toSp()
        )
        Text(
            text = numStr,
            color = if (info.isEmpty()) {
                skinColorResource(R.color.txt_gray)
            } else {
                skinColorResource(R.color.txt_black)
            },
            fontSize = 14.dp.toSp()
        )
    }
}

/**
 * STATE_UNSET is -1, so it cannot collide with the three non-negative states.
 */
const val STATE_NONE = 0
const val STATE_PASSED = 1
const val STATE_FAILED = 2
const val STATE_UNSET = -1
