/*
 * Drives the meeting area's request, time-slot, supply, profile, chat and entry jobs through the
 * screens that do them against the local Backend, then reads the results back through the screens
 * or AppointmentApi. setUp starts a Backend on the shared port, grants notification permission,
 * sets meeting info 11 and dismisses any invitation pop-up left in the process; tearDown winds
 * down every screen built through open, closes the meeting socket, logs out and stops the Backend.
 * The static helpers chatWith, message, signIn, meeting and user also serve MeetingLayoutJobsTest.
 * Tests switch between alice, bob and the other users with signIn between steps, since each
 * request carries whichever token the session holds.
 */
package app.meeting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AppointmentApi;
import app.http.TestBackend;
import app.meeting.adapter.HistoryMessageAdapter;
import app.meeting.adapter.MeetingMessageAdapter;
import app.meeting.adapter.ScheduleAdapter;
import app.meeting.adapter.ScheduleTimeAdapter;
import app.meeting.adapter.SupplyAdapter;
import app.meeting.adapter.UpcomingAdapter;
import app.meeting.ui.MeetingDetailFragment;
import app.meeting.ui.MeetingHomeFragment;
import app.meeting.ui.MeetingScheduleFragment;
import app.meeting.ui.MessageFragment;
import app.meeting.ui.SupplyDetailFragment;
import app.meeting.ui.UpcomingUsersFragment;
import app.util.UserSession;

import backend.Backend;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.meeting.activity.AppointmentDetailsActivity;
import cn.lanlenix.en.meeting.activity.AppointmentHistoryActivity;
import cn.lanlenix.en.meeting.activity.DateSettingActivity;
import cn.lanlenix.en.meeting.activity.InitiateAppointmentActivity;
import cn.lanlenix.en.meeting.activity.MeetingMainActivity;
import cn.lanlenix.en.meeting.activity.MeetingSession;
import cn.lanlenix.en.meeting.activity.MessageDetailsActivity;
import cn.lanlenix.en.meeting.activity.MySupplyActivity;
import cn.lanlenix.en.meeting.activity.RegisterMeetActivity;
import cn.lanlenix.en.meeting.activity.SupplyActivity;
import cn.lanlenix.en.meeting.activity.SupplyNewActivity;
import cn.lanlenix.en.meeting.activity.UserInfoDetailsActivity;
import cn.lanlenix.en.meeting.dialog.ChangeAppointmentDialog;
import cn.lanlenix.en.meeting.dialog.FiltersDialog;
import cn.lanlenix.en.meeting.fragment.MainMeetingFragment;
import cn.lanlenix.en.meeting.fragment.NoneFragment;
import cn.lanlenix.en.meeting.model.HistoryMessageBean;
import cn.lanlenix.en.ui.ErrorEditText;
import cn.lanlenix.en.model.appointment.InletMeetingBean;
import cn.lanlenix.en.model.appointment.MeetingUserBean;
import cn.lanlenix.en.model.appointment.SchedulesInfo;
import cn.lanlenix.en.model.appointment.UpcomingUserBean;
import cn.lanlenix.en.model.user.IndustryBean;
import cn.lanlenix.en.news.activity.GalleryActivity;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import session.SessionManager;

import static app.meeting.MeetingScreensTest.pick;
import static app.meeting.MeetingScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The request, time-slot and supply jobs driven through the screens that do them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class MeetingScreenJobsTest {

    /**
     * Meeting info id used throughout; meeting() pairs it with meeting id 301.
     */
    private static final int INFO = 11;
    private Backend backend;
    /**
     * Controllers of the activities built through open; tearDown winds each one down in build
     * order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Throwable {
        backend = Backend.start(TestBackend.port());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // MeetingSession is process-wide, so the info id is set before any screen reads it.
        MeetingSession.INSTANCE.setInfoId(INFO);
        // The invitation pop-up is one for the process: drop one that an earlier test class left.
        MeetingReminderManager.INSTANCE.dismiss();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        GroupWebSocketManager.Companion.getInstance().disconnectDefault(false);
        // Logs the session out so the next test starts with no user signed in.
        UserSession.getInstance().logout();
        backend.stop();
    }

    /** Shows a meeting tab for meeting() in a plain host activity, as the meeting screen hands it its meeting. */
    private <T extends Fragment> T showTab(T tab) {
        // The tab gets its meeting in the "data" argument as a Serializable, the same key the
        // activities use for their extra.
        Bundle args = new Bundle();
        args.putSerializable("data", meeting());
        tab.setArguments(args);
        // A bare FragmentActivity hosts the tab; commitNow adds it synchronously, so the tab has
        // its view by the time showTab returns.
        open(FragmentActivity.class, to(FragmentActivity.class)).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab).commitNow();
        return tab;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Recorded before setup, so tearDown winds the screen down even when setup fails.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        opened.add(screen);
        return screen.setup().get();
    }

    private static Intent to(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The signed-in user's chat with that attendee in meeting 301, as the meeting screens open it. */
    static Intent chatWith(MeetingUserBean.MeetingUserInfo other) {
        // The meeting id goes as the string "301", not as a number.
        return to(MessageDetailsActivity.class).putExtra("userInfo", other).putExtra("meetingId", "301");
    }

    /** The signed-in user's message of that type (1 text, 2 picture) to that attendee in meeting 301, as the chat sends it. */
    static rx.Observable<?> message(String toUser, int type, String content) {
        // The JSON is built by joining strings, so content must hold no quote or backslash; a
        // picture message sends its URL as content with type 2.
        return AppointmentApi.INSTANCE.sendMessage("{\"to_user\":\"" + toUser + "\",\"meeting_id\":301,\"msg_type\":" + type + ",\"content\":\"" + content + "\"}");
    }

    /** Signs in and loads the profile, as the app does before the meeting screens compare user ids. */
    static void signIn(String email, String password) throws Throwable {
        TestBackend.login(email, password);
        // Waits for the profile, so screens comparing user ids see the new user rather than the
        // one signed in before.
        TestBackend.await(SessionManager.getInstance().getUserInfo());
    }

    /**
     * A meeting with info id INFO (11) and meeting id 301, as the screens receive it in "data".
     */
    static InletMeetingBean.MeetingInfo meeting() {
        InletMeetingBean.MeetingInfo info = new InletMeetingBean.MeetingInfo();
        info.setInfo_id(INFO);
        info.setMeeting_id(301);
        return info;
    }

    /**
     * Only the user id and first name are filled; every other field keeps its default.
     */
    static MeetingUserBean.MeetingUserInfo user(String id, String first) {
        MeetingUserBean.MeetingUserInfo user = new MeetingUserBean.MeetingUserInfo();
        user.setUser_id(id);
        user.setFirst_name(first);
        return user;
    }

    /**
     * Leaves alice signed in; callers sign bob in themselves when they need the recipient. The
     * detail id comes back as a string and is parsed here.
     */
    private static int sendAliceToBob() throws Throwable {
        signIn("alice@example.com", "Passw0rd!");
        return Integer.parseInt(TestBackend.await(AppointmentApi.INSTANCE.addAppointment("2027-02-03", "14:00-14:30",
                "Hall A Table Zone", INFO, "0", "Alloy talk", "1002")).get(0).getData().getDetail_id());
    }

    /** The appointment's details screen, once it shows the action the signed-in user has on top. */
    private AppointmentDetailsActivity details(MeetingUserBean.MeetingUserInfo other, int id, String topAction) throws Exception {
        // Opened with the other side, detail id and meeting id as extras. The top button's text
        // depends on who is signed in: Accept for the recipient, Reschedule for the sender.
        AppointmentDetailsActivity screen = open(AppointmentDetailsActivity.class,
                to(AppointmentDetailsActivity.class).putExtra("userInfo", other).putExtra("detailId", String.valueOf(id)).putExtra("meetingId", "301"));
        TextView top = screen.findViewById(R.id.tvTopOperate);
        // Waiting on the top button's text also waits for the details to have loaded.
        waitFor(() -> topAction.equals(top.getText().toString()));
        return screen;
    }

    /**
     * Depth-first walk that adds every view of the type in tree order, the starting view included.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    /** The status of the appointment as the signed-in user's schedule tab lists it. */
    private int statusInSchedule(int detailId) throws Exception {
        // Each call hosts a new schedule tab, so it reads the status as whoever is signed in at
        // that moment.
        MeetingScheduleFragment tab = showTab(new MeetingScheduleFragment());
        // Polls until the request shows up in some ScheduleAdapter list and returns its status;
        // null means it is not listed yet.
        return waitFor(() -> {
            List<RecyclerView> lists = new ArrayList<>();
            collect(tab.requireView(), RecyclerView.class, lists);
            for (RecyclerView list : lists) {
                // Only lists backed by ScheduleAdapter are searched, day by day and meeting by
                // meeting, matched on detail id.
                if (list.getAdapter() instanceof ScheduleAdapter) {
                    for (SchedulesInfo day : ((ScheduleAdapter) list.getAdapter()).getData()) {
                        for (UpcomingUserBean.UpcomingUserInfo item : day.getMeetings()) {
                            if (item.getMeeting_detail().getDetail_id() == detailId) {
                                return item.getMeeting_detail().getStatus();
                            }
                        }
                    }
                }
            }
            return null;
        });
    }

    @Test
    public void aRequestAcceptedOnItsDetailsScreenIsScheduledForBothUsers() throws Throwable {
        // alice sends the request; signIn then makes bob the user the screens act for.
        int id = sendAliceToBob();
        signIn("bob@example.com", "secret12");
        AppointmentDetailsActivity screen = details(user("1001", "Alice"), id, "Accept");
        screen.findViewById(R.id.tvTopOperate).performClick();
        TextView status = screen.findViewById(R.id.tvStatus);
        // The status line changes to "Scheduled to Meet" once the accept has gone through.
        waitFor(() -> "Scheduled to Meet".equals(status.getText().toString()));

        // Status 2 for both sides: first read as bob, then again after signing in as alice.
        assertEquals(2, statusInSchedule(id));
        signIn("alice@example.com", "Passw0rd!");
        assertEquals(2, statusInSchedule(id));
    }

    @Test
    public void rescheduleAndRejectThroughTheirScreensChangeTheRequest() throws Throwable {
        // alice stays signed in, so her details screen offers Reschedule as its top action.
        int id = sendAliceToBob();
        AppointmentDetailsActivity mine = details(user("1002", "Bob"), id, "Reschedule");
        mine.findViewById(R.id.tvTopOperate).performClick();
        // The reschedule form is the activity the details screen started, built from that intent.
        InitiateAppointmentActivity reschedule = open(InitiateAppointmentActivity.class, shadowOf(mine).getNextStartedActivity());
        // the request's location and note stay as they were
        assertEquals("Hall A Table Zone", text(reschedule.findViewById(R.id.etLocation), R.id.etText));
        assertEquals("Alloy talk", text(reschedule.findViewById(R.id.etNote), R.id.etText));
        // A new date is chosen first, then a time of that date; both must differ from the original
        // 2027-02-03 14:00-14:30.
        pick(reschedule.findViewById(R.id.tvDate), "2027-02-02");
        pick(reschedule.findViewById(R.id.tvTime), "10:30-11:00");
        reschedule.findViewById(R.id.tvSend).performClick();
        // The form finishes once the change has been sent.
        waitFor(reschedule::isFinishing);

        signIn("bob@example.com", "secret12");
        AppointmentDetailsActivity theirs = details(user("1001", "Alice"), id, "Accept");
        // A changed request waits for a reply just as a new one does.
        assertEquals("Awaiting Reply", ((TextView) theirs.findViewById(R.id.tvStatus)).getText().toString());
        // The bottom action is reject; it opens a dialog asking for the reason.
        theirs.findViewById(R.id.tvBottomOperate).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.etReason)).setText("Fully booked");
        reason.findViewById(R.id.tvSend).performClick();
        TextView status = theirs.findViewById(R.id.tvStatus);
        waitFor(() -> "Rejected".equals(status.getText().toString()));

        // Read back through the API as bob, with 1001 as the other side.
        UpcomingUserBean.UpcomingMeetingInfo stored = TestBackend.await(AppointmentApi.INSTANCE.getAppointmentDetailV2("1001", String.valueOf(id))).get(0).getData().getMeeting_detail();
        // The stored request keeps the new time, carries rescheduled flag 1 and status 5 with the
        // typed reason, while its location and note are unchanged.
        assertEquals("10:30-11:00", stored.getAppointment_time());
        assertEquals(1, stored.getRescheduled());
        assertEquals(5, stored.getStatus());
        assertEquals("Fully booked", stored.getReason());
        assertEquals("Hall A Table Zone", stored.getAppointment_location());
        assertEquals("Alloy talk", stored.getNote());
    }

    /** The morning list of the time-availability screen, once it has its slots. */
    private RecyclerView morningSlots() throws Exception {
        // A new screen on each call, so the second call reads the slots back rather than reusing
        // the first screen's list.
        DateSettingActivity screen = open(DateSettingActivity.class, to(DateSettingActivity.class));
        RecyclerView morning = screen.findViewById(R.id.rvMorningTime);
        // Waits for the first morning row to be laid out.
        waitFor(() -> morning.findViewHolderForAdapterPosition(0));
        return morning;
    }

    @Test
    public void aTimeSlotSwitchedOffIsReadBackOffWhenTheScreenOpensAgain() throws Throwable {
        signIn("bob@example.com", "secret12");
        RecyclerView morning = morningSlots();
        ScheduleTimeAdapter slots = (ScheduleTimeAdapter) morning.getAdapter();
        // The first morning slot is 10:00-10:30 and starts out allowed.
        assertEquals("10:00-10:30", slots.getData().get(0).getTime());
        assertTrue(slots.getData().get(0).isAllow());
        // Tapping that slot's switch turns it off; the adapter's data follows once the change has
        // gone through.
        morning.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switchTime).performClick();
        waitFor(() -> !slots.getData().get(0).isAllow());

        RecyclerView again = morningSlots();
        View row = again.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("10:00-10:30", ((TextView) row.findViewById(R.id.tvTime)).getText().toString());
        assertFalse(((SwitchCompat) row.findViewById(R.id.switchTime)).isChecked());
        ScheduleTimeAdapter reread = (ScheduleTimeAdapter) again.getAdapter();
        // Only the switched slot is off; the next one stays allowed.
        assertTrue(reread.getData().get(1).isAllow());
        // The morning's own switch opens every morning slot of the date again.
        again.getRootView().findViewById(R.id.switchTimeMorning).performClick();
        waitFor(() -> reread.getData().get(0).isAllow() && reread.getData().get(1).isAllow());
    }

    @Test
    public void aSupplyPostedIsFoundBySearchAndDeletedFromMySupply() throws Throwable {
        signIn("bob@example.com", "secret12");
        // Only the contact person, email and sales fields are filled before publishing.
        SupplyNewActivity post = open(SupplyNewActivity.class, to(SupplyNewActivity.class));
        ((EditText) post.findViewById(R.id.etContactPerson)).setText("Bob Tan");
        ((EditText) post.findViewById(R.id.etEmail)).setText("bob@example.com");
        ((ErrorEditText) post.findViewById(R.id.etSales)).setText("Cobalt hydroxide 200 t");
        post.findViewById(R.id.tvPublish).performClick();
        // The form finishes once publishing succeeds.
        waitFor(post::isFinishing);

        SupplyActivity search = open(SupplyActivity.class, to(SupplyActivity.class));
        SupplyAdapter found = (SupplyAdapter) ((RecyclerView) search.findViewById(R.id.rvList)).getAdapter();
        // The whole list loads first, so its reply can't land after the search's.
        waitFor(() -> !found.getData().isEmpty());
        EditText box = search.findViewById(R.id.etSearch);
        box.setText("Cobalt hydroxide");
        // The search runs on the keyboard's done action.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Exactly one hit, the post just made, matched on its full supply text.
        waitFor(() -> found.getData().size() == 1 && "Cobalt hydroxide 200 t".equals(found.getData().get(0).getSupply()));

        MySupplyActivity mine = open(MySupplyActivity.class, to(MySupplyActivity.class).putExtra("data", meeting()));
        TextView sales = mine.findViewById(R.id.tvSales);
        waitFor(() -> sales.getText().toString().contains("Cobalt hydroxide 200 t"));
        View none = mine.findViewById(R.id.llNoData);
        // The empty note stays hidden while the post is listed.
        assertEquals(View.GONE, none.getVisibility());
        mine.findViewById(R.id.ivDelSupply).performClick();
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        // After the delete, an API search for the same words finds nothing.
        assertTrue(TestBackend.await(AppointmentApi.INSTANCE.searchSupplyDemand(INFO, "Cobalt hydroxide", 0)).get(0).getData().getList().isEmpty());
    }

    @Test
    public void mySupplyShowsEachIntentionUnderItsOwnHeading() throws Throwable {
        signIn("bob@example.com", "secret12");
        // Besides sales, two more intentions are filled, each of which should get its own heading.
        SupplyNewActivity post = open(SupplyNewActivity.class, to(SupplyNewActivity.class));
        ((EditText) post.findViewById(R.id.etContactPerson)).setText("Bob Tan");
        ((EditText) post.findViewById(R.id.etEmail)).setText("bob@example.com");
        ((ErrorEditText) post.findViewById(R.id.etSales)).setText("Cobalt hydroxide 200 t");
        ((ErrorEditText) post.findViewById(R.id.etDeviceSuppliers)).setText("Furnace makers");
        ((ErrorEditText) post.findViewById(R.id.etSuppliers)).setText("Cobalt miners");
        post.findViewById(R.id.tvPublish).performClick();
        waitFor(post::isFinishing);

        MySupplyActivity mine = open(MySupplyActivity.class, to(MySupplyActivity.class).putExtra("data", meeting()));
        // llOther holds one key and value row per extra intention, added once the data has loaded.
        ViewGroup other = mine.findViewById(R.id.llOther);
        waitFor(() -> other.getChildCount() > 0);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < other.getChildCount(); i++) {
            rows.append(((TextView) other.getChildAt(i).findViewById(R.id.tvKey)).getText()).append(": ")
                    .append(((TextView) other.getChildAt(i).findViewById(R.id.tvValue)).getText()).append('\n');
        }
        // Device suppliers first, then suppliers, one line each in the form "key: value".
        assertEquals("Device suppliers you want to meet: Furnace makers\nSuppliers you want to meet: Cobalt miners\n", rows.toString());
    }

    @Test
    public void mySupplyRecreatedShowsItsPageOnce() throws Throwable {
        signIn("bob@example.com", "secret12");
        // Built without open, since the controller itself is recreated below; it is still added to
        // opened for tearDown.
        ActivityController<MySupplyActivity> screen = Robolectric.buildActivity(MySupplyActivity.class,
                to(MySupplyActivity.class).putExtra("data", meeting()));
        opened.add(screen);
        // recreate destroys and rebuilds the activity; pending transactions run before counting,
        // so a page added a second time would show up in the count.
        screen.setup().recreate();
        screen.get().getSupportFragmentManager().executePendingTransactions();
        int pages = 0;
        for (Fragment page : screen.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof SupplyDetailFragment) pages++;
        }
        // Exactly one SupplyDetailFragment is left after the rebuild.
        assertEquals(1, pages);
    }

    @Test
    public void aRescheduleMovedToAnotherDateWaitsForATimeOfThatDate() throws Throwable {
        signIn("alice@example.com", "Passw0rd!");
        // The dialog for info 11 and user 1002, hosted by a bare FragmentActivity.
        ChangeAppointmentDialog change = new ChangeAppointmentDialog(open(FragmentActivity.class, to(FragmentActivity.class)), INFO, "1002");
        List<String> sent = new ArrayList<>();
        // Records what the finish button sends, as "date time".
        change.setOnFinishClick(v -> sent.add(change.getSelectedDate() + " " + change.getSelectedTime()));
        // Opens on the request's current date and time, 2027-02-03 at 14:00-14:30.
        change.show(false, "2027-02-03", "14:00-14:30", "", "1002");
        Dialog shown = ShadowDialog.getLatestDialog();
        pick(shown.findViewById(R.id.tvDate), "2027-02-02");
        // With only the date changed, finish must send nothing: the old time belongs to the old
        // date.
        shown.findViewById(R.id.tvFinish).performClick();
        assertTrue(sent.isEmpty());
        pick(shown.findViewById(R.id.tvTime), "10:30-11:00");
        shown.findViewById(R.id.tvFinish).performClick();
        // Once a time of the new date is picked, finish sends exactly once.
        assertEquals("[2027-02-02 10:30-11:00]", sent.toString());
    }

    @Test
    public void aProfileEditedInTheMeetingIsReadBackWhenTheScreenOpensAgain() throws Throwable {
        signIn("bob@example.com", "secret12");
        RegisterMeetActivity edit = open(RegisterMeetActivity.class, to(RegisterMeetActivity.class).putExtra("data", meeting()));
        EditText company = edit.findViewById(R.id.et_company);
        // Waits for the stored company name before editing, so the late load cannot overwrite the
        // edit.
        waitFor(() -> "Tan Alloys".equals(company.getText().toString()));
        company.setText("Tan Alloys Pte");
        BaseQuickAdapter<IndustryBean.IndustryInfo, ?> chosen = industries(edit);
        // Finds Mining's position by name; a list without Mining would end in an
        // IndexOutOfBoundsException.
        int mining = 0;
        while (!"Mining".equals(chosen.getData().get(mining).getName())) mining++;
        // Clicks the item through the adapter's own listener, as a tap on the row would.
        chosen.getOnItemClickListener().onItemClick(chosen, null, mining);
        edit.findViewById(R.id.tv_finish).performClick();
        waitFor(edit::isFinishing);

        RegisterMeetActivity again = open(RegisterMeetActivity.class, to(RegisterMeetActivity.class).putExtra("data", meeting()));
        EditText reread = again.findViewById(R.id.et_company);
        waitFor(() -> !reread.getText().toString().isEmpty());
        assertEquals("Tan Alloys Pte", reread.getText().toString());
        // Smelting, already on bob's profile, stays chosen and Mining is added, so both read back
        // as selected.
        assertTrue(selected(industries(again), "Smelting") && selected(industries(again), "Mining"));
    }

    /** The profile screen's industries, once they are listed. */
    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<IndustryBean.IndustryInfo, ?> industries(Activity screen) throws Exception {
        RecyclerView rows = screen.findViewById(R.id.rvIndustry);
        // Waits for more than one industry to be listed, then hands back the adapter.
        return waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1
                ? (BaseQuickAdapter<IndustryBean.IndustryInfo, ?>) rows.getAdapter() : null);
    }

    private static boolean selected(BaseQuickAdapter<IndustryBean.IndustryInfo, ?> industries, String name) {
        // Returns the selected flag of the first item with that name; false when no item has that
        // name.
        for (IndustryBean.IndustryInfo item : industries.getData()) {
            if (name.equals(item.getName())) return item.isSelect();
        }
        return false;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anAttendeesProfileShowsTheirIndustryAndFollowingThemCountsOnTheMeetingsMeTab() throws Throwable {
        signIn("alice@example.com", "Passw0rd!");
        UserInfoDetailsActivity profile = open(UserInfoDetailsActivity.class,
                to(UserInfoDetailsActivity.class).putExtra("userInfo", user("1002", "Bob")).putExtra("meetingId", "301"));
        // alice views bob's profile, which lists one industry, Smelting.
        RecyclerView industries = profile.getBinding().industryList;
        waitFor(() -> industries.getAdapter() != null && industries.getAdapter().getItemCount() == 1);
        assertEquals("Smelting", ((BaseQuickAdapter<IndustryBean.IndustryInfo, ?>) industries.getAdapter()).getData().get(0).getName());
        TextView follow = profile.getBinding().follow;
        // Following flips the button's text to "- Unfollow".
        follow.performClick();
        waitFor(() -> "- Unfollow".equals(follow.getText().toString()));

        // The meeting's Me tab counts the one attendee followed and the one meeting attended.
        MeetingDetailFragment me = showTab(new MeetingDetailFragment());
        TextView following = me.requireView().findViewById(R.id.tvFollowNum);
        waitFor(() -> "1".equals(following.getText().toString()));
        assertEquals("1", ((TextView) me.requireView().findViewById(R.id.tvEventsNum)).getText().toString());
    }

    @Test
    public void theAttendeeFiltersResetBringsBackEveryIndustry() throws Throwable {
        signIn("bob@example.com", "secret12");
        UpcomingUsersFragment tab = showTab(new UpcomingUsersFragment());
        // Two attendees are listed before any filter is applied.
        waitFor(() -> tab.dataAdapter.getData().size() == 2);

        tab.requireView().findViewById(R.id.clFilters).performClick();
        Dialog filters = ShadowDialog.getLatestDialog();
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<IndustryBean.IndustryInfo, ?> industries =
                (BaseQuickAdapter<IndustryBean.IndustryInfo, ?>) ((RecyclerView) filters.findViewById(R.id.rvIndustry)).getAdapter();
        waitFor(() -> industries.getData().size() > 1);
        int mining = 0;
        while (!"Mining".equals(industries.getData().get(mining).getName())) mining++;
        // Choosing Mining and confirming leaves one attendee.
        industries.getOnItemClickListener().onItemClick(industries, null, mining);
        filters.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> tab.dataAdapter.getData().size() == 1);

        tab.requireView().findViewById(R.id.clFilters).performClick();
        // The second tap reuses the same dialog, so the earlier reference reaches its reset
        // button, which brings both attendees back.
        filters.findViewById(R.id.tvReset).performClick();
        waitFor(() -> tab.dataAdapter.getData().size() == 2);
    }

    @Test
    public void theAttendeeFiltersResetBeforeTheIndustriesArriveListsEveryAttendee() throws Throwable {
        signIn("bob@example.com", "secret12");
        UpcomingUsersFragment tab = showTab(new UpcomingUsersFragment());
        // Reset is tapped before the filter's industries have come back.
        tab.requireView().findViewById(R.id.clFilters).performClick();
        // Reset is pressed without waiting for the industries; the list must still end with both
        // attendees.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvReset).performClick();
        waitFor(() -> tab.dataAdapter.getData().size() == 2);
    }

    /** Shows a meetings home page, then lets another page take its place and back bring it again, with a view built anew. */
    private void listsItsAttendeesAgainWhenShownAgain(Fragment home) throws Throwable {
        signIn("bob@example.com", "secret12");
        showTab(home);
        // The first view lists one recommended attendee.
        waitFor(() -> ((RecyclerView) home.requireView().findViewById(R.id.rvRecommend)).getAdapter().getItemCount() == 1);
        // Detach then attach destroys and rebuilds the tab's view while keeping the same fragment,
        // which must then list its attendee again.
        home.getParentFragmentManager().beginTransaction().detach(home).commitNow();
        home.getParentFragmentManager().beginTransaction().attach(home).commitNow();
        RecyclerView recommended = home.requireView().findViewById(R.id.rvRecommend);
        waitFor(() -> recommended.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theMeetingsHomePageListsItsAttendeesAgainWhenItIsShownAgain() throws Throwable {
        listsItsAttendeesAgainWhenShownAgain(new MeetingHomeFragment());
    }

    @Test
    public void theOlderMeetingsHomePageListsItsAttendeesAgainWhenItIsShownAgain() throws Throwable {
        listsItsAttendeesAgainWhenShownAgain(new MainMeetingFragment());
    }

    @Test
    public void theMeetingsHomePageShowsLinksBeyondItsSixIcons() throws Throwable {
        // Adds six links, Link 2 to Link 7; the seventh row, position 6, must read Link 7.
        for (int i = 2; i <= 7; i++) backend.addLink(INFO, "Link " + i);
        signIn("bob@example.com", "secret12");
        MeetingHomeFragment home = showTab(new MeetingHomeFragment());
        RecyclerView links = home.requireView().findViewById(R.id.rvHomeFind);
        TextView seventh = waitFor(() -> {
            RecyclerView.ViewHolder row = links.findViewHolderForAdapterPosition(6);
            // null until that row has been laid out.
            return row == null ? null : (TextView) row.itemView.findViewById(R.id.tvName);
        });
        assertEquals("Link 7", seventh.getText().toString());
    }

    @Test
    public void theNoFollowsPageHidesItsTipsWhenTheRecommendationsCannotBeHad() throws Throwable {
        signIn("bob@example.com", "secret12");
        // Stopping the Backend first makes the recommendations request fail.
        backend.stop();
        // The page is given its no-follows text and its button text.
        NoneFragment none = showTab(new NoneFragment("You have no followed users yet.", "Follow More"));
        waitFor(() -> none.requireView().findViewById(R.id.tvTips).getVisibility() == View.GONE);
    }

    @Test
    public void theOlderAttendeeFiltersOfferTheLetterPickerOfTheirMeeting() throws Throwable {
        signIn("bob@example.com", "secret12");
        // The meeting id is set in the session before the dialog is built.
        MeetingSession.INSTANCE.setMeetingId(301);
        FiltersDialog filters = new FiltersDialog(open(FragmentActivity.class, to(FragmentActivity.class)), INFO);
        filters.show();
        Dialog sheet = ShadowDialog.getLatestDialog();
        waitFor(() -> ((RecyclerView) sheet.findViewById(R.id.rvIndustry)).getAdapter().getItemCount() > 1);
        // The first-letter list shows once the industries are listed.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.rvFirstLetter).getVisibility());
    }

    private MeetingMainActivity enterMeeting() {
        return open(MeetingMainActivity.class, to(MeetingMainActivity.class).putExtra("data", meeting()));
    }

    private String storedMeetingId(String records, int index) {
        // meeting_id of the indexed record the Backend stored under that name, read as a string.
        return backend.stored(records).get(index).getAsJsonObject().get("meeting_id").getAsString();
    }

    @Test
    public void theGuideShowsOnTheFirstEntryOnlyAndTheEnterRecordFollowsIt() throws Throwable {
        signIn("bob@example.com", "secret12");
        MeetingMainActivity first = enterMeeting();
        // The guide is up on the first entry.
        waitFor(() -> first.findViewById(R.id.tvSkip));
        // No enter record is stored while the guide is showing.
        assertEquals(0, backend.stored("meeting_entries").size());
        // Four taps on next go through the guide's four pages.
        for (int page = 0; page < 4; page++) {
            first.findViewById(R.id.tvNext).performClick();
        }
        waitFor(() -> backend.stored("meeting_entries").size() == 1);
        assertEquals("301", storedMeetingId("meeting_entries", 0));
        // The guide's views are gone after its last page.
        assertNull(first.findViewById(R.id.tvNext));

        // Seen once, the guide stays away and the enter record goes at once.
        MeetingMainActivity second = enterMeeting();
        // The second entry sends its record at once and shows no guide.
        waitFor(() -> backend.stored("meeting_entries").size() == 2);
        assertNull(second.findViewById(R.id.tvNext));
    }

    @Test
    public void leavingTheMeetingSendsTheExitRecord() throws Throwable {
        signIn("bob@example.com", "secret12");
        // Not built through open, because the test winds it down itself.
        ActivityController<MeetingMainActivity> screen = Robolectric.buildActivity(MeetingMainActivity.class,
                to(MeetingMainActivity.class).putExtra("data", meeting())).setup();
        screen.pause().stop().destroy();
        // Winding the screen down sends exactly one exit record, for meeting 301.
        waitFor(() -> backend.stored("meeting_exits").size() == 1);
        assertEquals("301", storedMeetingId("meeting_exits", 0));
    }

    /** The signed-in user's chat with Alice, once it shows its first row. */
    private MessageDetailsActivity chatWithAlice() throws Exception {
        MessageDetailsActivity chat = open(MessageDetailsActivity.class, chatWith(user("1001", "Alice")));
        RecyclerView rows = chat.findViewById(R.id.rvMsgList);
        // Waits for the history's first row to be laid out.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0));
        return chat;
    }

    @Test
    public void aPinnedChatMovesToTheTopOfTheMessages() throws Throwable {
        signIn("bob@example.com", "secret12");
        // bob writes to 1001 first; alice then views her message list.
        TestBackend.await(message("1001", 1, "See you at T1"));
        signIn("alice@example.com", "Passw0rd!");
        MessageFragment tab = showTab(new MessageFragment());
        RecyclerView rows = tab.requireView().findViewById(R.id.rvMsg);
        MeetingMessageAdapter sessions = (MeetingMessageAdapter) rows.getAdapter();
        // Two sessions, with 1002 on top before anything is pinned.
        waitFor(() -> sessions.getData().size() == 2 && "1002".equals(sessions.getData().get(0).getChat_with()));

        // The list is measured and laid out by hand at 1000 by 2000 px, so the second row has a
        // view holder to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvPin).performClick();
        // Pinning row 1, the session with 1003, moves it to the top with its pin flag set.
        waitFor(() -> "1003".equals(sessions.getData().get(0).getChat_with()));
        assertTrue(sessions.getData().get(0).getPin());
    }

    @Test
    public void aLongPressOnOnesOwnMessageRevokesItOnceConfirmed() throws Throwable {
        signIn("bob@example.com", "secret12");
        TestBackend.await(message("1001", 1, "Wrong hall, sorry"));
        RecyclerView rows = chatWithAlice().findViewById(R.id.rvMsgList);
        // A long press on bob's own line, then the positive button of the confirm dialog.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvContent).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        HistoryMessageAdapter shown = (HistoryMessageAdapter) rows.getAdapter();
        // The line leaves the list, and the API history with 1001 in meeting 301 is empty too.
        waitFor(() -> shown.getData().isEmpty());
        assertTrue(TestBackend.await(AppointmentApi.INSTANCE.getMessageHistory("1001", "301", "")).get(0).getData().isEmpty());
    }

    @Test
    public void aPictureTappedInTheChatOpensInTheGallery() throws Throwable {
        // The picture's URL points at the Backend itself.
        String picture = backend.url() + "/pictures/booth.png";
        signIn("alice@example.com", "Passw0rd!");
        // Type 2 sends the URL as a picture message.
        TestBackend.await(message("1002", 2, picture));
        signIn("bob@example.com", "secret12");
        MessageDetailsActivity chat = chatWithAlice();
        ((RecyclerView) chat.findViewById(R.id.rvMsgList)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivPic).performClick();

        Intent gallery = shadowOf(chat).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery receives exactly that one URL.
        assertEquals(List.of(picture), gallery.getStringArrayListExtra(GalleryActivity.EXTRA_IMAGE_URLS));
    }

    /** Alice sends Bob a line over HTTP with her token; the backend pushes it to Bob's meeting socket. */
    private static void aliceSends(String aliceToken, String content) throws Throwable {
        // Builds the request while alice's token is set, then puts bob's token back before it
        // runs, so only this request goes as alice.
        String own = UserSession.token;
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, aliceToken);
        rx.Observable<?> send = message("1002", 1, content);
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, own);
        TestBackend.await(send);
    }

    /** Whether a row of the list shows the text in its view of that id. */
    private static boolean shows(RecyclerView rows, int id, String text) {
        // Looks only at children laid out now, not at every adapter item.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView view = rows.getChildAt(i).findViewById(id);
            if (view != null && view.isShown() && text.equals(view.getText().toString())) return true;
        }
        return false;
    }

    @Test
    public void everyLinePushedToAnOpenChatShowsAndTheMessagesTabFollowsThem() throws Throwable {
        // alice's token is kept for aliceSends; bob then becomes the signed-in user.
        String alice = TestBackend.login("alice@example.com", "Passw0rd!");
        signIn("bob@example.com", "secret12");
        MeetingMainActivity meeting = enterMeeting();
        // The meeting screen opens the default socket; this waits until it is connected.
        waitFor(GroupWebSocketManager.Companion.getInstance()::isDefaultConnected);
        // Built without open, because the test winds the chat down itself partway through.
        ActivityController<MessageDetailsActivity> chat = Robolectric.buildActivity(MessageDetailsActivity.class, chatWith(user("1001", "Alice"))).setup();
        waitFor(() -> chat.get().findViewById(R.id.pLoading).getVisibility() == View.GONE);
        RecyclerView rows = chat.get().findViewById(R.id.rvMsgList);
        // The backend may register the socket a moment after the app sees it open: the first line goes again until it shows.
        for (int i = 0; i < 20 && !shows(rows, R.id.tvContent, "Booth B12 at ten"); i++) {
            aliceSends(alice, "Booth B12 at ten");
            for (long end = System.currentTimeMillis() + 500; !shows(rows, R.id.tvContent, "Booth B12 at ten") && System.currentTimeMillis() < end; Thread.sleep(5)) {
                // Each try waits up to 500 ms, idling in 20 ms steps, before the line goes again.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        }
        aliceSends(alice, "Bring the samples");
        waitFor(() -> shows(rows, R.id.tvContent, "Bring the samples"));
        // The list holds both lines, the last drawn at the bottom.
        List<String> lines = new ArrayList<>();
        for (HistoryMessageBean.HistoryMessageInfo line : ((HistoryMessageAdapter) rows.getAdapter()).getData()) lines.add(line.getContent());
        // Both lines, in the order they were sent, each exactly once.
        assertEquals(List.of("Booth B12 at ten", "Bring the samples"), lines);

        // Back from the chat, a new line shows on the meeting's Messages tab.
        chat.pause().stop().destroy();
        // The Messages tab of the meeting screen that is still open.
        meeting.findViewById(R.id.tvMsg).performClick();
        aliceSends(alice, "See you there");
        RecyclerView sessions = meeting.findViewById(R.id.rvMsg);
        // The session row shows the latest line.
        waitFor(() -> shows(sessions, R.id.tvMsgContent, "See you there"));
    }

    /** The chat screen with that attendee, once it draws the invitation card of the appointment. */
    private View invitationCard(MeetingUserBean.MeetingUserInfo other, int detailId) throws Exception {
        MessageDetailsActivity chat = open(MessageDetailsActivity.class, chatWith(other));
        RecyclerView rows = chat.findViewById(R.id.rvMsgList);
        return waitFor(() -> {
            List<HistoryMessageBean.HistoryMessageInfo> messages = ((HistoryMessageAdapter) rows.getAdapter()).getData();
            for (int i = 0; i < messages.size(); i++) {
                // msg_type 4 rows are invitation cards, matched on their request's detail id.
                if (messages.get(i).getMsg_type() == 4 && messages.get(i).getDetail().getMeeting_detail().getDetail_id() == detailId) {
                    RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
                    // null until that row has been laid out.
                    return row == null ? null : row.itemView;
                }
            }
            return null;
        });
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aMeetingRequestShowsAsAnInvitationCardInBothAttendeesChat() throws Throwable {
        signIn("alice@example.com", "Passw0rd!");
        InitiateAppointmentActivity request = open(InitiateAppointmentActivity.class,
                to(InitiateAppointmentActivity.class).putExtra("userInfo", user("1002", "Bob")).putExtra("meetingId", "301"));
        pick(request.findViewById(R.id.tvDate), "2027-02-03");
        pick(request.findViewById(R.id.tvTime), "14:00-14:30");
        request.findViewById(R.id.tvSend).performClick();
        waitFor(request::isFinishing);
        // Reads back the request just sent by asking for detail id "0" with user 1002.
        int id = TestBackend.await(AppointmentApi.INSTANCE.getAppointmentDetailV2("1002", "0")).get(0).getData().getMeeting_detail().getDetail_id();

        signIn("bob@example.com", "secret12");
        View theirs = invitationCard(user("1001", "Alice"), id);
        assertEquals(View.VISIBLE, theirs.findViewById(R.id.llCard).getVisibility());
        // The recipient's card shows the invitation status and Accept on its right.
        assertEquals("\u2022 Meeting invitation", text(theirs, R.id.tvStatus));
        assertEquals("Accept", text(theirs, R.id.tvRightBtn));

        signIn("alice@example.com", "Passw0rd!");
        View mine = invitationCard(user("1002", "Bob"), id);
        // The sender's card shows Awaiting Reply and Reschedule.
        assertEquals("\u2022 Awaiting Reply", text(mine, R.id.tvStatus));
        assertEquals("Reschedule", text(mine, R.id.tvRightBtn));
    }

    @Test
    public void enteringTheMeetingPopsUpANewInvitationOnceUntilItIsClosed() throws Throwable {
        sendAliceToBob();
        signIn("bob@example.com", "secret12");
        open(MeetingMainActivity.class, to(MeetingMainActivity.class).putExtra("data", meeting()));
        // The pop-up is the latest dialog that is showing and holds the unread list.
        Dialog popup = waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rvNotRead) != null ? ShadowDialog.getLatestDialog() : null);
        @SuppressWarnings("unchecked")
        List<UpcomingUserBean.UpcomingUserInfo> cards = ((BaseQuickAdapter<UpcomingUserBean.UpcomingUserInfo, ?>)
                ((RecyclerView) popup.findViewById(R.id.rvNotRead)).getAdapter()).getData();
        assertEquals(1, cards.size());
        assertEquals("Alice", cards.get(0).getMeeting_user().getFirst_name());
        assertEquals("Alloy talk", cards.get(0).getMeeting_detail().getNote());

        // Closing hides it at once; the Backend learns of the close afterwards.
        popup.findViewById(R.id.ivClose).performClick();
        assertFalse(popup.isShowing());
        // What the meeting app asks on entering again holds no invitation to pop up once the close has reached the backend.
        List<UpcomingUserBean.UpcomingUserInfo> left = cards;
        // Polls up to 100 times, 20 ms apart plus request time, until no unread invitation is
        // left.
        for (int i = 0; i < 100 && !left.isEmpty(); i++) {
            Thread.sleep(20);
            left = TestBackend.await(AppointmentApi.INSTANCE.getNotReadMessages("301")).get(0).getData().getNotify_not_read_list();
        }
        assertTrue(left.isEmpty());
    }

    @Test
    public void meetingHistoryLabelsTheUsersOwnRequestAsSent() throws Throwable {
        sendAliceToBob();
        // alice is still signed in from sendAliceToBob.
        AppointmentHistoryActivity history = open(AppointmentHistoryActivity.class, to(AppointmentHistoryActivity.class));
        RecyclerView rows = history.findViewById(R.id.rvAppointmentList);
        UpcomingAdapter listed = (UpcomingAdapter) rows.getAdapter();
        // Two rows: a request to alice already held by the Backend, and her own to bob.
        waitFor(() -> listed.getData().size() == 2);
        // Carla's seeded request to Alice, then Alice's own to Bob, each as its row draws it.
        String[] who = {"Carla", "Bob"};
        String[] label = {"Received Invitation", "Sent Invitation"};
        for (int i = 0; i < 2; i++) {
            int at = i;
            // Each row is scrolled into place so its view holder exists before its label is read.
            rows.scrollToPosition(at);
            RecyclerView.ViewHolder row = waitFor(() -> rows.findViewHolderForAdapterPosition(at));
            assertEquals(who[at], listed.getData().get(at).getMeeting_user().getFirst_name());
            assertEquals(label[at], text(row.itemView, R.id.tvRequestState));
        }
    }
}
