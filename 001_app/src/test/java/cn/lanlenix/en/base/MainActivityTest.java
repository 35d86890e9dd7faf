/*
 * Drives the main screen in Robolectric against a backend started on TestBackend.port() before
 * each test and stopped after it. Every test except the advert one first stamps an advert as shown
 * just now, so the home advert stays away while tabs, the position extra, the assistant tab's web
 * page, the double back to exit and the action bar are checked. The advert test clears that stamp,
 * waits for the dialog over real time, and then moves the stamp either side of three days.
 * ShadowDialog's record is cleared in setUp, so a dialog from one test is never read as another's.
 */
package cn.lanlenix.en.base;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.http.TestBackend;
import app.ui.AdDialog;
import app.util.UserSession;

import backend.Backend;

import hybrid.HybridWebFragment;

import cn.lanlenix.en.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: five tabs, the position extra, back twice to leave, and the home advert. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class MainActivityTest {

    /**
     * Started fresh for each test and stopped in tearDown, so the port is free again for the next
     * test.
     */
    private Backend backend;

    @Before
    public void setUp() throws Throwable {
        backend = Backend.start(TestBackend.port());
        // Clears the latest-dialog record, so dialogWithin and getLatestDialog only see dialogs
        // shown during this test.
        ShadowDialog.reset();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** Lets replies arrive for up to ms milliseconds; returns the latest dialog shown by then. */
    private static Dialog dialogWithin(long ms) throws InterruptedException {
        Dialog dialog = null;
        // Uses a real-time deadline because replies come back from the backend on another thread.
        // Each 10 ms pass idles the main looper so posted callbacks run. The method returns null
        // if no dialog appears before the deadline.
        for (long end = System.currentTimeMillis() + ms; dialog == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        return dialog;
    }

    private static void adShownSecondsAgo(long seconds) {
        // AdTime is stored in whole seconds since the epoch. For example, seconds = 0 stamps the
        // current second, so the screen treats the advert as just shown and shows no dialog.
        UserSession.getInstance().putLong("AdTime", System.currentTimeMillis() / 1000 - seconds);
    }

    @Test
    public void theMainScreenShowsNoActionBarAboveItsOwnBars() {
        adShownSecondsAgo(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(main.getSupportActionBar());
    }

    @Test
    public void tabBarAndPositionExtraSelectTheTab() {
        adShownSecondsAgo(0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The pager holds five pages, one for each tab, and starts on the first.
        assertEquals(5, main.viewPager.getAdapter().getItemCount());
        assertEquals(0, main.viewPager.getCurrentItem());
        // The assistant button is hidden on tab 0. The asserts below show it appears on tab 2 and
        // goes away again on tab 4.
        assertEquals(View.GONE, main.aiButton.getVisibility());

        main.tabs.get(2).container.performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, main.aiButton.getVisibility());

        // newIntent delivers the intent to the running activity, so the position extra switches
        // the tab and the tab bar's selected name without recreating the screen.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("position", 4));
        assertEquals(4, main.viewPager.getCurrentItem());
        assertEquals(main.meName, main.tabs.get(main.selectedPosition).tabName);
        assertEquals(View.GONE, main.aiButton.getVisibility());
    }

    @Test
    public void theMetrixTabOpensTheAssistantWhoseOutsideLinksOpenInAPage() throws Throwable {
        adShownSecondsAgo(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabs.get(2).container.performClick();
        // Idling lets the fragment transaction commit, so the HybridWebFragment is attached before
        // the loop looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        HybridWebFragment metrix = null;
        // If several fragments match, the loop keeps the last HybridWebFragment in the list.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HybridWebFragment) metrix = (HybridWebFragment) f;
        }
        WebView web = metrix.webView;
        // The page fills the tab under its title; the tab has no Close.
        assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, web.getLayoutParams().height);
        assertEquals(View.GONE, metrix.requireView().findViewById(R.id.tv_close).getVisibility());
        String page = shadowOf(web).getLastLoadedUrl();
        // The session cookie is set for the assistant's domain, which the tab's page must be on.
        assertEquals("https://" + HybridWebFragment.AI_HOST, page);

        // onPageStarted runs first, so the client knows the current page before it decides whether
        // a link leaves it.
        shadowOf(web).getWebViewClient().onPageStarted(web, page, null);
        // A return of true means the WebView does not load the link itself. The activity opens
        // WebSmmActivity with the URL instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.tradeportal.example/newscontent/5001"));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WebSmmActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://news.tradeportal.example/newscontent/5001", opened.getStringExtra(WebSmmActivity.EXTRA_URL));
    }

    @Test
    public void backTwiceLeaves() {
        adShownSecondsAgo(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first back press is consumed and shows the toast, and the activity keeps running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(main.isFinishing());
        assertEquals("Press again to exit the program", ShadowToast.getTextOfLatestToast());

        // A second press that comes right after the first finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeAdvertShowsAtMostOnceInThreeDays() throws Throwable {
        // No advert shown yet (the session outlives a test, so an earlier screen may have set it).
        UserSession.getInstance().putLong("AdTime", 0L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to 10 seconds, because the advert's content has to arrive from the backend
        // before the dialog shows.
        Dialog ad = dialogWithin(10_000);
        assertTrue(ad.isShowing());
        long shownAt = UserSession.getInstance().getLong("AdTime", 0L);
        // Showing the advert stamps AdTime, so the stored second must be less than 60 seconds old.
        assertTrue(System.currentTimeMillis() / 1000 - shownAt < 60);

        // Tapping the advert image opens its link in the in-app browser.
        ad.findViewById(R.id.ivAd).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebSmmActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.tradeportal.example/en/events", web.getStringExtra(WebSmmActivity.EXTRA_URL));

        // Cleared again, so the first advert's dialog is not mistaken for one shown by the next
        // screen.
        ShadowDialog.reset();
        // 259200 seconds is 3 × 86400, which is three days. A stamp 60 seconds short of that must
        // show no advert. Waiting 1 second is enough to show that nothing appears.
        adShownSecondsAgo(259200 - 60);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(dialogWithin(1_000));

        // A stamp 60 seconds past three days makes the advert due again, so a new dialog must
        // show.
        adShownSecondsAgo(259200 + 60);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(dialogWithin(10_000).isShowing());
    }
}
