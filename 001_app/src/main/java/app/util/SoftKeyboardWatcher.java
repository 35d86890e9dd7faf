/*
 * Detects the soft keyboard by watching the activity content view's global layouts, and resizes
 * that view to match. The first layout records fullHeight. Each later layout compares the window's
 * visible frame height with the last one seen. When it changes, a hidden part larger than a
 * quarter of the root view's height counts as an open keyboard. On open the view shrinks to the
 * visible part plus statusBarHeight; on close it returns to fullHeight, and the listener hears
 * each change.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardWatcher {
    public View contentView;//activity的根视图
    public int prevVisibleHeight;//上次可见高度
    /**
     * Stays true until the first global layout, when the view has a real height to store as
     * fullHeight.
     */
    public boolean pending = true;
    public FrameLayout.LayoutParams contentLayoutParams;
    /**
     * fullHeight：首次布局时内容视图的高度，键盘关闭时恢复为该高度；
     * statusBarHeight：键盘弹出时额外加到内容高度上。
     */
    public int fullHeight, statusBarHeight;
    public SoftKeyboardListener listener;

    public static SoftKeyboardWatcher attach(Activity activity) {
        return new SoftKeyboardWatcher(activity);
    }

    public SoftKeyboardWatcher(Activity activity) {
        // The activity must already have set its content view. Its first child is the view that
        // gets measured and resized.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);

        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (pending) {
                    fullHeight = contentView.getHeight();
                    pending = false;
                }
                updateKeyboardState();
            }
        });
        // The same LayoutParams object is kept, so setting its height and then calling
        // requestLayout resizes the view in place.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public final int getVisibleFrameHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    public final void updateKeyboardState() {
        int visibleFrameHeight = getVisibleFrameHeight();
        // The resize itself triggers another global layout, but the visible frame stays the same,
        // so this check stops it from repeating.
        if (visibleFrameHeight != prevVisibleHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int height = rootViewHeight - visibleFrameHeight;
            // With a root height of 2000 and 1200 visible, 800 is hidden, which is more than 500,
            // so the keyboard counts as open and the view is set to 1200 plus statusBarHeight.
            // With 1950 visible, only 50 is hidden, so the keyboard counts as closed.
            if (height > rootViewHeight / 4) {// 阀值设置为屏幕高度的1/4
                System.out.println("键盘弹出");
                if (listener != null) {
                    listener.onKeyboardOpened(height);
                }
                contentLayoutParams.height = rootViewHeight - height + statusBarHeight;
            } else {
                System.out.println("键盘关闭");
                if (listener != null) {
                    listener.onKeyboardClosed(fullHeight);
                }
                contentLayoutParams.height = fullHeight;
            }
            contentView.requestLayout();
            prevVisibleHeight = visibleFrameHeight;
        }
    }

    public void setListener(SoftKeyboardListener listener) {
        this.listener = listener;
    }

    public interface SoftKeyboardListener {
        /**
         * @param height keyboard height
         */
        void onKeyboardOpened(int height);

        void onKeyboardClosed(int fullHeight);
    }

    /**
     * Returns this for chaining after attach. The value is read only when an opening keyboard is
     * handled, so set it before that happens.
     */
    public SoftKeyboardWatcher setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        return this;
    }
}
