// Stands in for skin-support's SkinCompatLinearLayout (skin.support.widget): a LinearLayout whose background follows the skin.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import skin.support.content.res.SkinCompatResources;

/** Takes its android:background resource from the loaded skin when it is attached. */
public class SkinCompatLinearLayout extends LinearLayout {
    private int backgroundResId;

    public SkinCompatLinearLayout(Context context) {
        this(context, null);
    }

    public SkinCompatLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            backgroundResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", 0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (backgroundResId != 0) {
            try {
                setBackground(SkinCompatResources.getDrawable(getContext(), backgroundResId));
            } catch (RuntimeException keepXmlBackground) {
                // not a drawable/colour we can resolve: keep what the XML set
            }
        }
    }
}
