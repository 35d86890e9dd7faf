/*
 * Drives the global search screen end to end under Robolectric. Each test builds
 * AllSearchActivity, types or passes a keyword, waits for the results the backend returns, then
 * taps a row and checks the intent the screen starts. setUp gives every test the same start: a
 * signed-out user, an empty search history, and one product, article, announcement and event that
 * all match "zircon". The helpers form a chain: open builds and idles the activity, type fires the
 * keyboard's search action, page finds a tab's fragment inside SearchFragment, results takes that
 * tab's list, and clickFirstRow waits for a row before tapping it. The last test stops and
 * restarts the backend to check that a page that failed to load can be loaded again.
 */
package backend;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.AnnouncementTabFragment;
import app.callback.PriceTabFragment;
import app.callback.SearchAllFragment;
import app.callback.SearchEventsFragment;
import app.callback.SearchNewsFragment;
import app.http.TestBackend;
import app.search.SearchAllAdapter;
import app.util.UserSession;
import app.model.NewsItem;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.base.WebSmmActivity;
import cn.lanlenix.en.me.login.MeSignInActivity;
import cn.lanlenix.en.news.activity.AnnounceDetailsActivity;
import cn.lanlenix.en.news.activity.NewsDetailsActivity;
import cn.lanlenix.en.price.activity.ExchangeRateDetailActivity;
import cn.lanlenix.en.price.activity.PriceDetailActivity;
import cn.lanlenix.en.search.AllSearchActivity;
import cn.lanlenix.en.search.SearchFragment;
import cn.lanlenix.en.search.mode.SearchAllModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static app.http.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The global search driven through AllSearchActivity's views against the backend replacement, on a product, an
 * article, an announcement and an event that each test puts there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class SearchScreensTest {

    /**
     * Reassigned when the paging test restarts the backend, so tearDown stops whichever instance
     * is running last.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
        // An empty static token means signed out; the price-tab tests that need a signed-in user
        // set it to "t" themselves.
        UserSession.token = "";
        // History lives in UserSession and outlasts the activity, so it is emptied here; the
        // empty-keyword test checks it is still "" afterwards.
        UserSession.getInstance().putString(UserSession.SEARCH_HISTORY, "");
        // Every seeded record has "zircon" in its name or title, so one keyword finds a result on
        // each tab.
        backend.all("products").add(JsonParser.parseString("{\"productId\": \"209000001\", \"productName\": \"Zircon Sand 66%\","
                + " \"kind\": \"spot\", \"secondId\": 209, \"secondName\": \"Minor Metals\", \"metal\": \"Zirconium\", \"unit\": \"USD/mt\","
                + " \"priceType\": 1, \"serviceId\": 11, \"vip\": false, \"history\": ["
                + "{\"renewDate\": \"2026-12-11\", \"high\": 1910, \"low\": 1890, \"average\": 1900}]}"));
        backend.all("news").add(JsonParser.parseString("{\"news_id\": \"5901\", \"title\": \"Zircon sand prices climb\","
                + " \"profile\": \"Supply is tight.\", \"content\": \"<p>Supply is tight.</p>\", \"pub_date\": 1797465600,"
                + " \"news_type_ids\": \"1\", \"live_display_color\": \"\"}"));
        backend.all("announcements").add(JsonParser.parseString("{\"id\": \"9901\", \"news_id\": \"9901\","
                + " \"title\": \"Zircon sand assessment added\", \"profile\": \"A new price.\", \"content\": \"<p>New.</p>\","
                + " \"publishTime\": \"2026-12-14 09:00:00\", \"noticeType\": \"1\"}"));
        backend.all("events").add(JsonParser.parseString("{\"id\": 391, \"title\": \"Zircon Forum\", \"name\": \"Zircon Forum\","
                + " \"location\": \"Perth\", \"address\": \"\", \"meeting_type\": 1, \"start_time\": 1801440000, \"end_time\": 1801785540,"
                + " \"thumb\": \"\", \"meeting_thumb\": \"\", \"pc_url\": \"https://www.tradeportal.example/en/events/391?from=app\","
                + " \"anchor_list\": [], \"live_status\": \"1\", \"is_free\": 0}"));
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private static AllSearchActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume and lays out its views.
        AllSearchActivity activity = Robolectric.buildActivity(AllSearchActivity.class, intent).setup().get();
        // Runs whatever the activity posted to the main looper while starting, so the test sees
        // the screen in its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void type(AllSearchActivity activity, String keyword) {
        activity.getBinding().etSearch.setText(keyword);
        // The search is started through the editor action, as the keyboard's search key would send
        // it, so an empty keyword meets the same check a user hits.
        activity.getBinding().etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(AllSearchActivity activity, Class<T> type) {
        // The tab fragments live in SearchFragment's child manager, not the activity's, so the
        // lookup goes through the fragment added under that tag.
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("SearchFragmentTag");
        for (Fragment f : search.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        // null means the tab has not been created yet; callers poll on this until it is not null.
        return null;
    }

    private static RecyclerView results(Fragment page) {
        // Each tab used here lays out its result list under the same id, so one lookup serves them
        // all.
        return page.requireView().findViewById(R.id.rvSearchData);
    }

    /** Tabs opened with a keyword (startWithKeyword) search after a short delay. */
    private static AllSearchActivity openTab(String type) {
        AllSearchActivity activity = open(new Intent().putExtra("searchType", type).putExtra("keyword", "zircon"));
        // Advances the main looper's clock 200 ms so the delayed keyword search has fired before
        // the test goes on; a longer delay in the activity would make these tests see no results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    private static void clickFirstRow(RecyclerView list, int id) throws InterruptedException {
        // Results arrive from the backend asynchronously, so the list is polled until at least one
        // row is bound.
        idleUntil(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    @Test
    public void searchAllListsTheProductsNewsAnnouncementsAndEventsTheServerHolds() throws Exception {
        AllSearchActivity activity = open(new Intent());
        type(activity, "zircon");
        // The results pane shows once the search runs; its pages are made when it is laid out.
        idleUntil(() -> page(activity, SearchAllFragment.class) != null);

        // The adapter is read as soon as the page exists, but its data fills in later, hence the
        // second wait.
        SearchAllAdapter all = (SearchAllAdapter) results(page(activity, SearchAllFragment.class)).getAdapter();
        idleUntil(() -> !all.getData().isEmpty());
        List<String> sections = new ArrayList<>();
        for (SearchAllModel m : all.getData()) {
            sections.add(m.getDataType());
        }
        // One section per seeded collection, in the order the All tab lists them.
        assertEquals(List.of("Price", "News", "Announcements", "Events"), sections);
        // The All tab has neither options nor a count to show.
        View allPage = page(activity, SearchAllFragment.class).requireView();
        assertFalse(allPage.findViewById(R.id.switchFocus).isShown());
        assertFalse(allPage.findViewById(R.id.tvSearchCount).isShown());
    }

    @Test
    public void historyKeepsRecentKeywordsNewestFirstAndClears() throws Exception {
        // "copper" is typed twice around "zircon", so the history must hold two distinct keywords,
        // not three entries.
        AllSearchActivity first = open(new Intent());
        type(first, "copper");
        type(first, "zircon");
        type(first, "copper");
        // Finishing and opening a new activity checks that the history is read back from
        // UserSession, not kept by the first screen.
        first.finish();

        AllSearchActivity again = open(new Intent());
        RecyclerView history = again.getBinding().rvSearchHistory;
        assertEquals(View.VISIBLE, again.getBinding().clHistory.getVisibility());
        assertEquals(2, history.getAdapter().getItemCount());

        // The delete icon only asks for confirmation; the history is cleared when OK in that
        // dialog is tapped.
        again.getBinding().ivDel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        assertEquals(View.GONE, again.getBinding().clHistory.getVisibility());
        // Once cleared, the stored value is the empty JSON list "[]", unlike the "" setUp wrote,
        // so a cleared history and an unused one are stored differently.
        assertEquals("[]", UserSession.getInstance().getString(UserSession.SEARCH_HISTORY));
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        AllSearchActivity activity = open(new Intent());
        // No wait is needed here, because the refusal and its toast happen as soon as the action
        // is handled.
        type(activity, "");

        assertEquals("Keyword can't be empty!", ShadowToast.getTextOfLatestToast());
        assertEquals("", UserSession.getInstance().getString(UserSession.SEARCH_HISTORY));
    }

    @Test
    public void aProductFoundOnThePriceTabOpensItsDetailsForASignedInUser() throws Exception {
        // A non-empty token makes the user signed in for this screen; compare the signed-out test,
        // which keeps setUp's empty token.
        UserSession.token = "t";
        AllSearchActivity activity = openTab(AllSearchActivity.SEARCH_PRICE_TYPE);
        clickFirstRow(results(page(activity, PriceTabFragment.class)), R.id.clData);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PriceDetailActivity.class.getName(), next.getComponent().getClassName());
        // The count heads the results.
        View pricePage = page(activity, PriceTabFragment.class).requireView();
        TextView count = pricePage.findViewById(R.id.tvSearchCount);
        assertEquals("1 search results", count.getText().toString());
        // The count is laid out above the swipe-refresh container: its bottom may touch the list's
        // top but must not pass it.
        assertTrue(count.getBottom() <= pricePage.findViewById(R.id.swipeRef).getTop());
    }

    @Test
    public void anExchangeRateFoundOnThePriceTabOpensTheExchangeRateDetail() throws Exception {
        UserSession.token = "t";
        // Nothing seeded in setUp matches "USD/CNY", so this row comes from data the backend holds
        // itself, and its tap leads to a different detail screen than a product's.
        AllSearchActivity activity = open(new Intent().putExtra("searchType", AllSearchActivity.SEARCH_PRICE_TYPE).putExtra("keyword", "USD/CNY"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        clickFirstRow(results(page(activity, PriceTabFragment.class)), R.id.clData);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExchangeRateDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's product id travels to the detail screen in the "productid" extra.
        assertEquals("201102250100", next.getStringExtra("productid"));
    }

    @Test
    public void aSignedOutTapOnAProductOpensSignInInstead() throws Exception {
        // setUp's empty token leaves the user signed out, so the same tap is sent to sign-in
        // instead.
        AllSearchActivity activity = openTab(AllSearchActivity.SEARCH_PRICE_TYPE);
        clickFirstRow(results(page(activity, PriceTabFragment.class)), R.id.clData);

        assertEquals(MeSignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anArticleFoundOnTheNewsTabOpensTheArticle() throws Exception {
        AllSearchActivity activity = openTab(AllSearchActivity.SEARCH_NEWS_TYPE);
        clickFirstRow(results(page(activity, SearchNewsFragment.class)), 0);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anAnnouncementFoundOnItsTabOpensTheAnnouncement() throws Exception {
        AllSearchActivity activity = openTab(AllSearchActivity.SEARCH_ANNOUNCEMENTS_TYPE);
        clickFirstRow(results(page(activity, AnnouncementTabFragment.class)), 0);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnnounceDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anEventFoundOnTheEventsTabOpensItsPage() throws Exception {
        AllSearchActivity activity = openTab(AllSearchActivity.SEARCH_EVENTS_TYPE);
        clickFirstRow(results(page(activity, SearchEventsFragment.class)), 0);

        Intent next = shadowOf(activity).getNextStartedActivity();
        // Fails with a clear message if the tap started nothing, before the class name is read.
        assertNotNull(next);
        // Events open in the app's web screen rather than in a native detail screen.
        assertEquals(WebSmmActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void addZirconNotes(Backend backend) {
        // Adds 45 matching notes which, with the article from setUp, fill more than two pages of
        // 20. Note i gets news_id 6000+i and a pub_date 60·i seconds below 1797500000, so note 1
        // (1797499940) is the newest and note 21 (1797498740) heads page two. The setUp article's
        // 1797465600 is older than note 45's 1797497300, so it sorts after every note.
        for (int i = 1; i <= 45; i++) {
            backend.all("news").add(JsonParser.parseString("{\"news_id\": \"" + (6000 + i) + "\", \"title\": \"Zircon note " + i + "\","
                    + " \"profile\": \"Note.\", \"content\": \"<p>Note.</p>\", \"pub_date\": " + (1797500000L - i * 60) + ","
                    + " \"news_type_ids\": \"1\", \"live_display_color\": \"\"}"));
        }
    }

    /** The load-more row at the end of the list, once it is laid out. */
    private static View footer(RecyclerView list) {
        // The load-more footer sits at the adapter's last position, one past the last article;
        // findViewHolderForAdapterPosition gives null while that row is not bound, which callers
        // treat as not shown yet.
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return last == null ? null : last.itemView;
    }

    @Test
    public void aNewsPageThatFailedToLoadIsLoadedWhenItsFooterIsTapped() throws Exception {
        addZirconNotes(backend);
        AllSearchActivity activity = openTab(AllSearchActivity.SEARCH_NEWS_TYPE);
        RecyclerView list = results(page(activity, SearchNewsFragment.class));
        BaseQuickAdapter<?, ?> news = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page must hold exactly 20 articles, the size the later count is compared
        // against.
        idleUntil(() -> news.getData().size() == 20);

        // The second page is asked for while the server is down, and fails.
        backend.stop();
        // Scrolling to the last item brings the footer on screen, which starts the load of page
        // two.
        list.scrollToPosition(news.getItemCount() - 1);
        // The footer must be bound before its failure view can be checked, since footer() returns
        // null until then.
        idleUntil(() -> footer(list) != null && footer(list).findViewById(R.id.more_load_fail_view).isShown());
        assertTrue(footer(list).findViewById(R.id.more_load_fail_view).isShown());

        // A new backend is started on the same port and the notes are seeded again, because the
        // retried request reaches this instance; the field is reassigned so tearDown stops it.
        backend = Backend.start(TestBackend.port());
        addZirconNotes(backend);
        // Tapping the failed footer retries that same page rather than starting over, as the count
        // of 40 and note 21 at index 20 show.
        footer(list).performClick();
        idleUntil(() -> news.getData().size() > 20);
        assertEquals(40, news.getData().size());
        assertEquals("Zircon note 21", ((NewsItem) news.getData().get(20)).getTitle());
    }
}
