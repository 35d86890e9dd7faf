/*
 * Drives the account screens under Robolectric at a fixed phone size against a local backend. It
 * checks what a user would read: the texts or hints of the visible views. Each test starts a
 * backend and resets the toast and dialog state; tearDown clears the token and stops the backend.
 * Tests sign in through TestBackend.login or edit backend records directly, and follow started
 * intents to build the next screen. They then assert that the wanted words appear and that
 * id-style labels do not.
 */
package backend;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.account.MyFragment;
import app.api.OrderCenterApi;
import app.http.TestBackend;
import app.util.ToastUtils;
import app.util.UserSession;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.MainActivity;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.me.activity.CheckOutActivity;
import cn.lanlenix.en.me.activity.MySubscriptionActivity;
import cn.lanlenix.en.me.activity.OrderActivity;
import cn.lanlenix.en.me.login.MeSignInActivity;
import cn.lanlenix.en.new_live.activity.RegisterUserInfoActivity;

import session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static app.http.TestBackend.await;
import static app.http.TestBackend.login;
import static app.http.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens as a user sees them on a phone: the Me tab, registration, sign-in, checkout and orders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class, qualifiers = "w411dp-h891dp")
public class AccountLayoutJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
        // Stores the current Unix time in seconds under AdTime before any screen is built.
        UserSession.getInstance().putLong("AdTime", System.currentTimeMillis() / 1000);
        // The last toast and the dialogs are reset so getTextOfLatestToast and getLatestDialog
        // only see what this test shows.
        ToastUtils.toast = null;
        ShadowDialog.reset();
    }

    @After
    public void tearDown() throws Exception {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    /** The texts (or, where empty, the hints) of the text views a user sees under root: shown, and not see-through. */
    private static List<String> seen(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE, or is fully transparent, is skipped along with all its
        // children, because the recursion stops there.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint. A view with neither adds the string null, from
            // String.valueOf of a null hint.
            texts.add((text.getText().length() > 0 ? text.getText() : String.valueOf(text.getHint())).toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Each word is compared against whole entries with List.contains, so a longer text that merely
     * includes the word passes. The failure message lists everything seen.
     */
    private static void assertNone(List<String> seen, String... idWords) {
        for (String word : idWords) assertFalse(word + " in " + seen, seen.contains(word));
    }

    @Test
    public void signedOutTheMeTabShowsNoNameOfTheLastUser() throws Throwable {
        login("bob@example.com", "secret12");
        // Clicking the container of tab 4 must bring MyFragment into the fragment manager. The
        // loop keeps the last MyFragment it finds.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabs.get(4).container.performClick();
        MyFragment me = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) me = (MyFragment) f;
        }
        // Copied into an effectively final local so the lambdas below can use it.
        MyFragment tab = me;
        waitFor(() -> "Bob Tan".equals(tab.binding.tvTopTitle.getText().toString()));

        tab.binding.tvSignOut.performClick();
        // The sign-out confirmation is the latest dialog, and its tvOk confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        waitFor(() -> !UserSession.isLoggedIn());
        // Once signed out, the visible texts must offer Sign in and must not contain the previous
        // user's first name anywhere.
        List<String> seen = seen(tab.getView());
        assertTrue(seen.toString(), seen.contains("Sign in"));
        for (String text : seen) assertFalse(seen.toString(), text.contains("Bob"));
    }

    @Test
    public void aRegistrationWithNoCountryPickedStopsAtTheCountryCheck() throws Throwable {
        // The user's country is blanked in the backend before login. The profile load is awaited
        // so the form can prefill from it, as the first-name check shows.
        backend.find("users", "user_id", "1001").addProperty("country", "");
        login("alice@example.com", "Passw0rd!");
        await(SessionManager.getInstance().getUserInfo());
        // The webinar's Register opens the form through its launcher.
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Launcher.start only queues an intent on the host, and the form is then built from that
        // intent.
        RegisterUserInfoActivity.Launcher.start(room, 401, "Copper Outlook 2027", 0L, 0, 0);
        Intent next = shadowOf(room).getNextStartedActivity();
        RegisterUserInfoActivity form = Robolectric.buildActivity(RegisterUserInfoActivity.class, next).setup().get();
        assertEquals("Alice", ((TextView) form.findViewById(R.id.etFirstName)).getText().toString());

        // Saving with no country must show the toast, keep the Country field visible and create no
        // registration record in the backend.
        form.findViewById(R.id.tvSave).performClick();
        waitFor(() -> "Please select your country".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(seen(form.getWindow().getDecorView()).contains("Country"));
        assertNull(backend.find("registrations", "user_id", "1001"));
    }

    @Test
    public void theSignInScreenShowsWordsNotIds() throws Throwable {
        // There is no login here, so the Me tab offers its sign-in button, and tapping it must
        // start MeSignInActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabs.get(4).container.performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) ((MyFragment) f).binding.tvTopSign.performClick();
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MeSignInActivity.class.getName(), next.getComponent().getClassName());
        MeSignInActivity screen = Robolectric.buildActivity(MeSignInActivity.class, next).setup().get();

        List<String> seen = seen(screen.getWindow().getDecorView());
        // The words passed to assertNone are id-style labels that must never be the whole of a
        // visible text.
        assertTrue(seen.toString(), seen.containsAll(List.of("Email address or phone number", "Password", "Sign In", "Forgot password?", "Sign in with Email Code", "Sign Up")));
        assertNone(seen, "Sign", "Sign Type", "Sign pwdforgot", "Sign Name", "Sign pwd", "Id", "Sign signin", "Sign signup", "Sign guest", "Sign sendmsg");
        // The older screen's own fields (guest, e-mail code) are not on this one.
        assertNone(seen, "Continue as guest", "Send code");
    }

    @Test
    public void checkoutOrdersAndSubscriptionsShowWordsNotIds() throws Throwable {
        login("bob@example.com", "secret12");
        // The checkout is opened with the plan from AccountScreensTest.energyPlan as its
        // serviceInfo extra.
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckOutActivity.class).putExtra("serviceInfo", AccountScreensTest.energyPlan())).setup().get();
        List<String> seen = seen(checkout.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.containsAll(List.of("New Energy Prices", "Place order")));
        assertNone(seen, "Tv", "T Name", "Line", "Line Code", "Buy Cycle", "Buy Price", "Code Tips", "Code State", "Off Set", "Old Product Price");

        // An order is created straight through the API so the order list has a row to show.
        TestBackend.await(OrderCenterApi.INSTANCE.createOrder("{\"services\":[{\"service_id\":12,\"term\":1}]}"));
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView rows = orders.findViewById(R.id.rvOrder);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        View root = orders.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at 1080 by 2340 pixels. This gives the
        // list a real height and makes its rows attached children before they are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        assertTrue(rows.getHeight() > 0);
        seen = seen(rows.getChildAt(0));
        assertTrue(seen.toString(), seen.containsAll(List.of("Pay", "Cancel")));
        assertNone(seen, "T Quantity", "Pay Type", "Order Id", "Order Time", "Order Status", "Service Name", "Ok");
        // The gap between the Cancel and Pay (tvOk) buttons of the first row must be positive.
        assertTrue(PriceLayoutJobsTest.gap(rows.getChildAt(0).findViewById(R.id.tvCancel), rows.getChildAt(0).findViewById(R.id.tvOk)) > 0);
        // Once the list has a row, no empty-state text may show anywhere on the screen.
        assertNone(seen(root), "No Data");

        MySubscriptionActivity mine = Robolectric.buildActivity(MySubscriptionActivity.class).setup().get();
        // Waits for the empty layout to show, then checks that its texts are words and not ids.
        waitFor(() -> mine.getBinding().emptyLayout.getVisibility() == View.VISIBLE);
        seen = seen(mine.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.containsAll(List.of("My Subscription", "Subscribe")));
        assertNone(seen, "Title", "Top Title");
    }
}
