/*
 * Runs the splash screen under an application that counts SDK starts. Robolectric's fake clock is
 * advanced by SplashActivity.SPLASH_DELAY_MS to step through the delay. A first-time user gets a
 * consent dialog whose two links open the terms and privacy pages. Confirming stores the consent,
 * starts the SDKs once and moves on, and cancelling closes the screen with neither. A user who
 * already agreed skips the dialog and leaves after a second delay, either to the main screen or,
 * when signed in, to the landing deep link the backend returns. The main screen is still opened if
 * that landing call fails.
 */
package cn.lanlenix.en.base;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.api.UserCenterApi;
import app.dialog.CommonAlertDialog;
import app.http.TestBackend;
import app.util.UserSession;
import app.util2.CryptoUtils;

import backend.Backend;

import cn.lanlenix.en.R;

import hybrid.AppUrls;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: splash delay, the one-time consent, then the landing route. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SplashActivityTest.CountingApp.class)
public class SplashActivityTest {

    /** The application, counting how often the SDKs are started. */
    public static class CountingApp extends SmmEnApp {
        /**
         * Robolectric creates a new application for each test, so this count starts at 0 every
         * time.
         */
        int sdkStarts;

        @Override
        public void initSdk() {
            sdkStarts++;
            // Calls super so the real SDK setup still runs after it is counted.
            super.initSdk();
        }
    }

    private Backend backend;

    @Before
    public void setUp() throws Throwable {
        backend = Backend.start(TestBackend.port());
        ShadowDialog.reset();
    }

    @After
    public void tearDown() throws Exception {
        // Clears the stored token, so a login from one test does not carry into the next.
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    private static void waitMs(long ms) {
        // idleFor moves the looper's fake clock forward and runs every task that falls due, so
        // delayed posts fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the main looper run until the splash has started the next screen. */
    private static Intent next(SplashActivity splash) throws InterruptedException {
        Intent next = null;
        // Polls over real time for up to 10 seconds, because the next screen may depend on a
        // backend reply that arrives off the main thread. Returns null if nothing is started.
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    private static void agreed() {
        UserSession.getInstance().putBoolean(UserSession.KEY_PRIVACY_AGREED, true);
    }

    private static String login() throws Throwable {
        // Signs in through the backend, sending the MD5 hex of the password, and stores the
        // returned token as the signed-in session.
        String token = TestBackend.await(UserCenterApi.loginByPassword("alice@example.com", CryptoUtils.md5Hex("Passw0rd!"))).get(0).data.token;
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, token);
        return token;
    }

    @Test
    public void consentLinksOpenTheTermsAndConfirmSavesTheConsentStartsTheSdksAndGoesOn() throws Throwable {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A first-time user gets the consent dialog after one delay.
        waitMs(SplashActivity.SPLASH_DELAY_MS);

        CommonAlertDialog dialog = (CommonAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.tv_alertDialog_msg);
        // The message's clickable spans are in text order: the terms link first and the privacy
        // link second.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[0].onClick(message);
        assertEquals(AppUrls.termsUrl, shadowOf(splash).getNextStartedActivity().getStringExtra(WebSmmActivity.EXTRA_URL));
        links[1].onClick(message);
        assertEquals(AppUrls.privacyPolicyUrl, shadowOf(splash).getNextStartedActivity().getStringExtra(WebSmmActivity.EXTRA_URL));

        dialog.findViewById(R.id.tv_alertDialog_sure).performClick();

        assertTrue(UserSession.getInstance().getBoolean(UserSession.KEY_PRIVACY_AGREED, false));
        // The SDKs must start exactly once, and only after consent is confirmed.
        assertEquals(1, ((CountingApp) RuntimeEnvironment.getApplication()).sdkStarts);
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void cancelClosesTheAppWithoutConsent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitMs(SplashActivity.SPLASH_DELAY_MS);

        // The cancel button's id is spelled as it is in the layout.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alertDialog_cancle).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(UserSession.getInstance().getBoolean(UserSession.KEY_PRIVACY_AGREED, false));
        assertEquals(0, ((CountingApp) RuntimeEnvironment.getApplication()).sdkStarts);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void returningUserSkipsTheDialogAndGoesOnAfterASecondDelay() throws Throwable {
        agreed();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After one delay an agreed user sees no dialog, and the next screen has not started yet.
        waitMs(SplashActivity.SPLASH_DELAY_MS);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The second delay lets the splash move on.
        waitMs(SplashActivity.SPLASH_DELAY_MS);
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashBeforeItGoesOnShowsNothingLater() {
        org.robolectric.android.controller.ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        waitMs(SplashActivity.SPLASH_DELAY_MS / 2);
        // The activity is destroyed halfway through the first delay, so any pending callbacks must
        // not show a dialog or start a screen afterwards.
        controller.pause().stop().destroy();

        waitMs(SplashActivity.SPLASH_DELAY_MS);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void signedInAttendeeLandsOnTheMeetingPage() throws Throwable {
        agreed();
        login();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits two delays to cover both the splash delay and the delay before moving on.
        waitMs(2 * SplashActivity.SPLASH_DELAY_MS);

        Intent next = next(splash);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // For this signed-in user the landing route is a deep link to a meeting page, started as
        // an ACTION_VIEW intent.
        assertEquals("smminter://meetingmainpage?meeting_id=301", next.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void landingErrorStillOpensTheMainScreen() throws Throwable {
        agreed();
        login();
        // Stopping the backend makes the landing request fail, and the splash must then fall back
        // to the main screen.
        backend.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitMs(2 * SplashActivity.SPLASH_DELAY_MS);

        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        // Restarted so that tearDown has a running backend to stop.
        backend = Backend.start(TestBackend.port());
    }
}
