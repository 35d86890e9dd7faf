/*
 * Drives the price area's screens under Robolectric the way a user would, and checks list rows,
 * detail prices, charts, tables, favourites and locked states. setUp starts the backend
 * replacement and adds two products built by product. Some tests add more; others use records the
 * backend already serves, such as the cathode, the aluminium ingot, the futures contract and the
 * paid index. signIn logs a test account in through the real API and stores its token, and
 * tearDown clears that token and stops the backend. Screens load asynchronously, so assertions on
 * served data first poll through waitFor.
 */
package backend;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.UserCenterApi;
import app.api.SpotCenterApi;
import app.detail.MyCollectionFragment;
import app.detail.PriceTabFragment;
import app.http.TestBackend;
import app.util.RxBus;
import app.util.UserSession;
import app.util2.CryptoUtils;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.model.price.HomeTitleData;
import cn.lanlenix.en.model.product.ProductInfo;
import cn.lanlenix.en.me.login.MeSignInActivity;
import cn.lanlenix.en.price.activity.ExchangeRateDetailActivity;
import cn.lanlenix.en.price.activity.FavoriteEditActivity;
import cn.lanlenix.en.price.activity.FutureDetailsActivity;
import cn.lanlenix.en.price.activity.LandSpotDetailActivity;
import cn.lanlenix.en.price.activity.NewPriceAllMetalsActivity;
import cn.lanlenix.en.price.activity.PriceDetailActivity;
import cn.lanlenix.en.price.activity.SmmIndexDetailActivity;
import cn.lanlenix.en.view.wheel.WheelView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.CandleEntry;
import com.google.android.material.tabs.TabLayout;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static app.http.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The price area's screens, driven as a user does, against the backend replacement and a product each test adds there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class PriceScreensTest {

    /**
     * Replaced in every setUp, so records one test adds never reach the next.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
        // Three days of history within the last week, so every chart range holds them.
        backend.all("products").add(product("201000077", "Copper Rod 8mm", "spot", 101, 9500, 9520, 9551));
        // The exchange-rate record's last two rates, 7.64 and 7.66, give the change that the
        // exchange detail test checks.
        backend.all("products").add(product("201102250177", "EUR/CNY Central Parity", "exchange", 303, 7.61, 7.64, 7.66));
    }

    /**
     * Builds a product record with a fixed unit, priceType 1, serviceId 11 and vip false, plus one
     * history day per average. Day i is dated 6 - 2i days back, so three averages land 6, 4 and 2
     * days ago, oldest first. High and low sit 10 above and below each average. With no averages
     * the history array is empty, which gives the no-price case.
     */
    private static JsonElement product(String id, String name, String kind, int secondId, double... averages) {
        // Callers override priceType and vip after the fact for index and members-only records.
        JsonObject p = JsonParser.parseString("{\"unit\": \"USD/mt\", \"priceType\": 1, \"serviceId\": 11, \"vip\": false}").getAsJsonObject();
        p.addProperty("productId", id);
        p.addProperty("productName", name);
        p.addProperty("kind", kind);
        p.addProperty("secondId", secondId);
        JsonArray history = new JsonArray();
        for (int i = 0; i < averages.length; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("renewDate", LocalDate.now().minusDays(6 - 2 * i).toString());
            day.addProperty("high", averages[i] + 10);
            day.addProperty("low", averages[i] - 10);
            day.addProperty("average", averages[i]);
            history.add(day);
        }
        p.add("history", history);
        return p;
    }

    @After
    public void tearDown() throws Exception {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    private void signIn() throws Throwable {
        // Hashes the password with md5Hex before sending it, and keeps the token of the first
        // answer.
        String token = TestBackend.await(UserCenterApi.loginByPassword("alice@example.com", CryptoUtils.md5Hex("Passw0rd!"))).get(0).data.token;
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, token);
    }

    /**
     * A depth-first search returning the first shown TextView whose text equals the given string
     * exactly, or null if there is none. Callers poll it until it returns a view. The isShown
     * check means text in a hidden layout never counts.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void thePriceTabListsACategorysProductsWithTheirPricesAndARowOpensTheDetail() throws Throwable {
        // Signed out, a row opens sign-in instead of the detail, as the signed-out test shows, so
        // this test signs in first.
        signIn();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PriceTabFragment()).commitNow();
        View root = activity.findViewById(android.R.id.content);

        // One tab per served category; the first (Base Metals) opens on Copper, whose group lists the added product.
        waitFor(() -> findText(root, "Copper Rod 8mm") != null);
        assertNotNull(findText(root, "Base Metals"));
        assertNotNull(findText(root, "Futures & Indexes"));
        // The matched name view's parent is the row; average, unit and location are looked up
        // inside it.
        View row = (View) findText(root, "Copper Rod 8mm").getParent();
        // The newest seeded average, 9551, is shown in float form.
        assertEquals("9551.0", ((TextView) row.findViewById(R.id.tvAverage)).getText().toString());
        assertEquals("USD/mt", ((TextView) row.findViewById(R.id.tvUnit)).getText().toString());
        // The region line shows a product's location, never its id: none for this one, Rotterdam for the cathode.
        assertEquals("", ((TextView) row.findViewById(R.id.tvLocation)).getText().toString());
        assertEquals("Rotterdam", ((TextView) ((View) findText(root, "Copper Cathode Spot").getParent()).findViewById(R.id.tvLocation)).getText().toString());
        // Its group is headed by its name.
        assertEquals("Copper", ((TextView) ((View) row.getParent().getParent()).findViewById(R.id.tvTypeName)).getText().toString());

        // Signed in, a row opens the spot detail of that product.
        row.performClick();
        // Returns the intent the click started, without running the started activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PriceDetailActivity.class.getName(), next.getComponent().getClassName());
        // "productid" is the same extra key that launch fills in for the detail screens.
        assertEquals("201000077", next.getStringExtra("productid"));
    }

    @Test
    public void aProductWithNoPriceYetShowsADashForItsChangeInTheListAndOnItsDetail() throws Throwable {
        // No averages are passed, so this product is served with an empty history.
        backend.all("products").add(product("201000079", "Copper Rod 10mm", "spot", 101));
        signIn();
        View root = priceTab().findViewById(android.R.id.content);
        waitFor(() -> findText(root, "Copper Rod 10mm") != null);
        View row = (View) findText(root, "Copper Rod 10mm").getParent();
        assertEquals("-", ((TextView) row.findViewById(R.id.tvChange)).getText().toString());

        PriceDetailActivity detail = launch(PriceDetailActivity.class, "201000079", "Copper Rod 10mm");
        TextView change = detail.findViewById(R.id.tvChange);
        // The change text starts empty, so the test waits for it to be filled before comparing.
        waitFor(() -> change.getText().length() > 0);
        assertEquals("-", change.getText().toString());
    }

    /**
     * Reads each tab's label from its custom view, in strip order. The list grows as categories
     * arrive, which is why callers poll its size.
     */
    private static List<String> tabs(FragmentActivity host) {
        TabLayout tabs = host.findViewById(R.id.tabFirst);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab)).getText().toString());
        }
        return names;
    }

    /**
     * Hosts a fresh PriceTabFragment in a bare FragmentActivity. commitNow makes its views exist
     * before this method returns.
     */
    private static FragmentActivity priceTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PriceTabFragment()).commitNow();
        return host;
    }

    @Test
    public void categoriesDraggedIntoANewOrderRebuildThePriceTabsAndANewPriceTabKeepsIt() throws Throwable {
        FragmentActivity host = priceTab();
        // Four tabs are expected, My List plus the served categories, matching the four names of
        // the saved order below.
        waitFor(() -> tabs(host).size() == 4);
        host.findViewById(R.id.iv_price_showmore).performClick();
        // The show-more button starts the all-metals screen for a result. Robolectric does not run
        // it, so the test builds it from that intent.
        NewPriceAllMetalsActivity metals = Robolectric.buildActivity(NewPriceAllMetalsActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("Edit", ((TextView) metals.findViewById(R.id.iv_title_right)).getText().toString());
        RecyclerView grid = metals.findViewById(R.id.rvMetals);
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        // Labels are dragged in edit mode.
        metals.findViewById(R.id.iv_title_right).performClick();
        // Measuring and laying out the grid creates its child views, so view holders exist for
        // adapter positions 3 and 1.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        try {
            // Futures & Indexes dragged from the end to just after My List, as the grid's drag reports it.
            BaseItemDraggableAdapter<?, ?> adapter = (BaseItemDraggableAdapter<?, ?>) grid.getAdapter();
            // Adapter position 3 is the last label, Futures & Indexes.
            RecyclerView.ViewHolder dragged = grid.findViewHolderForAdapterPosition(3);
            adapter.onItemDragStart(dragged);
            adapter.onItemDragMoving(dragged, grid.findViewHolderForAdapterPosition(1));
            adapter.onItemDragEnd(dragged);
            // Moving position 3 to position 1 shifts Base Metals and New Energy down by one.
            List<String> saved = List.of("My List", "Futures & Indexes", "Base Metals", "New Energy");
            waitFor(() -> saved.equals(tabs(host)));
            // A second tab built from scratch must read back the order the drag stored.
            FragmentActivity again = priceTab();
            waitFor(() -> saved.equals(tabs(again)));
        } finally {
            // Clears the stored order even when an assertion fails, so later tests get the served
            // order.
            UserSession.getInstance().putString(UserSession.SELECTED_METALS_KEY, "");
        }
    }

    @Test
    public void aCategoryWithNoSubcategoriesOpensAnEmptyPage() throws Throwable {
        // A category whose next_list is empty, so it has no subcategory pages.
        backend.all("categories").add(JsonParser.parseString("{\"top_id\": 9, \"top_name\": \"Rare Earths\", \"sort\": 9, \"is_hot\": false, \"next_list\": []}"));
        FragmentActivity host = priceTab();
        // At this point the PriceTabFragment is the host's only fragment.
        Fragment tab = host.getSupportFragmentManager().getFragments().get(0);
        // The four usual tabs plus the added category make five.
        waitFor(() -> tabs(host).size() == 5);
        View root = host.findViewById(android.R.id.content);
        ((View) findText(root, "Rare Earths").getParent().getParent()).performClick();
        // Passes once a resumed child page's secondInfoList argument is empty, which shows that
        // the added category's page has opened.
        waitFor(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f.isResumed() && ((List<?>) f.requireArguments().getSerializable("secondInfoList")).isEmpty()) return true;
            }
            return false;
        });
        // The other categories still open.
        ((View) findText(root, "Base Metals").getParent().getParent()).performClick();
        waitFor(() -> findText(root, "Copper Rod 8mm") != null);
    }

    /**
     * Starts an activity of the given type through its full lifecycle, with the productid and
     * productName extras the list rows pass.
     */
    private static <T extends android.app.Activity> T launch(Class<T> type, String productId, String name) {
        Intent intent = new Intent().putExtra("productid", productId).putExtra("productName", name);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theSpotDetailShowsThePriceAndChartsTheServedHistoryOldestToNewest() throws Throwable {
        signIn();
        PriceDetailActivity activity = launch(PriceDetailActivity.class, "201000077", "Copper Rod 8mm");
        View root = activity.findViewById(android.R.id.content);
        // 9551.0 appears once the newest price has loaded.
        waitFor(() -> findText(root, "9551.0") != null);
        LineChart chart = activity.findViewById(R.id.chart);
        waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() == 3);
        // The history arrives newest first; the chart draws it left to right from the oldest day.
        List<Entry> plotted = ((LineDataSet) chart.getData().getDataSetByIndex(0)).getEntries();
        // 9500 is the oldest seeded day and 9551 the newest, at entries 0 and 2.
        assertEquals(9500f, plotted.get(0).getY(), 0f);
        assertEquals(9551f, plotted.get(2).getY(), 0f);
    }

    /** My List with its one Spot tab, as the Price tab opens it. */
    private static MyCollectionFragment spotList() {
        // The single tab carries second_id 100001 and the name Spot, under the same secondInfoList
        // key the category pages read.
        MyCollectionFragment myList = new MyCollectionFragment();
        Bundle args = new Bundle();
        ArrayList<HomeTitleData.LevelTwoData> tabs = new ArrayList<>();
        HomeTitleData.LevelTwoData spot = new HomeTitleData.LevelTwoData();
        spot.second_id = 100001;
        spot.second_name = "Spot";
        tabs.add(spot);
        args.putSerializable("secondInfoList", tabs);
        myList.setArguments(args);
        return myList;
    }

    @Test
    public void theStarOnADetailPutsTheProductOnMyListAndTakesItOffAgain() throws Throwable {
        signIn();
        PriceDetailActivity detail = launch(PriceDetailActivity.class, "201000077", "Copper Rod 8mm");
        waitFor(() -> findText(detail.findViewById(android.R.id.content), "9551.0") != null);
        // The star toggles: the first tap adds the product and the later tap on the same view
        // removes it. favourites() reads the result back from the backend.
        detail.findViewById(R.id.ivCollection).performClick();
        waitFor(() -> favourites().contains("201000077"));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyCollectionFragment myList = spotList();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, myList).commitNow();
        // Another screen, My List, must show the product once it has been added.
        waitFor(() -> findText(host.findViewById(android.R.id.content), "Copper Rod 8mm") != null);

        detail.findViewById(R.id.ivCollection).performClick();
        waitFor(() -> !favourites().contains("201000077"));
    }

    @Test
    public void myListAskedForTwiceAtOnceShowsEachFavouriteOnce() throws Throwable {
        signIn();
        // Adds one favourite through the API before the page exists.
        TestBackend.await(SpotCenterApi.addFavorite("201000077", "spot_en"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyCollectionFragment myList = spotList();
        // The page's own load and a favourite changed on another screen, both asked before either is answered.
        synchronized (backend) {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, myList).commitNow();
            RxBus.getInstance().post("collection");
        }
        RecyclerView rows = myList.requireView().findViewById(R.id.rvMyCollection);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // A later question is answered after both, so both answers are shown by now.
        favourites();
        shadowOf(Looper.getMainLooper()).idle();
        // A count of one after both answers means the second answer replaced the rows rather than
        // adding to them.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void editingMyListSavesItsNewOrderAndDropsTheDeletedRow() throws Throwable {
        signIn();
        // Three favourites, added in this order; each add must succeed before the editor opens.
        for (String id : new String[]{"201000001", "202000001", "201000077"}) {
            assertTrue(TestBackend.await(SpotCenterApi.addFavorite(id, "spot_en")).get(0).success());
        }
        FavoriteEditActivity edit = Robolectric.buildActivity(FavoriteEditActivity.class,
                new Intent().putExtra("type", FavoriteEditActivity.SPOT_TYPE)).setup().get();
        RecyclerView rows = edit.findViewById(R.id.rcv);
        // One row is expected per added favourite.
        waitFor(() -> rows.getChildCount() == 3);
        // Move the third row to the top, delete the (now) second one, then save.
        rows.getChildAt(2).findViewById(R.id.iv_top).performClick();
        // Idling and a fresh layout make the child views reflect the new order before the next
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Deletes the row now second, 201000001.
        rows.getChildAt(1).findViewById(R.id.ivDel).performClick();
        edit.findViewById(R.id.tv_done).performClick();
        // Done saves and finishes the editor; isFinishing marks that the save has been answered.
        waitFor(edit::isFinishing);
        assertEquals(List.of("201000077", "202000001"), favourites());
    }

    @Test
    public void theExchangeRateDetailShowsTheRateAndChartsItsHistory() throws Throwable {
        signIn();
        ExchangeRateDetailActivity activity = launch(ExchangeRateDetailActivity.class, "201102250177", "EUR/CNY Central Parity");
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> findText(root, "7.66") != null);
        // The change against the day before is 7.66 - 7.64 = 0.02, and 0.02 / 7.64 ≈ 0.26 %, the
        // figures checked next.
        assertEquals("7.66", ((TextView) activity.findViewById(R.id.tvMidRateValue)).getText().toString());
        // The change against the day before (7.64), as exact as the rates themselves.
        assertNotNull(findText(root, "+0.02(+0.26%)"));
        LineChart chart = activity.findViewById(R.id.chart);
        waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() == 3);
    }

    @Test
    public void aStarTappedBeforeAnExchangeRatesDetailsArriveLeavesTheDetailOpen() throws Throwable {
        signIn();
        ActivityController<ExchangeRateDetailActivity> controller = Robolectric.buildActivity(ExchangeRateDetailActivity.class,
                new Intent().putExtra("productid", "201102250177").putExtra("productName", "EUR/CNY Central Parity"));
        // The star is tapped inside the backend's monitor, before the details can arrive. The
        // screen must still be open and showing the rate afterwards.
        synchronized (backend) {
            controller.setup();
            controller.get().findViewById(R.id.ivCollection).performClick();
        }
        waitFor(() -> findText(controller.get().findViewById(android.R.id.content), "7.66") != null);
    }

    @Test
    public void theLandscapeChartOpensOnTheDetailsPeriodAndHandsBackTheOneChosenThere() throws Throwable {
        signIn();
        // As the spot detail's full-screen button starts it, on the detail's current period (6M).
        Intent open = new Intent().putExtra("productid", "201000077").putExtra("productName", "Copper Rod 8mm").putExtra("selectedTabIndex", 2);
        ActivityController<LandSpotDetailActivity> land = Robolectric.buildActivity(LandSpotDetailActivity.class, open).setup();
        LineChart chart = land.get().findViewById(R.id.chart);
        waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() == 3);
        // Picking 3M selects period index 1.
        findText(land.get().findViewById(R.id.vTabChart), "3M").performClick();
        land.get().findViewById(R.id.ivClose).performClick();
        assertTrue(land.get().isFinishing());
        // -1 is the fallback for a missing extra, so a missing result fails the check.
        assertEquals(1, shadowOf(land.get()).getResultIntent().getIntExtra("selectedTabIndex", -1));
    }

    @Test
    public void signedOutARowOpensSignInAndUnpaidAPaidProductStaysLocked() throws Throwable {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PriceTabFragment()).commitNow();
        View root = host.findViewById(android.R.id.content);
        ((View) waitFor(() -> findText(root, "Base Metals")).getParent().getParent()).performClick();
        waitFor(() -> findText(root, "Copper Rod 8mm") != null);
        // A members-only row's price is held back: its change shows as "-".
        assertEquals("-", ((TextView) ((View) findText(root, "Copper Concentrate TC").getParent()).findViewById(R.id.tvChange)).getText().toString());
        ((View) findText(root, "Copper Rod 8mm").getParent()).performClick();
        assertEquals(MeSignInActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Bob has paid for nothing: the paid index shows the subscribe prompts instead of its history.
        TestBackend.await(UserCenterApi.loginByPassword("bob@example.com", CryptoUtils.md5Hex("secret12")))
                .forEach(r -> UserSession.getInstance().putString(UserSession.KEY_TOKEN, r.data.token));
        // 302000001 is a paid index record the backend serves without this test adding it.
        SmmIndexDetailActivity index = launch(SmmIndexDetailActivity.class, "302000001", "Copper Price Index");
        TextView prompt = index.findViewById(R.id.tvUserState);
        waitFor(() -> "Subscribe to view historical data".contentEquals(prompt.getText()));
        assertEquals("Subscribe", ((TextView) index.findViewById(R.id.tvStateClick)).getText().toString());
    }

    @Test
    public void thePriceTabOpensOnMyListWhoseEditButtonOpensTheEditorOfTheChosenKind() throws Throwable {
        signIn();
        TestBackend.await(SpotCenterApi.addFavorite("201000077", "spot_en"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PriceTabFragment tab = new PriceTabFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The first tab, My List, holds the watchlist page with its four kinds, on Spot with the user's favourite.
        MyCollectionFragment myList = waitFor(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) if (f instanceof MyCollectionFragment) return (MyCollectionFragment) f;
            return null;
        });
        View page = myList.requireView();
        RecyclerView rows = page.findViewById(R.id.rvMyCollection);
        RecyclerView kinds = page.findViewById(R.id.rvTab);
        // Rows arrive after the adapter updates, and the RecyclerView only creates child views on
        // layout, so each poll measures and lays out before searching.
        waitFor(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 2000);
            return findText(rows, "Copper Rod 8mm");
        });
        assertNotNull(findText(host.findViewById(android.R.id.content), "My List"));
        // Scrolls to position 1 and lays the strip out 2000 wide, so the Futures label gets a
        // view.
        kinds.scrollToPosition(1);
        ((View) waitFor(() -> {
            kinds.measure(0, 0);
            kinds.layout(0, 0, 2000, 100);
            return findText(kinds, "Futures");
        }).getParent()).performClick();
        page.findViewById(R.id.ivEdit).performClick();
        Intent edit = shadowOf(host).getNextStartedActivity();
        assertEquals(FavoriteEditActivity.class.getName(), edit.getComponent().getClassName());
        // The kind is passed in lower case under the "type" extra.
        assertEquals("futures", edit.getStringExtra("type"));
    }

    @Test
    public void aCnyProductsSpecDialogShowsItsTermsAndMethodologyAndTheSwitchShowsItInUsd() throws Throwable {
        signIn();
        // 202000001 is a served product priced in CNY.
        PriceDetailActivity activity = launch(PriceDetailActivity.class, "202000001", "Aluminium Ingot A00");
        View root = activity.findViewById(android.R.id.content);
        // 18670.0 is its newest price.
        waitFor(() -> findText(root, "18670.0") != null);
        activity.findViewById(R.id.tvSpecification).performClick();
        // The dialog's views sit in their own window, so its decor view is searched rather than
        // the activity's content.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> findText(dialog, "Shanghai") != null);
        assertNotNull(findText(dialog, "GB/T 1196 Al99.70"));
        assertEquals("Aluminium Ingot Methodology.pdf", ((TextView) dialog.findViewById(R.id.fileName)).getText().toString());
        dialog.findViewById(R.id.fileContainer).performClick();
        // The started intent carries the browser intent under EXTRA_INTENT, as a chooser does.
        Intent browser = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(browser.getDataString().contains("/methodology/file/download?file_id=2&"));
        // The link downloads the named file.
        try (okhttp3.Response file = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(browser.getDataString()).build()).execute()) {
            assertEquals("attachment; filename=\"Aluminium Ingot Methodology.pdf\"", file.header("Content-Disposition"));
            // The body must begin with the PDF file header.
            assertTrue(file.body().string().startsWith("%PDF-"));
        }

        // The switch shows the price at the newest USD/CNY central parity (7.1): 18670 / 7.1.
        assertEquals("CNY/mt", ((TextView) activity.findViewById(R.id.tvUnit)).getText().toString());
        activity.findViewById(R.id.ivChangePrice).performClick();
        // 18670 / 7.1 = 2629.577…, shown to two places as 2629.58.
        waitFor(() -> findText(root, "2629.58") != null);
        assertEquals("USD/mt", ((TextView) activity.findViewById(R.id.tvUnit)).getText().toString());
    }

    @Test
    public void aFuturesDetailDrawsTheTradingDaysMinutesAndItsFiveMinuteBars() throws Throwable {
        signIn();
        FutureDetailsActivity activity = launch(FutureDetailsActivity.class, "301000001", "LME Copper 3M");
        // Minutes 09:00 to 09:12 of the first session, the gaps carried over; the last is 9404 against 9390 before.
        CombinedChart timeLine = activity.findViewById(R.id.timeLineChart);
        // 09:00 through 09:12 inclusive makes 13 minute entries.
        waitFor(() -> timeLine.getData() != null && timeLine.getLineData().getDataSetByIndex(0).getEntryCount() == 13);
        List<Entry> line = ((LineDataSet) timeLine.getLineData().getDataSetByIndex(0)).getEntries();
        // Each point is the percentage change against the settlement: (9404 - 9390) / 9390 × 100 ≈
        // 0.1491.
        assertEquals((9404 - 9390) / 9390f * 100, line.get(12).getY(), 0.0001f);
        // The header quotes the same last minute against the same settlement.
        View header = activity.getSupportFragmentManager().findFragmentByTag("1").requireView();
        waitFor(() -> "9404.0".contentEquals(((TextView) header.findViewById(R.id.tvLastPrice)).getText()));
        // The change is +14.0, and 0.1491 % rounded to two places is 0.15 %.
        assertEquals("+14.0(+0.15%)", ((TextView) header.findViewById(R.id.tvChange)).getText().toString());

        findText(activity.findViewById(android.R.id.content), "5m").performClick();
        CombinedChart kLine = activity.findViewById(R.id.kLineChart);
        // Three five-minute candles are expected.
        waitFor(() -> kLine.getData() != null && kLine.getCombinedData().getCandleData().getEntryCount() == 3);
        // The 09:00 bar: opened at 9392, high 9401.
        CandleEntry first = kLine.getCombinedData().getCandleData().getDataSetByIndex(0).getEntryForIndex(0);
        assertEquals(9392f, first.getOpen(), 0f);
        assertEquals(9401f, first.getHigh(), 0f);
    }

    @Test
    public void aFuturesDetailTurnedAroundKeepsOneDetailPage() throws Throwable {
        signIn();
        ActivityController<FutureDetailsActivity> controller = Robolectric.buildActivity(FutureDetailsActivity.class,
                new Intent().putExtra("productid", "301000001").putExtra("productName", "LME Copper 3M")).setup();
        waitFor(() -> "9404.0".contentEquals(((TextView) controller.get().findViewById(R.id.tvLastPrice)).getText()));
        // recreate runs the destroy-and-rebuild cycle of a configuration change.
        controller.recreate();
        ViewGroup details = controller.get().findViewById(R.id.fl_details_future);
        waitFor(() -> "9404.0".contentEquals(((TextView) details.findViewById(R.id.tvLastPrice)).getText()));
        // A single child shows that recreation did not stack a second detail page in the
        // container.
        assertEquals(1, details.getChildCount());
    }

    @Test
    public void anIndexDetailShowsTheIndexAndChartsItsHistory() throws Throwable {
        signIn();
        JsonObject index = product("302000077", "Nickel Price Index", "index", 302, 1200, 1210, 1225).getAsJsonObject();
        // priceType is set to 17, as for the other index record the next test adds.
        index.addProperty("priceType", 17);
        backend.all("products").add(index);
        SmmIndexDetailActivity activity = launch(SmmIndexDetailActivity.class, "302000077", "Nickel Price Index");
        waitFor(() -> findText(activity.findViewById(android.R.id.content), "1225.0") != null);
        LineChart chart = activity.findViewById(R.id.chart);
        waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() == 3);
        List<Entry> plotted = ((LineDataSet) chart.getData().getDataSetByIndex(0)).getEntries();
        assertEquals(1200f, plotted.get(0).getY(), 0f);
        assertEquals(1225f, plotted.get(2).getY(), 0f);
    }

    @Test
    public void anUnpaidUsersIndexTableShowsItsSubscribePromptNotNoData() throws Throwable {
        // Signs in the account with no paid services.
        TestBackend.login("bob@example.com", "secret12");
        JsonObject index = product("302000078", "Zinc Price Index", "index", 302, 2500, 2510, 2520).getAsJsonObject();
        index.addProperty("priceType", 17);
        // vip true makes the index members-only.
        index.addProperty("vip", true);
        backend.all("products").add(index);
        SmmIndexDetailActivity activity = launch(SmmIndexDetailActivity.class, "302000078", "Zinc Price Index");
        TextView prompt = activity.findViewById(R.id.tvTableUserState);
        waitFor(() -> "Subscribe to view historical data".contentEquals(prompt.getText()));

        // Switching to the table shows a loading dialog; it is captured right after the tap.
        activity.findViewById(R.id.ivTypeChange).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The dialog closing marks the end of the table load.
        waitFor(() -> !loading.isShowing());
        assertTrue(prompt.isShown());
        // The no-data view stays gone while the prompt shows.
        assertEquals(View.GONE, activity.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void aSpotDetailShowsTheProductsNotesOfItsNewestDay() throws Throwable {
        signIn();
        PriceDetailActivity activity = launch(PriceDetailActivity.class, "201000001", "Copper Cathode Spot");
        TextView overview = activity.findViewById(R.id.tvNoteOverview);
        waitFor(() -> overview.getText().toString().equals("Overview: Cathode premiums held steady."));
        RecyclerView notes = activity.findViewById(R.id.rvNotes);
        waitFor(() -> {
            notes.measure(0, 0);
            notes.layout(0, 0, 1000, 2000);
            return findText(notes, "Trader: Buyers waited for year-end settlements.");
        });
    }

    @Test
    public void theSpotTableShowsThePeriodsAverageAndWeeklyRowsAtTheMeanOfTheirDays() throws Throwable {
        signIn();
        // Two days of last week and this week's Monday.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        JsonObject rod = product("201000078", "Copper Rod 6mm", "spot", 101, 9400, 9410, 9430).getAsJsonObject();
        // The helper's dates are replaced with last week's Monday and Wednesday (Monday - 7 and
        // Monday - 5) and this Monday.
        LocalDate[] days = {monday.minusDays(7), monday.minusDays(5), monday};
        for (int i = 0; i < days.length; i++) {
            rod.getAsJsonArray("history").get(i).getAsJsonObject().addProperty("renewDate", days[i].toString());
        }
        backend.all("products").add(rod);
        PriceDetailActivity activity = launch(PriceDetailActivity.class, "201000078", "Copper Rod 6mm");
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> findText(root, "9430.0") != null);
        activity.findViewById(R.id.ivTypeChange).performClick();
        RecyclerView table = activity.findViewById(R.id.rvPriceTable);
        TextView average = activity.findViewById(R.id.tvPeriodAverage);
        // The daily table has three rows, and the period average is (9400 + 9410 + 9430) / 3 =
        // 28240 / 3 = 9413.33.
        waitFor(() -> table.getAdapter().getItemCount() == 3 && "9413.33".contentEquals(average.getText()));
        // Its range, a month to today (China time), is shown under its columns, and its start opens the date wheels.
        assertEquals(LocalDate.now(ZoneId.of("GMT+8")).minusMonths(1).format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH)),
                ((TextView) activity.findViewById(R.id.tvStartDate)).getText().toString());
        activity.findViewById(R.id.tvStartDate).performClick();
        assertEquals("Select Date", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvSelectTitle)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        activity.findViewById(R.id.tvDateType).performClick();
        View wheel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((WheelView) wheel.findViewById(R.id.wv)).setCurrentItem(1);
        wheel.findViewById(R.id.tvSelect).performClick();
        // This week's Monday, then last week at the mean of its two days; the period's average is theirs.
        waitFor(() -> table.getAdapter().getItemCount() == 2 && "9417.50".contentEquals(average.getText()));
        table.measure(0, 0);
        table.layout(0, 0, 1000, 2000);
        assertEquals("9430.0", ((TextView) table.getChildAt(0).findViewById(R.id.tvAvg)).getText().toString());
        assertEquals("9405.0", ((TextView) table.getChildAt(1).findViewById(R.id.tvAvg)).getText().toString());
    }

    /**
     * Returns the spot favourite ids in the order the backend serves them, passing empty strings
     * as they stand. Checked failures are rethrown as AssertionError, so the method can be called
     * inside waitFor lambdas.
     */
    private List<String> favourites() {
        try {
            List<String> ids = new ArrayList<>();
            for (ProductInfo p : TestBackend.await(SpotCenterApi.getCollectionProduct("", "")).get(0).getMy_watchlist().getSpot()) {
                ids.add(p.getProductId());
            }
            return ids;
        } catch (Throwable e) {
            throw new AssertionError(e);
        }
    }
}
