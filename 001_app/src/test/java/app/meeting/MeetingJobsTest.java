package app.meeting;

import app.api.AppointmentApi;
import app.http.TestBackend;
import app.util.UserSession;

import backend.Backend;

import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.meeting.model.HistoryMessageBean;
import cn.lanlenix.en.meeting.model.SupplyInfo;
import cn.lanlenix.en.meeting.model.WsMessageBean;
import cn.lanlenix.en.model.appointment.SchedulesTimeBean;
import cn.lanlenix.en.model.appointment.UpcomingUserBean;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static app.http.TestBackend.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The meeting area's request and time-slot jobs through AppointmentApi against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class MeetingJobsTest {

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


    private int sendAliceToBob(String time) throws Throwable {
        login("alice@example.com", "Passw0rd!");
        String id = TestBackend.await(AppointmentApi.INSTANCE.addAppointment("2027-02-03", time, "Hall A Table Zone", INFO, "0", "Alloy talk", "1002")).get(0).getData().getDetail_id();
        login("bob@example.com", "secret12");
        return Integer.parseInt(id);
    }

    private UpcomingUserBean.UpcomingMeetingInfo find(UpcomingUserBean bean, int detailId) {
        for (UpcomingUserBean.UpcomingUserInfo item : bean.getData()) {
            if (item.getMeeting_detail().getDetail_id() == detailId) {
                return item.getMeeting_detail();
            }
        }
        return null;
    }

    @Test
    public void aRequestSentReachesTheOtherUserAndOnceAcceptedIsInBothSchedules() throws Throwable {
        int id = sendAliceToBob("14:00-14:30");
        assertEquals(1, find(TestBackend.await(AppointmentApi.INSTANCE.getReceivedAppointmentUsers(INFO, 0, "0", 0)).get(0), id).getStatus());

        assertTrue(TestBackend.await(AppointmentApi.INSTANCE.confirmAppointment(id)).get(0).success());
        assertEquals(2, find(TestBackend.await(AppointmentApi.INSTANCE.getUpcomingMeeting(INFO)).get(0), id).getStatus());
        login("alice@example.com", "Passw0rd!");
        assertEquals(2, find(TestBackend.await(AppointmentApi.INSTANCE.getUpcomingMeeting(INFO)).get(0), id).getStatus());
    }

    @Test
    public void rejectClosesARequestAndRescheduleReopensItWithTheNewSlot() throws Throwable {
        int id = sendAliceToBob("14:00-14:30");
        assertTrue(TestBackend.await(AppointmentApi.INSTANCE.rescheduleAppointment("2027-02-02", "10:30-11:00", "Hall A Table Zone", INFO, String.valueOf(id), "0", "1001", "later")).get(0).success());
        login("alice@example.com", "Passw0rd!");
        UpcomingUserBean.UpcomingMeetingInfo moved = find(TestBackend.await(AppointmentApi.INSTANCE.getSentAppointmentUsers(INFO, 0, "0", 0)).get(0), id);
        assertEquals(4, moved.getStatus());
        assertEquals("10:30-11:00", moved.getAppointment_time());

        assertTrue(TestBackend.await(AppointmentApi.INSTANCE.rejectAppointment(id, "busy")).get(0).success());
        assertEquals(3, find(TestBackend.await(AppointmentApi.INSTANCE.getSentAppointmentUsers(INFO, 0, "0", 0)).get(0), id).getStatus());
        assertFalse(TestBackend.await(AppointmentApi.INSTANCE.confirmAppointment(id)).get(0).success());
    }

    @Test
    public void aTimeSlotClosedIsReadBackClosed() throws Throwable {
        login("bob@example.com", "secret12");
        SchedulesTimeBean.SchedulesTimeInfo slot = new SchedulesTimeBean.SchedulesTimeInfo();
        slot.setInfo_id(INFO);
        slot.setDate("2027-02-02");
        slot.setTime("10:00-10:30");
        slot.setAllow(0);
        assertTrue(TestBackend.await(AppointmentApi.INSTANCE.confirmAllowedTime(new Gson().toJson(Collections.singletonList(slot)))).get(0).success());

        for (SchedulesTimeBean.SchedulesTimeInfo read : TestBackend.await(AppointmentApi.INSTANCE.getAppointmentTimes(INFO)).get(0).getData()) {
            assertEquals(read.getTime(), "10:00-10:30".equals(read.getTime()) && "2027-02-02".equals(read.getDate()) ? 0 : 1, read.getAllow());
        }
    }

    @Test
    public void aMessageSentShowsInBothSidesOfTheChat() throws Throwable {
        login("alice@example.com", "Passw0rd!");
        String payload = "{\"to_user\":\"1002\",\"meeting_id\":301,\"msg_type\":1,\"content\":\"See you at B12\"}";
        assertTrue(TestBackend.await(AppointmentApi.INSTANCE.sendMessage(payload)).get(0).success());

        login("bob@example.com", "secret12");
        HistoryMessageBean.HistoryMessageInfo last = null;
        for (HistoryMessageBean.HistoryMessageInfo m : TestBackend.await(AppointmentApi.INSTANCE.getMessageHistory("1001", "301", "")).get(0).getData()) {
            last = m;
        }
        assertEquals("See you at B12", last.getContent());
        assertFalse(last.isSend());
    }

    private static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void aMessagePushedOverTheMeetingChannelArrives() throws Throwable {
        login("bob@example.com", "secret12");
        GroupWebSocketManager sockets = GroupWebSocketManager.Companion.getInstance();
        sockets.connectDefault();
        List<WsMessageBean> received = new CopyOnWriteArrayList<>();
        sockets.getDefaultMessageFlow().subscribe(received::add);
        idleUntil(sockets::isDefaultConnected);

        login("alice@example.com", "Passw0rd!");
        String payload = "{\"to_user\":\"1002\",\"meeting_id\":301,\"msg_type\":1,\"content\":\"Booth B12 at ten\"}";
        // The server may register the socket a moment after the client sees it open: send again
        // until the push arrives, at most 20 times.
        for (int i = 0; i < 20 && received.isEmpty(); i++) {
            assertTrue(TestBackend.await(AppointmentApi.INSTANCE.sendMessage(payload)).get(0).success());
            long end = System.currentTimeMillis() + 500;
            while (received.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
        }
        sockets.disconnectDefault(false);

        assertEquals("recv_msg", received.get(0).getCmd());
        assertEquals("Booth B12 at ten", received.get(0).getData().getContent());
        assertEquals("1001", received.get(0).getData().getFrom_user());
    }

    @Test
    public void aSupplyPostedIsFoundBySearchAndDeleted() throws Throwable {
        login("bob@example.com", "secret12");
        String posting = "{\"info_id\":" + INFO + ",\"supply\":\"Cobalt hydroxide 200 t\",\"demand\":\"\",\"contact_person\":\"Bob\"}";
        assertTrue(TestBackend.await(AppointmentApi.INSTANCE.saveSupplyDemand(posting)).get(0).success());

        List<SupplyInfo> found = TestBackend.await(AppointmentApi.INSTANCE.searchSupplyDemand(INFO, "Cobalt hydroxide", 0)).get(0).getData().getList();
        assertEquals(1, found.size());
        assertEquals("Cobalt hydroxide 200 t", found.get(0).getSupply());

        assertTrue(TestBackend.await(AppointmentApi.INSTANCE.deleteSupplyDemand(INFO, found.get(0).getId())).get(0).success());
        assertTrue(TestBackend.await(AppointmentApi.INSTANCE.searchSupplyDemand(INFO, "Cobalt hydroxide", 0)).get(0).getData().getList().isEmpty());
    }
}
