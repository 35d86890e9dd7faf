// Stands in for StatusBarUtil (com.jaeger.library): makes the status bar transparent over the activity's content.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    /** The layout runs under a transparent status bar; the bar's icon colour is left as it was. */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
