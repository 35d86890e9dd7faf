/*
 * Drives the app's news, flash, live-room, events and account screens inside Robolectric on a
 * phone-sized window, with a local backend started before each test and stopped after it.
 * Fragments are hosted in a bare activity through host, or an activity is built directly. Every
 * controller is recorded in opened so tearDown can take each one down. Asynchronous loading is
 * waited out with idleUntil, which advances the main looper in small steps while background
 * replies arrive. assertOnScreen and visibleWithin then turn the resulting layout into pass or
 * fail.
 */
package events;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.account.MyFragment;
import app.http.TestBackend;
import app.news.list.NewsListFragment;
import app.news.list.NewsPageFragment;
import app.news.list.NewsletterFragment;
import app.util.UserSession;

import backend.Backend;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.news.activity.NewsAllMetalsActivity;
import cn.lanlenix.en.news.activity.NewsDetailsActivity;
import cn.lanlenix.en.new_live.activity.NewLiveRoomActivity;

import java.time.Duration;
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

import static app.http.TestBackend.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news, flash, live-room and list screens on a phone-sized window: content in room, each state's views only in it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class, qualifiers = "w411dp-h891dp")
public class LayoutJobsTest {

    /**
     * Local backend for the current test; flashes are pushed to the screens through its
     * publishFlash.
     */
    private Backend backend;
    /**
     * Every activity controller a test builds, kept so tearDown can run each one through pause,
     * stop and destroy in that order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
    }

    @After
    public void tearDown() throws Exception {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        // Each recorded screen is run down its lifecycle before the backend stops.
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
        backend.stop();
    }

    /** Lets the main looper run, frames included, until done or the time is up; says whether done. */
    private static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        // The deadline is wall-clock time, not looper time: with millis 500 the loop gives up
        // about half a second of real time later, however far the looper clock has moved.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round moves the looper clock 20 ms, running due messages and frames, then
            // sleeps 5 ms of real time so background threads can post their replies before the
            // next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        // Checked once more so a condition met during the last round still counts as done.
        return done.getAsBoolean();
    }

    private AppCompatActivity host(Fragment fragment) {
        // setup runs create, start and resume, so the fragment is added to an already resumed
        // activity.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
        opened.add(screen);
        // commitNow attaches the fragment at once into the content frame; the idle after it runs
        // whatever the fragment posted while it was being created.
        screen.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /** The view is shown, has height, and lies inside the window's height. */
    private static void assertOnScreen(Activity screen, View view) {
        int[] at = new int[2];
        // The view's top is taken in window coordinates and compared with the decor view's height:
        // a view at y 1800 with height 200 in a 1900-high decor ends at 2000 and fails.
        view.getLocationInWindow(at);
        int window = screen.getWindow().getDecorView().getHeight();
        assertTrue(view.isShown());
        assertTrue(view.getHeight() > 0);
        // The message gives the bottom edge and the window height, so a failure shows how far the
        // view overflows.
        assertTrue("bottom " + (at[1] + view.getHeight()) + " of " + window, at[1] >= 0 && at[1] + view.getHeight() <= window);
    }

    /** Whether the view and every parent up to top are visible. */
    private static boolean visibleWithin(View view, View top) {
        // Walks from the view up through View parents; a parent that is not a View ends the walk.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // INVISIBLE and GONE both fail here, on the view itself or on any ancestor up to and
            // including top.
            if (v.getVisibility() != View.VISIBLE) return false;
            if (v == top) return true;
        }
        // The root was reached without meeting top, so the view is not under top and counts as not
        // visible.
        return false;
    }

    @Test
    public void theFlashPageShowsItsListFocusSwitchAndNewUpdatesBannerOnAPhone() throws Throwable {
        NewsletterFragment flash = new NewsletterFragment();
        AppCompatActivity screen = host(flash);
        View page = flash.requireView();
        RecyclerView list = page.findViewById(R.id.rvNewsletter);
        // The adapter is read as a BaseQuickAdapter so that its data list can be counted.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> flashes = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        // Waits up to 10 s for the first page of flashes before any are pushed.
        assertTrue(idleUntil(() -> flashes.getData().size() > 0, 10_000));
        // Flashes pushed while the list is at its top go straight in: enough of them to fill more than the screen.
        for (int i = 0; i < 60 && flashes.getData().size() < 25; i++) {
            // Each push waits up to 500 ms for the list to grow. A push that does not land is
            // simply followed by the next. The loop stops at 25 items or after 60 pushes.
            int before = flashes.getData().size();
            backend.publishFlash("Flash " + i + ": zinc offers", "Zinc offers moved.");
            idleUntil(() -> flashes.getData().size() > before, 500);
        }

        // Once flashes have loaded, the empty text must be GONE, and both the list and the focus
        // switch must fit inside the window.
        assertEquals(View.GONE, page.findViewById(R.id.tvEmpty).getVisibility());
        assertOnScreen(screen, list);
        assertOnScreen(screen, page.findViewById(R.id.switchFocus));

        // Away from the top, a pushed flash waits behind the banner, which shows on screen.
        list.scrollBy(0, 4000);
        TextView banner = page.findViewById(R.id.tvNewNewsletter);
        // Up to 20 more pushes, each waited on for 500 ms, until the banner turns VISIBLE.
        for (int i = 0; i < 20 && banner.getVisibility() != View.VISIBLE; i++) {
            backend.publishFlash("Flash: tin tightens " + i, "Tin rose.");
            idleUntil(() -> banner.getVisibility() == View.VISIBLE, 500);
        }
        // Either ending passes, so the banner may be singular for one waiting flash or plural for
        // more.
        assertTrue(banner.getText().toString().endsWith("new update") || banner.getText().toString().endsWith("new updates"));
        assertOnScreen(screen, banner);
    }

    @Test
    public void aSignedInReaderSeesTheArticleWithNoSignInPrompt() throws Throwable {
        login("alice@example.com", "Passw0rd!");
        // The article id is passed as the string extra "id".
        ActivityController<NewsDetailsActivity> screen = Robolectric.buildActivity(NewsDetailsActivity.class, new Intent().putExtra("id", "5001"));
        opened.add(screen);
        NewsDetailsActivity article = screen.setup().get();
        // newsData is set once the article has loaded; the visibility checks below depend on it.
        assertTrue(idleUntil(() -> article.newsData != null, 10_000));
        assertTrue(article.binding.tvNewsTitle.isShown());
        assertFalse(article.findViewById(R.id.tvSignIn).isShown());
    }

    @Test
    public void choosingAMetalWithTypesHidesTheAllNewsStoryAboveItsList() throws Throwable {
        NewsPageFragment page = new NewsPageFragment();
        AppCompatActivity screen = host(page);
        // The list is read from a NewsListFragment's view, so the test waits until such a child
        // has resumed.
        assertTrue(idleUntil(() -> page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewsListFragment && f.isResumed()), 10_000));
        NewsListFragment news = (NewsListFragment) page.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = news.requireView().findViewById(R.id.rlNews);
        // A one-slot array lets the lambda, which can only capture effectively final locals, hand
        // the found title view out.
        View[] story = new View[1];
        assertTrue(idleUntil(() -> {
            // Re-read on every round, because position 0 has no view holder until the list has
            // data and has been laid out.
            RecyclerView.ViewHolder head = list.findViewHolderForAdapterPosition(0);
            story[0] = head == null ? null : head.itemView.findViewById(R.id.tvNewsTitle);
            return story[0] != null && ((TextView) story[0]).length() > 0;
        }, 10_000));
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        // Before any metal is chosen, the story title and each of its parents up to the header row
        // are visible.
        assertTrue(visibleWithin(story[0], header));

        page.requireView().findViewById(R.id.ivFilter).performClick();
        // The filter click starts the metal picker for a result. The intent is taken from the
        // shadow instead of being started for real, and the picker is built from that same intent.
        ShadowActivity.IntentForResult choice = shadowOf(screen).getNextStartedActivityForResult();
        ActivityController<NewsAllMetalsActivity> metalsScreen = Robolectric.buildActivity(NewsAllMetalsActivity.class, choice.intent);
        opened.add(metalsScreen);
        NewsAllMetalsActivity metals = metalsScreen.setup().get();
        assertTrue(idleUntil(() -> metals.adapter.getData().size() > 2, 10_000));
        // Index of the metal named Copper. If several rows match, the last one wins, and the index
        // stays -1 if none does.
        int copper = -1;
        for (int i = 0; i < metals.adapter.getData().size(); i++) {
            if ("Copper".equals(metals.adapter.getData().get(i).getMetal_name_en())) copper = i;
        }
        RecyclerView grid = metals.findViewById(R.id.gv_price_alimotals);
        // The grid is measured and laid out at a fixed 1080 by 20000 pixels so that every row gets
        // a view holder and Copper's row can be found wherever it sits.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 20000);
        grid.findViewHolderForAdapterPosition(copper).itemView.performClick();
        // Hands the picker's result intent back to the news screen as an OK result for the same
        // request, as a return from the picker would.
        shadowOf(screen).receiveResult(choice.intent, Activity.RESULT_OK, shadowOf(metals).getResultIntent());

        // Copper's type tabs take the header; the All-news story goes with its block.
        assertTrue(idleUntil(() -> header.findViewById(R.id.rvTabNews).getVisibility() == View.VISIBLE, 10_000));
        // Idles a further 300 ms with a condition that never holds, so later layout changes can
        // settle; the false result is ignored.
        idleUntil(() -> false, 300);
        assertFalse(visibleWithin(story[0], header));
        assertFalse(visibleWithin(header.findViewById(R.id.tvDate), header));
    }

    @Test
    public void aLockedRoomShowsOnlyItsSignInNoticeOverTheVideoAndNoKeynoteWithoutOne() throws Throwable {
        // Room 402 is opened through the events-tab test's helper, which is given the opened list.
        NewLiveRoomActivity room = EventsTabJobsTest.openRoom(backend, opened, 402L);
        TextView title = room.findViewById(R.id.tvTitle);
        // The title text is how the test knows that the room's details have loaded.
        assertTrue(idleUntil(() -> "Lithium Market Review".equals(title.getText().toString()), 10_000));

        // Signed out: the video area offers sign-in, in white on the player's black, and shows no other state's text.
        TextView signIn = room.findViewById(R.id.tvNoLogin);
        assertTrue(signIn.isShown());
        assertEquals(Color.WHITE, signIn.getCurrentTextColor());
        // None of these video-area texts may be shown. Each view's resource entry name is used as
        // the failure message, so a failed assert names the view.
        for (int id : new int[] {R.id.tv_connect, R.id.tv_continue, R.id.tv_finish, R.id.tv_num, R.id.tv_notice, R.id.tvLiveEnd, R.id.tvNoLive}) {
            assertFalse(room.getResources().getResourceEntryName(id), room.findViewById(id).isShown());
        }
        // The room has no keynote file: its name goes with the hidden keynote block.
        assertFalse(room.findViewById(R.id.tvPdfName).isShown());
    }

    @Test
    public void theCommentSheetHidesTheRoomBehindItAndStacksItsNotices() throws Throwable {
        NewLiveRoomActivity room = EventsTabJobsTest.openRoom(backend, opened, 402L);
        View noComment = room.findViewById(R.id.llNoComment);
        View noRegister = room.findViewById(R.id.llNoRegister);
        // Signed out in a room with no comments: both notices show, one under the other.
        assertTrue(idleUntil(() -> noComment.isShown() && noRegister.isShown(), 10_000));
        Rect one = new Rect();
        Rect two = new Rect();
        // getGlobalVisibleRect returns false when no part of a view is visible, so both calls must
        // succeed before the rectangles are compared.
        assertTrue(noComment.getGlobalVisibleRect(one) && noRegister.getGlobalVisibleRect(two));
        assertFalse(one + " " + two, Rect.intersects(one, two));
        Drawable sheet = room.findViewById(R.id.bottom_sheet_layout).getBackground();
        // A ColorDrawable with alpha 255 is fully opaque, so nothing of the room shows through the
        // sheet.
        assertTrue(sheet instanceof ColorDrawable && ((ColorDrawable) sheet).getAlpha() == 255);
    }

    @Test
    public void theEventsListEndsWithItsEndTextOnly() throws Throwable {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class);
        opened.add(screen);
        EventsFragment tab = new EventsFragment();
        screen.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab counts as ready once it has two child fragments; the first one is read as the
        // live events list.
        assertTrue(idleUntil(() -> tab.getChildFragmentManager().getFragments().size() == 2, 10_000));
        LiveEventsFragment events = (LiveEventsFragment) tab.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = events.getBinding().rlLive;
        assertTrue(idleUntil(() -> {
            // Each round scrolls to the current last item, because the list can grow as pages
            // load, and then looks for the footer's end view.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            View end = list.findViewById(R.id.more_load_end_view);
            return end != null && end.isShown();
        }, 10_000));
        assertTrue(list.findViewById(R.id.tv_prompt).isShown());
        assertFalse(list.findViewById(R.id.loading_text).isShown());
    }

    @Test
    public void aSignedInUsersEventsTabShowsTheMyEventsButtonInWords() throws Throwable {
        login("bob@example.com", "secret12");
        EventsFragment tab = new EventsFragment();
        host(tab);
        // The button is read as a TextView. It must be shown and must read exactly My Events.
        TextView mine = tab.requireView().findViewById(R.id.extendedFab);
        assertTrue(mine.isShown());
        assertEquals("My Events", mine.getText().toString());
    }

    @Test
    public void theSignOutQuestionShowsNoPaymentOrAgreementLines() throws Throwable {
        login("bob@example.com", "secret12");
        MyFragment me = new MyFragment();
        host(me);
        me.binding.tvSignOut.performClick();
        // The sign-out click opens a dialog, which is taken as the latest one Robolectric
        // recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Confirm to sign out", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        assertTrue(dialog.findViewById(R.id.tvOk).isShown());
        // None of these views may show in a sign-out question. Each failure is labelled with the
        // view's resource entry name.
        for (int id : new int[] {R.id.tvProductName, R.id.tvCycle, R.id.cbAgreen, R.id.tvAgreen}) {
            assertFalse(dialog.getContext().getResources().getResourceEntryName(id), dialog.findViewById(id).isShown());
        }
    }
}
