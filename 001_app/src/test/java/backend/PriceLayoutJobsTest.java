/*
 * Opens the app's real screens under Robolectric on a 411×891 dp phone configuration, against a
 * fresh Backend, and checks what a user would see. The checks cover list rows, where the tab bar
 * sits, lock prompts, the ticker, search results, spacing between tab names and the list
 * watermark. Every lookup walks the view tree. shown finds a TextView by its text, optionally only
 * when it lies wholly inside the window, and onScreen is its whole-visibility form. priceTab
 * returns the price fragment's view once it exists, and baseMetals selects the Base Metals group
 * and waits for its first row. Lookups are wrapped in TestBackend.waitFor, and each test uses the
 * value it returns.
 */
package backend;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.api.OrderCenterApi;
import app.detail.PriceTabFragment;
import app.http.TestBackend;
import app.news.list.NewsPageFragment;
import app.util.UserSession;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.MainActivity;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.price.activity.PriceDetailActivity;
import cn.lanlenix.en.price.activity.SmmIndexDetailActivity;
import cn.lanlenix.en.search.AllSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static app.http.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The price area's screens as a user sees them on a phone, opened from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class, qualifiers = "w411dp-h891dp")
public class PriceLayoutJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
        // No home advert over the screen, and no ticker closed by an earlier screen.
        UserSession.getInstance().putLong("AdTime", System.currentTimeMillis() / 1000);
        // The advert time is written in seconds, which is why the current millisecond time is
        // divided by 1000.
        UserSession.getInstance().putLong("newsNoticeTime", 0L);
    }

    @After
    public void tearDown() throws Exception {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    /** The shown TextView with this text (that lies wholly within the window, if whole), or null. */
    private static TextView shown(View view, String text, boolean whole) {
        // Depth-first search in child order that returns the first match. With whole set, the
        // view's global visible rectangle must match its full width and height and be non-empty,
        // so a row clipped by a scroller or hidden behind the tab bar does not count.
        Rect seen = new Rect();
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown() && (!whole
                || view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight() && seen.height() > 0)) {
            return (TextView) view;
        }
        // A ViewGroup that is not itself a match is searched through its children, each in turn.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text, whole);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static TextView onScreen(View view, String text) {
        return shown(view, text, true);
    }

    /**
     * Looks for a PriceTabFragment among the main activity's fragments that already has a view,
     * and returns that view, or null so the wait keeps going.
     */
    private static View priceTab(MainActivity main) throws Exception {
        return waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof PriceTabFragment && f.getView() != null) return f.getView();
            }
            return null;
        });
    }

    /** The room between the end of a's words and the start of b's, in pixels. */
    static int gap(TextView a, TextView b) {
        // Subtracts the window x of the end of a's text from the window x of the start of b's
        // text, with each side trimmed by its total padding. Example: a at 10, 100 wide, with
        // right padding 8 ends its text at 102; b at 120 with left padding 8 starts its text at
        // 128; the gap is 26. A positive result means the words do not touch.
        int[] at = new int[2];
        int[] bt = new int[2];
        a.getLocationInWindow(at);
        b.getLocationInWindow(bt);
        return bt[0] + b.getTotalPaddingLeft() - (at[0] + a.getWidth() - a.getTotalPaddingRight());
    }

    /** The price tab opened on Base Metals, once its first row shows. */
    private static View baseMetals(MainActivity main) throws Exception {
        View price = priceTab(main);
        ((View) waitFor(() -> onScreen(price, "Base Metals")).getParent().getParent()).performClick();
        waitFor(() -> onScreen(price, "Copper Cathode Spot"));
        return price;
    }

    @Test
    public void fromTheStartThePriceTabShowsItsRowsAndTheTabBarBelowThem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.findViewById(android.R.id.content);
        ((View) waitFor(() -> onScreen(root, "Base Metals")).getParent().getParent()).performClick();
        TextView row = waitFor(() -> onScreen(root, "Copper Cathode Spot"));
        // The type tabs take the width of their names: the last one is there without swiping.
        assertNotNull(onScreen(root, "Aluminium"));
        View tabs = main.findViewById(R.id.tabs);
        int[] rowAt = new int[2];
        int[] tabsAt = new int[2];
        row.getLocationInWindow(rowAt);
        tabs.getLocationInWindow(tabsAt);
        // The tab bar must start at or below the view pager's bottom, and the row's bottom must
        // sit at or above the tab bar's top, so no visible row lies under the bar.
        assertTrue(tabsAt[1] >= main.viewPager.getBottom());
        assertTrue(rowAt[1] + row.getHeight() <= tabsAt[1]);
        assertNotNull(onScreen(tabs, "Price"));
        assertNotNull(onScreen(tabs, "Me"));
    }

    private static void assertNoLockPrompt(View details) {
        // Each listed lock text and no-data panel must be hidden. The failure message is the
        // view's resource entry name, so a failure names the view that showed.
        for (int id : new int[]{R.id.tvNotesLock, R.id.tvNoteHide, R.id.tvUserState, R.id.tvStateClick, R.id.tvTableUserState,
                R.id.tvTableStateClick, R.id.tvPeriodAverageLock, R.id.llPriceHistory, R.id.llChartNoData}) {
            assertFalse(details.getResources().getResourceEntryName(id), details.findViewById(id).isShown());
        }
    }

    /** Shows the detail's chart, then its table, checking each for lock prompts. */
    private static void assertOpenInChartAndTable(View details) throws Exception {
        // The chart must be showing before the first check. ivTypeChange then switches to the
        // table, and the second check waits until the table has at least one row.
        waitFor(() -> details.findViewById(R.id.chart).isShown());
        assertNoLockPrompt(details);
        details.findViewById(R.id.ivTypeChange).performClick();
        RecyclerView table = details.findViewById(R.id.rvPriceTable);
        waitFor(() -> table.isShown() && table.getAdapter().getItemCount() > 0);
        assertNoLockPrompt(details);
    }

    @Test
    public void aPaidUsersPriceDetailsShowNoLockPrompts() throws Throwable {
        TestBackend.login("bob@example.com", "secret12");
        // Creates an order for service 11 with a term of 1 as the signed-in user, then marks that
        // order number paid on the backend, so the detail screens open as a paid user sees them.
        backend.markPaid(TestBackend.await(OrderCenterApi.INSTANCE.createOrder("{\"services\":[{\"service_id\":11,\"term\":1}]}")).get(0).getData().getOrder_number());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View price = priceTab(main);
        ((View) waitFor(() -> onScreen(price, "Base Metals")).getParent().getParent()).performClick();
        ((View) waitFor(() -> shown(price, "Copper Concentrate TC", false)).getParent()).performClick();
        // Robolectric records the started Intent instead of opening the activity, so the test
        // builds PriceDetailActivity from that Intent to keep its extras.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PriceDetailActivity.class.getName(), opened.getComponent().getClassName());
        PriceDetailActivity spot = Robolectric.buildActivity(PriceDetailActivity.class, opened).setup().get();
        assertOpenInChartAndTable(spot.findViewById(android.R.id.content));

        // The index detail is built straight from an Intent carrying a product id and name,
        // without going through a list.
        Intent index = new Intent().putExtra("productid", "302000001").putExtra("productName", "Copper Price Index");
        assertOpenInChartAndTable(Robolectric.buildActivity(SmmIndexDetailActivity.class, index).setup().get().findViewById(android.R.id.content));
    }

    @Test
    public void closingThePriceTickerLeavesNothingOfItOnScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View price = priceTab(main);
        View ticker = waitFor(() -> onScreen(price, "Holiday schedule"));
        price.findViewById(R.id.iv_notice_close).performClick();
        // Idling lets the work posted by the close click run before any visibility is checked; the
        // ticker text, tv_notice and the vf flipper must all end up hidden.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(ticker.isShown());
        assertFalse(price.findViewById(R.id.tv_notice).isShown());
        assertFalse(price.findViewById(R.id.vf).isShown());
    }

    @Test
    public void aSearchWithNoHitSaysNoResults() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        priceTab(main).findViewById(R.id.ivSearch).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        AllSearchActivity search = Robolectric.buildActivity(AllSearchActivity.class, opened).setup().get();
        search.getBinding().etSearch.setText("unobtainium");
        // Fires the IME search action on the field after setting its text, the way the keyboard's
        // search key does.
        search.getBinding().etSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        View root = search.findViewById(android.R.id.content);
        assertNotNull(waitFor(() -> onScreen(root, "No results")));
        // No result row with the text "Title" may appear next to the empty-state message.
        assertEquals(null, onScreen(root, "Title"));
    }

    @Test
    public void theTabNamesOfThePriceAndNewsTabsReadAndStandApart() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View price = baseMetals(main);
        TextView copper = onScreen(price, "Copper");
        // The selected Copper tab's text must end before Aluminium's text begins.
        assertTrue(gap(copper, onScreen(price, "Aluminium")) > 0);
        // the selected type's red name stands on an outline, not on a fill of its own red
        assertEquals(R.id.tvTypeName, copper.getId());
        // A null ColorStateList means no solid fill was set. The cast fails the test if the
        // background is not a GradientDrawable.
        ColorStateList fill = ((GradientDrawable) copper.getBackground()).getColor();
        assertTrue(fill == null || fill.getDefaultColor() != copper.getCurrentTextColor());
        // The second bottom tab's container is clicked to switch to the news page.
        main.tabs.get(1).container.performClick();
        // Waits for the NewsPageFragment whose view is currently shown, skipping fragments that
        // exist but are not on screen.
        View news = waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof NewsPageFragment && f.getView() != null && f.getView().isShown()) return f.getView();
            }
            return null;
        });
        assertTrue(gap(news.findViewById(R.id.tvNews), news.findViewById(R.id.tvNewsletter)) > 0);
        // the open page's name is underlined in the selected tabs' red
        View line = news.findViewById(R.id.tvNewsLine);
        assertTrue(line.isShown());
        // The colour is compared exactly, including full opacity, and the cast requires the
        // underline's background to be a ColorDrawable.
        assertEquals(0xFFD7000F, ((ColorDrawable) line.getBackground()).getColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePriceListsWatermarkIsFaint() throws Exception {
        View row = onScreen(baseMetals(Robolectric.buildActivity(MainActivity.class).setup().get()), "Copper Cathode Spot");
        while (row.getId() != R.id.rlMain) row = (View) row.getParent();
        Bitmap mark = ((BitmapDrawable) row.getBackground()).getBitmap();
        // Scans every pixel and keeps the highest alpha. It must be above 0, so something is
        // drawn, and below 64 out of 255, so the mark stays faint.
        int most = 0;
        for (int x = 0; x < mark.getWidth(); x++) {
            for (int y = 0; y < mark.getHeight(); y++) most = Math.max(most, Color.alpha(mark.getPixel(x, y)));
        }
        assertTrue("alpha " + most, most > 0 && most < 64);
    }

    @Test
    public void aSearchedProductWithNoLocationShowsNone() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        priceTab(main).findViewById(R.id.ivSearch).performClick();
        AllSearchActivity search = Robolectric.buildActivity(AllSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        search.getBinding().etSearch.setText("Copper");
        search.getBinding().etSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        View root = search.findViewById(android.R.id.content);
        // Rows are the parents of their name views; Rotterdam is searched for only inside the spot
        // row.
        View spot = (View) waitFor(() -> shown(root, "Copper Cathode Spot", false)).getParent();
        assertNotNull(shown(spot, "Rotterdam", false));
        View none = (View) shown(root, "Copper Concentrate TC", false).getParent();
        // The row for a product without a location must hide both its location icon and its
        // location text.
        assertFalse(none.findViewById(R.id.ivLocation).isShown() || none.findViewById(R.id.tvLocation).isShown());
    }
}
