/*
 * Each test queues canned replies on the MockWebServer from TestBackend.start, calls a LiveApi
 * method, blocks on it with TestBackend.await, then checks the recorded request or the parsed
 * answer. setUp stores token tok-1 and calls ApiFactory.reset, so each test starts with that token
 * and with the token-expired notice free to fire again; tearDown empties the token and shuts the
 * server down.
 */
package app.api;

import app.http.TestBackend;
import app.network.ApiFactory;
import app.util.RxBus;
import app.util.TokenExpiredEvent;
import app.util.UserSession;

import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.model.live.LiveListData;
import cn.lanlenix.en.model.live.LiveRoomInfo;
import cn.lanlenix.en.model.live.SendMsgResult;
import cn.lanlenix.en.net.request.NetException;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** LiveApi's requests through HttpClient, ApiRequest and TokenInterceptor against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class LiveApiRequestTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "tok-1");
        ApiFactory.reset();
    }

    @After
    public void tearDown() throws Exception {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        server.shutdown();
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    @Test
    public void getSendsQueryAndSessionTokenAndParsesEnvelope() throws Throwable {
        // A code/msg/data envelope; the list sits under data.live_room_list, and success() is read
        // from code 0.
        server.enqueue(json("{\"code\":0,\"msg\":\"ok\",\"data\":{\"count\":1,\"live_room_list\":[{\"id\":7,\"icon\":\"i.png\"}]}}"));

        LiveListData data = TestBackend.await(LiveApi.getLiveRoomList(2, 10)).get(0);

        RecordedRequest request = server.takeRequest();
        HttpUrl url = request.getRequestUrl();
        assertEquals("GET", request.getMethod());
        assertEquals("/quotelivecenter/live_room_list", url.encodedPath());
        assertEquals("2", url.queryParameter("page"));
        assertEquals("10", url.queryParameter("limit"));
        // is_overseas is sent although getLiveRoomList takes only page and limit.
        assertEquals("1", url.queryParameter("is_overseas"));
        // The session token travels in the smm-token header, not in the query.
        assertEquals("tok-1", request.getHeader("smm-token"));
        assertTrue(data.success());
        assertEquals(1, data.data.count);
        assertEquals(7L, data.data.live_room_list.get(0).id);
    }

    @Test
    public void postSendsFormFields() throws Throwable {
        server.enqueue(json("{\"code\":0,\"data\":{\"local_id\":\"L1\",\"msg_id\":99}}"));

        SendMsgResult result = TestBackend.await(LiveApi.sendMessage(1, 2, "L1", 9L, "r5", "hi there")).get(0);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/quotelivecenter/sendmessage", request.getRequestUrl().encodedPath());
        assertTrue(request.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        // Arguments map in order: 1→msg_type, 2→sub_type, "L1"→local_id, 9→room_id,
        // "r5"→receiver_id, and the space in "hi there" is form-encoded as %20.
        assertEquals("msg_type=1&sub_type=2&local_id=L1&room_id=9&receiver_id=r5&msg_content=hi%20there",
                request.getBody().readUtf8());
        assertEquals(99L, result.data.msg_id);
    }

    @Test
    public void answerOtherThan2xxEndsInNetException() throws Throwable {
        // A bare 500 with no body; the resulting NetException's message begins with the HTTP code.
        server.enqueue(new MockResponse().setResponseCode(500));
        try {
            TestBackend.await(LiveApi.getLiveRoom(3L));
            fail();
        } catch (NetException e) {
            assertTrue(e.getMessage().startsWith("code=500"));
        }
    }

    @Test
    public void code10003PostsTokenExpiredOnceUntilReset() throws Throwable {
        List<TokenExpiredEvent> events = new ArrayList<>();
        Subscription subscription = RxBus.getInstance().observe(TokenExpiredEvent.class).subscribe(events::add);
        // One reply for each of the three calls below.
        for (int i = 0; i < 3; i++) {
            server.enqueue(json("{\"code\":10003,\"msg\":\"token expired\"}"));
        }

        // A 10003 reply is still delivered as a result with its code, not as an error; the second
        // call posts no further event until reset.
        LiveRoomInfo answer = TestBackend.await(LiveApi.getLiveRoom(1L)).get(0);
        TestBackend.await(LiveApi.getLiveRoom(1L));
        assertEquals(1, events.size());
        ApiFactory.reset();
        // After reset the same code posts again, so two events arrive from three 10003 replies.
        TestBackend.await(LiveApi.getLiveRoom(1L));
        subscription.unsubscribe();

        assertEquals(10003, answer.code);
        assertEquals(2, events.size());
        assertEquals("token expired", events.get(0).msg);
    }
}
