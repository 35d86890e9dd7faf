/*
 * Text view that draws its text itself in onDraw instead of calling the superclass. The text is
 * truncated with "..." when its measured width exceeds the view width. The colour comes from its
 * own textColor field, which the overridden setTextColor sets without calling through to TextView.
 */
package cn.lanlenix.en.view.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.Nullable;

public class TitleTextView extends androidx.appcompat.widget.AppCompatTextView {
    public Context context;
    public int textColor = 0xffffffff;

    public TitleTextView(Context context) {
        super(context);
        this.context = context;
    }

    public TitleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TitleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        boolean over = false;
        String string = this.getText().toString();

        int viewWidth = this.getMeasuredWidth();

        // A new Paint is created on every draw. Only the colour and text size are copied from the
        // view, so typeface and other text styling are not applied.
        Paint textPaint = new Paint();

        //计算和控制字符串长度
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(this.getTextSize());

        float length = textPaint.measureText(string);
        // Drops two characters per pass and re-measures with "..." appended, until the result
        // fits or fewer than two characters remain.
        while (length > viewWidth && string.length() >= 2) {
            int end = string.length() -2;
            string = string.substring(0, end);
            length = textPaint.measureText(string + "...");
            over = true;
        }

        // The suffix is appended only after truncation, and length was already measured with it,
        // so the centring below uses the final width.
        if (over) {
            string = string + "...";
        }
        float x = 0;
        float y = this.getMeasuredHeight() + (textPaint.ascent() + textPaint.descent()) / 2;
        // Gravity is compared for exact equality, so only exactly CENTER or CENTER_HORIZONTAL
        // centres horizontally; other combined flags leave x at 0.
        if (this.getGravity() == Gravity.CENTER || this.getGravity() == Gravity.CENTER_HORIZONTAL) {
            x = (viewWidth - length) / 2;
        }
        if (this.getGravity() == Gravity.CENTER_VERTICAL) {
            y = this.getMeasuredHeight() / 2 + (textPaint.ascent() + textPaint.descent()) / 2;
        }
        canvas.drawText(string, x, y, textPaint);
    }

    /**
     * Only the field is updated, and no invalidate happens here, so the new colour shows on the
     * next redraw.
     */
    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
