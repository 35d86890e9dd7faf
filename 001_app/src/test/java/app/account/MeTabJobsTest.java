/*
 * These Robolectric tests run against a Backend started on TestBackend.port() before each test and
 * stopped after it, and the stored token is emptied so no session carries over. Most tests sign
 * Bob in through UserCenterApi, host MyFragment in a bare FragmentActivity, act on its binding and
 * poll with waitFor until asynchronous loads show. confirm drives the Me tab's confirmation
 * dialogs. The backend's markPaid and closingDaysBack set up and inspect server-side state that
 * the app's screens can't show.
 */
package app.account;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.NewsApi;
import app.api.OrderCenterApi;
import app.api.UserCenterApi;
import app.http.TestBackend;
import app.model.NewsItem;
import app.util.UserSession;
import app.util2.CryptoUtils;

import backend.Backend;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.me.activity.AboutSmmActivity;
import cn.lanlenix.en.me.activity.MyCollectionActivity;
import cn.lanlenix.en.me.login.MeSignInActivity;
import cn.lanlenix.en.model.MyCollectionModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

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

import static app.http.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's jobs through the Me tab fragment and My Collection, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class MeTabJobsTest {

    private Backend backend;
    private ActivityController<FragmentActivity> host;
    private FragmentActivity main;

    @Before
    public void setUp() throws Throwable {
        backend = Backend.start(TestBackend.port());
        UserSession.getInstance().putLong("AdTime", System.currentTimeMillis() / 1000);
        // Clears dialogs left by earlier tests, so getLatestDialog in confirm returns one this
        // test opened.
        ShadowDialog.reset();
    }

    @After
    public void tearDown() throws Exception {
        // Cleared here for every test, not only in those that sign out, so each test starts signed
        // out.
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    private static void signInBob() throws Throwable {
        // The password goes out as the MD5 hex of the plain text, and the token is taken from the
        // first reply.
        String token = TestBackend.await(UserCenterApi.loginByPassword("bob@example.com", CryptoUtils.md5Hex("secret12"))).get(0).data.token;
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, token);
    }

    /** Hosts the Me tab's fragment in a plain activity, as MainActivity's pager does. */
    private MyFragment meTab() {
        // host and main are kept in fields so tests can pause and resume the activity and read the
        // activities it starts.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        main = host.get();
        MyFragment me = new MyFragment();
        // commitNow attaches the fragment synchronously, so its binding can be read as soon as
        // meTab returns.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        return me;
    }

    @Test
    public void signedInTheMeTabShowsTheUsersNameAndMembership() throws Throwable {
        signInBob();
        // Creates an order for service 12 with term 1 and has the backend mark it paid, so Bob
        // holds a membership before the fragment loads.
        String order = TestBackend.await(OrderCenterApi.INSTANCE.createOrder("{\"services\":[{\"service_id\":12,\"term\":1}]}")).get(0).getData().getOrder_number();
        backend.markPaid(order);
        MyFragment me = meTab();
        waitFor(() -> "Bob Tan".equals(me.binding.tvTopTitle.getText().toString()));
        waitFor(() -> me.binding.ivSignVip.getVisibility() == View.VISIBLE);
        // Bob's password is no simple one: no weak-password tag.
        waitFor(() -> me.binding.tvPwdSafe.getVisibility() == View.GONE);
        assertTrue(me.binding.tvUserName.getText().toString().startsWith("Bob Tan"));
        assertEquals(View.GONE, me.binding.tvNoSignSubscribeClick.getVisibility());
        assertEquals(View.GONE, me.binding.tvTopSign.getVisibility());
    }

    @Test
    public void signedOutTheMeTabOffersSignIn() throws Throwable {
        MyFragment me = meTab();
        assertEquals(View.VISIBLE, me.binding.tvTopSign.getVisibility());
        assertEquals("Sign in", me.binding.tvTopSign.getText().toString());
        assertEquals(View.GONE, me.binding.tvSignOut.getVisibility());
        // Robolectric records the started activity instead of launching it, so the next line reads
        // the intent's target class.
        me.binding.tvTopSign.performClick();
        assertEquals(MeSignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Clicks the Me tab entry and confirms its dialog. */
    private static void confirm(View entry) {
        entry.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // tvOk is the dialog's confirm button; idling the main looper then runs the work the click
        // posted.
        dialog.findViewById(R.id.tvOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signOutClearsTheSession() throws Throwable {
        signInBob();
        MyFragment me = meTab();
        confirm(me.binding.tvSignOut);
        assertFalse(UserSession.isLoggedIn());
        assertEquals(View.VISIBLE, me.binding.tvTopSign.getVisibility());
    }

    @Test
    public void signedOutAndInAsSomeoneElseTheMeTabShowsTheNewNameOnReturn() throws Throwable {
        signInBob();
        MyFragment me = meTab();
        waitFor(() -> "Bob Tan".equals(me.binding.tvTopTitle.getText().toString()));
        confirm(me.binding.tvSignOut);
        // Signed in again on the sign-in page, then back on the Me tab.
        TestBackend.login("alice@example.com", "Passw0rd!");
        host.pause().resume();
        waitFor(() -> "Alice Moreau".equals(me.binding.tvTopTitle.getText().toString()));
        assertTrue(me.binding.tvUserName.getText().toString().startsWith("Alice Moreau"));
    }

    @Test
    public void aCloseAccountRequestThatFailsSaysSo() throws Throwable {
        signInBob();
        MyFragment me = meTab();
        // With the backend stopped the close-account request cannot succeed, and any toast text
        // counts as the failure being reported.
        backend.stop();
        confirm(me.binding.tvDelAccount);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void theAboutPageShowsEachMainOfficeWithItsOwnPicture() throws Throwable {
        AboutSmmActivity about = Robolectric.buildActivity(AboutSmmActivity.class).setup().get();
        RecyclerView offices = about.getBinding().rvMainOffice;
        // The expected pictures sit at adapter positions 4 to 7; each one is scrolled to and the
        // looper idled so its view holder exists before it is read.
        int[] pictures = {R.mipmap.ic_seoul, R.mipmap.ic_lusaka, R.mipmap.ic_ho_chi_min, R.mipmap.ic_singapore};
        for (int i = 0; i < pictures.length; i++) {
            offices.scrollToPosition(4 + i);
            shadowOf(Looper.getMainLooper()).idle();
            ImageView picture = offices.findViewHolderForAdapterPosition(4 + i).itemView.findViewById(R.id.ivCountry);
            // Compares the resource id the drawable was created from, not the bitmap.
            assertEquals(pictures[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
    }

    private static int signInCode() throws Throwable {
        return TestBackend.await(UserCenterApi.loginByPassword("bob@example.com", CryptoUtils.md5Hex("secret12"))).get(0).code;
    }

    @Test
    public void aClosedAccountSignedInWithin7DaysIsKeptAndLaterIsGone() throws Throwable {
        signInBob();
        confirm(meTab().binding.tvDelAccount);
        assertFalse(UserSession.isLoggedIn());
        // The first close is awaited until closingDaysBack with 0 reports Bob's account as
        // closing; signing in then returns code 0 and closingDaysBack with 8 turns false.
        waitFor(() -> backend.closingDaysBack("bob@example.com", 0));
        // Signing in within the 7 days keeps the account: it is no longer closing.
        assertEquals(0, signInCode());
        assertFalse(backend.closingDaysBack("bob@example.com", 8));

        signInBob();
        confirm(meTab().binding.tvDelAccount);
        // The second close is awaited until closingDaysBack with 8 holds, and in that state the
        // same password sign-in gets Backend.LOGIN_FAILED.
        waitFor(() -> backend.closingDaysBack("bob@example.com", 8));
        assertEquals(Backend.LOGIN_FAILED, signInCode());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void myCollectionListsAFavourite() throws Throwable {
        signInBob();
        // The favourite is added before the screen opens, so its first load already contains it.
        TestBackend.await(NewsApi.setFavorite("add", "5001"));
        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvOrder);
        // Returning null for an empty list keeps waitFor polling; its result is the first
        // non-empty adapter list.
        List<MyCollectionModel> shown = waitFor(() -> {
            List<MyCollectionModel> data = ((BaseQuickAdapter<MyCollectionModel, ?>) list.getAdapter()).getData();
            return data.isEmpty() ? null : data;
        });
        assertEquals(1, shown.size());
        NewsItem news = shown.get(0).getNewsInfo();
        assertEquals("5001", news.getNewsIdAlt());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
