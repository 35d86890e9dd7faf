/*
 * Keeps at most one OkHttp web socket per ChatSocket, shared through getInstance. connect opens
 * the socket and logs in. The listener's callbacks parse frames into the messages subject and
 * clear the socket field when the socket fails or closes, so a later connect can open a new one.
 * send and disconnect act on the current socket under the instance lock, and release also
 * completes the stream and drops the singleton.
 */
package i8;

import app.http.HttpClient;
import app.network.ApiConfig;
import app.util.UserSession;

import cn.lanlenix.en.model.live.WsLiveMsg;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The live room chat socket (ApiConfig.liveChatWsUrl). On opening it logs in with the session
 * token ({"cmd":"login","data":{"token":...}}); the room screen answers the login reply by
 * entering its room. Every server message is emitted as a WsLiveMsg.
 */
public class ChatSocket {

    private static ChatSocket instance;

    /**
     * Serialized because frames arrive on OkHttp's reader thread, while release may complete the
     * stream from another thread.
     */
    private final Subject<WsLiveMsg, WsLiveMsg> messages = new SerializedSubject<>(PublishSubject.<WsLiveMsg>create());
    private final Gson gson = new Gson();
    private WebSocket webSocket;

    public static synchronized ChatSocket getInstance() {
        if (instance == null) {
            instance = new ChatSocket();
        }
        return instance;
    }

    public Observable<WsLiveMsg> messages() {
        return messages.asObservable();
    }

    public synchronized void connect() {
        // Returns while a socket is open or opening, so repeated calls never open a second one.
        if (webSocket != null) {
            return;
        }
        Request request = new Request.Builder().url(ApiConfig.liveChatWsUrl).build();
        // newBuilder keeps the common client's settings but adds a 10-second ping, so a dead
        // connection is noticed and reported through onFailure.
        webSocket = HttpClient.client().newBuilder().pingInterval(10, TimeUnit.SECONDS).build()
                .newWebSocket(request, new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket socket, Response response) {
                        JsonObject data = new JsonObject();
                        data.addProperty("token", UserSession.token);
                        JsonObject login = new JsonObject();
                        login.addProperty("cmd", "login");
                        login.add("data", data);
                        socket.send(login.toString());
                    }

                    @Override
                    public void onMessage(WebSocket socket, String text) {
                        try {
                            messages.onNext(gson.fromJson(text, WsLiveMsg.class));
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(WebSocket socket, Throwable t, Response response) {
                        forget(socket);
                    }

                    @Override
                    public void onClosing(WebSocket socket, int code, String reason) {
                        // Answers the server's close with a normal close (code 1000).
                        socket.close(1000, null);
                        forget(socket);
                    }

                    @Override
                    public void onClosed(WebSocket socket, int code, String reason) {
                        forget(socket);
                    }
                });
    }

    public synchronized boolean send(String text) {
        // False when there is no socket, or when OkHttp refuses the frame because the socket is
        // closing or its outgoing queue is full.
        return webSocket != null && webSocket.send(text);
    }

    public synchronized void disconnect() {
        if (webSocket != null) {
            webSocket.close(1000, null);
            // Cleared at once, so callbacks from the closing socket find no match in forget.
            webSocket = null;
        }
    }

    /** Disconnects and ends the message stream; the next getInstance() starts afresh. */
    public void release() {
        disconnect();
        messages.onCompleted();
        // Takes the same class lock as getInstance, so the check and the reset can't interleave
        // with the creation of an instance.
        synchronized (ChatSocket.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private synchronized void forget(WebSocket socket) {
        // Compared by identity, so a late callback from an old socket can't clear a newer one
        // opened by connect.
        if (socket == webSocket) {
            webSocket = null;
        }
    }
}
