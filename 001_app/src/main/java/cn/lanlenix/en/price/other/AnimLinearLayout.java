/*
 * A LinearLayout with one extra operation that sets its own layout height directly from code, so
 * its height can be changed step by step.
 */
package cn.lanlenix.en.price.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class AnimLinearLayout extends LinearLayout {

    public AnimLinearLayout(Context context) {
        super(context);
    }

    public AnimLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Writes straight into the current LayoutParams, so the view must already have params, for
     * example from being added to a parent. requestLayout then makes the new height take effect.
     */
    public void setHight(int hight) {
        getLayoutParams().height = hight;
        requestLayout();
    }
}
