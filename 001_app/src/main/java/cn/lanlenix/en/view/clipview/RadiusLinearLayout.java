package cn.lanlenix.en.view.clipview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/** A LinearLayout whose corners are clipped round (radius: rvRadius, default 10dp). */
public class RadiusLinearLayout extends LinearLayout {

    public RadiusLinearLayout(Context context) {
        this(context, null);
    }

    public RadiusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RadiusClip.install(this, attrs);
    }

}
