/*
 * Drives the app's announcement screens under Robolectric against a local Backend, which is
 * started on TestBackend's port before each test and stopped after it. setUp stores one product
 * and one announcement whose price_id names that product. Each test opens AnnounceDetailsActivity,
 * AnnouncementsActivity or the price tab fragment, then polls with until while idling the main
 * looper. It lays out the list so its rows exist, taps a row and reads the next started activity
 * from the Robolectric shadow. Tests that need a signed-in user log in through UserCenterApi and
 * store the token in UserSession, and tearDown clears that token.
 */
package backend;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.UserCenterApi;
import app.network.ApiFactory;
import app.http.TestBackend;
import app.util.UserSession;
import app.model.AnnounceItem;
import app.util2.CryptoUtils;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.me.activity.AnnouncementsActivity;
import cn.lanlenix.en.me.login.MeSignInActivity;
import cn.lanlenix.en.news.activity.AnnounceDetailsActivity;
import cn.lanlenix.en.price.activity.PriceDetailActivity;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An announcement opens with the products it affects; a product opens its price page for signed-in users only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class AnnounceJobsTest {

    /**
     * Holds the running Backend for one test; setUp makes a new one and tearDown stops it, so
     * records added in one test never reach another.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
        // Product 209000007 is the one the announcement below names in price_id, so it is the
        // single row expected in the announcement's product list.
        backend.all("products").add(JsonParser.parseString("{\"productId\": \"209000007\", \"productName\": \"Zircon Sand 65%\","
                + " \"kind\": \"spot\", \"secondId\": 209, \"secondName\": \"Minor Metals\", \"metal\": \"Zirconium\", \"unit\": \"USD/mt\","
                + " \"priceType\": 1, \"serviceId\": 11, \"vip\": false, \"history\": ["
                + "{\"renewDate\": \"2026-12-11\", \"high\": 1910, \"low\": 1890, \"average\": 1900}]}"));
        // Announcement 9801 has noticeType "1" and links to product 209000007; the list test
        // expects this row to open with the noticeType extra "Price".
        backend.all("announcements").add(JsonParser.parseString("{\"id\": \"9801\", \"news_id\": \"9801\","
                + " \"title\": \"Zircon sand assessment widened\", \"profile\": \"A wider range.\", \"content\": \"<p>Wider.</p>\","
                + " \"publishTime\": \"2026-12-14 09:00:00\", \"noticeType\": \"1\", \"price_id\": \"209000007\"}"));
    }

    @After
    public void tearDown() throws Exception {
        // UserSession is reached through getInstance, so the token is emptied here to keep the
        // next test from starting signed in.
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    /**
     * Polls the condition, idling the main looper between checks so replies posted from network
     * threads get delivered; it gives up with an AssertionError after 10 seconds.
     */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 10 s");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One more idle after the condition holds, so callbacks posted in the same turn have run
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens announcement 9801 as a "Price" notice and waits until its product list holds exactly
     * one row.
     */
    private AnnounceDetailsActivity open() throws InterruptedException {
        AnnounceDetailsActivity page = Robolectric.buildActivity(AnnounceDetailsActivity.class,
                new Intent().putExtra("id", "9801").putExtra("noticeType", "Price")).setup().get();
        RecyclerView products = page.findViewById(R.id.rvPricePoints);
        until(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        assertEquals("Zircon Sand 65%", productName(products));
        // RecyclerView creates view holders only during layout, so without this measure and layout
        // findViewHolderForAdapterPosition(0) would return null and the caller's tap would throw.
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 1080, 2000);
        return page;
    }

    /**
     * Reads the first row's product_name straight from the adapter data, so the adapter must
     * already hold at least one row.
     */
    private static String productName(RecyclerView products) {
        return ((cn.lanlenix.en.news.adapter.PricePointAdapter) products.getAdapter()).getData().get(0).product_name;
    }

    @Test
    public void anAnnouncementOpensWithItsProductAndTheProductOpensItsPricePage() throws Throwable {
        // The login reply list's first element carries the token; storing it in UserSession makes
        // the app's later requests run as the signed-in user.
        String token = TestBackend.await(UserCenterApi.loginByPassword("alice@example.com", CryptoUtils.md5Hex("Passw0rd!"))).get(0).data.token;
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, token);
        AnnounceDetailsActivity page = open();
        assertEquals("Zircon sand assessment widened", ((TextView) page.findViewById(R.id.tv_news_title)).getText().toString());

        RecyclerView products = page.findViewById(R.id.rvPricePoints);
        // With a token set, tapping the only product row is expected to start PriceDetailActivity
        // rather than the sign-in screen.
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(PriceDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aSignedOutTapOnAnAnnouncementsProductAsksToSignIn() throws Throwable {
        // No token is stored here (tearDown of any earlier test left it empty), so the same tap
        // must lead to MeSignInActivity.
        AnnounceDetailsActivity page = open();
        RecyclerView products = page.findViewById(R.id.rvPricePoints);
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MeSignInActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAnnouncementsListShowsTheNewestFirstAndOpensTheTappedOne() throws Throwable {
        AnnouncementsActivity page = Robolectric.buildActivity(AnnouncementsActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rvNotice);
        // At least three rows are awaited: the announcement from setUp plus the two titles the
        // backend already holds, as the assertion below lists.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        List<String> titles = new ArrayList<>();
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((AnnounceItem) row).getHeading());
        }
        // Newest first puts 9801 in the middle, so adapter position 1 is the row tapped below.
        assertEquals(List.of("Holiday schedule", "Zircon sand assessment widened", "Methodology update: copper cathode"), titles);

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // Position 1 is "Zircon sand assessment widened", so the started intent must carry id 9801
        // and map its noticeType "1" to the extra "Price".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(AnnounceDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("9801", opened.getStringExtra("id"));
        assertEquals("Price", opened.getStringExtra("noticeType"));
    }

    @Test
    public void theAnnouncementsListAddsItsSecondPageOnce() throws Throwable {
        // Twenty extra notes plus the three announcements already present make 23 in all, more
        // than one first page of at least 20 rows.
        for (int i = 0; i < 20; i++) {
            backend.all("announcements").add(JsonParser.parseString("{\"id\": \"" + (9900 + i) + "\", \"news_id\": \"" + (9900 + i) + "\","
                    + " \"title\": \"Weekly note " + i + "\", \"profile\": \"A note.\", \"content\": \"<p>Note.</p>\","
                    + " \"publishTime\": \"2026-11-02 09:" + (10 + i) + ":00\", \"noticeType\": \"3\"}"));
        }
        AnnouncementsActivity page = Robolectric.buildActivity(AnnouncementsActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rvNotice);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 20);
        // Scrolled to the end: the load-more row asks for the second page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        // A height of 100_000 lays out every row at once, which puts the load-more row on screen
        // and makes the adapter ask for the next page.
        list.layout(0, 0, 1080, 100_000);
        List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // rows is the adapter's live data list, so its size grows once the second page is
        // appended.
        until(() -> rows.size() > 20);
        // Exactly 23 means the remaining 3 announcements were added once; a second load of the
        // same page would push the count past 23.
        assertEquals(23, rows.size());
    }

    @Test
    public void thePriceTabsTickerLeavesOutAnAnnouncementOlderThanItsWindow() throws Throwable {
        // Publish times are set relative to now, so which announcements count as recent does not
        // depend on the day the test runs.
        java.time.format.DateTimeFormatter at = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        backend.find("announcements", "id", "9002").addProperty("publishTime", java.time.LocalDateTime.now().minusHours(1).format(at));
        for (String old : new String[]{"9001", "9801"}) {
            // Both 9001 and the setUp announcement 9801 are moved ten days back, leaving 9002 as
            // the only recent one.
            backend.find("announcements", "id", old).addProperty("publishTime", java.time.LocalDateTime.now().minusDays(10).format(at));
        }
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new app.detail.PriceTabFragment()).commitNow();
        TextView ticker = host.findViewById(R.id.tv_notice);
        // The ticker is expected to settle on "Holiday schedule", while the vf view stays GONE.
        until(() -> "Holiday schedule".contentEquals(ticker.getText()));
        assertEquals(View.GONE, host.findViewById(R.id.vf).getVisibility());
    }

    @Test
    public void afterARefreshTheAnnouncementsNewProductOpensItsOwnPricePage() throws Throwable {
        // A second product 209000008 lets the test see whether a tap after the refresh uses the
        // reloaded row or the stale one.
        backend.all("products").add(JsonParser.parseString("{\"productId\": \"209000008\", \"productName\": \"Zircon Sand 64%\","
                + " \"kind\": \"spot\", \"secondId\": 209, \"secondName\": \"Minor Metals\", \"metal\": \"Zirconium\", \"unit\": \"USD/mt\","
                + " \"priceType\": 1, \"serviceId\": 11, \"vip\": false, \"history\": ["
                + "{\"renewDate\": \"2026-12-11\", \"high\": 1810, \"low\": 1790, \"average\": 1800}]}"));
        String token = TestBackend.await(UserCenterApi.loginByPassword("alice@example.com", CryptoUtils.md5Hex("Passw0rd!"))).get(0).data.token;
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, token);
        AnnounceDetailsActivity page = open();

        // The announcement now names another product, and a refresh loads it again.
        backend.find("announcements", "id", "9801").addProperty("price_id", "209000008");
        // After this call the test only waits for the list to show the new product, so the reload
        // is what the until below depends on.
        ApiFactory.reset();
        RecyclerView products = page.findViewById(R.id.rvPricePoints);
        until(() -> "Zircon Sand 64%".equals(productName(products)));
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 1080, 2000);

        // The list is laid out again after the data changed, so the view holder tapped here is
        // bound to the reloaded row.
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(PriceDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The productid extra must be the new product's id, proving the click reads the current
        // row and not the one loaded first.
        assertEquals("209000008", opened.getStringExtra("productid"));
    }
}
