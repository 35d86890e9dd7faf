/*
 * Two Modifier extensions make an element clickable with no press indication; each builds the
 * modifier inside composed, so a MutableInteractionSource is remembered separately for every
 * element it is applied to, and the second one lets callers switch clicking off.
 */
package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * 不波动点击
 */
fun Modifier.noRippleClickable(
    onClick: () -> Unit
) = composed {
    this.clickable(
        indication = null,
        enabled = true,
        interactionSource = remember { MutableInteractionSource() },
        onClick = onClick
    )
}

/**
 * 不波动点击，增加启用状态
 */
fun Modifier.noRippleClickableEnabled(
    enabled: Boolean = true,
    onClick: () -> Unit
) = composed {
    this.clickable(
        indication = null,
        enabled = enabled,
        interactionSource = remember { MutableInteractionSource() },
        onClick = onClick
    )
}
