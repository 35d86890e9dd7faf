/*
 * Gives an optional MediaControlListener first look at key, touch and trackball events before the
 * normal RelativeLayout handling. Each override asks the listener first and returns true at once
 * when the listener consumes the event. The superclass handler runs only when the listener is null
 * or returns false.
 */
package cn.lanlenix.en.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

//允许监听器在默认处理之前拦截按键、触摸和轨迹球事件
public class MediaControlView extends RelativeLayout {

    public MediaControlListener listener;

    public MediaControlView(@NonNull Context context) {
        super(context);
    }

    public MediaControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MediaControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Overriding dispatchKeyEvent lets the listener see keys before they are passed on to the
        // focused child.
        if (listener != null && listener.dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onTouchEvent is reached only by touches that no child consumed, so the listener never
        // sees touches a child already handled.
        if (listener != null && listener.onTouch(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        if (listener != null && listener.onTrackball(event)) {
            return true;
        }
        return super.onTrackballEvent(event);
    }

    public void setMediaControlListener(MediaControlListener listener) {
        this.listener = listener;
    }

    /**
     * Each method returns true to consume the event, or false to let the view's default handling
     * run.
     */
    public interface MediaControlListener {
        boolean  onTouch(MotionEvent event);

        boolean onTrackball(MotionEvent event);

        boolean  dispatchKeyEvent(KeyEvent event);

    }
}
