/*
 * A horizontal slider with fixed steps. It draws a track, segmentCount + 1 tick marks and a
 * drawable thumb. Dragging moves the thumb freely, and lifting the finger snaps it to the nearest
 * tick and reports the new index. The tick positions are built in onSizeChanged, and onDraw,
 * updateProgress and the touch handling all read them, so those calls need the view to have been
 * laid out first.
 */
package cn.lanlenix.en.view;

import app.util.ColorUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.lanlenix.en.R;

import androidx.annotation.Nullable;

import app.util2.ScreenUtils;

public class SeekTextSizeView extends View {
    public Paint paint;
    public float trackY;
    public float trackStart;
    public float trackEnd;
    public float tickHalfHeight;
    public float thumbRadius;
    /**
     * This value is used as the thumb's radius, not its full size. Both dp values are turned into
     * pixels once, in init.
     */
    public float thumbSizeDp = 12;
    public float tickSizeDp = 5;

    // Seek 数量
    public int segmentCount = 4;
    // 默认选择的 seek 位置
    public int progress = 0;

    public Drawable thumb;
    /**
     * Holds one x position per tick, from trackStart to trackEnd. It is null until onSizeChanged
     * runs.
     */
    public float[] tickPositions;
    public float thumbX;
    public float stepWidth;

    public OnProgressChangeListener listener;

    public SeekTextSizeView(Context context) {
        this(context, null);
    }

    public SeekTextSizeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekTextSizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        thumb = getResources().getDrawable(R.drawable.seek_textsize_thumb);
        thumbRadius = ScreenUtils.dpToPx(getContext(), thumbSizeDp);
        tickHalfHeight = ScreenUtils.dpToPx(getContext(), tickSizeDp);

        paint = new Paint();
        paint.setStrokeWidth(ScreenUtils.dpToPx(getContext(), 1.0F));
        paint.setColor(ColorUtil.parseColor("#979797"));
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Only stores the index and does not notify the listener. thumbX picks the index up the next
     * time onSizeChanged runs.
     */
    public void setDefaultProgress(int progress) {
        this.progress = progress;
    }

    /**
     * The listener fires only when updateProgress accepts the step. At segmentCount the index
     * stays the same and no callback is made.
     */
    public int increaseProgress() {
        if (updateProgress(progress + 1)) {
            if (null != listener) {
                listener.onProgressChanged(progress);
            }
        }
        return progress;
    }

    public int decreaseProgress() {
        if (updateProgress(progress - 1)) {
            if (null != listener) {
                listener.onProgressChanged(progress);
            }
        }
        return progress;
    }

    /**
     * Accepts 0 to segmentCount inclusive. It returns false for values out of range or equal to
     * the current index. It moves the thumb but never notifies the listener.
     */
    public boolean updateProgress(int newProgress) {
        boolean changed = false;
        if (newProgress >= 0 && newProgress <= segmentCount && progress != newProgress) {
            progress = newProgress;
            thumbX = tickPositions[newProgress];
            invalidate();
            changed = true;
        }
        return changed;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制横线
        canvas.drawLine(trackStart, trackY, trackEnd, trackY, paint);
        // 绘制竖线
        for (float x : tickPositions) {
            canvas.drawLine(x, trackY - tickHalfHeight, x, trackY + tickHalfHeight, paint);
        }
        // 绘制 Thumb
        thumb.setBounds(
                (int) (thumbX - thumbRadius),
                (int) (trackY - thumbRadius),
                (int) (thumbX + thumbRadius),
                (int) (trackY + thumbRadius)
        );
        thumb.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // thumb 长度的一半
        trackStart = thumbRadius;
        trackEnd = getWidth() - thumbRadius;
        // 横线的 y 位置
        trackY = getBottom() / 2 - getTop() / 2;

        // 计算各刻度的 x 位置
        tickPositions = new float[segmentCount + 1];
        tickPositions[0] = trackStart;
        // For example, width 300, thumbRadius 36 and 4 segments give a step of 57. The ticks are
        // then at 36, 93, 150, 207 and 264.
        stepWidth = (trackEnd - tickPositions[0]) / segmentCount;
        for (int i = 1; i < segmentCount; i++)
            tickPositions[i] = tickPositions[i - 1] + stepWidth;
        // The last tick is set to trackEnd directly, so float error from adding steps cannot leave
        // it short.
        tickPositions[segmentCount] = trackEnd;

        // 设置 thumb 初始位置
        thumbX = tickPositions[progress];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        // 处理触摸事件
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 将 thumb 限制在轨道范围内
                thumbX = Math.max(trackStart, Math.min(touchX, trackEnd));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Clamping keeps the rounded index within 0 to segmentCount. With the ticks above,
                // touchX 130 gives (130 - 36) / 57 = 1.65, which rounds to 2, so the thumb snaps
                // to 150.
                int currentProgress = Math.round((Math.max(trackStart, Math.min(touchX, trackEnd)) - trackStart) / stepWidth);
                boolean progressChanged = progress != currentProgress;
                progress = currentProgress;
                thumbX = tickPositions[progress];
                invalidate();
                if (progressChanged) {
                    if (null != listener) {
                        listener.onProgressChanged(progress);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag puts the thumb back on the last committed tick.
                thumbX = tickPositions[progress];
                invalidate();
                break;
        }
        // Returning true for every event, ACTION_DOWN included, is what makes the later MOVE and
        // UP events reach this view.
        return true;
    }


    public void setListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the new tick index after a change made by touch, increaseProgress or
     * decreaseProgress.
     */
    public interface OnProgressChangeListener {
        void onProgressChanged(int progress);
    }
}
