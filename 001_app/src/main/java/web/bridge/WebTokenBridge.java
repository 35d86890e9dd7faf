package web.bridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.util.UserSession;

/**
 * The JavaScript bridge ("smmappjs") of the app's web pages: hands the page the signed-in user's
 * token.
 */
public class WebTokenBridge {
    /** webView: the page the bridge is added to. */
    public WebTokenBridge(WebView webView) {
    }

    /** The session token, or "" when nobody is signed in. */
    @JavascriptInterface
    public String getToken() {
        return UserSession.isLoggedIn() ? UserSession.token : "";
    }
}
