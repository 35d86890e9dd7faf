package cn.lanlenix.en.view.clipview;

import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

import cn.lanlenix.en.R;

/**
 * Clips a view and its content to a rounded rectangle through its outline. The radius comes from
 * the rvRadius attribute and defaults to 10dp.
 */
final class RadiusClip extends ViewOutlineProvider {

    private static final float DEFAULT_RADIUS_DP = 10f;

    private final float radius;

    private RadiusClip(float radius) {
        this.radius = radius;
    }

    static void install(View view, AttributeSet attrs) {
        float def = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_RADIUS_DP,
                view.getResources().getDisplayMetrics());
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.RadiusView);
        float radius = a.getDimension(R.styleable.RadiusView_rvRadius, def);
        a.recycle();
        view.setOutlineProvider(new RadiusClip(radius));
        view.setClipToOutline(true);
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
