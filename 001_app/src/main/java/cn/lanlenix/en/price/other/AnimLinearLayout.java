package cn.lanlenix.en.price.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import i.p0_2;

public class AnimLinearLayout extends LinearLayout {

    public AnimLinearLayout(Context context) {
        super(context);
    }

    public AnimLinearLayout(Context context, @p0_2 AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimLinearLayout(Context context, @p0_2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHight(int hight) {
        getLayoutParams().height = hight;
        requestLayout();
    }
}
