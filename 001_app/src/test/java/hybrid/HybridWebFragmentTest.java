package hybrid;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.api.UserCenterApi;
import app.http.TestBackend;
import app.util.UserSession;
import app.util2.CryptoUtils;

import backend.Backend;

import cn.lanlenix.en.base.SmmEnApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web tab page: the signed-in user's token cookie, and the metal:// and tel: links it keeps in the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class HybridWebFragmentTest {

    /**
     * The address is built from the fragment's own host constant, so the loaded-URL check compares
     * against the same string.
     */
    private static final String PAGE = "https://" + HybridWebFragment.AI_HOST;
    private Backend backend;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Throwable {
        backend = Backend.start(TestBackend.port());
        // The activity is created, started and resumed before any fragment is added to it.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    private HybridWebFragment show() {
        HybridWebFragment fragment = HybridWebFragment.newInstance(PAGE, true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs whatever the fragment posted while it was being created, before the test reads its
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void signedInUserPageLoadsWithTheTokenCookie() throws Throwable {
        // Signs in through the user-centre API with the password passed through
        // CryptoUtils.md5Hex, and takes the token from the first result.
        String token = TestBackend.await(UserCenterApi.loginByPassword("alice@example.com", CryptoUtils.md5Hex("Passw0rd!"))).get(0).data.token;
        // The token is stored before show runs, so the fragment finds it when it loads the page.
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, token);

        HybridWebFragment fragment = show();

        assertEquals(PAGE, shadowOf(fragment.webView).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie("https://tradeportal.example").contains("SMM_auth_token=" + token));
    }

    @Test
    public void metalLinkOpensInTheAppAndTelLinkDialsAfterAsking() {
        WebView web = show().webView;
        String gallery = "metal://img/gallery?urls=" + Uri.encode("[\"file:///a.png\"]") + "&index=0";

        // A true result means the app handles the link itself. Here it starts an activity whose
        // data is the unchanged link.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, gallery));
        assertEquals(Uri.parse(gallery), shadowOf(activity).getNextStartedActivity().getData());

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:+441234567"));
        // The tel: link is handled as well, but no activity starts until the user agrees in a
        // dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so that the click's work has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // The positive button leads to ACTION_DIAL with the same number: a dialer screen, not a
        // direct call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+441234567"), dial.getData());
    }
}
