/*
 * Static wrappers over android.util.Log at info, debug and error levels; each untagged method
 * forwards to a tagged one with TAG, so four tagged methods make every Log call.
 */
package app.date;

import android.util.Log;

/**
 * Writes to logcat. The one-argument forms log under TAG.
 */
public class LogUtils {

    public static final String TAG = "SmmEn";

    public static void logInfo(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.i(tag, String.valueOf(msg));
    }

    public static void logInfoMessage(String msg) {
        logInfo(TAG, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logDebugMessage(String msg) {
        logDebug(TAG, msg);
    }

    public static void logWithTag(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void log(String msg) {
        logDebug(TAG, msg);
    }

    public static void logErrorTagged(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        logErrorTagged(TAG, msg);
    }

    public static void logErrorTagThrowable(String tag, Throwable t) {
        // The message is the throwable's toString, and passing t as well lets Log append its stack
        // trace.
        Log.e(tag, String.valueOf(t), t);
    }

    public static void logThrowable(Throwable t) {
        logErrorTagThrowable(TAG, t);
    }
}
