/*
 * Exercises the Events tab and the webinar room through their screens against a Backend started
 * for each test. It covers listing events and webinars by section, paging and retry at a list's
 * end, the category filter, dragging versus tapping the My Events button, registration, payment,
 * playback, reminders and comments. Two static helpers are shared with the registration tests:
 * openRoom starts a room while holding the backend's monitor, and idleUntil advances the main
 * looper in 20 ms steps until a condition holds or 10 seconds pass. Rooms opened through openRoom
 * are kept in rooms so that tearDown can close them before the backend stops. Tab tests host
 * EventsFragment in a plain FragmentActivity and wait for its two child pages.
 */
package events;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.http.TestBackend;
import app.util.UserSession;

import backend.Backend;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.me.activity.CheckOutActivity;
import cn.lanlenix.en.model.new_live.EventsListModel;
import cn.lanlenix.en.model.new_live.LiveListModel;
import cn.lanlenix.en.new_live.activity.EventsAllMetalsActivity;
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
import org.robolectric.annotation.Config;

import static app.http.TestBackend.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Events tab's jobs through its screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class EventsTabJobsTest {

    /**
     * Reassigned by the retry test after it stops and restarts the server, so tearDown stops
     * whichever instance is current.
     */
    private Backend backend;
    /**
     * Controllers of the rooms opened through openRoom; tearDown closes each one, and a test that
     * closes a room itself removes it first.
     */
    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> rooms = new java.util.ArrayList<>();

    /**
     * Opens a webinar's room. On a device the page is laid out (comments pane included) long before the server
     * answers; holding the backend while the first frames run gives the same order here.
     */
    private NewLiveRoomActivity openRoom(long id) {
        // Delegates to the static helper with this test's backend and list of rooms.
        return openRoom(backend, rooms, id);
    }

    /** Opens the room as above, held on this backend, and adds it to the test's opened screens. */
    static NewLiveRoomActivity openRoom(Backend backend, java.util.List<org.robolectric.android.controller.ActivityController<?>> opened, long id) {
        // The controller goes into opened before setup, so a room whose setup throws is still
        // closed in tearDown.
        synchronized (backend) {
            org.robolectric.android.controller.ActivityController<NewLiveRoomActivity> room = Robolectric.buildActivity(NewLiveRoomActivity.class,
                    new Intent().putExtra(NewLiveRoomActivity.ROOM_ID_KEY, id));
            opened.add(room);
            room.setup();
            // 100 ms of looper time lets the first frames lay out the page while the lock is still
            // held.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return room.get();
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
    }

    @After
    public void tearDown() throws Exception {
        // Emptying the stored token leaves the next test signed out.
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        // Closing the rooms ends their sockets and polls, as leaving the room does.
        for (org.robolectric.android.controller.ActivityController<?> room : rooms) {
            room.pause().stop().destroy();
        }
        backend.stop();
    }

    /** Lets the main looper run, frames included (the clock moves 20 ms a turn), until done. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is 10 seconds of wall time, while the looper's clock moves 20 ms per turn.
        // If the condition never holds, the method simply returns and the caller's assertion
        // reports the failure.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The short sleep gives background threads real time to post their work to the main
            // looper between turns.
            Thread.sleep(5);
        }
    }


    @Test
    public void theEventsTabListsTheServersEventsAndWebinarsBySection() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EventsFragment tab = new EventsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab creates its pages as child fragments, events first and webinars second, which is
        // the order the casts below rely on.
        idleUntil(() -> tab.getChildFragmentManager().getFragments().size() == 2);
        List<Fragment> pages = tab.getChildFragmentManager().getFragments();
        LiveEventsFragment events = (LiveEventsFragment) pages.get(0);
        WebinarFragment webinars = (WebinarFragment) pages.get(1);
        idleUntil(() -> !events.getItems().isEmpty() && !webinars.getItems().isEmpty());

        List<String> eventRows = new ArrayList<>();
        // Section rows have no live data and give their header text, so the first row must be the
        // Upcoming header.
        for (EventsListModel row : events.getItems()) eventRows.add(row.getLiveData() == null ? row.getData() : row.getLiveData().getTitle());
        assertEquals("Upcoming", eventRows.get(0));
        assertTrue(eventRows.toString(), eventRows.contains("Asia Copper Week"));
        // Shown on the screen, the list's end asks for the next page; the list ends there, with no copies added.
        RecyclerView list = events.getBinding().rlLive;
        // Each turn measures and lays out the list at 1080 by 3000. The end view is bound only
        // after the last page is in, so seeing it means loading has stopped.
        idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 3000);
            View end = list.findViewById(R.id.more_load_end_view);
            return end != null && end.isShown();
        });
        List<String> shown = new ArrayList<>();
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            shown.add(((EventsListModel) row).getLiveData() == null ? ((EventsListModel) row).getData() : ((EventsListModel) row).getLiveData().getTitle());
        }
        // The adapter's data must still equal the rows read before the end was reached, so the
        // next-page request added no copies.
        assertEquals(eventRows, shown);

        List<String> webinarRows = rows(webinars);
        // Two section headers, each followed by one webinar.
        assertEquals(List.of("Upcoming", "Copper Outlook 2027", "Replays", "Lithium Market Review"), webinarRows);
        // The webinar on the air heads the tab as the live card.
        app.live.adapter.LiveNowAdapter live = (app.live.adapter.LiveNowAdapter) webinars.getHeaderBinding().rvNowEvents.getAdapter();
        assertEquals("Metals Morning Briefing", live.getData().get(0).getName());
        assertEquals(1, live.getData().get(0).getLive_status());

        // A webinar row opens the room itself.
        webinars.onItemClick(webinarRows.indexOf("Copper Outlook 2027"));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NewLiveRoomActivity.class.getName(), next.getComponent().getClassName());
        // 0 is the value read if the id extra were missing.
        assertEquals(401L, next.getLongExtra(NewLiveRoomActivity.ROOM_ID_KEY, 0));
    }

    @Test
    public void theMyEventsButtonDraggedAfterALongPressOpensNothingAndATapOpensMyEvents() throws Throwable {
        login("bob@example.com", "secret12");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EventsFragment tab = new EventsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View fab = tab.requireView().findViewById(R.id.extendedFab);
        // The button has a height only after layout, so the wait runs frames until it is shown and
        // sized.
        idleUntil(() -> fab.isShown() && fab.getHeight() > 0);
        int[] at = new int[2];
        fab.getLocationInWindow(at);
        // Touch points are in window coordinates at the button's centre, so events dispatched to
        // the decor view reach it.
        float x = at[0] + fab.getWidth() / 2f;
        float y = at[1] + fab.getHeight() / 2f;
        View window = host.getWindow().getDecorView();
        float before = fab.getY();

        // Held past the long-press timeout, then dragged 200 px up in small steps and let go.
        long down = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the looper past the long-press timeout lets the long press fire before any
        // move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
        // Ten moves of 20 px each; step 10 reaches y - 200, where the finger is then lifted.
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x, y - 20 * step, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, x, y - 200, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The button must have followed the finger to within 1 px, and letting go must start no
        // screen.
        assertEquals(before - 200, fab.getY(), 1f);
        assertEquals(null, shadowOf(host).getNextStartedActivity());

        // A plain tap where the button now sits opens My Events.
        long tap = android.os.SystemClock.uptimeMillis();
        // Down and up 50 ms apart at the button's new centre make a plain tap, well short of the
        // long-press timeout.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(tap, tap, android.view.MotionEvent.ACTION_DOWN, x, y - 200, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(tap, tap + 50, android.view.MotionEvent.ACTION_UP, x, y - 200, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(cn.lanlenix.en.new_live.activity.MyEventsActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Same reading as the registration tests' titles, except that webinar rows give their name
     * instead of their title.
     */
    private static List<String> rows(WebinarFragment webinars) {
        List<String> rows = new ArrayList<>();
        for (LiveListModel row : webinars.getItems()) rows.add(row.getLiveData() == null ? row.getData() : row.getLiveData().getName());
        return rows;
    }

    @Test
    public void aCategoryPickedOnTheFilterScreenNarrowsTheWebinars() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EventsFragment tab = new EventsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idleUntil(() -> tab.getChildFragmentManager().getFragments().size() == 2);
        WebinarFragment webinars = (WebinarFragment) tab.getChildFragmentManager().getFragments().get(1);
        // Four rows means the unfiltered list is in, so the filter's effect can be told apart from
        // it.
        idleUntil(() -> rows(webinars).size() == 4);
        tab.requireView().findViewById(R.id.tvWebinar).performClick();
        tab.requireView().findViewById(R.id.ivFilter).performClick();

        // Robolectric records the start-for-result without launching it, so the filter screen is
        // built from the captured intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        EventsAllMetalsActivity filter = Robolectric.buildActivity(EventsAllMetalsActivity.class, pick.intent).setup().get();
        // Waits until the categories have loaded from the server.
        idleUntil(() -> filter.adapter.getData().size() > 1);
        // The loop below walks the categories until one is named Lithium; if none is, it runs past
        // the end and throws.
        int lithium = 0;
        while (!"Lithium".equals(filter.adapter.getData().get(lithium).getCategoryName())) lithium++;
        filter.adapter.getOnItemClickListener().onItemClick(filter.adapter, null, lithium);
        // Hands the filter's result intent back to the host, as the system would when the filter
        // finishes; the tab then reloads its webinars for that category.
        shadowOf(host).receiveResult(pick.intent, android.app.Activity.RESULT_OK, shadowOf(filter).getResultIntent());

        // After filtering, only the replays header and the single matching webinar remain.
        idleUntil(() -> rows(webinars).equals(List.of("Replays", "Lithium Market Review")));
        assertEquals(List.of("Replays", "Lithium Market Review"), rows(webinars));
    }

    @Test
    public void aWebinarPageThatFailsToLoadIsAskedAgainByATapOnTheListsEnd() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EventsFragment tab = new EventsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idleUntil(() -> tab.getChildFragmentManager().getFragments().size() == 2);
        WebinarFragment webinars = (WebinarFragment) tab.getChildFragmentManager().getFragments().get(1);
        RecyclerView list = webinars.getBinding().rlLive;
        // Waits for both the four rows and the end view, so the first load has fully finished.
        idleUntil(() -> rows(webinars).size() == 4 && shown(list, R.id.more_load_end_view));
        // 500 ms more of looper time lets the first load's remaining tasks run before the reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The list is refreshed, as a pull does; its first page arrives, then the connection is lost.
        webinars.reload();
        // The refreshed first page is fetched off the main thread, so it needs real time, not
        // looper time, to arrive before the server stops.
        Thread.sleep(500);
        backend.stop();
        // The next page can't be had: the list's end says so instead of loading on.
        idleUntil(() -> shown(list, R.id.more_load_fail_view));
        assertTrue(shown(list, R.id.more_load_fail_view));

        // Back online, a tap asks for that same page again, which ends the list.
        backend = Backend.start(TestBackend.port());
        // The fail view sits inside a list item, so the click goes to that item's view, which asks
        // for the page again.
        list.findContainingItemView(list.findViewById(R.id.more_load_fail_view)).performClick();
        idleUntil(() -> shown(list, R.id.more_load_end_view));
        assertTrue(shown(list, R.id.more_load_end_view));
        // The retried page is the one that failed, and it ends the list, so the page count stays
        // at 2.
        assertEquals(2, webinars.getPage());
    }

    /** Lays the list out on a phone-sized screen and tells whether the view with this id shows. */
    private static boolean shown(RecyclerView list, int id) {
        // Each call measures and lays out the list, which binds the rows that fit in 3000 px, so a
        // footer view may exist only after this.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        View view = list.findViewById(id);
        return view != null && view.isShown();
    }

    @Test
    public void theEventsTabShownAgainKeepsItsTwoPages() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EventsFragment tab = new EventsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idleUntil(() -> tab.getChildFragmentManager().getFragments().size() == 2);

        // Detaching and then attaching the tab tears down its view and builds it again. The pager
        // must still have two pages, and no extra child fragments may be added.
        host.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        androidx.viewpager.widget.ViewPager pager = tab.requireView().findViewById(R.id.vpEvents);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, tab.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void aPaidWebinarOffersAnUnpaidUserRegistrationThenSendsThemToCheckout() throws Throwable {
        login("alice@example.com", "Passw0rd!");
        NewLiveRoomActivity room = openRoom(401L);
        TextView title = room.findViewById(R.id.tvTitle);
        idleUntil(() -> "Copper Outlook 2027".equals(title.getText().toString()));
        TextView register = room.findViewById(R.id.tvRePlayStatus);
        // Before registration, the Register button must be visible.
        assertEquals(View.VISIBLE, register.getVisibility());
        assertEquals("Register", register.getText().toString());

        // Registered, the room awaits the payment.
        app.http.TestBackend.await(app.api.LiveApi2.INSTANCE.registerForLive(401, "Copper Outlook 2027", "Alice", "Moreau", "2", "France",
                "Moreau Metals", "Buyer", "Trader", "alice@example.com", ""));
        // A second room is opened after registering, so its state is loaded fresh from the server;
        // the first room stays in rooms and is closed in tearDown.
        NewLiveRoomActivity page = openRoom(401L);
        TextView pay = page.findViewById(R.id.tvRePlayStatus);
        idleUntil(() -> "Awaiting Payment".equals(pay.getText().toString()));
        assertEquals("Awaiting Payment", pay.getText().toString());
        pay.performClick();
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off its queue, so the intent is kept in the
        // array on the turn it appears.
        idleUntil(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(CheckOutActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void aRegisteredUserPlaysTheLiveWebinarsStream() throws Throwable {
        login("alice@example.com", "Passw0rd!");
        // Not yet registered: the room is handed no stream.
        assertEquals("", TestBackend.await(app.api.LiveApi2.INSTANCE.getLiveDetails(403L)).get(0).data.getVideo_url());
        // Registration goes through the API before the room opens, so the room's first details
        // reply already includes the stream.
        TestBackend.await(app.api.LiveApi2.INSTANCE.registerForLive(403, "Metals Morning Briefing", "Alice", "Moreau", "2", "France",
                "Moreau Metals", "Buyer", "Trader", "alice@example.com", ""));
        NewLiveRoomActivity room = openRoom(403L);
        com.tencent.liteav.demo.superplayer.SuperPlayerView player = room.findViewById(R.id.video);
        idleUntil(() -> player.getPlayerState() == com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerState.PLAYING);
        assertEquals(com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerState.PLAYING, player.getPlayerState());
        // Reads the room's private playerModel field by reflection to check which URL the player
        // was given.
        assertEquals("https://cdn.app.example/live/403.m3u8",
                ((com.tencent.liteav.demo.superplayer.SuperPlayerModel) org.robolectric.util.ReflectionHelpers.getField(room, "playerModel")).url);
    }

    @Test
    public void theRoomsBellSetsAndClearsAReminder() throws Throwable {
        login("alice@example.com", "Passw0rd!");
        NewLiveRoomActivity room = openRoom(401L);
        TextView title = room.findViewById(R.id.tvTitle);
        idleUntil(() -> "Copper Outlook 2027".equals(title.getText().toString()));
        android.widget.ImageView bell = room.findViewById(R.id.ivReminder);

        // Not started yet: the room counts no viewers.
        assertEquals(android.view.View.GONE, room.findViewById(R.id.tvViewers).getVisibility());

        // The first tap sets the reminder and switches the bell's icon, and the second clears
        // both; the looper is idled after each tap so its work finishes first.
        bell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Checked by the webinar's id, 401, with the room as the context.
        assertTrue(reminder.ReminderManager.INSTANCE.hasReminder(room, 401));
        assertEquals(R.mipmap.ic_live_open_remind, shadowOf(bell.getDrawable()).getCreatedFromResId());

        bell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!reminder.ReminderManager.INSTANCE.hasReminder(room, 401));
        assertEquals(R.mipmap.ic_live_remind, shadowOf(bell.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aCommentPostedInTheRoomAppearsInItsComments() throws Throwable {
        login("bob@example.com", "secret12");
        NewLiveRoomActivity room = openRoom(401L);
        TextView title = room.findViewById(R.id.tvTitle);
        idleUntil(() -> "Copper Outlook 2027".equals(title.getText().toString()));
        android.widget.EditText input = room.findViewById(R.id.etComment);
        androidx.recyclerview.widget.RecyclerView list = room.findViewById(R.id.rvComment);

        input.setText("Will copper tighten?");
        room.findViewById(R.id.tvSendComment).performClick();
        // Waits until the list has an item and the input has been emptied, which happens after the
        // comment is sent.
        idleUntil(() -> list.getAdapter().getItemCount() > 0 && input.getText().length() == 0);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> comments = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        // The newest comment is the last item in the adapter's data.
        cn.lanlenix.en.model.new_live.LiveCommentResult.LiveCommentInfo last =
                (cn.lanlenix.en.model.new_live.LiveCommentResult.LiveCommentInfo) comments.getData().get(comments.getData().size() - 1);
        assertEquals("Will copper tighten?", last.getComment());
        // Connected and at the latest comment: neither the lost-connection bar nor the new-comments banner shows.
        assertEquals(android.view.View.GONE, room.findViewById(R.id.tvRefresh).getVisibility());
        assertEquals(android.view.View.GONE, room.findViewById(R.id.tvNewNewsletter).getVisibility());
    }

    @Test
    public void leavingARoomRightAfterItOpensEndsItQuietly() throws Throwable {
        openRoom(401L);
        // Taken out of rooms so that tearDown does not close the room a second time.
        org.robolectric.android.controller.ActivityController<?> room = rooms.remove(rooms.size() - 1);
        room.pause().stop().destroy();
        // The comments pane's delayed keyboard setup comes due after the room is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The room must end up destroyed, and the late task coming due after it must not throw
        // while the looper runs.
        assertTrue(room.get().isDestroyed());
    }
}
