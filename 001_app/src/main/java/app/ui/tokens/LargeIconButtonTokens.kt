/*
 * Holds the sizes and shapes for a large icon button: a 96dp container, 16dp icon padding on each
 * side, and 32dp icons in every state, with shape keys for each state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.tokens

import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.ui.unit.Dp

internal object LargeIconButtonTokens {
    val ContainerShape = ShapeKeyTokens.CornerFull
    val ContainerSize = Dp(96f)
    val IconPaddingEnd = Dp(16f)
    val IconPaddingStart = Dp(16f)

    val IconSize = Dp(32f)
    val OutlineWidth = Dp(2f)
    val PressedContainerShape = ShapeKeyTokens.CornerExtraLarge
    val PressedIconSize = Dp(32f)
    val SelectedContainerHeight = Dp(48f)
    /**
     * An alias of ContainerShape, so selected buttons follow any change to the base shape.
     */
    val SelectedContainerShape = ContainerShape

    val SelectedContainerWidth = Dp(48f)
    val SelectedIconSize = Dp(32f)
    val ToggledContainerShape = ShapeKeyTokens.CornerLarge
    /**
     * An alias of PressedContainerShape, so toggled buttons look the same as untoggled ones while
     * pressed.
     */
    val ToggledPressedContainerShape = PressedContainerShape
}
