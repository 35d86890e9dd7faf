package web;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * The WebView cookies of the app's web pages: the sign-in token cookie and its removal.
 */
public final class CookieHelper {

    private CookieHelper() {
    }

    /**
     * Sets one cookie for url. A maxAge of 0 leaves it a session cookie.
     */
    public static void setCookie(Context context, boolean accept, String url, String name, String value,
                                 int maxAge, String domain, String path, boolean secure, boolean httpOnly) {
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(accept);
        StringBuilder cookie = new StringBuilder(name).append('=').append(value == null ? "" : value);
        if (maxAge > 0) {
            cookie.append("; Max-Age=").append(maxAge);
        }
        if (domain != null) {
            cookie.append("; Domain=").append(domain);
        }
        if (path != null) {
            cookie.append("; Path=").append(path);
        }
        if (secure) {
            cookie.append("; Secure");
        }
        if (httpOnly) {
            cookie.append("; HttpOnly");
        }
        manager.setCookie(url, cookie.toString());
        manager.flush();
    }

    /** Removes every cookie, so the pages see a signed-out user. */
    public static void clearCookies(Context context) {
        CookieManager manager = CookieManager.getInstance();
        manager.removeAllCookies(null);
        manager.flush();
    }
}
