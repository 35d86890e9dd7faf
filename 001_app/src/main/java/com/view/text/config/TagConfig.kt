/*
 * Holds the mutable styling for one tag drawn alongside text: font, background colour, gradient or
 * drawable, corners, padding, border, image source and size, margins, offsets, and the character
 * position where the tag is placed. Callers create it with a type and then assign the fields they
 * need.
 */
package com.view.text.config

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import app.util2.dpToPx
import androidx.annotation.DrawableRes

/**
 * Only type is in the constructor, so the generated equals and hashCode compare type alone, and
 * copy resets every other field to its default.
 */
data class TagConfig(val type: Type) {
    @Dimension(unit = 1)
    var textSize: Float? = null
    @ColorInt
    var textColor: Int = -1
    var typeface: Typeface? = null
    var textStyle: Int = 0
    var gravity: Int = 0
    var lineHeight: Float? = null

    private val defaultCorner = 2.dpToPx().toFloat()

    var topLeftCorner: Float = defaultCorner
    var topRightCorner: Float = defaultCorner
    var bottomLeftCorner: Float = defaultCorner
    var bottomRightCorner: Float = defaultCorner
    var radius: Int? = null

    /**
     * Left and right padding default to 5 passed through dpToPx, while top and bottom start at 0.
     */
    private val defaultPadding = 5.dpToPx()
    var paddingTop = 0
    var paddingLeft = defaultPadding
    var paddingBottom = 0
    var paddingRight = defaultPadding

    @ColorInt
    var bgColor: Int = Color.GRAY
    var bgDrawable: Drawable? = null
    @ColorInt
    var bgStartColor: Int? = null
    @ColorInt
    var bgEndColor: Int? = null
    var bgGradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT

    var borderWidth = 0
    @ColorInt
    var borderColor: Int = Color.GRAY

    var orientation: Orientation = Orientation.LEFT
    var imageWidth = 0
    var imageHeight = 0
    var imageMargin = 0
    var maxLines: Int = 1
    var text: String = ""

    @DrawableRes
    var imageResource: Int? = null
    var imageDrawable: Drawable? = null
    var imageBitmap: Bitmap? = null
    var imageUrl: String? = null

    var marginLeft = 0
    var marginTop = 0
    var marginRight = 0
    var marginBottom = 0
    var offsetX = 0
    var offsetY = 0
    /** Character index of the text the tag is put at; 0 puts it before the text. */
    var position = 0
}
