/*
 * Drives the price API calls and the average chart against a Backend started fresh before each
 * test and seeded with one spot product whose three history rows have averages 2700, 2720 and
 * 2745. Each API call goes through TestBackend.await, and the test reads the first element of the
 * result. signIn stores a login token in UserSession so that later calls run as that user.
 * tearDown clears the token and stops the backend, so no session or product carries over into the
 * next test.
 */
package backend;

import android.app.Activity;
import android.os.Looper;

import app.api.SpotCenterApi;
import app.api.UserCenterApi;
import app.chart.price.AverageChart;
import app.http.TestBackend;
import app.util.UserSession;

import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.model.BaseModel;
import cn.lanlenix.en.model.product.CollectionProduct;
import cn.lanlenix.en.model.product.PriceItem;
import cn.lanlenix.en.model.product.ProductDetailsInfo;
import cn.lanlenix.en.model.product.ProductInfo;
import cn.lanlenix.en.model.product.SpotCategoryData;
import cn.lanlenix.en.model.product.SpotProductBean;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The price area's jobs through the app's own API and chart classes against the backend
 * replacement, on a product each test adds there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class PriceJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
        // The last history row's average, 2745, is the value the table and detail tests expect as
        // the newest price. secondId 102 is the category the table test asks for, and serviceId 11
        // with vip false marks the product as free.
        backend.all("products").add(JsonParser.parseString("{\"productId\": \"202000009\", \"productName\": \"Aluminium Billet\","
                + " \"kind\": \"spot\", \"secondId\": 102, \"secondName\": \"Aluminium\", \"metal\": \"Aluminium\", \"unit\": \"USD/mt\","
                + " \"priceType\": 1, \"serviceId\": 11, \"vip\": false, \"history\": ["
                + "{\"renewDate\": \"2026-12-09\", \"high\": 2710, \"low\": 2690, \"average\": 2700},"
                + "{\"renewDate\": \"2026-12-10\", \"high\": 2730, \"low\": 2710, \"average\": 2720},"
                + "{\"renewDate\": \"2026-12-11\", \"high\": 2750, \"low\": 2740, \"average\": 2745}]}"));
    }

    @After
    public void tearDown() throws Exception {
        // An empty token makes the next test start signed out, whatever order JUnit runs the tests
        // in; the gate test's first check depends on this.
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    private void signIn(String user, String plainPassword) throws Throwable {
        // The password is sent as the MD5 hex of the plain text, and the token comes from the
        // first result's data.
        String token = TestBackend.await(UserCenterApi.loginByPassword(user, app.util2.CryptoUtils.md5Hex(plainPassword))).get(0).data.token;
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, token);
    }

    /**
     * Linear search by product id that returns null when no product matches; the unfavouring test
     * asserts on that null.
     */
    private static ProductInfo find(List<ProductInfo> products, String id) {
        for (ProductInfo p : products) {
            if (p.getProductId().equals(id)) return p;
        }
        return null;
    }

    @Test
    public void aCategoryTableShowsItsProductsAndPrices() throws Throwable {
        // Asks for category 102, the seeded product's secondId, with an empty second argument.
        SpotProductBean table = TestBackend.await(SpotCenterApi.getSpotProduct("102", "")).get(0);
        assertEquals(1, table.getCategory_list().size());
        SpotCategoryData aluminium = table.getCategory_list().get(0);
        assertEquals("Aluminium", aluminium.getSecond_name());
        ProductInfo billet = find(aluminium.getProducts(), "202000009");
        assertEquals("Aluminium Billet", billet.getProductName());
        assertEquals(2745.0, billet.getNewestPrice().getAverageAsDouble(), 0.0);
    }

    @Test
    public void aDetailShowsThePriceAndAChartOfTheServedHistory() throws Throwable {
        ProductDetailsInfo detail = TestBackend.await(SpotCenterApi.getProductDetails("202000009", "")).get(0);
        assertEquals(2745.0, detail.getNewestPrice().getAverageAsDouble(), 0.0);

        // A bare Robolectric Activity supplies a context for the LineChart and AverageChart
        // without opening any of the app's screens.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<PriceItem> table = new ArrayList<>();
        AverageChart chart = new AverageChart(activity, new LineChart(activity), table, false);
        chart.setProduct("202000009", false);
        // The range starts at the second history row's date, so the first row (average 2700) falls
        // outside it and only 2720 and 2745 are expected in the chart.
        chart.loadHistory("2026-12-10", "2026-12-31", 0, "");
        // Polls for up to ten seconds and idles the main looper on each pass so work posted there
        // runs. The loop ends when chart.dataLoaded becomes true or the time runs out, and the
        // assertions run in either case.
        long end = System.currentTimeMillis() + 10_000;
        while (!chart.dataLoaded && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Two rows in the range; the chart plots their averages and labels them with their dates.
        assertEquals(2, chart.entries.size());
        List<Float> plotted = new ArrayList<>();
        for (int i = 0; i < chart.entries.size(); i++) plotted.add(chart.entries.get(i).getY());
        assertTrue(plotted.contains(2720f) && plotted.contains(2745f));
        assertTrue(chart.dates.contains("2026-12-10") && chart.dates.contains("2026-12-11"));
    }

    @Test
    public void favouringAProductPutsItOnMyListAndUnfavouringTakesItOff() throws Throwable {
        signIn("alice@example.com", "Passw0rd!");
        // Runs while signed in, so the favourite belongs to that user; "spot" matches the seeded
        // product's kind.
        BaseModel added = TestBackend.await(SpotCenterApi.addFavorite("202000009", "spot")).get(0);
        assertTrue(added.success());
        CollectionProduct mine = TestBackend.await(SpotCenterApi.getCollectionProduct("", "")).get(0).getMy_watchlist();
        assertEquals("Aluminium Billet", find(mine.getSpot(), "202000009").getProductName());

        assertTrue(TestBackend.await(SpotCenterApi.removeFavorite("202000009", "spot")).get(0).success());
        // Reads the watchlist again instead of relying on the remove call's success flag, so the
        // check is made against the backend's state.
        mine = TestBackend.await(SpotCenterApi.getCollectionProduct("", "")).get(0).getMy_watchlist();
        assertEquals(null, find(mine.getSpot(), "202000009"));
    }

    @Test
    public void theGateRefusesAnUnsignedOrUnpaidUser() throws Throwable {
        // 203000001 belongs to a paid service; nobody has paid for it in the seed data.
        assertFalse(TestBackend.await(SpotCenterApi.getVipAuthState("203000001", false)).get(0).data.data.auth_states);
        signIn("bob@example.com", "secret12");
        // Signing in alone does not pass the gate for the paid product, while the seeded product,
        // with vip false, passes it for the same user.
        assertFalse(TestBackend.await(SpotCenterApi.getVipAuthState("203000001", false)).get(0).data.data.auth_states);
        assertTrue(TestBackend.await(SpotCenterApi.getVipAuthState("202000009", false)).get(0).data.data.auth_states);
    }
}
