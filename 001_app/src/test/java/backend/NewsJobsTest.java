/*
 * Drives the News tab's screens under Robolectric against a fresh Backend started on TestBackend's
 * port for each test. Helpers add article records to the backend's news collection, host fragments
 * in a bare activity, and poll with until while idling the main looper. They then lay out lists so
 * rows can be tapped, and read started activities, dialogs and toasts from Robolectric shadows.
 * Signed-in tests store a token in UserSession through login, and tearDown clears it before
 * stopping whichever Backend the field holds.
 */
package backend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.NewsApi;
import app.api.UserCenterApi;
import app.http.TestBackend;
import app.model.NewsItem;
import app.news.list.NewsListFragment;
import app.news.list.NewsPageFragment;
import app.news.list.NewsletterFragment;
import app.news.support.ReadNewsStore;
import app.util.UserSession;
import app.util2.CryptoUtils;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.me.login.MeSignInActivity;
import cn.lanlenix.en.model.news.NewsletterBean;
import cn.lanlenix.en.news.activity.AuthorPageActivity;
import cn.lanlenix.en.news.activity.NewsAllMetalsActivity;
import cn.lanlenix.en.news.activity.NewsDetailsActivity;
import cn.lanlenix.en.news.activity.NewsSearchActivity;
import cn.lanlenix.en.news.adapter.NewsListAdapter;
import cn.lanlenix.en.news.adapter.NewsletterAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The News tab's jobs through its own screens against the backend replacement, on articles each test adds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class NewsJobsTest {

    /**
     * Reassigned in the footer-retry test after the first instance is stopped, so tearDown always
     * stops the most recent Backend.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
    }

    @After
    public void tearDown() throws Exception {
        // Emptying the token keeps a signed-in state from one test leaking into the next through
        // the UserSession instance.
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    /**
     * Builds the record by string concatenation, so the title must contain no quote or backslash.
     * The author name, metal and type names are fixed whatever the arguments are. pubDate sets
     * list order, larger first, and loginOnly 1 marks the article as visible to signed-in users
     * only.
     */
    private void addNews(String id, String title, String metal, String author, long pubDate, int loginOnly) {
        backend.all("news").add(JsonParser.parseString("{\"news_id\": \"" + id + "\", \"title\": \"" + title + "\","
                + " \"profile\": \"About " + title + ".\", \"content\": \"<p>Body of " + title + ".</p>\", \"author_id\": \"" + author + "\","
                + " \"author\": \"Ada Stone\", \"pub_date\": " + pubDate + ", \"date\": \"2026-12-16\", \"news_metal_ids\": \"" + metal + "\","
                + " \"news_metal_names\": \"Nickel\", \"news_type_ids\": \"1\", \"news_type_names\": \"Market Commentary\", \"thumb\": \"\","
                + " \"live_display_color\": \"\", \"source\": \"Desk\", \"price_names\": \"\", \"login_visible\": " + loginOnly + "}"));
    }

    /**
     * Takes the token from the first reply of the password login and stores it, so requests the
     * screens make afterwards run signed in.
     */
    private void login() throws Throwable {
        String token = TestBackend.await(UserCenterApi.loginByPassword("alice@example.com", CryptoUtils.md5Hex("Passw0rd!"))).get(0).data.token;
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, token);
    }

    /** Idles the main looper until the condition holds (replies arrive on other threads). */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // A 10 second deadline turns a condition that never holds into an AssertionError instead
        // of a hung test.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 10 s");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Idling once more after success runs work posted in the same turn, such as adapter
        // updates, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Hosts the fragment in a plain AppCompatActivity; commitNow attaches it at once and the idle
     * runs what its start-up posted.
     */
    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the row of the adapter's item at position (header rows counted in). */
    private static void tapRow(RecyclerView list, int adapterPosition) {
        // Layout comes first because view holders exist only for laid-out rows; the position
        // counts header rows, which the caller adds itself.
        layOut(list);
        list.findViewHolderForAdapterPosition(adapterPosition).itemView.performClick();
    }

    private static void layOut(RecyclerView list) {
        // A height of 20000 pixels lets every row of these short lists be laid out, so no wanted
        // holder is missing for being off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private static List<String> titles(List<NewsItem> items) {
        List<String> out = new ArrayList<>();
        for (NewsItem item : items) out.add(item.getTitle());
        return out;
    }

    @Test
    public void aMetalsListShowsItsNewsNewestFirstMarksReadItemsAndOpensTheTappedOne() throws Throwable {
        backend.all("metals").add(JsonParser.parseString("{\"metal_id\": \"9\", \"metal_name_en\": \"Nickel\", \"metal_name\": \"Nickel\","
                + " \"menu_id\": \"9\", \"sort_order\": 9, \"is_show\": true, \"children\": []}"));
        // pub_date orders the list, so 7102 (1797400000), then 7101 (1797300000), then 7103
        // (1797200000) is the expected newest-first order.
        addNews("7101", "Nickel briquettes tighten", "9", "7", 1797300000L, 0);
        addNews("7102", "Nickel sulphate steady", "9", "7", 1797400000L, 0);
        addNews("7103", "Nickel ore arrivals slow", "9", "7", 1797200000L, 0);
        // Marking 7101 read before the list loads lets the test check that the read flag shows on
        // its row.
        ReadNewsStore.INSTANCE.markRead("7101");

        NewsPageFragment page = new NewsPageFragment();
        AppCompatActivity activity = host(page);
        // Waits until the page's child NewsListFragment is resumed; the next line assumes that the
        // list is the first child fragment.
        until(() -> page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewsListFragment && f.isResumed()));
        NewsListFragment newsList = (NewsListFragment) page.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = newsList.requireView().findViewById(R.id.rlNews);
        NewsListAdapter adapter = (NewsListAdapter) list.getAdapter();

        // The filter opens the metal choice; the chosen metal comes back to the News list.
        page.requireView().findViewById(R.id.ivFilter).performClick();
        // The filter button must start NewsAllMetalsActivity for a result; that same intent is
        // then used to build the metals screen.
        ShadowActivity.IntentForResult choice = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NewsAllMetalsActivity.class.getName(), choice.intent.getComponent().getClassName());
        NewsAllMetalsActivity metals = Robolectric.buildActivity(NewsAllMetalsActivity.class, choice.intent).setup().get();
        until(() -> metals.adapter.getData().size() > 4);
        RecyclerView grid = metals.findViewById(R.id.gv_price_alimotals);
        // Scans the whole metal list and keeps the index of the last row named "Nickel", the metal
        // the added articles carry.
        int nickel = -1;
        for (int i = 0; i < metals.adapter.getData().size(); i++) {
            if ("Nickel".equals(metals.adapter.getData().get(i).getMetal_name_en())) nickel = i;
        }
        tapRow(grid, nickel);
        // Tapping a metal must finish the chooser; its result intent is handed back to the host,
        // which passes it on to the News page.
        assertTrue(metals.isFinishing());
        shadowOf(activity).receiveResult(choice.intent, Activity.RESULT_OK, shadowOf(metals).getResultIntent());

        until(() -> adapter.getData().size() == 3);
        assertEquals(List.of("Nickel sulphate steady", "Nickel briquettes tighten", "Nickel ore arrivals slow"), titles(adapter.getData()));
        // Index 1 is 7101, the article marked read earlier, so only it should be selected; 7102 at
        // index 0 should not.
        assertTrue(adapter.getData().get(1).getSelected());
        assertFalse(adapter.getData().get(0).getSelected());

        // The first article sits after the header rows, so adding the header count to 0 taps the
        // newest article, 7102.
        tapRow(list, adapter.getHeaderLayoutCount());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7102", opened.getStringExtra("id"));
        // Opening the article must also record it as read.
        assertTrue(ReadNewsStore.INSTANCE.isRead("7102"));
    }

    @Test
    public void allNewsListsTheArticlesBelowItsRecommendedStory() throws Throwable {
        NewsPageFragment page = new NewsPageFragment();
        host(page);
        until(() -> page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewsListFragment && f.isResumed()));
        RecyclerView list = page.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rlNews);
        NewsListAdapter adapter = (NewsListAdapter) list.getAdapter();

        // No articles are added here, so the two list rows come from the backend's own data, while
        // the recommended story is the view at position 0.
        until(() -> adapter.getData().size() == 2);
        assertEquals(List.of("Flash: lithium carbonate offers rise", "Research: copper concentrate TC outlook 2027"), titles(adapter.getData()));
        layOut(list);
        assertEquals("Copper cathode premiums steady ahead of year end",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvNewsTitle)).getText().toString());
    }

    @Test
    public void anArticleShowsItsContentOpensARelatedOneAndFavouringItPutsItInMyCollection() throws Throwable {
        // Two articles under the same metal, so 7202 can show as the related article below 7201.
        addNews("7201", "Cobalt hydroxide payables rise", "9", "7", 1797400000L, 0);
        addNews("7202", "Cobalt metal stocks fall", "9", "7", 1797300000L, 0);
        login();

        NewsDetailsActivity detail = Robolectric.buildActivity(NewsDetailsActivity.class,
                new Intent().putExtra("id", "7201")).setup().get();
        until(() -> detail.newsData != null);
        assertEquals("Cobalt hydroxide payables rise", detail.binding.tvNewsTitle.getText().toString());
        // Source and author lines carry fixed prefixes; the sign-in prompt stays hidden because
        // the user is signed in and the article is not login-only.
        assertEquals("Source: Desk", detail.binding.tvNewsSource.getText().toString());
        assertEquals(View.GONE, detail.binding.llNoLogin.getVisibility());
        assertEquals("Author: Ada Stone", detail.binding.tvNewsAuthor.getText().toString());
        detail.binding.tvNewsAuthor.performClick();
        assertEquals("Ada Stone", shadowOf(detail).getNextStartedActivity().getStringExtra(AuthorPageActivity.EXTRA_AUTHOR_NAME));

        // The related article below opens when tapped.
        tapRow(detail.binding.rvRecommendNews, 0);
        Intent related = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), related.getComponent().getClassName());
        assertEquals("7202", related.getStringExtra("id"));

        // The left title icon is the favour action; once is_favor turns 1, the favourites API must
        // list only 7201.
        detail.binding.clTitle.getIvLeft().performClick();
        until(() -> detail.newsData.is_favor == 1);
        assertEquals(List.of("7201"), ids(TestBackend.await(NewsApi.getFavoriteNews("", "", 1)).get(0).getData().getNews()));
    }

    @Test
    public void favouringAnArticleThatTheServerRefusesLeavesItUnsaved() throws Throwable {
        addNews("7202", "Lithium carbonate slips", "9", "7", 1797400000L, 0);
        login();
        NewsDetailsActivity detail = Robolectric.buildActivity(NewsDetailsActivity.class,
                new Intent().putExtra("id", "7202")).setup().get();
        until(() -> detail.newsData != null);
        // The session ends at the server while the article is open.
        TestBackend.await(UserCenterApi.logout());

        detail.binding.clTitle.getIvLeft().performClick();
        // The refusal must show a toast beginning with "fail" and leave is_favor at 0.
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("fail"));
        assertEquals(0, detail.newsData.is_favor);
    }

    /**
     * Collects ids through getNewsIdAlt, the id accessor these assertions compare against.
     */
    private static List<String> ids(List<NewsItem> items) {
        List<String> out = new ArrayList<>();
        for (NewsItem item : items) out.add(item.getNewsIdAlt());
        return out;
    }

    @Test
    public void aLoginOnlyArticleAsksASignedOutUserToSignInAndFavouringSendsThemThere() throws Throwable {
        // loginOnly 1 marks the article login-only; no token is set, so the user is signed out.
        addNews("7301", "Members: tungsten APT outlook", "9", "7", 1797400000L, 1);

        NewsDetailsActivity detail = Robolectric.buildActivity(NewsDetailsActivity.class,
                new Intent().putExtra("id", "7301")).setup().get();
        until(() -> detail.newsData != null);
        assertEquals(View.VISIBLE, detail.binding.llNoLogin.getVisibility());

        // Both the sign-in link and the favour icon must lead to MeSignInActivity, and favouring
        // must not change is_favor.
        detail.binding.tvSignIn.performClick();
        assertEquals(MeSignInActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.binding.clTitle.getIvLeft().performClick();
        assertEquals(MeSignInActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, detail.newsData.is_favor);
    }

    @Test
    public void sharingAnArticleOffersThePosterOnlyToSignedInUsers() throws Throwable {
        addNews("7401", "Tin smelters cut output", "9", "7", 1797400000L, 0);
        NewsDetailsActivity guest = Robolectric.buildActivity(NewsDetailsActivity.class, new Intent().putExtra("id", "7401")).setup().get();
        until(() -> guest.newsData != null);
        guest.binding.clTitle.getRightView().performClick();
        // getLatestDialog returns the share board just opened; for a guest it must have no poster
        // option.
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        assertTrue(board.findViewById(R.id.tvSharePoster) == null);

        // After login a second detail screen is opened, because the first was built while signed
        // out.
        login();
        NewsDetailsActivity member = Robolectric.buildActivity(NewsDetailsActivity.class, new Intent().putExtra("id", "7401")).setup().get();
        until(() -> member.newsData != null);
        member.binding.clTitle.getRightView().performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        assertTrue(choice.findViewById(R.id.tvSharePoster) != null);
    }

    @Test
    public void aPushedNewsFlashAppearsAtTheTopOfTheNewsletter() throws Throwable {
        NewsletterFragment newsletter = new NewsletterFragment();
        host(newsletter);
        RecyclerView list = newsletter.requireView().findViewById(R.id.rvNewsletter);
        NewsletterAdapter adapter = (NewsletterAdapter) list.getAdapter();
        // Also waits for a subscriber on the backend's "news" channel, so the flash published next
        // is not sent before the newsletter is listening.
        until(() -> adapter.getData().size() > 0 && backend.channels.getOrDefault("news", java.util.Collections.emptySet()).size() > 0);

        backend.publishFlash("Flash: antimony ingot jumps", "Antimony rose 5%.");
        // firstFlash picks the first row of type 1, so the pushed flash must land above every
        // loaded flash.
        until(() -> "Flash: antimony ingot jumps".equals(firstFlash(adapter).Title));
        // At the top the flash goes straight in: no "new updates" banner is shown.
        assertEquals(View.GONE, newsletter.requireView().findViewById(R.id.tvNewNewsletter).getVisibility());

        // The pushed flash opens as an article.
        NewsDetailsActivity detail = Robolectric.buildActivity(NewsDetailsActivity.class,
                new Intent().putExtra("id", firstFlash(adapter).newsId)).setup().get();
        until(() -> detail.newsData != null);
        assertEquals("Flash: antimony ingot jumps", detail.binding.tvNewsTitle.getText().toString());
    }

    @Test
    public void aFlashPushedOntoAnEmptyNewsletterShows() throws Throwable {
        // Walks backwards so removing a record does not shift the indices still to be checked; any
        // type list containing "94" is dropped.
        com.google.gson.JsonArray news = backend.all("news");
        for (int i = news.size() - 1; i >= 0; i--) {
            if (news.get(i).getAsJsonObject().get("news_type_ids").getAsString().contains("94")) news.remove(i);
        }
        NewsletterFragment newsletter = new NewsletterFragment();
        host(newsletter);
        RecyclerView list = newsletter.requireView().findViewById(R.id.rvNewsletter);
        NewsletterAdapter adapter = (NewsletterAdapter) list.getAdapter();
        // With no flashes left, the empty newsletter hides its list; the test waits for that state
        // and for the subscription.
        until(() -> list.getVisibility() == View.GONE && backend.channels.getOrDefault("news", java.util.Collections.emptySet()).size() > 0);

        backend.publishFlash("Flash: tin stocks fall", "Tin stocks fell.");
        until(() -> "Flash: tin stocks fall".equals(firstFlash(adapter).Title));
        assertEquals(View.VISIBLE, list.getVisibility());
        // The pushed flash must make the list visible again and hide the empty view.
        assertEquals(View.GONE, newsletter.requireView().findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void afterAPushedFlashTheNewsletterStillLoads() throws Throwable {
        // Published before the fragment exists, so the flash can only arrive through the ordinary
        // page load, which must still succeed.
        backend.publishFlash("Flash: tin offers firm", "Tin rose 2%.");
        NewsletterFragment newsletter = new NewsletterFragment();
        host(newsletter);
        NewsletterAdapter adapter = (NewsletterAdapter) ((RecyclerView) newsletter.requireView().findViewById(R.id.rvNewsletter)).getAdapter();
        until(() -> flashTitles(adapter).contains("Flash: tin offers firm"));
    }

    @Test
    public void theFocusSwitchListsOnlyTheFlashesMarkedInRed() throws Throwable {
        // Flash 7801 has an empty live_display_color, so turning on the focus switch must drop it.
        backend.all("news").add(JsonParser.parseString("{\"news_id\": \"7801\", \"title\": \"Flash: cobalt offers flat\","
                + " \"profile\": \"Flat.\", \"content\": \"Flat.\", \"pub_date\": 1797390000, \"news_metal_ids\": \"9\","
                + " \"news_type_ids\": \"94\", \"live_display_color\": \"\", \"login_visible\": 0}"));
        NewsletterFragment newsletter = new NewsletterFragment();
        host(newsletter);
        NewsletterAdapter adapter = (NewsletterAdapter) ((RecyclerView) newsletter.requireView().findViewById(R.id.rvNewsletter)).getAdapter();
        until(() -> flashTitles(adapter).contains("Flash: cobalt offers flat"));

        ((CompoundButton) newsletter.requireView().findViewById(R.id.switchFocus)).setChecked(true);
        // Only the backend's lithium flash should remain once the switch is on.
        until(() -> flashTitles(adapter).equals(List.of("Flash: lithium carbonate offers rise")));
    }

    /**
     * Keeps only rows of type 1, the flash rows, leaving other row types out of the title list.
     */
    private static List<String> flashTitles(NewsletterAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (NewsletterBean.NewsletterInfo info : adapter.getData()) {
            if (info.type == 1) titles.add(info.Title);
        }
        return titles;
    }

    private static NewsletterBean.NewsletterInfo firstFlash(NewsletterAdapter adapter) {
        for (NewsletterBean.NewsletterInfo info : adapter.getData()) {
            if (info.type == 1) return info;
        }
        // Returns an empty info when no flash exists, so conditions reading Title or newsId simply
        // stay false instead of throwing.
        return new NewsletterBean.NewsletterInfo();
    }

    @Test
    public void theAuthorPageShowsTheAuthorAndOnlyTheirArticles() throws Throwable {
        // Author 77 owns only 7501; 7502 belongs to author 7, so the author page must list one
        // article.
        backend.all("authors").add(JsonParser.parseString("{\"author_id\": \"77\", \"name\": \"Ada Stone\", \"avatar\": \"\", \"introduction\": \"Nickel analyst\"}"));
        addNews("7501", "Nickel pig iron margins", "9", "77", 1797400000L, 0);
        addNews("7502", "Stainless scrap ratios", "9", "7", 1797300000L, 0);

        ActivityController<AuthorPageActivity> controller = Robolectric.buildActivity(AuthorPageActivity.class,
                new Intent().putExtra("author_id", "77").putExtra("author_name", "Ada Stone"));
        AuthorPageActivity author = controller.setup().get();
        RecyclerView list = author.findViewById(R.id.rlNews);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        until(() -> adapter.getData().size() == 1);
        assertEquals("7501", ((NewsItem) adapter.getData().get(0)).getNewsIdAlt());
        // The author's profile text arrives separately from the article list, so it gets its own
        // wait.
        until(() -> "Nickel analyst".equals(((TextView) author.findViewById(R.id.tvAuthorProfile)).getText().toString()));
        assertEquals("Ada Stone", ((TextView) author.findViewById(R.id.tvAuthorName)).getText().toString());
    }

    @Test
    public void newsSearchFindsTheMatchingArticlesAndRemembersTheKeyword() throws Throwable {
        addNews("7601", "Gallium export permits granted", "9", "7", 1797400000L, 0);
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.et_search);
        input.setText("gallium");
        // The search IME action must run the search and save "gallium" in the news search history
        // kept in UserSession.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rcv);
        until(() -> results.getAdapter() != null && ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().size() == 1);
        assertTrue(UserSession.getInstance().getString(UserSession.NEWS_SEARCH_HISTORY).contains("gallium"));

        tapRow(results, 0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7601", opened.getStringExtra("id"));
    }

    @Test
    public void anArticleThatCannotBeLoadedShowsTheErrorPageWithoutFavourOrShare() throws Throwable {
        // Id 404404 exists in no record, so loading fails and the error layout shows.
        NewsDetailsActivity detail = Robolectric.buildActivity(NewsDetailsActivity.class, new Intent().putExtra("id", "404404")).setup().get();
        until(() -> detail.binding.llError.getVisibility() == View.VISIBLE);
        // On the error page both the favour icon and the share icon are GONE.
        assertEquals(View.GONE, detail.binding.clTitle.getIvLeft().getVisibility());
        assertEquals(View.GONE, detail.binding.clTitle.getRightView().getVisibility());
    }

    @Test
    public void aPriceNoticeShowsItsTypeButNoSourceOrSignInPrompt() throws Throwable {
        addNews("7701", "Cobalt metal price assessed", "9", "7", 1797400000L, 0);
        // isNotice with noticeType "Price" shows the article as a notice: the type label reads
        // "Price" while the source and sign-in prompt stay hidden.
        Intent intent = new Intent().putExtra("id", "7701").putExtra("isNotice", true).putExtra("noticeType", "Price");
        NewsDetailsActivity detail = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        until(() -> detail.newsData != null);
        assertEquals("Price", detail.binding.tvType.getText().toString());
        assertEquals(View.GONE, detail.binding.tvNewsSource.getVisibility());
        assertEquals(View.GONE, detail.binding.llNoLogin.getVisibility());
    }

    @Test
    public void aNewsFlashOpensOnTheSecondTapAfterTheFirstExpandsIt() throws Throwable {
        NewsletterFragment newsletter = new NewsletterFragment();
        AppCompatActivity activity = host(newsletter);
        RecyclerView list = newsletter.requireView().findViewById(R.id.rvNewsletter);
        NewsletterAdapter adapter = (NewsletterAdapter) list.getAdapter();
        // Waits for a loaded flash whose newsId is set, so the row index and the id checks below
        // have a real row.
        until(() -> firstFlash(adapter).newsId != null);
        NewsletterBean.NewsletterInfo flash = firstFlash(adapter);
        // The adapter position adds the header rows to the flash's index in the data.
        int row = adapter.getData().indexOf(flash) + adapter.getHeaderLayoutCount();

        // Layout is redone before each tap, because the first tap expands the row and the list
        // must rebind before its holder is looked up again.
        layOut(list);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.llClick).performClick();
        assertTrue(flash.isExpend);
        // The first tap only expands the flash and starts no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        layOut(list);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.llClick).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(flash.newsId, opened.getStringExtra("id"));
        // The second tap opens the flash as a notice and marks it read.
        assertTrue(opened.getBooleanExtra("isNotice", false));
        assertTrue(ReadNewsStore.INSTANCE.isRead(flash.newsId));
    }

    @Test
    public void aSearchWithoutKeywordSendsNothing() throws Throwable {
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.et_search);
        // No text was entered, so the search runs on an empty keyword.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        // The results list never gets an adapter, showing no search was made; a toast reports the
        // empty keyword.
        assertEquals(null, ((RecyclerView) search.findViewById(R.id.rcv)).getAdapter());
        assertEquals("Keyword can't be empty!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNewsListShowsItsArticlesAgainWhenItsViewIsMadeAgain() throws Throwable {
        NewsListFragment news = new NewsListFragment();
        AppCompatActivity activity = host(news);
        until(() -> ((NewsListAdapter) ((RecyclerView) news.requireView().findViewById(R.id.rlNews)).getAdapter()).getData().size() == 2);

        // The fragment's view goes and is made again, as when it is detached and attached.
        activity.getSupportFragmentManager().beginTransaction().detach(news).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(news).commitNow();
        // The adapter is looked up again because the view rebuilt by attach holds a new list.
        NewsListAdapter adapter = (NewsListAdapter) ((RecyclerView) news.requireView().findViewById(R.id.rlNews)).getAdapter();
        until(() -> adapter.getData().size() == 2);
        assertEquals(List.of("Flash: lithium carbonate offers rise", "Research: copper concentrate TC outlook 2027"), titles(adapter.getData()));
    }

    @Test
    public void anArticleWithoutASummaryOpensWithItsAuthorLine() throws Throwable {
        // The record has no profile field, so the summary block must be GONE while the author line
        // still shows.
        backend.all("news").add(JsonParser.parseString("{\"news_id\": \"7901\", \"title\": \"Manganese flake offers ease\","
                + " \"content\": \"<p>Offers eased.</p>\", \"author_id\": \"7\", \"author\": \"Ada Stone\", \"pub_date\": 1797400000,"
                + " \"news_metal_ids\": \"9\", \"news_type_ids\": \"1\", \"thumb\": \"\", \"live_display_color\": \"\","
                + " \"source\": \"Desk\", \"login_visible\": 0}"));

        NewsDetailsActivity detail = Robolectric.buildActivity(NewsDetailsActivity.class,
                new Intent().putExtra("id", "7901")).setup().get();
        until(() -> detail.newsData != null);
        assertEquals("Manganese flake offers ease", detail.binding.tvNewsTitle.getText().toString());
        assertEquals(View.GONE, detail.binding.llProfile.getVisibility());
        assertEquals(View.VISIBLE, detail.binding.tvNewsAuthor.getVisibility());
        assertEquals("Author: Ada Stone", detail.binding.tvNewsAuthor.getText().toString());
    }

    /**
     * Adds 30 flashes, note i at pub_date 1797500000 - 60i, so note 1 is newest and each next note
     * is 60 seconds older.
     */
    private void addFlashes() {
        for (int i = 1; i <= 30; i++) {
            backend.all("news").add(JsonParser.parseString("{\"news_id\": \"" + (8000 + i) + "\", \"title\": \"Flash: tin note " + i + "\","
                    + " \"profile\": \"Tin note " + i + ".\", \"content\": \"Tin.\", \"pub_date\": " + (1797500000L - i * 60) + ","
                    + " \"news_metal_ids\": \"9\", \"news_type_ids\": \"94\", \"live_display_color\": \"\", \"login_visible\": 0}"));
        }
    }

    @Test
    public void aFlashPageThatFailedToLoadIsLoadedWhenItsFooterIsTapped() throws Throwable {
        addFlashes();
        NewsletterFragment newsletter = new NewsletterFragment();
        host(newsletter);
        RecyclerView list = newsletter.requireView().findViewById(R.id.rvNewsletter);
        NewsletterAdapter adapter = (NewsletterAdapter) list.getAdapter();
        // The first page holds 20 flashes, so ten tin notes are still left for the next page.
        until(() -> flashTitles(adapter).size() == 20);

        // The second page is asked for while the server is down, and fails.
        backend.stop();
        // Scrolling to the last adapter position brings the load-more footer on screen, which
        // starts the second page request.
        list.scrollToPosition(adapter.getItemCount() - 1);
        until(() -> {
            RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
            return footer != null && footer.itemView.findViewById(R.id.more_load_fail_view).isShown();
        });

        // The new Backend lacks the flashes added to the stopped one, so they are added again
        // before retrying.
        backend = Backend.start(TestBackend.port());
        addFlashes();
        // Tapping the failed footer retries the same page.
        list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView.performClick();
        until(() -> flashTitles(adapter).size() > 20);
        // Index 20, the 21st flash, is tin note 21, the newest note not already on the first page.
        assertEquals("Flash: tin note 21", flashTitles(adapter).get(20));
    }
}
