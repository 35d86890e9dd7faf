/*
 * Holds the design values for a drag handle in its normal, dragged and pressed states. They are
 * given as color-scheme roles, shape keys and Dp sizes, and the suppression gives access to
 * internal material3 token types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.tokens

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.ui.unit.Dp

internal object DragHandleTokens {
    val ActiveHandleColor = ColorSchemeKeyTokens.OnSurface

    /**
     * An alias, so changing ActiveHandleColor also changes the dragged color.
     */
    val DraggedHandleColor = ActiveHandleColor
    val DraggedHandleHeight = Dp(52f)
    val DraggedHandleInset = Dp(12f)
    /**
     * The dragged opacity, normal opacity and spacing all reuse CommonTokens.BaseLevel.
     */
    val DraggedHandleOpacity = CommonTokens.BaseLevel
    val DraggedHandleShape = ShapeKeyTokens.CornerMedium

    val HandleColor = ColorSchemeKeyTokens.Outline
    val HandleHeight = Dp(52f)
    val HandleIndicatorWidth = Dp(4f)
    val HandleInset = Dp(12f)
    val HandleOpacity = CommonTokens.BaseLevel
    val HandleShape = ShapeKeyTokens.CornerMedium

    val HandleSpacing = CommonTokens.BaseLevel
    val HandleWidth = Dp(24f)
    val PressedHandleShape = ShapeKeyTokens.CornerFull
    /**
     * The 48dp touch target is wider than the 24dp handle.
     */
    val TouchTargetSize = Dp(48f)
}
