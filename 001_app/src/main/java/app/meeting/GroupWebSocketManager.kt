/*
 * Keeps one OkHttp WebSocket per string tag, so the "default" group and the "newsletter" group can
 * be open at the same time, each with its own ConnectionState, last URL and RxJava subjects.
 * connect opens a socket with a per-tag ConnectionListener, whose callbacks update the flags, push
 * true or false on the connection subject, start a heartbeat (default) or send a subscribe payload
 * (newsletter), and schedule an exponential-backoff reconnect on abnormal close or failure.
 * Incoming text is parsed into WsMessageBean and emitted on that tag's message subject. App
 * lifecycle calls and a network callback drive disconnects and reconnects; disconnect with
 * goingAway=false turns auto-reconnect off, while goingAway=true leaves it on.
 */
package app.meeting

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.date.StringUtils
import app.network.ApiConfig
import app.util.JsonUtils
import app.util.UserSession
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.model.WsMessageBean
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import rx.Observable
import rx.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * 分组 WebSocket 管理器，支持多分组共存。
 *
 * 主分组（default）和 newsletter 可同时存在。
 * PS: Tag 可以用来区分不同分组，每个分组对应一个 Tag。
 */
class GroupWebSocketManager {
    companion object {
        private const val DEFAULT_TAG = "default"

        private const val NEWSLETTER_TAG = "newsletter" // newsletter 分组

        @Volatile
        private var instance: GroupWebSocketManager? = null

        fun getInstance(): GroupWebSocketManager {
            return instance ?: synchronized(this) {
                instance ?: GroupWebSocketManager().also { instance = it }
            }
        }

        fun getDefaultTag(): String = DEFAULT_TAG

        fun getNewsletterTag(): String = NEWSLETTER_TAG
    }



    /**
     * Mutable per-tag state written from OkHttp listener threads and from the main-thread handler
     * with no locking. The subjects are created once per state object and outlive individual
     * sockets, so subscribers keep receiving across reconnects.
     */
    private data class ConnectionState(
        var webSocket: WebSocket? = null,
        var isConnecting: Boolean = false,
        var isConnected: Boolean = false,
        var shouldReconnect: Boolean = false,
        var reconnectAttempts: Int = 0,
        // RxJava subject
        val messageSubject: PublishSubject<WsMessageBean> = PublishSubject.create(),
        val connectionSubject: PublishSubject<Boolean> = PublishSubject.create()
    )


    /**
     * Entries are added by connect and removed only by clearAll; urls holds the last URL per tag,
     * which the reconnect runnable reads when it fires.
     */
    private val connections = ConcurrentHashMap<String, ConnectionState>()
    private val urls = ConcurrentHashMap<String, String>()

    /**
     * Heartbeat and reconnect runnables run on the main thread; they are kept per tag because
     * removeCallbacks needs the same Runnable instance that was posted.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val heartbeatRunnables = ConcurrentHashMap<String, Runnable>()
    private val reconnectRunnables = ConcurrentHashMap<String, Runnable>()
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Built lazily on the first connect and then shared by every tag.
     */
    private var httpClient: OkHttpClient? = null

    fun connectDefault() {
        val url = ApiConfig.wsUrl + "?user_token=" + UserSession.token + "&info_id=" + MeetingSession.infoId
        connect(DEFAULT_TAG, url)
    }

    fun connect(tag: String, url: String) {
        // A second call while this tag's handshake is still pending is ignored.
        if (connections[tag]?.isConnecting == true) {
            return
        }

        // Closes any previous socket with 1000, clears shouldReconnect and cancels a pending
        // heartbeat or reconnect before the new socket is created.
        disconnect(tag, false)
        urls[tag] = url

        // getOrPut reuses an existing state, so the tag's subjects and reconnectAttempts carry
        // over to the new socket.
        val connectionState = connections.getOrPut(tag) { ConnectionState() }
        connectionState.isConnecting = true
        connectionState.shouldReconnect = false

        // 创建连接
        if (httpClient == null) {
            httpClient = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .pingInterval(3, TimeUnit.SECONDS)
                .build()
        }

        val request = Request.Builder()
            .get()
            .url(url)
            .build()

        // newWebSocket returns at once; the handshake result arrives later through the listener
        // callbacks.
        connectionState.webSocket = httpClient!!.newWebSocket(request, ConnectionListener(tag, connectionState, this))
    }


    private class ConnectionListener(
        private val tag: String,
        private val connectionState: ConnectionState,
        private val manager: GroupWebSocketManager
    ) : WebSocketListener() {

        // 连接关闭，非正常关闭（code != 1000）时安排重连
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            Log.d("GroupWebSocket", "$tag 连接关闭")
            // Drops events from a socket that has been replaced by a newer one; when the reference
            // was nulled by disconnect, the event is still applied to the flags.
            if (connectionState.webSocket != null && webSocket !== connectionState.webSocket) return
            connectionState.isConnecting = false
            connectionState.isConnected = false
            connectionState.connectionSubject.onNext(false)

            // 1000 is a normal closure; any other code, e.g. 1001 from the server, stops the
            // heartbeat and schedules a reconnect, 1 s later on the first attempt.
            if (code != 1000) {
                manager.stopHeartbeat(tag)
                connectionState.shouldReconnect = true
                manager.scheduleReconnectTask(tag, "onClosed")
            }
        }

        // 连接失败，需要重连
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            Log.d("GroupWebSocket", "$tag 连接失败")
            t.printStackTrace()
            if (connectionState.webSocket != null && webSocket !== connectionState.webSocket) return
            connectionState.isConnecting = false
            connectionState.isConnected = false
            connectionState.connectionSubject.onNext(false)
            manager.stopHeartbeat(tag)
            // Unlike the guard above, this needs identity, so a failure arriving after disconnect
            // nulled the reference updates the flags but schedules no reconnect.
            if (webSocket === connectionState.webSocket) {
                connectionState.shouldReconnect = true
                manager.scheduleReconnectTask(tag, "onFailure")
            }
        }

        // 读取服务端消息，根据tag分发到对应分组
        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            manager.handleMessage(tag, text)
        }

        // 连接成功：默认分组启动心跳，newsletter 分组发送订阅
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)

            Log.d("GroupWebSocket", "$tag 连接成功")
            connectionState.isConnecting = false
            connectionState.isConnected = true
            connectionState.connectionSubject.onNext(true)
            // Zeroes the attempt counter and cancels any pending reconnect, so the next failure
            // starts again at a 1 s delay.
            manager.resetReconnectAttempts(tag)

            // Only these two tags get follow-up work on open; any other tag gets neither heartbeat
            // nor subscription.
            if (tag == getDefaultTag()) {
                manager.onReconnecting(tag)
                manager.startHeartbeat(tag)
            } else if (tag == getNewsletterTag()) {
                // 订阅 newsletter
                manager.subscribeNewsletter()
            }
        }

    }

    // 重连处理
    private fun resetReconnectAttempts(tag: String) {
        val connectionState = connections[tag] ?: return
        connectionState.reconnectAttempts = 0
        cancelScheduledReconnect(tag)
    }
    private fun cancelScheduledReconnect(tag: String) {
        reconnectRunnables[tag]?.let { runnable ->
            handler.removeCallbacks(runnable)
        }
    }
    /**
     * Does nothing unless the tag exists and shouldReconnect is set; each call raises the attempt
     * count before the delay is computed.
     */
    private fun scheduleReconnectTask(tag: String, why: String) {

        // 如果不需要重连就直接跳过
        val connectionState = connections[tag] ?: return
        if (!connectionState.shouldReconnect) return
        Log.d("GroupWebSocket", "$tag 调用方法名称:$why")
        connectionState.reconnectAttempts++

        val attempt = connectionState.reconnectAttempts

        val delayMillis = computeBackoffDelay(attempt)

        val reconnectRunnable = Runnable {
            // The URL is read when the runnable fires, so after clearAll has emptied urls it does
            // nothing.
            val lastUrl = urls[tag] ?: return@Runnable
            connect(tag, lastUrl)
        }

        // put returns the runnable previously stored for the tag, which is removed from the
        // handler so at most one stored reconnect per tag stays pending.
        reconnectRunnables.put(tag, reconnectRunnable)?.let { handler.removeCallbacks(it) }
        handler.removeCallbacks(reconnectRunnable)
        handler.postDelayed(reconnectRunnable, delayMillis)
        Log.d("GroupWebSocket", "$tag 下次重连延迟: ${delayMillis}ms")
    }
    // 指数退避，最长 10 秒
    private fun computeBackoffDelay(attempt: Int): Long {
        // Delay is 1000 * 2^(attempt-1): attempts 1, 2, 3, 4 give 1000, 2000, 4000, 8000 ms, and
        // attempt 5 (16000) is capped to 10000. Very large counts give huge doubles that toLong
        // clamps to Long.MAX_VALUE, so the cap still applies.
        val base = (1_000.0 * 2.0.pow((attempt - 1).toDouble())).toLong()
        return minOf(base, 10_000L)
    }

    // 心跳处理
    private fun startHeartbeat(tag: String) {
        // Each beat reposts whatever runnable is stored for the tag 5 s later; a failed send
        // (false from sendMessage) does not stop the rescheduling.
        val heartbeatTask = Runnable {
            sendMessage(tag, "{\"type\":\"heartbeat\"}")
            Log.d("GroupWebSocket", "$tag 发送心跳")
            heartbeatRunnables[tag]?.let { handler.postDelayed(it, 5_000L) }
        }
        heartbeatRunnables[tag] = heartbeatTask
        handler.postDelayed(heartbeatTask, 5_000L)
    }

    /**
     * Removes the pending beat but keeps the map entry.
     */
    private fun stopHeartbeat(tag: String) {
        val heartbeatTask = heartbeatRunnables[tag]
        if (heartbeatTask != null) {
            handler.removeCallbacks(heartbeatTask)
        }
    }

    // 生命周期处理
    fun onAppForeground() {
        Log.d("GroupWebSocket", "应用进入前台，重连所有活动连接")
        // Every known tag that is not connected is passed to reconnect, which itself skips tags
        // still connecting.
        connections.keys.forEach { tag ->
            if (!isConnected(tag)) {
                reconnect(tag)
            }
        }
    }

    /**
     * Goes through scheduleReconnectTask, so even a manual reconnect waits the backoff delay and
     * raises the attempt count.
     */
    fun reconnect(tag: String) {
        val state = connections[tag]
        if (state != null && !isConnected(tag) && !state.isConnecting) {
            Log.d("GroupWebSocket", "$tag 尝试重连")
            state.shouldReconnect = true // 手动重连通常意味着重新启用连接
            scheduleReconnectTask(tag, "manualReconnect")
        }
    }

    fun onAppBackground() {
        Log.d("GroupWebSocket", "应用进入后台，断开所有连接")
        // goingAway=false clears shouldReconnect, so the network callback will not revive these
        // connections; only onAppForeground or reconnect does.
        connections.keys.forEach { tag ->
            disconnect(tag, false)
        }
    }


         // 网络情况处理

    // 【订阅上网的网络状态】
    fun registerNetworkCallback(context: Context) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A network must offer internet and be validated; the two transport types are
        // alternatives, so either Wi-Fi or cellular matches.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        networkCallback = object : ConnectivityManager.NetworkCallback() {
            // 网络变好的时候，调用发起重连
            override fun onAvailable(network: Network) {
                connections.forEach { (tag, state) ->
                    if (!state.isConnected && state.shouldReconnect) {
                        Log.d("GroupWebSocket", "Network available, attempting reconnect for $tag")
                        reconnect(tag)
                    }
                }
            }

            // 网络断开且没有其他可上网的网络时，关闭所有连接
            override fun onLost(network: Network) {
                Log.d("GroupWebSocket", "Network lost")
                // A lost network triggers closing only when no remaining network reports internet
                // capability; then each tag is closed with goingAway=true (code 1001), leaving
                // shouldReconnect set so onAvailable reconnects it later.
                val hasInternet = connectivityManager.allNetworks.any { net ->
                    connectivityManager.getNetworkCapabilities(net)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                }
                if (!hasInternet) {
                    connections.forEach { (tag, state) ->
                        disconnect(tag, true)
                        state.connectionSubject.onNext(false)
                    }
                }
            }
        }
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback!!)
    }

    /**
     * Does nothing when no callback is registered.
     */
    fun unregisterNetworkCallback(context: Context) {
        if (networkCallback != null) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(networkCallback!!)
            networkCallback = null
        }
    }


        // 消息处理

    // 订阅 newsletter

    private fun subscribeNewsletter() {
        val payload = mapOf(
            "method" to "subscribe",
            "data" to mapOf(
                "topic" to "en_941",
                "client_type" to "android"
            )
        )
        // Called from onOpen after isConnected is already true, so sendMessage reaches the socket.
        sendMessage(NEWSLETTER_TAG, JsonUtils.toJsonString(payload))
    }

    private fun handleMessage(tag: String, text: String) {
        Log.d("GroupWebSocket", "$tag 收到消息: $text")
        // Empty text is ignored, and a parse failure is logged and dropped, so one bad message
        // does not end the subject's stream.
        if (StringUtils.isNotEmpty(text)) {
            try {
                // 解析原始消息
                val bean: WsMessageBean = WsMessageBean.formJson(text)

                // 发送到 Subject 以便订阅者处理
                connections[tag]?.messageSubject?.onNext(bean)

            } catch (e: Exception) {
                Log.e("GroupWebSocket", "$tag 消息解析失败", e)
            }
        }
    }

    // 发送文本消息，返回是否发送成功的布尔值
    fun sendMessage(tag: String, message: String): Boolean {
        // Returns false for an unknown tag, a tag that is not connected, or one without a socket;
        // true only means OkHttp accepted the message into its send queue.
        val connection: ConnectionState = connections[tag] ?: return false
        if (isConnected(tag) && connection.webSocket != null) {
            return connection.webSocket!!.send(message)
        }
        return false
    }


    fun clearWebSocket(tag: String) {
        connections[tag]?.webSocket = null
    }
    /**
     * isConnected is not cleared here; it changes when the listener's onClosed or onFailure
     * arrives for the closed socket.
     */
    fun disconnect(tag: String, goingAway: Boolean = false) {
        val connection: ConnectionState = connections[tag] ?: return
        connection.shouldReconnect = goingAway // goingAway 为 false 时不再自动重连

        if (goingAway) {
            connection.webSocket?.close(1001, "")
        } else {
            onDisconnecting(tag)
            connection.webSocket?.close(1000, "")
        }

        clearWebSocket(tag)
        stopHeartbeat(tag)
        cancelScheduledReconnect(tag)
    }
    fun disconnectDefault(goingAway: Boolean = false) {
        disconnect(DEFAULT_TAG, goingAway)
    }
    /**
     * Empty hook, called only on the normal-close path of disconnect.
     */
    fun onDisconnecting(tag: String) {}

    // 获取某个分组连接状态和消息流
    fun getConnectionStateFlow(tag: String): Observable<Boolean>? {
        // Returns null for a tag that has never been connected or was removed by clearAll;
        // asObservable hides the subject from callers.
        return connections[tag]?.connectionSubject?.asObservable()
    }
    fun getMessageFlow(tag: String): Observable<WsMessageBean>? {
        return connections[tag]?.messageSubject?.asObservable()
    }

    // 默认分组的连接状态和消息流
    fun isDefaultConnected(): Boolean {
        return isConnected(getDefaultTag())
    }

    fun isConnected(tag: String): Boolean {
        return connections[tag]?.isConnected ?: false
    }

    fun getDefaultConnectionState(): Observable<Boolean>? {
        return getConnectionStateFlow(getDefaultTag())
    }
    fun getDefaultMessageFlow(): Observable<WsMessageBean>? {
        return getMessageFlow(getDefaultTag())
    }




    private fun onReconnecting(tag: String) {}


    fun acknowledgeMessage(msgId: String) {}

    /**
     * After this, earlier subscribers get no completion and no further items, and the flow getters
     * return null until connect creates a fresh state.
     */
    fun clearAll() {
        // 断开所有
        connections.keys.forEach { tag ->
            disconnect(tag, false)
        }
        connections.clear()
        urls.clear()
        heartbeatRunnables.clear()
        reconnectRunnables.clear()
    }

    // 向默认分组发送消息
    fun sendDefault(message: String): Boolean {
        return sendMessage(getDefaultTag(), message)
    }
}
