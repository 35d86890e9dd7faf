/*
 * Exercises AppointmentApi directly against a local Backend, with no screens involved. Each test
 * starts a fresh Backend on the shared port; tearDown blanks the session token and stops it.
 * sendAliceToBob signs in as alice, files a request to user 1002 for meeting info 11, then signs
 * in as bob, so the caller acts as the recipient. One test checks that a rejected request can no
 * longer be confirmed. The other connects bob's meeting socket and sends a chat line as alice
 * until it is pushed to him.
 */
package app.meeting;

import app.api.AppointmentApi;
import app.http.TestBackend;
import app.util.UserSession;

import backend.Backend;

import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.meeting.model.WsMessageBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static app.http.TestBackend.idleUntil;
import static app.http.TestBackend.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The meeting area's request rules and chat through AppointmentApi against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class MeetingJobsTest {

    /**
     * Meeting info id that every request here is filed under.
     */
    private static final int INFO = 11;
    private Backend backend;

    @Before
    public void setUp() throws Throwable {
        backend = Backend.start(TestBackend.port());
    }

    @After
    public void tearDown() throws Exception {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }


    /**
     * Returns the new request's detail id, parsed from the string the API replies with. On return
     * bob is signed in, so the next call is made as the recipient.
     */
    private int sendAliceToBob(String time) throws Throwable {
        login("alice@example.com", "Passw0rd!");
        String id = TestBackend.await(AppointmentApi.INSTANCE.addAppointment("2027-02-03", time, "Hall A Table Zone", INFO, "0", "Alloy talk", "1002")).get(0).getData().getDetail_id();
        login("bob@example.com", "secret12");
        return Integer.parseInt(id);
    }

    @Test
    public void aRejectedRequestCannotBeAcceptedAfterwards() throws Throwable {
        int id = sendAliceToBob("14:00-14:30");
        // bob rejects with a reason; the reply must report success before the accept is tried.
        assertTrue(TestBackend.await(AppointmentApi.INSTANCE.rejectAppointment(id, "busy")).get(0).success());
        // Once rejected, the same request's confirm reply must report failure.
        assertFalse(TestBackend.await(AppointmentApi.INSTANCE.confirmAppointment(id)).get(0).success());
    }

    @Test
    public void aMessagePushedOverTheMeetingChannelArrives() throws Throwable {
        login("bob@example.com", "secret12");
        GroupWebSocketManager sockets = GroupWebSocketManager.Companion.getInstance();
        sockets.connectDefault();
        List<WsMessageBean> received = new CopyOnWriteArrayList<>();
        sockets.getDefaultMessageFlow().subscribe(received::add);
        // Waits up to 10 s for bob's socket to report connected before alice starts sending.
        idleUntil(sockets::isDefaultConnected);

        login("alice@example.com", "Passw0rd!");
        String payload = "{\"to_user\":\"1002\",\"meeting_id\":301,\"msg_type\":1,\"content\":\"Booth B12 at ten\"}";
        // The server may register the socket a moment after the client sees it open: send again
        // until the push arrives, at most 20 times.
        for (int i = 0; i < 20 && received.isEmpty(); i++) {
            assertTrue(TestBackend.await(AppointmentApi.INSTANCE.sendMessage(payload)).get(0).success());
            // Each send gets up to 500 ms of idling for the push to land before the next try.
            long end = System.currentTimeMillis() + 500;
            while (received.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
        }
        // Closed before the asserts, since tearDown does not close the socket and a failed assert
        // would otherwise leave it open.
        sockets.disconnectDefault(false);

        // The payload names only the recipient; 1001, the sender's id, comes back from the
        // Backend, matching alice, who sent it.
        assertEquals("recv_msg", received.get(0).getCmd());
        assertEquals("Booth B12 at ten", received.get(0).getData().getContent());
        assertEquals("1001", received.get(0).getData().getFrom_user());
    }
}
