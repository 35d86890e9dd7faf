// Stands in for skin-support's SkinCompatBackgroundHelper (skin.support.widget): keeps a view's background resource in step with the skin.
package skin.support.widget;

import android.util.AttributeSet;
import android.view.View;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatBackgroundHelper extends SkinCompatHelper {
    private final View view;
    private int backgroundResId;

    public SkinCompatBackgroundHelper(View view) {
        this.view = view;
    }

    /** Takes the android:background resource of the XML, if any, and shows it from the skin. */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            backgroundResId = checkResourceId(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", 0));
        }
        applySkin();
    }

    public void onSetBackgroundResource(int resId) {
        backgroundResId = checkResourceId(resId);
        applySkin();
    }

    @Override
    public void applySkin() {
        if (backgroundResId == 0) return;
        try {
            view.setBackground(SkinCompatResources.getDrawable(view.getContext(), backgroundResId));
        } catch (RuntimeException keepBackground) {
            // not a drawable/colour we can resolve: keep the current background
        }
    }
}
