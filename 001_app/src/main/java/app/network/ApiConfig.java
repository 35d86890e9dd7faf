package app.network;

import android.os.Build;

/**
 * Hosts and websocket addresses of the backend. They are read from system properties once, when
 * the class is first used, so a run or a test points the app at its backend with
 * -Dapp.base.url=http://host:port (and, for the websockets, -Dapp.ws.url=ws://host:port; without it
 * the websocket host follows app.base.url). -Dapp.production=true switches the web pages to their
 * production hosts.
 */
public class ApiConfig {

    public static boolean isProduction = Boolean.getBoolean("app.production");

    /** Classes that build their URLs from these keep the value they saw when they were first used. */
    public static String baseUrl = System.getProperty("app.base.url", "http://localhost:8080");
    public static String mainHost = baseUrl;
    public static String apiHost = baseUrl;
    public static String appHost = baseUrl;
    public static String quoteHost = baseUrl;

    public static String socketHost = System.getProperty("app.ws.url", baseUrl.replaceFirst("^http", "ws"));
    /** Meeting chat (GroupWebSocketManager's default connection). */
    public static String wsUrl = socketHost + "/chatcenter/ws";
    /** News flashes pushed to the newsletter. */
    public static String webSocketUrl = socketHost + "/newscenter/ws";
    /** Comments of a live event (LiveWebSocketManager). */
    public static String liveWsUrl = socketHost + "/enlivecenter/ws";
    /** Live room chat (ChatSocket). */
    public static String liveChatWsUrl = socketHost + "/quotelivecenter/ws";

    public static String machineType = Build.MODEL;
}
