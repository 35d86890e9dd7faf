/*
 * Checks how AverageChart loads a price history from a local backend replacement and fills a table
 * the caller supplies, run under Robolectric. setUp seeds two products with the same three days of
 * history: one free and one members-only. chartOf builds the chart on a throwaway Activity and
 * starts the load over the seeded span. The load finishes asynchronously, so each test polls with
 * waitFor before it asserts. tearDown clears the stored token and stops the backend, so the next
 * test starts signed out with a fresh backend.
 */
package backend;

import android.app.Activity;

import app.chart.price.AverageChart;
import app.http.TestBackend;
import app.util.UserSession;

import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.model.product.PriceItem;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static app.http.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the price charts rest on: the order of the served history, the table's mean row, and the locked case. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class PriceRulesTest {

    private Backend backend;
    /**
     * The days are five, three and one day back, as ISO dates. days[0] and days[2] bound the
     * requested span, so every seeded day falls inside it.
     */
    private final String[] days = {LocalDate.now().minusDays(5).toString(), LocalDate.now().minusDays(3).toString(), LocalDate.now().minusDays(1).toString()};

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
        // Each pair is a product id and its vip flag. Both products get the same history, so the
        // flag is the only difference between the two tests.
        for (String[] p : new String[][]{{"202000088", "false"}, {"202000089", "true"}}) {
            backend.all("products").add(JsonParser.parseString("{\"productId\": \"" + p[0] + "\", \"productName\": \"Aluminium Wire Rod\","
                    + " \"kind\": \"spot\", \"secondId\": 102, \"secondName\": \"Aluminium\", \"unit\": \"USD/mt\", \"priceType\": 1,"
                    + " \"serviceId\": 11, \"vip\": " + p[1] + ", \"history\": ["
                    + "{\"renewDate\": \"" + days[0] + "\", \"high\": 2810, \"low\": 2790, \"average\": 2800},"
                    + "{\"renewDate\": \"" + days[1] + "\", \"high\": 2790, \"low\": 2770, \"average\": 2780},"
                    + "{\"renewDate\": \"" + days[2] + "\", \"high\": 2840, \"low\": 2820, \"average\": 2830}]}"));
        }
    }

    @After
    public void tearDown() throws Exception {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    private AverageChart chartOf(String productId, ArrayList<PriceItem> table) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AverageChart chart = new AverageChart(activity, new LineChart(activity), table, false);
        chart.setProduct(productId, false);
        // Asks for the span from the oldest seeded day to the newest. The zero and empty-string
        // arguments are passed as they stand.
        chart.loadHistory(days[0], days[2], 0, "");
        return chart;
    }

    @Test
    public void theChartDrawsTheHistoryOldestToNewestAndTheTableListsItNewestFirstUnderItsMeans() throws Throwable {
        ArrayList<PriceItem> table = new ArrayList<>();
        AverageChart chart = chartOf("202000088", table);
        // The test polls dataLoaded because the answer arrives after chartOf returns.
        waitFor(() -> chart.dataLoaded);
        assertEquals(List.of(days[0], days[1], days[2]), chart.dates);
        assertEquals(2800f, chart.entries.get(0).getY(), 0f);
        assertEquals(2830f, chart.entries.get(2).getY(), 0f);
        // Row 0 holds the means of the loaded days, then the days from the newest.
        assertEquals(2803.33, Double.parseDouble(table.get(0).getAverage()), 0.01);
        assertEquals(days[2], table.get(1).getRenewDate());
        // The three day rows follow the mean row: row 1 is the newest day and row 3 the oldest.
        assertEquals(days[0], table.get(3).getRenewDate());
    }

    @Test
    public void aPaidProductSignedOutGetsNoRowsAndNothingIsPlotted() throws Throwable {
        ArrayList<PriceItem> table = new ArrayList<>();
        // This placeholder row makes an empty table prove that the locked load cleared it, rather
        // than never touching it.
        table.add(new PriceItem());
        AverageChart chart = chartOf("202000089", table);
        // No token is stored in this test, so the members-only product is requested signed out.
        waitFor(table::isEmpty);
        assertTrue(chart.entries.isEmpty());
        assertNull(chart.chart.getData());
    }
}
