package web.bridge;

import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import app.util.UserSession;
import cn.lanlenix.en.base.WebSmmActivity;

/**
 * The JavaScript bridge ("smmappjs") of the app's web pages: hands the page the signed-in user's
 * token.
 */
public class WebTokenBridge {
    private final WebView webView;

    /** webView: the page the bridge is added to. */
    public WebTokenBridge(WebView webView) {
        this.webView = webView;
    }

    /**
     * The session token, or "" when nobody is signed in or the page shown is not on one of the
     * app's own sites. Pages call this on the bridge's thread, and the page address is read on the
     * main thread.
     */
    @JavascriptInterface
    public String getToken() {
        FutureTask<String> url = new FutureTask<>(webView::getUrl);
        if (Looper.myLooper() == Looper.getMainLooper()) url.run(); else webView.post(url);
        try {
            return UserSession.isLoggedIn() && WebSmmActivity.isTrustedLink(String.valueOf(url.get())) ? UserSession.token : "";
        } catch (InterruptedException | ExecutionException e) {
            return "";
        }
    }
}
