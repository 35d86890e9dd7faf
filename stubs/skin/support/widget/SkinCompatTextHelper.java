// Stands in for skin-support's SkinCompatTextHelper (skin.support.widget): keeps a text view's text colour resource in step with the skin.
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatTextHelper extends SkinCompatHelper {
    private final TextView view;
    private int textColorResId;

    public SkinCompatTextHelper(TextView view) {
        this.view = view;
    }

    public static SkinCompatTextHelper create(TextView textView) {
        return new SkinCompatTextHelper(textView);
    }

    /** Takes the android:textColor resource of the XML, if any, and shows it from the skin. */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            textColorResId = checkResourceId(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", 0));
        }
        applySkin();
    }

    public void onSetTextAppearance(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, new int[] {android.R.attr.textColor});
        textColorResId = checkResourceId(a.getResourceId(0, 0));
        a.recycle();
        applySkin();
    }

    @Override
    public void applySkin() {
        if (textColorResId == 0) return;
        try {
            view.setTextColor(SkinCompatResources.getColor(view.getContext(), textColorResId));
        } catch (RuntimeException keepColour) {
            // not a colour we can resolve: keep the current text colour
        }
    }
}
