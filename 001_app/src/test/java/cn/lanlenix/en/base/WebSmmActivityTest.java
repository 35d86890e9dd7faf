/*
 * Opens WebSmmActivity through its createIntent factory and checks the in-app browser three ways.
 * The page given to it is loaded, and the JavaScript bridge hands the signed-in user's token to
 * that page but returns an empty string once the WebView is on another site. An order form page
 * makes the screen open the order list and close. The stored dark theme gives the WebView a dark
 * background, and the light theme and night mode are restored afterwards.
 */
package cn.lanlenix.en.base;

import android.content.Intent;
import android.graphics.Color;
import android.webkit.WebView;

import app.api.UserCenterApi;
import app.http.TestBackend;
import app.util.ThemeHelper;
import app.util.UserSession;
import app.util2.CryptoUtils;

import backend.Backend;

import hybrid.AppUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import web.bridge.WebTokenBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app browser loads the page it is given and hands the page the signed-in user's token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class WebSmmActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Throwable {
        backend = Backend.start(TestBackend.port());
    }

    @After
    public void tearDown() throws Exception {
        // Clears the token so later tests start signed out.
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    /**
     * setup runs the activity through create, start and resume, so the page load has happened
     * before the shadow WebView is read.
     */
    private WebSmmActivity open(String url) {
        Intent intent = WebSmmActivity.createIntent(RuntimeEnvironment.getApplication(), url);
        return Robolectric.buildActivity(WebSmmActivity.class, intent).setup().get();
    }

    @Test
    public void pageLoadsWithTheTokenBridgeOfTheSignedInUser() throws Throwable {
        // Signs in through the backend, sending the MD5 hex of the password, and stores the token
        // as the signed-in session.
        String token = TestBackend.await(UserCenterApi.loginByPassword("alice@example.com", CryptoUtils.md5Hex("Passw0rd!"))).get(0).data.token;
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, token);

        WebSmmActivity activity = open(AppUrls.termsUrl);

        ShadowWebView web = shadowOf(activity.web);
        assertEquals(AppUrls.termsUrl, web.getLastLoadedUrl());
        // The bridge is registered on the WebView under WebSmmActivity.JS_INTERFACE_NAME.
        WebTokenBridge bridge = (WebTokenBridge) web.getJavascriptInterface(WebSmmActivity.JS_INTERFACE_NAME);
        assertEquals(token, bridge.getToken());
        // A page on another site gets no token.
        activity.web.loadUrl("https://elsewhere.example/");
        assertEquals("", bridge.getToken());
    }

    @Test
    public void orderFormPageLeavesForTheOrderList() {
        WebSmmActivity activity = open(AppUrls.termsUrl);
        WebView web = activity.web;

        // A page starting on the order form's path makes the activity start OrderActivity and
        // finish itself.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://buy.trade.example/orderform?id=1", null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.lanlenix.en.me.activity.OrderActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theChosenDarkThemeDarkensThePageOnALightSystem() {
        // "themeStyleGreen" is the value ThemeChangeActivityTest shows is stored for Dark.
        UserSession.getInstance().putString("themeStyle", "themeStyleGreen");
        try {
            WebSmmActivity activity = open(AppUrls.termsUrl);

            assertEquals(Color.parseColor("#121416"), shadowOf(activity.web).getBackgroundColor());
        } finally {
            // Restores the default style and reapplies the night mode setting, so later tests run
            // with the light theme.
            UserSession.getInstance().putString("themeStyle", "themeStyleDefault");
            ThemeHelper.applyNightModeSetting(RuntimeEnvironment.getApplication());
        }
    }
}
