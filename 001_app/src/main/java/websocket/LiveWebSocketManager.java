/*
 * One socket is current at a time, and its fields are guarded by the instance's monitor. setRoomId
 * stores the id and calls reconnect, which closes the current socket and opens a new one with a
 * fresh Listener. That listener's close, closing and failure callbacks all go to onLost, which
 * sets lost and, while active, queues reconnectTask on the main-thread handler. register must be
 * called with a Context for the network-back path, and its callback only posts the same task.
 * setActive(false) cancels queued retries but leaves an open socket open; close ends it.
 */
package websocket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import app.http.HttpClient;
import app.network.ApiConfig;
import app.util.UserSession;

import cn.lanlenix.en.model.live.WsLiveMsg;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The comment socket of the live event being watched (ApiConfig.liveWsUrl, with the live id and
 * the session token). Server messages are emitted as they come; a lost connection emits type 1 and
 * the first open after it type 2. While active it reconnects 3 s after a failure and when the
 * network comes back.
 */
public class LiveWebSocketManager {

    private static final long RECONNECT_DELAY_MS = 3_000;
    private static LiveWebSocketManager instance;

    /**
     * Serialized because onMessage emits from OkHttp's reader thread without the lock while onLost
     * and onOpen emit under it; subscribers receive items on whichever thread emitted them.
     */
    private final Subject<WsLiveMsg, WsLiveMsg> messages = new SerializedSubject<>(PublishSubject.<WsLiveMsg>create());
    private final Gson gson = new Gson();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks in close and setActive can cancel a retry
     * queued by onLost or by the network callback.
     */
    private final Runnable reconnectTask = this::reconnect;
    private OkHttpClient client;
    private WebSocket webSocket;
    private long roomId;
    private boolean active;
    /**
     * True from the first loss until the next successful open, which limits each outage to one
     * type 1 and one type 2 message however many retries fail in between.
     */
    private boolean lost;
    private ConnectivityManager.NetworkCallback networkCallback;

    public static synchronized LiveWebSocketManager getInstance() {
        if (instance == null) {
            instance = new LiveWebSocketManager();
        }
        return instance;
    }

    public Observable<WsLiveMsg> messageObservable() {
        return messages.asObservable();
    }

    /** Connects to the comments of this live event. */
    public synchronized void setRoomId(long roomId) {
        this.roomId = roomId;
        active = true;
        // active is set before connecting, so a failure of this first socket already schedules a
        // retry.
        reconnect();
    }

    public synchronized void setActive(boolean active) {
        this.active = active;
        if (!active) {
            handler.removeCallbacks(reconnectTask);
        }
    }

    public synchronized void reconnect() {
        // Closing first also cancels any queued retry, and the old socket's later callbacks then
        // fail the identity check in onLost.
        close();
        if (client == null) {
            // Built once from the shared client and reused; the 10 s ping makes OkHttp fail a
            // socket whose server stops answering, which reaches onFailure.
            client = HttpClient.client().newBuilder().pingInterval(10, TimeUnit.SECONDS).build();
        }
        // The token is read on every call, so for roomId 42 and token "abc" the query is
        // "?live_id=42&user_token=abc", and a changed token takes effect on the next reconnect.
        String url = ApiConfig.liveWsUrl + "?live_id=" + roomId + "&user_token=" + UserSession.token;
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new Listener());
    }

    public synchronized void close() {
        handler.removeCallbacks(reconnectTask);
        if (webSocket != null) {
            // 1000 is the normal closure code; nulling webSocket before this socket's onClosed
            // arrives makes onLost ignore it, so a deliberate close emits no type 1 and queues no
            // retry.
            webSocket.close(1000, null);
            webSocket = null;
        }
    }

    public void register(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // While a callback is held, further calls return here, so at most one default-network
        // callback is registered.
        if (networkCallback != null) {
            return;
        }
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                synchronized (LiveWebSocketManager.this) {
                    // Runs on a ConnectivityManager thread, so the reconnect is posted to the main
                    // handler; when the connection was never lost nothing happens.
                    if (active && lost) {
                        handler.post(reconnectTask);
                    }
                }
            }
        };
        manager.registerDefaultNetworkCallback(networkCallback);
    }

    public void unregister(Context context) {
        if (networkCallback != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            manager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    private synchronized void onLost(WebSocket socket) {
        // Replaced or deliberately closed sockets still report here; only the current one counts.
        if (socket != webSocket) {
            return;
        }
        webSocket = null;
        // Example: a failure sets lost, emits type 1 and queues a retry 3 s later; if that retry
        // fails too, no second type 1 is sent, only another retry. The next onOpen emits type 2.
        if (!lost) {
            lost = true;
            messages.onNext(new WsLiveMsg(1));
        }
        if (active) {
            handler.postDelayed(reconnectTask, RECONNECT_DELAY_MS);
        }
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (LiveWebSocketManager.this) {
                if (lost) {
                    lost = false;
                    messages.onNext(new WsLiveMsg(2));
                }
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            try {
                // A frame Gson cannot parse is printed and dropped, so one bad message does not
                // end the stream.
                messages.onNext(gson.fromJson(text, WsLiveMsg.class));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            // Answers the server's close with the normal code and treats the socket as lost at
            // once; the onClosed that follows is ignored because webSocket is already null.
            socket.close(1000, null);
            onLost(socket);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            onLost(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            onLost(socket);
        }
    }
}
