/*
 * Colour and drawable helpers. The skin-aware lookups delegate to SkinCompatResources, so a loaded
 * skin's value wins over the app's own. getColorRes instead reads the application's resources and
 * keeps each result in a static map keyed by resource id. The remaining helpers change a colour's
 * alpha or parse a colour string.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import cn.lanlenix.en.base.SmmEnApp;

import androidx.annotation.ColorRes;

import java.util.Map;

import skin.support.content.res.SkinCompatResources;

public class ColorUtil {

    private static final ColorUtil INSTANCE = new ColorUtil();

    public static ColorUtil getInstance() {
        return INSTANCE;
    }

    /** The colour in the loaded skin (night skin etc.), else the app's own colour. */
    public static int getColor(Context context, @ColorRes int res) {
        return SkinCompatResources.getColor(context, res);
    }

    /** The drawable in the loaded skin, else the app's own drawable. */
    public static Drawable getDrawable(Context context, int res) {
        return SkinCompatResources.getDrawable(context, res);
    }

    public static int withAlpha(int color, float alpha) {
        // alpha is a fraction of 255 and the cast truncates, so 0.5f gives 127 while red, green
        // and blue are kept.
        return Color.argb((int) (alpha * 255f), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Created on the first getColorRes call. Entries are never removed, so a colour read once is
     * returned unchanged on every later call.
     */
    public static Map<Integer, Integer> colorCache;

    public static int getColorRes(@ColorRes int res) {
        if (colorCache == null) {
            colorCache = new androidx.collection.ArrayMap<>();
        }

        if (colorCache.containsKey(res)) {
            return colorCache.get(res);
        }

        // This is a plain application-resource read, not a skin lookup, so the cached value does
        // not follow the loaded skin.
        int color = SmmEnApp.getInstance().getResources().getColor(res);
        colorCache.put(res, color);
        return color;
    }

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
