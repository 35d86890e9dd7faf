/*
 * Drives the meeting screens under Robolectric against a local backend started for each test on
 * TestBackend's port, with one test account signed in first. Each test builds real activities or
 * fragments and polls the main looper through waitFor until backend results show in views or as
 * started intents. It then follows each started Intent into the next screen. Requests and chat
 * messages are sent from one account and checked by signing in as the other and querying
 * AppointmentApi directly. INFO is the info id the Events path must carry into the meeting screen
 * and the id the request test puts on MeetingSession.
 */
package app.meeting;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.AppointmentApi;
import app.http.TestBackend;
import app.meeting.ui.MeetingListFragment;
import app.util.UserSession;

import backend.Backend;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.meeting.activity.InitiateAppointmentActivity;
import cn.lanlenix.en.meeting.activity.MeetingMainActivity;
import cn.lanlenix.en.meeting.activity.MeetingSession;
import cn.lanlenix.en.meeting.activity.MessageDetailsActivity;
import cn.lanlenix.en.meeting.model.HistoryMessageBean;
import cn.lanlenix.en.model.appointment.InletMeetingBean;
import cn.lanlenix.en.model.appointment.MeetingUserBean;
import cn.lanlenix.en.model.appointment.UpcomingUserBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static app.http.TestBackend.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The meeting area's jobs through its own screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class MeetingScreensTest {

    /**
     * Expected on the meeting opened from an Events row, set on MeetingSession before a request is
     * sent, and used again to query the received requests.
     */
    private static final int INFO = 11;
    private Backend backend;

    @Before
    public void setUp() throws Throwable {
        // The backend is started before login so the sign-in call has a server listening on
        // TestBackend's port.
        backend = Backend.start(TestBackend.port());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        login("bob@example.com", "secret12");
    }

    @After
    public void tearDown() throws Exception {
        // The shared socket manager's default connection is dropped before the backend stops, so
        // no connection from this test stays open against a stopped server. The emptied token
        // makes the next test start signed out.
        GroupWebSocketManager.Companion.getInstance().disconnectDefault(false);
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }


    /** Idles the main looper (frames included) until the value is there (not null, not false), at most 10 s. */
    static <T> T waitFor(Callable<T> value) throws Exception {
        // The deadline is wall-clock time, while the looper is advanced on Robolectric's own
        // clock. A slow machine therefore gets fewer rounds, not a longer wait.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Each round moves the main looper 20 ms forward so posted runnables and frames run,
            // then asks value. Any result other than null or Boolean.FALSE ends the wait, so a
            // Boolean true and an object both count. An exception from value leaves waitFor at
            // once and is not retried.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T v = value.call();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            // The short real sleep gives background threads, such as network callbacks, time to
            // post their results before the next round.
            Thread.sleep(5);
        }
        throw new AssertionError("not there in 10 s");
    }

    /**
     * Builds the minimal user record passed as an extra to the request and chat screens. Only the
     * id and the two name parts are set; every other field keeps the bean's default.
     */
    private static MeetingUserBean.MeetingUserInfo attendee(String id, String first, String last) {
        MeetingUserBean.MeetingUserInfo user = new MeetingUserBean.MeetingUserInfo();
        user.setUser_id(id);
        user.setFirst_name(first);
        user.setLast_name(last);
        return user;
    }

    @Test
    public void theMeetingTabListsTheMeetingAndATapOpensIt() throws Exception {
        // A bare FragmentActivity hosts the tab so the fragment runs on its own. commitNow
        // attaches it synchronously, so requireView works on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeetingListFragment tab = new MeetingListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TextView top = tab.requireView().findViewById(R.id.tvTop);
        // Waits until the list request has returned and the header shows the backend's meeting
        // title.
        waitFor(() -> "Asia Copper Week".equals(top.getText().toString()));

        // The header tap must start MeetingMainActivity with the shown meeting as the serializable
        // data extra, here meeting 301.
        top.performClick();
        Intent next = waitFor(() -> shadowOf(host).getNextStartedActivity());
        assertEquals(MeetingMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(301, ((InletMeetingBean.MeetingInfo) next.getSerializableExtra("data")).getMeeting_id());
    }

    @Test
    public void theMeetingTabsHeaderStillOpensItsMeetingWhileAPullToRefreshIsUnderway() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeetingListFragment tab = new MeetingListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TextView top = tab.requireView().findViewById(R.id.tvTop);
        waitFor(() -> "Asia Copper Week".equals(top.getText().toString()));

        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, so a refresh is under way without simulating a drag. The header tap
        // that follows must still open the meeting already shown.
        SwipeRefreshLayout pulled = tab.requireView().findViewById(R.id.swipeRef);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pulled, "mListener")).onRefresh();
        top.performClick();
        Intent next = waitFor(() -> shadowOf(host).getNextStartedActivity());
        assertEquals(301, ((InletMeetingBean.MeetingInfo) next.getSerializableExtra("data")).getMeeting_id());
    }

    /** The Meeting button of the event row with this title, once the Events page has laid it out. */
    private static TextView meetingButton(RecyclerView rows, String title) {
        // Only currently attached children are searched, so a row not yet bound or scrolled off
        // gives null, which waitFor treats as not yet. The title is matched with contains, not
        // equality.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tvName);
            if (name != null && name.getText().toString().contains(title)) return rows.getChildAt(i).findViewById(R.id.tvMeeting);
        }
        return null;
    }

    @Test
    public void anEventsMeetingButtonOpensTheMeetingWithItsPageAndAttendees() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        events.EventsFragment tab = new events.EventsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Waits for both child fragments of the Events tab. The first one, whose view holds
        // rlLive, is then read without further checks.
        waitFor(() -> tab.getChildFragmentManager().getFragments().size() == 2);
        RecyclerView rows = tab.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rlLive);
        waitFor(() -> meetingButton(rows, "Asia Copper Week")).performClick();
        Intent link = waitFor(() -> shadowOf(host).getNextStartedActivity());
        // The Meeting button's intent is built into a landing MeetingMainActivity. That instance
        // must start another meeting screen whose data carries INFO, and that second intent is
        // then built into the screen under test.
        MeetingMainActivity landing = Robolectric.buildActivity(MeetingMainActivity.class, link).setup().get();
        Intent opened = waitFor(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals(INFO, ((InletMeetingBean.MeetingInfo) opened.getSerializableExtra("data")).getInfo_id());

        MeetingMainActivity meeting = Robolectric.buildActivity(MeetingMainActivity.class, opened).setup().get();
        // The first tab shows the meeting's page and the attendees it recommends to this user.
        TextView place = waitFor(() -> meeting.findViewById(R.id.tvMeetingLocation));
        // The location view is waited on first and its text second, because the view can exist
        // before the page data fills it.
        waitFor(() -> "Singapore".equals(place.getText().toString()));
        assertEquals("Feb 1-4,2027", ((TextView) meeting.findViewById(R.id.tvMeetingTime)).getText().toString());
        TextView recommended = meeting.findViewById(R.id.tvRecommendPosition);
        waitFor(() -> "1/1".equals(recommended.getText().toString()));
        // After loading, the screen must stay open, unlike the unlisted-meeting case below.
        assertFalse(meeting.isFinishing());
    }

    @Test
    public void aLinkToAMeetingThatIsNotListedClosesTheLandingScreen() throws Exception {
        // The link is shaped as the system would deliver a VIEW link, with an explicit component
        // so Robolectric builds MeetingMainActivity from it. 999 is an id absent from the
        // backend's meeting list.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("smminter://meetingmainpage?meeting_id=999"),
                RuntimeEnvironment.getApplication(), MeetingMainActivity.class);
        MeetingMainActivity landing = Robolectric.buildActivity(MeetingMainActivity.class, link).setup().get();
        // isFinishing serves as a Callable<Boolean>, so waitFor returns once it turns true, and
        // the test fails after 10 s otherwise.
        waitFor(landing::isFinishing);
        assertNull(shadowOf(landing).getNextStartedActivity());
    }

    /** Opens the date/time sheet from the field (again until the times have come) and picks the row. */
    @SuppressWarnings("unchecked")
    static void pick(android.view.View field, String item) throws Exception {
        // A one-element array lets the lambda hand the adapter out, since a Java lambda can only
        // capture effectively final locals.
        BaseQuickAdapter<String, ?>[] adapter = new BaseQuickAdapter[1];
        waitFor(() -> {
            // Every round clicks the field again and opens a new sheet. A sheet whose list lacks
            // the item is dismissed, so the next round reads the fresh sheet as the latest dialog.
            // If no dialog opens or it has no rvDate list, the lambda throws and the test fails.
            field.performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            adapter[0] = (BaseQuickAdapter<String, ?>) ((RecyclerView) sheet.findViewById(R.id.rvDate)).getAdapter();
            if (adapter[0].getData().contains(item)) return true;
            sheet.dismiss();
            return false;
        });
        // Calls the listener the sheet registered, with null for the view and the item's index in
        // the adapter data.
        adapter[0].getOnItemClickListener().onItemClick(adapter[0], null, adapter[0].getData().indexOf(item));
    }

    @Test
    public void aRequestSentFromTheRequestScreenReachesTheOtherUser() throws Throwable {
        // The request is sent from the other account, with the target user in the userInfo extra,
        // the meeting id as a string extra, and the info id set on MeetingSession before the
        // screen is built.
        login("alice@example.com", "Passw0rd!");
        MeetingSession.INSTANCE.setInfoId(INFO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitiateAppointmentActivity.class)
                .putExtra("userInfo", attendee("1002", "Bob", "Tan")).putExtra("meetingId", "301");
        InitiateAppointmentActivity screen = Robolectric.buildActivity(InitiateAppointmentActivity.class, intent).setup().get();
        // The date is picked before the time. pick reopens each sheet until the wanted row is
        // listed.
        pick(screen.findViewById(R.id.tvDate), "2027-02-03");
        pick(screen.findViewById(R.id.tvTime), "14:00-14:30");
        screen.findViewById(R.id.tvSend).performClick();
        // The screen finishing is taken as the sign that the send completed.
        waitFor(screen::isFinishing);

        // Back on the receiving account, the backend is queried directly. The first entry of the
        // first result's data must carry the chosen time slot and status 1.
        login("bob@example.com", "secret12");
        UpcomingUserBean.UpcomingMeetingInfo received = TestBackend.await(AppointmentApi.INSTANCE.getReceivedAppointmentUsers(INFO, 0, "0", 0)).get(0).getData().get(0).getMeeting_detail();
        assertEquals("14:00-14:30", received.getAppointment_time());
        assertEquals(1, received.getStatus());
    }

    @Test
    public void aChatMessageSentOnTheChatScreenReachesTheBackend() throws Throwable {
        // MeetingScreenJobsTest.chatWith builds the chat intent for the given partner. The sender
        // is the account signed in by setUp.
        MessageDetailsActivity screen = Robolectric.buildActivity(MessageDetailsActivity.class,
                MeetingScreenJobsTest.chatWith(attendee("1001", "Alice", "Moreau"))).setup().get();
        EditText input = screen.findViewById(R.id.etMsg);
        input.setText("Table T1 at ten?");
        screen.findViewById(R.id.tvSend).performClick();
        // An emptied input box is the signal that the send went through.
        waitFor(() -> input.getText().length() == 0);

        login("alice@example.com", "Passw0rd!");
        // The loop leaves last on the list's final element, which must be the message just sent
        // and must not be marked as sent when read by the receiver. An empty history leaves last
        // null, and the first assert then throws a NullPointerException.
        HistoryMessageBean.HistoryMessageInfo last = null;
        for (HistoryMessageBean.HistoryMessageInfo m : TestBackend.await(AppointmentApi.INSTANCE.getMessageHistory("1002", "301", "")).get(0).getData()) {
            last = m;
        }
        assertEquals("Table T1 at ten?", last.getContent());
        assertFalse(last.isSend());
    }
}
