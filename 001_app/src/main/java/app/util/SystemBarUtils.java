/*
 * Styles a Window's system bars, through WindowInsetsControllerCompat on API 30 and up and through
 * systemUiVisibility flags below that. applyBarStyle feeds one boolean to both the status bar and
 * the navigation bar setters. The class also checks and requests the permission to draw over other
 * apps.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import cn.lanlenix.en.R;

public class SystemBarUtils {

    public static void applyBarStyle(Window w, Context context, boolean lightStatusBarIcon) {
        // true gives light-appearance status and navigation bars with bg_color_1 behind the
        // navigation bar; false turns light appearance off and paints that bar black.
        setStatusBarDark(w, lightStatusBarIcon);
        setNavigationBarDark(w,context, lightStatusBarIcon);
    }
    public static boolean canDrawOverlays(Context context){
        return Settings.canDrawOverlays(context);
    }

    public static void applyDefaultSystemUi(Window window) {
        // On API 30 and up only the status bar is hidden; a null controller leaves the window
        // unchanged.
        if(Build.VERSION.SDK_INT >= 30){
            WindowInsetsControllerCompat windowInsetsController =
                    ViewCompat.getWindowInsetsController(window.getDecorView());
            if (windowInsetsController == null) {
                return;
            }
            // Configure the behavior of the hidden system bars.
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());
            windowInsetsController.setSystemBarsBehavior(1);
        }else {
            View decorView = window.getDecorView();
            // This replaces the whole visibility value instead of merging, so flags set earlier
            // through setSystemUiFlag are cleared.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // hide status bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }


    public static void requestOverlayPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // The package URI opens this app's own overlay settings; context must be an Activity or
        // the cast below throws.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        ((Activity) context).startActivity(intent);
    }

    /**
     * 设置状态栏文字为深色或浅色
     */
    public static void setStatusBarDark(Window window, boolean dark) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat windowInsetsController =
                    ViewCompat.getWindowInsetsController(window.getDecorView());
            if (windowInsetsController == null) {
                return;
            }
            // true requests light status bars, meaning dark icons for a light background.
            windowInsetsController.setAppearanceLightStatusBars(dark);
        } else {
            // Before R, content is also laid out behind a transparent status bar.
            setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, true);
            setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, dark);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void setNavigationBarDark(Window window, Context context, boolean lightBackground) {
        int apiLevel = Build.VERSION.SDK_INT;
       window.setNavigationBarColor(lightBackground ? ContextCompat.getColor(context, R.color.bg_color_1) : Color.BLACK);

        if (apiLevel >= Build.VERSION_CODES.Q) {
            // Contrast enforcement, available from Q, is turned off so the system adds no scrim
            // over the color set above.
            window.setNavigationBarContrastEnforced(false);
        }

        if (apiLevel >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat windowInsetsController =
                    ViewCompat.getWindowInsetsController(window.getDecorView());
            if (windowInsetsController == null) {
                return;
            }
            windowInsetsController.setAppearanceLightNavigationBars(lightBackground);
        } else {
            setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, lightBackground);
        }
    }

    public static void setSystemUiFlag(Window window, int flag, boolean enable) {
        final View decorView = window.getDecorView();
        // Read-modify-write keeps other flags: with FULLSCREEN and LIGHT_STATUS_BAR set, clearing
        // LIGHT_STATUS_BAR leaves FULLSCREEN.
        int ui = decorView.getSystemUiVisibility();
        if (enable) {
            ui |= flag;
        } else {
            ui &= ~flag;
        }
        decorView.setSystemUiVisibility(ui);
    }
}
