/*
 * Drives the meeting entry screen against a local Backend to check that a meeting opened before
 * its open time leads to the countdown page. Before each test a Backend starts on the shared test
 * port, notification permission is granted, and bob signs in with his password hashed by md5Hex,
 * so API calls carry his token. After each test the meeting socket closes, the token is blanked
 * and the Backend stops. One test opens a meeting that opens two days and an hour ahead and
 * follows the started intent into DowntimeMeetActivity; the other builds that page from a bare
 * start and expects it to finish.
 */
package app.meeting;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.api.UserCenterApi;
import app.http.TestBackend;
import app.util.UserSession;
import app.util2.CryptoUtils;

import backend.Backend;

import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.meeting.activity.DowntimeMeetActivity;
import cn.lanlenix.en.meeting.activity.MeetingMainActivity;
import cn.lanlenix.en.model.appointment.InletMeetingBean;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A meeting opened before its open time sends its attendee to the downtime page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class MeetingDowntimeTest {

    private Backend backend;

    @Before
    public void setUp() throws Throwable {
        backend = Backend.start(TestBackend.port());
        // Granted so the screens can post notifications without a permission prompt interrupting
        // the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        String token = TestBackend.await(UserCenterApi.loginByPassword("bob@example.com", CryptoUtils.md5Hex("secret12"))).get(0).data.token;
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, token);
    }

    @After
    public void tearDown() throws Exception {
        // The socket manager is a process-wide singleton, so its connection is closed here;
        // otherwise it would outlive this test and its Backend.
        GroupWebSocketManager.Companion.getInstance().disconnectDefault(false);
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    @Test
    public void openingAMeetingBeforeItsOpenTimeShowsTheDowntimePage() throws Exception {
        // Opens 2 days and 1 hour from now: 2 × 86,400,000 ms + 3,600,000 ms. The countdown later
        // reads this as 02 days.
        backend.opensAt(11, System.currentTimeMillis() + 2 * 86_400_000L + 3_600_000L);
        InletMeetingBean.MeetingInfo info = new InletMeetingBean.MeetingInfo();
        info.setInfo_id(11);
        info.setMeeting_id(301);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetingMainActivity.class).putExtra("data", info);
        // The "data" extra carries info id 11 and meeting 301, the same info id the Backend was
        // told about above.
        MeetingMainActivity meeting = Robolectric.buildActivity(MeetingMainActivity.class, intent).setup().get();

        Intent next = null;
        long end = System.currentTimeMillis() + 10_000;
        // Idles in 20 ms steps rather than only running ready tasks, so delayed posts on the main
        // looper also run; the loop stops at the first started activity or after 10 s.
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            next = shadowOf(meeting).getNextStartedActivity();
            Thread.sleep(5);
        }
        assertNotNull("nothing started in 10 s", next);
        assertEquals(DowntimeMeetActivity.class.getName(), next.getComponent().getClassName());
        // The downtime page receives the same meeting, checked by its info id.
        assertEquals(11, ((InletMeetingBean.MeetingInfo) next.getSerializableExtra("data")).getInfo_id());

        // The page counts down the two days and an hour left.
        DowntimeMeetActivity downtime = Robolectric.buildActivity(DowntimeMeetActivity.class, next).setup().get();
        android.widget.TextView days = downtime.findViewById(cn.lanlenix.en.R.id.daysValue);
        // The countdown is filled in after setup, so this waits up to 10 s for the days field to
        // read 02.
        TestBackend.idleUntil(() -> "02".equals(days.getText().toString()));
        assertEquals("02", days.getText().toString());
    }

    @Test
    public void theDowntimePageStartedWithoutItsMeetingCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent the page's own start builds is captured from the host and turned into the
        // page, which must already be finishing once setup ends.
        DowntimeMeetActivity.Companion.start(host, 3);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(DowntimeMeetActivity.class, next).setup().get().isFinishing());
    }
}
