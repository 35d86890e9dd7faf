/*
 * An ImageView that clips its drawable to a circle or a rounded rectangle by painting it through a
 * BitmapShader. Each onDraw rebuilds the shader from the current drawable in updateShader, scaling
 * the bitmap with a shared Matrix so it covers the circle's diameter or the whole view. For the
 * circle type, onMeasure sets diameter and radius and makes the view square, so those fields only
 * hold values after a measure pass. Shape type and corner radius are saved in a Bundle together
 * with the parent state.
 */
package cn.lanlenix.en.view.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 自定义圆角 图片
 */

public class RoundImageView extends AppCompatImageView {
    /**
     * Values for shapeType; setType turns any other value into TYPE_CIRCLE.
     */
    private static final int TYPE_CIRCLE = 0;
    private static final int TYPE_ROUND_RECT = 1;
    /**
     * Starting corner radius, used directly as pixels, unlike setBorderRadius, which converts its
     * argument from dp.
     */
    private static final int DEFAULT_BORDER_RADIUS = 10;

    /**
     * Bundle keys; the parent's own saved state goes under STATE_INSTANCE.
     */
    private static final String STATE_INSTANCE = "state_instance";
    private static final String STATE_TYPE = "state_type";
    private static final String STATE_BORDER_RADIUS = "state_border_radius";

    // 圆形时的直径和半径
    private int diameter;
    private int radius;

    private Paint paint;

    private BitmapShader shader;

    private Matrix matrix;

    private int shapeType;

    private RectF borderRect;
    private int borderRadius;

    public RoundImageView(Context context) {
        super(context);
        initDefaults();
    }

    /**
     * 将图片绘制到bitmap上
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            // Math.max keeps each side at least 1 even before layout, when getWidth and getHeight
            // are still 0.
            width = Math.max(getWidth(), 1);
            height = Math.max(getHeight(), 1);
        }
        // Drawables other than BitmapDrawable are rendered at their intrinsic size (or the view
        // size when they have none) on every call, since createBitmap needs a positive size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 初始化画笔和默认值（默认圆角矩形）
     */
    private void initDefaults() {
        matrix = new Matrix();

        paint = new Paint();
        paint.setAntiAlias(true);

        borderRadius = DEFAULT_BORDER_RADIUS;
        shapeType = TYPE_ROUND_RECT;

        initHook();
    }

    private void updateShader() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // 将drawable转为bitmap
        Bitmap bmp = drawableToBitmap(drawable);
        //制定Shader的类型
        shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // 建议canvas的缩放比例
        float scale = 1.0f;
        // 如果是圆形 根据最小边bitmap来缩放
        if (shapeType == TYPE_CIRCLE) {
            int size = Math.min(bmp.getWidth(), bmp.getHeight());
            // Example: a 200x100 bitmap in a 150px circle gives scale 150/100 = 1.5, so the
            // shorter side fills the diameter and the longer side is cut off by drawCircle.
            scale = diameter * 1.0f / size;
        } else if (shapeType == TYPE_ROUND_RECT) {
            float scaleW = getWidth() * 1.0f / bmp.getWidth();
            float scaleH = getHeight() * 1.0f / bmp.getHeight();
            // Taking the larger factor makes the bitmap cover the view: a 100x100 bitmap in a
            // 300x200 view gives scaleW 3 and scaleH 2, so it scales to 300x300 and the extra
            // height is cropped.
            scale = Math.max(scaleW, scaleH);
        }

        // setScale replaces the previous transform on the reused matrix; only scale is set, so the
        // image stays anchored at the top-left and is not centered.
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
    }

    public int dpToPx(int dp) {
        return ((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics())));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        //绘制shader
        updateShader();
        // The white round rect is drawn first, so transparent parts of the image show white inside
        // the rounded outline.
        if (shapeType == TYPE_ROUND_RECT) {
            // 绘制背景 圆角矩形
            RectF rectF = new RectF(0, 0, getWidth(), getHeight());
            Paint p = new Paint();
            p.setColor(Color.WHITE);
            p.setAntiAlias(true);
            canvas.drawRoundRect(rectF, borderRadius, borderRadius, p);
            // 绘制Boder 圆角矩形
            if (borderRect == null) {
                borderRect = new RectF();
            }
            // Reset on every draw with a one-pixel inset, so the bitmap shape tracks the current
            // size even if onSizeChanged has not run.
            borderRect.set(1, 1, getWidth() - 1, getHeight() - 1);
            canvas.drawRoundRect(borderRect, borderRadius, borderRadius, paint);

        } else {
            // 绘制圆形 根据bitmap
            canvas.drawCircle(radius, radius, radius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 圆形时取宽高的最小值作为直径
        if (shapeType == TYPE_CIRCLE) {
            // Example: measured 200x120 gives diameter 120 and radius 60, and the view is forced
            // to 120x120.
            diameter = Math.min(getMeasuredWidth(), getMeasuredHeight());
            radius = diameter / 2;
            setMeasuredDimension(diameter, diameter);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(STATE_INSTANCE));
            shapeType = bundle.getInt(STATE_TYPE);
            // The restored radius is already in pixels, so it is not passed through dpToPx again.
            borderRadius = bundle.getInt(STATE_BORDER_RADIUS);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_INSTANCE, super.onSaveInstanceState());
        bundle.putInt(STATE_TYPE, shapeType);
        bundle.putInt(STATE_BORDER_RADIUS, borderRadius);
        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 圆形的测量 在onMeasure()就已经定义 直接onSizeChanged方法获取
        if (shapeType == TYPE_ROUND_RECT) {
            // 矩形测量时 在这里修改大小
            borderRect = new RectF(1, 1, getWidth() - 1, getHeight() - 1);
        }
    }

    public void setBorderRadius(int borderRadius) {
        // Example: at density 2.0, setBorderRadius(10) stores 20px; the int cast truncates
        // fractions.
        int pxVal = dpToPx(borderRadius);
        if (this.borderRadius != pxVal) {
            this.borderRadius = pxVal;
            invalidate();
        }
    }

    public void setType(int type) {
        // The check runs before the value is normalized, so an unknown type still triggers a
        // relayout when the view is a round rect.
        if (shapeType != type) {
            shapeType = type;

            if (shapeType != TYPE_ROUND_RECT && shapeType != TYPE_CIRCLE) {
                shapeType = TYPE_CIRCLE;
            }

            // requestLayout instead of invalidate, because switching to a circle changes the
            // measured size in onMeasure.
            requestLayout();
        }
    }

    private void initHook() {

    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }
}
