package cn.lanlenix.en.view.clipview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView whose corners are clipped round (radius: rvRadius, default 10dp). */
public class RadiusTextView extends AppCompatTextView {

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RadiusClip.install(this, attrs);
    }

    private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Width in px of a border in the text colour along the clipped edge; 0 (the start) draws none. */
    public void setStrokeWidth(float width) {
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = stroke.getStrokeWidth();
        if (width > 0) {
            stroke.setColor(getCurrentTextColor());
            canvas.drawRect(width / 2, width / 2, getWidth() - width / 2, getHeight() - width / 2, stroke);
        }
    }

}
