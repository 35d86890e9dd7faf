/*
 * Reads colors or resource ids for attributes from the style that the current theme assigns to
 * textAppearanceLarge, with fallbacks. Each method resolves that attribute to a style id, obtains
 * a TypedArray of the requested attributes from that style, copies the values out and recycles the
 * array.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import cn.lanlenix.en.R;

public class ThemeAttrUtils {
    public static int getThemeColor(Context context, int[] attrs, int attrMips) {
        // Only a one-attribute array is read; any other length returns attrMips as given.
        if (attrs.length != 1) {
            return attrMips;
        }
        TypedValue themeValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.textAppearanceLarge, themeValue, true);
        TypedArray array = context.obtainStyledAttributes(themeValue.resourceId, attrs);
        // When the attribute is absent, the fallback is the resolved R.color.red, not attrMips.
        int resId = array.getColor(0, context.getResources().getColor(R.color.red));
        array.recycle();
        return resId;
    }

    /**
     * eg: int[]{R.attr.wxIcon,R.attr.wxTitleColor,
     * R.attr.lineColor,R.attr.cancelBtColor,R.attr.hasTitle
     * R.style.Title, R.style.Content};
     *
     * @param context    context
     * @param attrs      int[]{R.attr.wxIcon, R.attr.wxTitleColor,
     * @param attrsMipmp -1,R.color.colorPrimary,R.color.colorPrimary,R.color.colorPrimary,R.color.colorPrimary,R.color.colorPrimary,R.color.colorPrimary};
     * @return int[]{mayBitmap,resId1,....}
     */
    public static int[] getThemeColors(Context context, int[] attrs, int[] attrsMipmp) {
        // Empty attrs returns the fallback array itself, not a copy.
        if (attrs.length <= 0) {
            return attrsMipmp;
        }

        int[] resIds = new int[attrs.length];
        TypedValue themeValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.textAppearanceLarge, themeValue, true);
        TypedArray array = context.obtainStyledAttributes(themeValue.resourceId, attrs);
        for (int i = 0; i < attrs.length; i++) {
            // attrsMipmp must be at least as long as attrs. Each fallback is resolved eagerly,
            // even when the attribute is present, so every entry must be a valid color resource
            // id.
            resIds[i] = array.getColor(i, context.getResources().getColor(attrsMipmp[i]));
        }
        // Recycled only after all values are copied, since the array cannot be read afterwards.
        array.recycle();

        return resIds;
    }

    /**
     * Same lookup as getThemeColors, but it returns resource ids, and the fallbacks are passed
     * through unresolved.
     */
    public static int[] getThemeResourceIds(Context context, int[] attrs, int[] attrsMipmp) {
        if (attrs.length <= 0) {
            return attrsMipmp;
        }

        int[] resIds = new int[attrs.length];
        TypedValue themeValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.textAppearanceLarge, themeValue, true);
        TypedArray array = context.obtainStyledAttributes(themeValue.resourceId, attrs);
        for (int i = 0; i < attrs.length; i++) {
            resIds[i] = array.getResourceId(i, attrsMipmp[i]);
        }
        array.recycle();
        return resIds;
    }
}
