/*
 * Shows short or long toasts through one lazily created Toast bound to the application context.
 * Each call resets that same toast's text and duration and then shows it.
 */
package app.util;

import android.widget.Toast;

import cn.lanlenix.en.base.SmmEnApp;

public class ToastUtils {

    public static Toast toast = null;

    public static void showLongToast(String msg) {

        Toast toast = getToast();
        toast.setText(msg);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    public static void showShortToast(String msg) {

        Toast toast = getToast();
        toast.setText(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static Toast getToast() {
        if (toast == null) {
            toast = Toast.makeText(SmmEnApp.getInstance(),"",Toast.LENGTH_SHORT);
        }

        return toast;
    }
}
