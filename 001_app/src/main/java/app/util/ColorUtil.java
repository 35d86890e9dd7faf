package app.util;

import android.graphics.Color;

import cn.lanlenix.en.base.SmmEnApp;

import i.n_2;

import java.util.Map;

public class ColorUtil {

    /**
     * Alpha is expected in 0..1 and is truncated, so 0.5 gives 127.
     */
    public static int withAlpha(int color, float alpha) {
        return Color.argb((int) (alpha * 255f), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static Map<Integer, Integer> colorCache;

    /**
     * The cache is created on first use and never cleared. The first value read for an id is
     * returned for the rest of the process.
     */
    public static int getColorRes(@n_2 int res) {
        if (colorCache == null) {
            colorCache = new androidx.collection.ArrayMap<>();
        }

        if (colorCache.containsKey(res)) {
            return colorCache.get(res);
        }

        int color = SmmEnApp.getInstance().getResources().getColor(res);
        colorCache.put(res, color);
        return color;
    }

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
