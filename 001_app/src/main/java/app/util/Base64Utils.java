package app.util;

import android.util.Base64;

public class Base64Utils {

    public static byte[] decodeBase64(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    /**
     * getBytes uses the platform default charset, which is UTF-8 on Android.
     */
    public static String encodeStringBase64(String string) {
        return encodeBase64(string.getBytes());
    }

    /**
     * Base64 encode byte array
     *
     * @param data byte array
     * @return String
     */
    public static String encodeBase64(byte[] data) {
        // NO_WRAP gives one line with no line breaks.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Base64 URL-safe encode byte array
     *
     * @param data byte array
     * @return String
     */
    public static String encodeUrlSafeBase64(byte[] data) {
        // URL_SAFE alone only swaps + and / for - and _; padding and line breaks are still added,
        // unlike encodeBase64.
        return Base64.encodeToString(data, Base64.URL_SAFE);
    }
}
