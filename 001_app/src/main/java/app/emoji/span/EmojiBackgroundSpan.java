/*
 * Draws an emoji glyph through its metadata while honouring draw-state styles, such as a
 * background colour, that other spans place on the same text. draw first resolves an effective
 * paint with resolveTextPaint and fills a background rectangle when that paint has a bgColor. It
 * then optionally outlines the glyph bounds with a shared indicator paint before the metadata
 * draws the glyph.
 */
package app.emoji.span;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.RestrictTo;
import androidx.emoji2.text.EmojiCompat;

import androidx.annotation.RequiresApi;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@RequiresApi(19)
public final class EmojiBackgroundSpan extends GlyphSpanBase {

    /**
     * Created lazily by getRectPaint and shared by every instance; its colour is read from
     * EmojiCompat once, so later changes to the indicator colour are not picked up.
     */
    @Nullable
    public static Paint sRectPaintRes;
    /**
     * Reused across draw calls of this span, so each resolveTextPaint call overwrites the paint it
     * returned last time.
     */
    @Nullable
    public TextPaint mOwnPaint;

    public EmojiBackgroundSpan(@NonNull final EmojiMetadata metadata) {
        super(metadata);
    }

    @NonNull
    public static Paint getRectPaint() {
        if (sRectPaintRes == null) {
            sRectPaintRes = new TextPaint();
            sRectPaintRes.setColor(EmojiCompat.get().getEmojiSpanIndicatorColor());
            sRectPaintRes.setStyle(Paint.Style.FILL);
        }
        return sRectPaintRes;
    }

    @Override
    public void draw(@NonNull final Canvas canvas,
            @SuppressLint("UnknownNullness") final CharSequence text,
            @IntRange(from = 0L) final int start, @IntRange(from = 0L) final int end, final float x,
            final int top, final int y, final int bottom, @NonNull final Paint paint) {
        // A null result means the layout paint is not a TextPaint; then no background is drawn and
        // the glyph uses the raw layout paint.
        final TextPaint textPaint = resolveTextPaint(text, start, end, paint);
        if (textPaint != null) {
            // A bgColor of 0 means no background was set, so nothing is filled.
            if (textPaint.bgColor != 0) {
                drawBackground(canvas, textPaint, x, x + getWidth(), top, bottom);
            }
        }
        TextPaint finalPaint = textPaint;
        //for debug
        if (EmojiCompat.get().isEmojiSpanIndicatorEnabled()) {
            canvas.drawRect(x, top, x + getWidth(), bottom, getRectPaint());
        }
        getMetadata().draw(canvas, x, y, finalPaint == null ? paint : finalPaint);
    }

    @Nullable
    public final TextPaint resolveTextPaint(@Nullable final CharSequence text, final int start,
            final int end, Paint layoutPaint) {
        if (!(text instanceof Spanned)) {
            return layoutPaint instanceof TextPaint ? (TextPaint) layoutPaint : null;
        }
        final Spanned spanned = (Spanned) text;
        CharacterStyle[] characterStyles = spanned.getSpans(start, end, CharacterStyle.class);
        // With no styles, or with only this span, the layout paint is used as it is. Otherwise the
        // layout paint is copied into mOwnPaint and each non-metric style applies its draw state;
        // for example, a BackgroundColorSpan over the emoji sets bgColor, so draw fills behind it.
        // Metric-affecting styles are skipped, so their paint changes are not applied.
        if (characterStyles.length == 0 || (characterStyles.length == 1 && characterStyles[0] == this)) {
            return layoutPaint instanceof TextPaint ? (TextPaint) layoutPaint : null;
        }
        if (mOwnPaint == null) {
            mOwnPaint = new TextPaint();
        }
        mOwnPaint.set(layoutPaint);
        for (CharacterStyle characterStyle : characterStyles) {
            if (!(characterStyle instanceof MetricAffectingSpan)) {
                characterStyle.updateDrawState(mOwnPaint);
            }
        }
        return mOwnPaint;
    }

    /**
     * 绘制背景
     */
    public void drawBackground(Canvas c, TextPaint paint, float left, float right, float top, float bottom) {
        // Saves the colour and style, fills with bgColor, then restores both so the same paint can
        // draw the glyph in its own colour afterwards.
        int color = paint.getColor();
        Paint.Style style = paint.getStyle();
        paint.setColor(paint.bgColor);
        paint.setStyle(Paint.Style.FILL);
        c.drawRect(left, top, right, bottom, paint);
        paint.setStyle(style);
        paint.setColor(color);
    }
}
