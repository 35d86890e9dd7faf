/*
 * Checks how the meeting screens lay out on a 411 by 891 dp window, with the local Backend behind
 * them. setUp starts the Backend, sets meeting info 11 in MeetingSession and signs bob in through
 * MeetingScreenJobsTest.signIn. Each screen is built through open, which records its controller so
 * tearDown can pause, stop and destroy it before the socket closes, the token is blanked and the
 * Backend stops. The tests measure view positions and visibility: the tab bar below the pager,
 * chat rows and their order, the profile panes, the no-access page, attendee search and the
 * first-entry guide.
 */
package app.meeting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.http.TestBackend;
import app.meeting.ui.UpcomingUsersFragment;
import app.util.UserSession;

import backend.Backend;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.meeting.activity.DowntimeMeetActivity;
import cn.lanlenix.en.meeting.activity.MeetingMainActivity;
import cn.lanlenix.en.meeting.activity.MeetingSession;
import cn.lanlenix.en.meeting.activity.MessageDetailsActivity;
import cn.lanlenix.en.meeting.activity.UserInfoDetailsActivity;


import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static app.meeting.MeetingScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The meeting app's screens on a phone-sized window: tabs, chat rows, profile panes, no-access page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class, qualifiers = "w411dp-h891dp")
public class MeetingLayoutJobsTest {

    private Backend backend;
    /**
     * Controllers of every activity built through open, in build order; tearDown winds each one
     * down so no screen outlives its test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Throwable {
        backend = Backend.start(TestBackend.port());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // MeetingSession is a process-wide object, so this info id stays set for later screens
        // until something sets it again.
        MeetingSession.INSTANCE.setInfoId(11);
        // Signing in also loads the profile, which the chat rows need to tell the user's own lines
        // from the other side's.
        MeetingScreenJobsTest.signIn("bob@example.com", "secret12");
    }

    @After
    public void tearDown() throws Exception {
        // Screens are wound down first, while the Backend is still up to answer anything they send
        // on the way out.
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        GroupWebSocketManager.Companion.getInstance().disconnectDefault(false);
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    /**
     * The controller is recorded before setup, so tearDown winds it down even when setup itself
     * fails.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        opened.add(screen);
        return screen.setup().get();
    }

    private static Intent meeting(Class<?> type) {
        // Puts MeetingScreenJobsTest.meeting(), info 11 and meeting 301, in the "data" extra.
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("data", MeetingScreenJobsTest.meeting());
    }

    private static boolean shown(Activity screen, int id) {
        // isShown also needs every ancestor to be visible, so a view inside a hidden pane counts
        // as not shown.
        return screen.findViewById(id).isShown();
    }

    /** Fails on a shown TextView that reads as its own id ("Days Value" for daysValue). */
    private static void noIdWords(View view) {
        // Only shown TextViews with an id are checked; hidden views and views without an id are
        // skipped.
        if (view instanceof TextView && view.isShown() && view.getId() != View.NO_ID) {
            // The entry name without underscores, lower-cased: both daysValue and days_value give
            // "daysvalue".
            String id = view.getResources().getResourceEntryName(view.getId()).replace("_", "").toLowerCase();
            String text = ((TextView) view).getText().toString().toLowerCase();
            // Fails when the text has a space and, with its spaces dropped, ends the id: "Days
            // Value" becomes "daysvalue", which ends "daysvalue". One-word text such as "Days"
            // always passes.
            assertFalse(id + " reads '" + text + "'", text.contains(" ") && id.endsWith(text.replace(" ", "")));
        }
        if (view instanceof ViewGroup) {
            // Recurses into every child, so a call on the decor view checks the whole window.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) noIdWords(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void theMeetingTabsSitInABottomBarBelowThePagesAndReachEveryPage() throws Exception {
        // Access is set in the session before the screen is built, so the pages themselves are
        // reached.
        MeetingSession.INSTANCE.setHasMeetingAccess(true);
        MeetingMainActivity screen = open(MeetingMainActivity.class, meeting(MeetingMainActivity.class));
        ViewPager2 pages = screen.findViewById(R.id.vpMain);
        View root = screen.getWindow().getDecorView();
        int[] tabs = {R.id.tvMeet, R.id.tvHome, R.id.tvSchedule, R.id.tvMsg, R.id.tvMine};
        // Tab i must select pager page i, in the order tvMeet, tvHome, tvSchedule, tvMsg, tvMine,
        // for pages 0 to 4.
        for (int page = 0; page < tabs.length; page++) {
            screen.findViewById(tabs[page]).performClick();
            // Lets the page change run on the main looper before the current item is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(page, pages.getCurrentItem());
            Rect content = new Rect();
            // The pager must show some of its area; the bottom of that area is the line every tab
            // has to sit below.
            assertTrue(pages.getGlobalVisibleRect(content) && content.height() > 0);
            for (int tab : tabs) {
                TextView label = screen.findViewById(tab);
                Rect place = new Rect();
                // Each tab on each page must be shown, start at or below the pager's visible
                // bottom and end within the window height; a bar above or over the pages fails
                // here.
                assertTrue(label.getResources().getResourceEntryName(tab) + " on page " + page,
                        label.isShown() && label.getGlobalVisibleRect(place) && place.top >= content.bottom && place.bottom <= root.getHeight());
            }
        }
        // The messages tab carries the full word "Messages".
        assertEquals("Messages", ((TextView) screen.findViewById(R.id.tvMsg)).getText().toString());
    }

    @Test
    public void aTextMessageRowShowsNoneOfTheInvitationCardsFields() throws Throwable {
        // A chat with user 1001 in meeting 301, opened with bob signed in.
        MessageDetailsActivity screen = open(MessageDetailsActivity.class, MeetingScreenJobsTest.chatWith(MeetingScreenJobsTest.user("1001", "Alice")));
        EditText input = screen.findViewById(R.id.etMsg);
        input.setText("Table T1 at ten?");
        screen.findViewById(R.id.tvSend).performClick();
        RecyclerView rows = screen.findViewById(R.id.rvMsgList);
        // The last child once the list has any rows, null before that.
        View row = waitFor(() -> rows.getChildCount() > 0 ? rows.getChildAt(rows.getChildCount() - 1) : null);
        TextView content = row.findViewById(R.id.tvContent);
        // The row can be on screen before its text is bound, so the sent text itself is waited
        // for.
        waitFor(() -> "Table T1 at ten?".equals(content.getText().toString()));
        assertTrue(content.isShown());
        // Every view of an invitation card must be hidden in a plain text row; the entry name
        // labels the view that fails.
        for (int field : new int[]{R.id.llCard, R.id.tvDate, R.id.tvLocation, R.id.tvMsg, R.id.tvStatus, R.id.tvLeftBtn, R.id.tvRightBtn}) {
            assertFalse(row.getResources().getResourceEntryName(field), row.findViewById(field).isShown());
        }
    }

    @Test
    public void theChatReadsFromItsHeaderThroughTheMessagesToTheFieldAndSend() throws Exception {
        MessageDetailsActivity screen = open(MessageDetailsActivity.class, MeetingScreenJobsTest.chatWith(MeetingScreenJobsTest.user("1001", "Alice")));
        // Measured once the history has loaded: the spinner shown until then also takes room.
        waitFor(() -> screen.findViewById(R.id.pLoading).getVisibility() == View.GONE);
        // Decor view height: each view below has to end at or above it.
        int window = screen.getWindow().getDecorView().getHeight();
        int above = -1;
        // The views in their expected top-to-bottom order; each must be shown, start lower than
        // the one before it and fit inside the window.
        for (int id : new int[]{R.id.iv_title_left, R.id.tvTitle, R.id.tvTopName, R.id.tvUpcoming, R.id.rvMsgList, R.id.etMsg, R.id.tvSend}) {
            View view = screen.findViewById(id);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(view.getResources().getResourceEntryName(id), view.isShown() && at[1] > above && at[1] + view.getHeight() <= window);
            // Each view's top becomes the bound for the next one; the starting -1 lets the first
            // view sit at 0.
            above = at[1];
        }
        // The message list must take more than half the window: in a window 1000 px tall, more
        // than 500 px.
        assertTrue(screen.findViewById(R.id.rvMsgList).getHeight() > window / 2);
    }

    @Test
    public void ownChatLinesStandAtTheEndAndShowTheTimeTheyWereSent() throws Throwable {
        // Sent times are shown in GMT+8, so the expected clock is read in that zone, not the test
        // machine's.
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm", Locale.ROOT);
        clock.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        // The send falls between before and after, so the shown minute has to equal one of them
        // even if a minute ends in between.
        String before = clock.format(new Date());
        TestBackend.await(MeetingScreenJobsTest.message("1001", 1, "Hall 2"));
        String after = clock.format(new Date());
        // alice's reply comes after bob's line, so bob's own line is at position 0 and hers at
        // position 1.
        MeetingScreenJobsTest.signIn("alice@example.com", "Passw0rd!");
        TestBackend.await(MeetingScreenJobsTest.message("1002", 1, "On my way"));
        MeetingScreenJobsTest.signIn("bob@example.com", "secret12");
        MessageDetailsActivity chat = open(MessageDetailsActivity.class, MeetingScreenJobsTest.chatWith(MeetingScreenJobsTest.user("1001", "Alice")));
        RecyclerView rows = chat.findViewById(R.id.rvMsgList);
        // Position 1 exists only once both lines have loaded; position 0 is then bob's own line.
        View theirs = waitFor(() -> rows.findViewHolderForAdapterPosition(1)).itemView;
        View own = rows.findViewHolderForAdapterPosition(0).itemView;

        // the first line carries the time, read in GMT+8 as the backend writes it
        String time = ((TextView) own.findViewById(R.id.tvTime)).getText().toString();
        assertTrue(time, time.equals(before) || time.equals(after));
        TextView mine = own.findViewById(R.id.tvContent);
        TextView other = theirs.findViewById(R.id.tvContent);
        assertEquals("Hall 2", mine.getText().toString());
        // The user's own text ends flush with the row's right edge and starts past its middle,
        // while the other side's text starts at 0.
        assertEquals(own.getWidth(), mine.getRight());
        assertTrue(mine.getLeft() > own.getWidth() / 2 && other.getLeft() == 0);
    }

    @Test
    public void theProfileShowsTheCompanyPaneOrTheSupplyPaneNeverBoth() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoDetailsActivity.class)
                .putExtra("userInfo", MeetingScreenJobsTest.user("1003", "Carla")).putExtra("meetingId", "301");
        UserInfoDetailsActivity screen = open(UserInfoDetailsActivity.class, intent);
        TextView sells = screen.findViewById(R.id.tvSales);
        // The supply pane turns visible once the profile has arrived; checking before that could
        // pass on a screen that is still empty.
        waitFor(() -> screen.findViewById(R.id.llSupplyDetails).getVisibility() == View.VISIBLE);
        assertTrue(shown(screen, R.id.tvCompanyTop));
        // Before the tap the company pane shows, while the supply text, the publish time and the
        // empty note are hidden.
        assertFalse(sells.isShown() || shown(screen, R.id.tvPubTime) || shown(screen, R.id.tvNoData));

        // Tapping the supply tab swaps the panes: the supply text shows and every company view is
        // hidden.
        screen.findViewById(R.id.llSupply).performClick();
        assertTrue(sells.isShown() && sells.getText().toString().contains("Copper concentrate"));
        assertFalse(shown(screen, R.id.tvCompanyTop) || shown(screen, R.id.tvCompany) || shown(screen, R.id.tvIntroduction));
    }

    @Test
    public void aNonAttendeeSeesThatTheMeetingIsNotOpenToThemInPlainWords() throws Exception {
        // bob is no longer on the meeting's attendee list
        Method all = Backend.class.getDeclaredMethod("all", String.class);
        // Backend.all is private, so it is reached through reflection; the returned array is
        // changed in place, so the removal shows in the Backend's later answers.
        all.setAccessible(true);
        JsonArray attendees = (JsonArray) all.invoke(backend, "attendees");
        for (JsonElement e : attendees) {
            // Removes the first entry for user 1002 and stops at once, so iteration does not go on
            // over the changed array.
            if ("1002".equals(e.getAsJsonObject().get("user_id").getAsString())) {
                attendees.remove(e);
                break;
            }
        }
        MeetingMainActivity meeting = open(MeetingMainActivity.class, meeting(MeetingMainActivity.class));
        // Without access, opening the meeting starts another activity; this waits until one is
        // started.
        Intent next = waitFor(() -> shadowOf(meeting).getNextStartedActivity());
        assertEquals(DowntimeMeetActivity.class.getName(), next.getComponent().getClassName());

        DowntimeMeetActivity page = open(DowntimeMeetActivity.class, next);
        TextView contact = page.findViewById(R.id.contactInfo);
        // The contact line comes from the Backend, so the page is checked only once it holds the
        // number.
        waitFor(() -> contact.getText().toString().contains("65-60000000"));
        ViewGroup noAccess = page.findViewById(R.id.llNoAuth);
        assertTrue(noAccess.isShown());
        // The first child of the no-access block carries the plain-language message.
        assertEquals("This meeting is not open to you yet", ((TextView) noAccess.getChildAt(0)).getText().toString());
        assertFalse(shown(page, R.id.llDownTime));
        // Finally no shown label may read as its own id; "Contact Info" in a view named
        // contactInfo would fail.
        noIdWords(page.getWindow().getDecorView());
    }

    @Test
    public void anAttendeeSearchWithNoHitSaysSo() throws Exception {
        MeetingSession.INSTANCE.setHasMeetingAccess(true);
        MeetingMainActivity screen = open(MeetingMainActivity.class, meeting(MeetingMainActivity.class));
        // The attendee fragment is looked up by type among the attached fragments that already
        // have a view.
        screen.findViewById(R.id.tvHome).performClick();
        UpcomingUsersFragment attendees = (UpcomingUsersFragment) waitFor(() -> screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UpcomingUsersFragment && f.getView() != null).findFirst().orElse(null));
        // The search is made only after the first full list has loaded, so that list cannot land
        // over the empty result.
        waitFor(() -> attendees.dataAdapter.getData().size() > 0);
        attendees.binding.etSearch.setText("Nobody by this name");
        // Sends the done action as the keyboard would.
        attendees.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TextView none = attendees.binding.tvNoData;
        waitFor(none::isShown);
        assertEquals("No attendees found", none.getText().toString());
    }

    /**
     * Horizontal centre on screen: the left edge plus half the width, e.g. 100 + 80 / 2 = 140.
     */
    private static int centreX(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0] + view.getWidth() / 2;
    }

    @Test
    public void theGuidesWordsAreWhiteOverItsDarkOverlayAndLieOnTheBarsTabs() throws Exception {
        MeetingMainActivity screen = open(MeetingMainActivity.class, meeting(MeetingMainActivity.class));
        // Pages 0 to 3 of the four-page guide.
        for (int page = 0; page < 4; page++) {
            TextView next = waitFor(() -> screen.findViewById(R.id.tvNext));
            ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
            // The guide is the decor view's last child, drawn above the activity content at child
            // 0.
            View guide = decor.getChildAt(decor.getChildCount() - 1);
            TextView tips = guide.findViewById(R.id.tvTips);
            assertEquals(Color.WHITE, tips.getCurrentTextColor());
            assertEquals(Color.WHITE, next.getCurrentTextColor());
            // pages 2 to 4 copy the bottom bar: each word stands over the bar's own tab
            for (int tab : page == 0 ? new int[0] : new int[]{R.id.tvHome, R.id.tvMsg}) {
                // The centres must agree within 1 px, which allows for rounding when widths are
                // halved.
                assertEquals("page " + (page + 1), centreX(decor.getChildAt(0).findViewById(tab)), centreX(guide.findViewById(tab)), 1);
            }
            // The last page's button would mark the guide seen for later tests: it stays unpressed.
            if (page < 3) next.performClick();
        }
    }
}
