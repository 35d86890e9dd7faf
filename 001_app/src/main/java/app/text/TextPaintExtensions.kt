/*
 * Copies a y3_2 style onto a StyledTextPaint, setting text size, typeface, locales, font features,
 * scale and skew, color, brush, shadow, decoration, draw style and letter spacing in that order,
 * then returns the leftover values from createDiffStyle, or null. Separate helpers decide whether
 * the typeface needs resolving and set the hinting flags.
 */
package app.text

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.l0_2
import androidx.compose.ui.text.font.m0_2
import androidx.compose.ui.text.font.q0_2
import androidx.compose.ui.text.font.v_2
import androidx.compose.ui.text.y3_2
import app.geometry.Size
import app.intl.LocaleList
import app.paint.StyledTextPaint
import app.style.BaselineShift
import app.style.TextGeometricTransform
import app.style.TextMotion
import app.unit.Density
import app.unit.TextUnit
import app.unit.TextUnitType

internal fun StyledTextPaint.applyStyle(
    style: y3_2,
    intrinsicsFontFamilyResolver: (v_2?, q0_2, l0_2, m0_2) -> Typeface,
    density: Density,
    deferAttributeReset: Boolean = false,
): y3_2? {
    // Sp values become pixels through density; Em scales the paint's current textSize, so 16px
    // with 1.5 em gives 24px; other unit types leave textSize as it is.
    when (style.q().type) {
        TextUnitType.Sp -> this.textSize = density.toPx(style.q())
        TextUnitType.Em -> this.textSize = this.textSize * style.q().value
        else -> {
            // Do Nothing
        }
    }

    if (hasFontAttributes(style)) {
        val ff = style.o()
        val weight = style.t() ?: q0_2.b.m()
        val fontStyle = style.r()
        val fs = l0_2.c(fontStyle?.j() ?: l0_2.b.c())
        val fontSynthesis = style.s()
        val fSynth = m0_2.e(fontSynthesis?.n() ?: m0_2.b.a())
        this.typeface = intrinsicsFontFamilyResolver(ff, weight, fs, fSynth)
    }

    if (style.v() != null && style.v() != LocaleList.current) {
        LocaleListHelper.setTextLocales(this, style.v())
    }

    if (style.p() != null && style.p() != "") {
        this.fontFeatureSettings = style.p()
    }

    // Scale is multiplied and skew is added onto the paint's existing values, so applying the same
    // style twice compounds them.
    if (style.A() != null && style.A() != TextGeometricTransform.None) {
        this.textScaleX = this.textScaleX * style.A()!!.scaleX
        this.textSkewX = this.textSkewX + style.A()!!.skewX
    }

    this.applyColor(style.m())

    this.applyBrush(style.l(), Size.Unspecified, style.i())

    this.applyShadow(style.x())
    this.applyTextDecoration(style.y())

    this.applyDrawStyle(style.n())

    // Sp spacing is converted to pixels and divided by the em width: with textSize 20px,
    // textScaleX 1 and 2sp converting to 4px, letterSpacing becomes 4/20 = 0.2; Em values are used
    // directly.
    if (style.u().type == TextUnitType.Sp && style.u().value != 0f) {
        val emWidth = this.textSize * this.textScaleX
        val letterSpacingPx = density.toPx(style.u())
        // Skip when the em width is zero
        if (emWidth != 0f) {
            this.letterSpacing = letterSpacingPx / emWidth
        }
    } else if (style.u().type == TextUnitType.Em) {
        this.letterSpacing = style.u().value
    }

    // Returns the attributes that still have to be applied separately, or null when there are none
    return createDiffStyle(
        style.u(),
        deferAttributeReset,
        style.j(),
        style.k()
    )
}

/**
 * Zero becomes Float.MIN_VALUE, the smallest positive Float; any other value, negatives included,
 * is returned unchanged.
 */
internal fun Float.nonZeroOrMin(): Float =
    if (this == 0f) {
        Float.MIN_VALUE
    } else {
        this
    }

internal fun createDiffStyle(
    fontSize: TextUnit,
    isFontSizeSpecified: Boolean,
    color: Color,
    textDecoration: BaselineShift?
): y3_2? {
    // A value is kept only if it qualifies: the TextUnit needs isFontSizeSpecified true, Sp type
    // and a nonzero value; the color must be neither Unspecified nor Transparent; the
    // BaselineShift must be non-null and not None. If nothing is kept the result is null;
    // otherwise slots that were not kept get Unspecified or null.
    val diffFontSize = isFontSizeSpecified &&
        fontSize.type == TextUnitType.Sp &&
        fontSize.value != 0f
    val diffColor = color != Color.Unspecified &&
        color != Color.Transparent
    val diffDecoration = textDecoration != null && textDecoration != BaselineShift.None

    if (!diffFontSize && !diffColor && !diffDecoration) {
        return null
    } else {
        val tmpFontSize = if (diffFontSize) {
            fontSize
        } else {
            TextUnit.Unspecified
        }
        val tmpColor = if (!diffColor) {
            Color.Unspecified
        } else {
            color
        }
        val tmpDecoration = if (diffDecoration) {
            textDecoration
        } else {
            null
        }
        return y3_2(
            letterSpacing = tmpFontSize,
            baselineShift = tmpDecoration,
            background = tmpColor
        )
    }
}

// Checks whether the style sets any attribute that changes the typeface
internal fun hasFontAttributes(style: y3_2): Boolean {
    return style.o() != null ||
        style.r() != null ||
        style.t() != null
}

/**
 * Null falls back to TextMotion.Default; only the Linear branch writes isLinearText, so
 * FontHinting and None keep whatever value the paint already had.
 */
internal fun StyledTextPaint.applyHintingFlags(fontHinting: TextMotion?) {
    var hintingStyle = fontHinting ?: TextMotion.Default

    this.isSubpixelText = hintingStyle.subpixelPositioning
    when (hintingStyle.linearity) {
        TextMotion.Linearity.Linear -> {
            this.isLinearText = true
            setHinting(Paint.HINTING_OFF)
        }
        TextMotion.Linearity.FontHinting -> setHinting(Paint.HINTING_ON)
        TextMotion.Linearity.None -> setHinting(Paint.HINTING_OFF)
    }
}
