/*
 * Draws an image span so that its drawable is vertically centred on the glyph area of the text
 * line, between ascent and descent around the baseline, instead of resting on the baseline.
 */
package cn.lanlenix.en.view.other;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenteredImageSpan(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The midpoint of (baseline + descent) and (baseline + ascent), minus half the drawable's
        // height, gives its top edge. For example, y=100, ascent=-40, descent=10 gives (110+60)/2
        // = 85, and a bounds bottom of 20 gives transY = 75, so the image spans 75 to 95, centred
        // on 85.
        int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;
        // The save/restore pair undoes the translate, so later spans and text drawn on the same
        // canvas are not shifted.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
