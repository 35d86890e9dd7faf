/*
 * Drives registration and live comments through the real screens against a Backend started for
 * each test, checking what each screen shows once the server has answered. Every activity a test
 * builds goes through track, or through EventsTabJobsTest.openRoom with the same list, so tearDown
 * can close them all before the backend stops. Waiting uses idleUntil from the sibling test, which
 * gives up quietly after 10 seconds; that is why each wait is followed by an assertion on the same
 * condition. Each test logs in for itself, and tearDown logs out.
 */
package events;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.LiveApi2;
import app.http.TestBackend;
import app.util.UserSession;

import backend.Backend;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.model.new_live.EventsListModel;
import cn.lanlenix.en.model.new_live.LiveCommentResult;
import cn.lanlenix.en.new_live.activity.MyEventsActivity;
import cn.lanlenix.en.new_live.activity.NewLiveRoomActivity;
import cn.lanlenix.en.new_live.activity.RegisterUserInfoActivity;

import session.SessionManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static events.EventsTabJobsTest.idleUntil;
import static app.http.TestBackend.await;
import static app.http.TestBackend.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering for an event and live comments, through the screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class EventsRegistrationJobsTest {

    /**
     * Started fresh in setUp on the port TestBackend hands out, and stopped last in tearDown.
     */
    private Backend backend;
    /**
     * Controllers of every screen a test opened, in opening order; tearDown takes each one through
     * pause, stop and destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Records the controller and returns it unchanged, so the call can be chained straight into
     * setup().
     */
    private <T extends android.app.Activity> ActivityController<T> track(ActivityController<T> controller) {
        opened.add(controller);
        return controller;
    }

    /**
     * Delegates to the shared helper, which starts the room while holding the backend's lock and
     * adds its controller to opened.
     */
    private NewLiveRoomActivity openRoom(long id) {
        return EventsTabJobsTest.openRoom(backend, opened, id);
    }

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
    }

    @After
    public void tearDown() throws Exception {
        // Logging out first means the next test starts without this test's session.
        UserSession.getInstance().logout();
        // Closing the screens ends their sockets and polls, as leaving them does.
        for (ActivityController<?> controller : opened) {
            // Screens are closed before the backend stops, so their sockets and polls end while
            // the server is still up.
            controller.pause().stop().destroy();
        }
        backend.stop();
    }


    /** The view of a shown dialog that holds the text, or null. */
    private static TextView shown(String text) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing count. A dismissed dialog stays in ShadowDialog's record,
            // so without this check the text of a closed dialog would still be found.
            TextView view = dialog.isShowing() ? holding(dialog.getWindow().getDecorView(), text) : null;
            if (view != null) return view;
        }
        return null;
    }

    /**
     * Searches the view tree depth-first for the first TextView whose whole text equals text, and
     * returns null if there is none.
     */
    private static TextView holding(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = holding(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Reads the adapter's data rather than the laid-out rows, so it works before the list is
     * measured. Section rows have no live data and give their header text through getData; event
     * rows give their title. The result is, for example, a header such as "Upcoming" followed by
     * event titles.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            EventsListModel row = (EventsListModel) o;
            rows.add(row.getLiveData() == null ? row.getData() : row.getLiveData().getTitle());
        }
        return rows;
    }

    @Test
    public void registeringInTheReplaysRoomPlaysItAndListsTheEventInMyEvents() throws Throwable {
        login("alice@example.com", "Passw0rd!");
        NewLiveRoomActivity room = openRoom(402L);
        TextView description = room.findViewById(R.id.tvDesc);
        // The room's details arrive from the server after the screen opens, so the test waits for
        // the description before it checks the price and the button label.
        idleUntil(() -> "Replay of the review.".equals(description.getText().toString()));
        assertEquals("Replay of the review.", description.getText().toString());
        assertEquals("Free", ((TextView) room.findViewById(R.id.tvPayType)).getText().toString());
        TextView register = room.findViewById(R.id.tvRePlayStatus);
        assertEquals("Register", register.getText().toString());

        // Robolectric records the started intent without launching it, so the form is built by
        // hand from that intent and tracked for tearDown.
        register.performClick();
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(RegisterUserInfoActivity.class.getName(), next.getComponent().getClassName());
        RegisterUserInfoActivity form = track(Robolectric.buildActivity(RegisterUserInfoActivity.class, next)).setup().get();
        // Runs the form's start-up tasks before its fields are filled, so a late task cannot
        // overwrite the typed values.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) form.findViewById(R.id.etFirstName)).setText("Alice");
        ((TextView) form.findViewById(R.id.etLastName)).setText("Moreau");
        ((TextView) form.findViewById(R.id.etCompany)).setText("Moreau Metals");
        ((TextView) form.findViewById(R.id.tvCountry)).setText("France");
        ((TextView) form.findViewById(R.id.etEmail)).setText("alice@example.com");
        // Saving sends the form to the server; the success dialog is found by its text, and its OK
        // button is clicked to dismiss it.
        form.findViewById(R.id.tvSave).performClick();
        idleUntil(() -> shown("Registration Successful") != null);
        shown("OK").performClick();

        // Registered for the free replay: the room loads again and plays it.
        com.tencent.liteav.demo.superplayer.SuperPlayerView player = room.findViewById(R.id.video);
        // The player reaches PLAYING only once the room has reloaded with the registration in
        // place.
        idleUntil(() -> player.getPlayerState() == com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerState.PLAYING);
        assertEquals(com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerState.PLAYING, player.getPlayerState());

        // My Events loads its list from the server when it opens, so the event registered above
        // must appear once that load ends.
        MyEventsActivity mine = track(Robolectric.buildActivity(MyEventsActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.rvMyEvents);
        idleUntil(() -> titles(list).contains("Lithium Supply Chain Forum"));
        assertTrue(titles(list).toString(), titles(list).contains("Lithium Supply Chain Forum"));
    }

    @Test
    public void twoQuickTapsOnTheIndustryFieldOpenOnePickerOfTheIndustries() throws Throwable {
        login("alice@example.com", "Passw0rd!");
        RegisterUserInfoActivity form = track(Robolectric.buildActivity(RegisterUserInfoActivity.class,
                new Intent().putExtra("liveId", 402).putExtra("liveName", "Lithium Market Review"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Both taps are made before the looper runs, so nothing the first tap scheduled has
        // happened yet when the second arrives.
        form.findViewById(R.id.tvIndustry).performClick();
        form.findViewById(R.id.tvIndustry).performClick();
        idleUntil(() -> shown("Select Industry") != null);
        // Gives about 200 ms of wall time and looper turns, so a second picker, if one were
        // coming, would have time to show before the count.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int pickers = 0;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // Counts the pickers still showing that hold the title text; exactly one may be found.
            if (dialog.isShowing() && holding(dialog.getWindow().getDecorView(), "Select Industry") != null) pickers++;
        }
        assertEquals(1, pickers);
    }

    @Test
    public void myEventsTabsSplitTheRegisteredWebinarsFromTheEvents() throws Throwable {
        login("alice@example.com", "Passw0rd!");
        // Registers through the API rather than the form, so My Events holds a webinar beside the
        // event the account already has.
        await(LiveApi2.INSTANCE.registerForLive(401, "Copper Outlook 2027", "Alice", "Moreau", "1", "France",
                "Moreau Metals", "Buyer", "Trader", "alice@example.com", ""));
        MyEventsActivity mine = track(Robolectric.buildActivity(MyEventsActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.rvMyEvents);
        idleUntil(() -> titles(list).contains("Copper Outlook 2027"));
        assertTrue(titles(list).toString(), titles(list).containsAll(List.of("Asia Copper Week", "Copper Outlook 2027")));

        RecyclerView tabs = mine.getBinding().tabs;
        BaseQuickAdapter<?, ?> tabAdapter = (BaseQuickAdapter<?, ?>) tabs.getAdapter();
        // Switches tabs by calling the tab adapter's click listener with the index of the tab's
        // label, as a tap on it would.
        tabAdapter.getOnItemClickListener().onItemClick(tabAdapter, null, tabAdapter.getData().indexOf("Webinar"));
        idleUntil(() -> !titles(list).contains("Asia Copper Week"));
        // After the switch the list holds only the section header and the registered webinar, in
        // that order.
        assertEquals(List.of("Upcoming", "Copper Outlook 2027"), titles(list));
        // A webinar row opens its room.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(3000, android.view.View.MeasureSpec.EXACTLY));
        // The list must be laid out at a phone size before a view holder exists for position 1,
        // the webinar row under the header.
        list.layout(0, 0, 1080, 3000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent room = shadowOf(mine).getNextStartedActivity();
        assertEquals(NewLiveRoomActivity.class.getName(), room.getComponent().getClassName());
        // The row passes the webinar's id under ROOM_ID_KEY; 0 is the value read if the extra were
        // missing.
        assertEquals(401L, room.getLongExtra(NewLiveRoomActivity.ROOM_ID_KEY, 0));

        tabAdapter.getOnItemClickListener().onItemClick(tabAdapter, null, tabAdapter.getData().indexOf("Events & Trip"));
        idleUntil(() -> !titles(list).contains("Copper Outlook 2027"));
        assertEquals(List.of("Upcoming", "Asia Copper Week"), titles(list));
    }

    /** The row of the comments pane with this comment id, or null. */
    private static LiveCommentResult.LiveCommentInfo row(RecyclerView list, long id) {
        // Compares ids as long values and returns the first row that matches.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (((LiveCommentResult.LiveCommentInfo) o).getId() == id) return (LiveCommentResult.LiveCommentInfo) o;
        }
        return null;
    }

    @Test
    public void aCommentPushedOverTheSocketShowsByItsModerationState() throws Throwable {
        login("alice@example.com", "Passw0rd!");
        // Posts as the first user, then finds the new comment's id by its text in the first page
        // of 20; if no comment matches, posted stays 0.
        await(LiveApi2.INSTANCE.addComment("Is the cathode premium holding?", 401L));
        List<LiveCommentResult.LiveCommentInfo> listed = await(LiveApi2.INSTANCE.getLiveComments(1, 20, 401L)).get(0).getData().getList();
        long posted = 0;
        for (LiveCommentResult.LiveCommentInfo c : listed) {
            if ("Is the cathode premium holding?".equals(c.getComment())) posted = c.getId();
        }
        long alices = posted;
        // Sets the comment's moderation state on the backend to 1 before the second user loads
        // anything.
        backend.moderate(alices, 1);
        // The app tells its own comments from others' by the user id it keeps from the profile.
        login("bob@example.com", "secret12");
        // Awaited before the room opens, so the user id is stored before the first comments are
        // drawn.
        await(SessionManager.getInstance().getUserInfo());
        // The room lists comments to a registered viewer who paid for the webinar.
        await(LiveApi2.INSTANCE.registerForLive(401, "Copper Outlook 2027", "Bob", "Tan", "3", "Singapore",
                "Tan Alloys", "Sales Manager", "Producer", "bob@example.com", ""));
        // Creates an order for a single service and marks it paid on the backend by its order
        // number, so the room treats this viewer as having paid.
        backend.markPaid(await(app.api.OrderCenterApi.INSTANCE.createOrder("{\"services\":[{\"service_id\":21,\"term\":1}]}")).get(0).getData().getOrder_number());
        NewLiveRoomActivity room = openRoom(401L);
        RecyclerView list = room.findViewById(R.id.rvComment);
        // Once the room's socket is open: Alice's comment under moderation, then Bob's own, on the same socket.
        idleUntil(() -> backend.moderate(alices, 1) > 0);
        await(LiveApi2.INSTANCE.addComment("Any view on Chilean supply?", 401L));
        // A one-element array, so the lambda can store the id it finds.
        long[] bobs = {0};
        idleUntil(() -> {
            for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                LiveCommentResult.LiveCommentInfo c = (LiveCommentResult.LiveCommentInfo) o;
                if ("Any view on Chilean supply?".equals(c.getComment())) bobs[0] = c.getId();
            }
            return bobs[0] != 0;
        });
        assertTrue(bobs[0] != 0);
        // Still under moderation, the other user's comment must be absent from this viewer's list.
        assertNull(row(list, alices));
        // Approved: shown to everyone; rejected: gone from others' lists; removed: its author keeps it, labelled.
        // Each state is pushed again until the screen shows it: the socket may be reopening.
        idleUntil(() -> backend.moderate(alices, 2) > 0 && row(list, alices) != null);
        // Once approved, the row carries the review state it was pushed with.
        assertEquals(2, row(list, alices).getReview());

        idleUntil(() -> backend.moderate(alices, 3) > 0 && row(list, alices) == null);
        assertNull(row(list, alices));

        // The viewer's own comment must stay in the list with review state 4 after that state is
        // pushed.
        idleUntil(() -> backend.moderate(bobs[0], 4) > 0 && row(list, bobs[0]) != null && row(list, bobs[0]).getReview() == 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // indexOf compares against the row object just found; if the row were gone, at would be
        // -1, no holder would ever appear, and the wait below would time out.
        int at = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().indexOf(row(list, bobs[0]));
        // A holder exists only after the list binds its rows, so this wait runs frames until the
        // row at that position is bound.
        idleUntil(() -> list.findViewHolderForAdapterPosition(at) != null);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(at);
        assertEquals("Comment removed for guideline violations",
                ((TextView) holder.itemView.findViewById(R.id.tvCommentStatus)).getText().toString());
    }
}
