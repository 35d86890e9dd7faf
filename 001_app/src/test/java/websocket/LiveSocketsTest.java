/*
 * Runs the live comment socket manager and the room chat socket against a MockWebServer that
 * upgrades requests to websockets. What each side receives is queued, so the test thread can wait
 * on it. Each enqueued upgrade answers one connection in turn, so a test enqueues one per
 * connection it expects. The token set in setUp must appear in the comment socket's URL and in the
 * chat socket's login message.
 */
package websocket;

import app.http.TestBackend;
import app.util.UserSession;

import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.model.live.WsLiveMsg;

import i8.ChatSocket;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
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

/** The live comment socket and the live room chat socket against a local websocket server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class LiveSocketsTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "tok-2");
    }

    @After
    public void tearDown() throws Exception {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        server.shutdown();
    }

    /** The server's side of a websocket that answers a close with a close. */
    private static class ServerSocket extends WebSocketListener {
        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
        }
    }

    private static WsLiveMsg next(BlockingQueue<WsLiveMsg> queue) throws InterruptedException {
        // Fails with a message after 10 s instead of returning null, so a missing message cannot
        // surface later as a null field access.
        WsLiveMsg msg = queue.poll(10, TimeUnit.SECONDS);
        if (msg == null) {
            throw new AssertionError("no message in 10 s");
        }
        return msg;
    }

    @Test
    public void commentSocketEmitsCommentsAndConnectionLossAndReturn() throws Exception {
        // First connection: the server sends one type-3 comment and then closes with code 1001.
        server.enqueue(new MockResponse().withWebSocketUpgrade(new ServerSocket() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                socket.send("{\"type\":3,\"commentMsg\":{\"cmd\":\"recv_msg\",\"comment_id\":\"5\",\"review\":\"2\",\"is_admin\":true}}");
                socket.close(1001, "bye");
            }
        }));
        // Second connection, used by the reconnect: it is accepted and left open.
        server.enqueue(new MockResponse().withWebSocketUpgrade(new ServerSocket() {
        }));
        BlockingQueue<WsLiveMsg> received = new LinkedBlockingQueue<>();
        LiveWebSocketManager manager = LiveWebSocketManager.getInstance();
        // Subscribing before setRoomId ensures the comment sent on open is not missed.
        Subscription subscription = manager.messageObservable().subscribe(received::add);

        manager.setRoomId(42L);
        WsLiveMsg comment = next(received);
        // Messages arrive in order: the comment, then a type-1 message for the lost connection,
        // then a type-2 message once reconnect reaches the second socket.
        WsLiveMsg lost = next(received);
        manager.setActive(false);
        manager.reconnect();
        WsLiveMsg back = next(received);
        manager.close();
        subscription.unsubscribe();

        // The first recorded request belongs to the first connection, whose path carries the room
        // id and the token.
        RecordedRequest request = server.takeRequest();
        assertEquals("/enlivecenter/ws?live_id=42&user_token=tok-2", request.getPath());
        assertEquals(3, comment.type);
        assertEquals("recv_msg", comment.commentMsg.cmd);
        assertEquals("5", comment.commentMsg.comment_id);
        assertEquals(true, comment.commentMsg.is_admin);
        assertEquals(1, lost.type);
        assertEquals(2, back.type);
    }

    @Test
    public void chatSocketLogsInWithTheTokenAndPassesMessagesBothWays() throws Exception {
        BlockingQueue<String> atServer = new LinkedBlockingQueue<>();
        server.enqueue(new MockResponse().withWebSocketUpgrade(new ServerSocket() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                atServer.add(text);
                // The server acknowledges only a login message, but queues every text it receives
                // for the test.
                if (text.contains("\"login\"")) {
                    socket.send("{\"type\":2,\"cmd\":\"login\",\"loginMsg\":{\"code\":0}}");
                }
            }
        }));
        BlockingQueue<WsLiveMsg> received = new LinkedBlockingQueue<>();
        ChatSocket chat = ChatSocket.getInstance();
        chat.messages().subscribe(received::add);

        chat.connect();
        // The first text the server gets after connect is the login carrying the token.
        String login = atServer.poll(10, TimeUnit.SECONDS);
        WsLiveMsg reply = next(received);
        chat.send("{\"cmd\":\"enter_room\",\"data\":{\"live_room_id\":42}}");
        String enter = atServer.poll(10, TimeUnit.SECONDS);
        chat.release();

        assertEquals("/quotelivecenter/ws", server.takeRequest().getPath());
        assertEquals("{\"cmd\":\"login\",\"data\":{\"token\":\"tok-2\"}}", login);
        assertEquals("login", reply.cmd);
        assertEquals(0, reply.loginMsg.code);
        assertEquals("{\"cmd\":\"enter_room\",\"data\":{\"live_room_id\":42}}", enter);
    }
}
