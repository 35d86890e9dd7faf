package app.http;

import android.content.Context;

import app.network.TokenInterceptor;
import app.response.ResponseCache;

import cn.lanlenix.en.base.SmmEnApp;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's HTTP client: get/post start a request, and every request goes out through one OkHttp
 * client, which passes each response to TokenInterceptor. init() builds that client (and the
 * response cache) once, from the application's context.
 */
public class HttpClient {

    private static final HttpClient instance = new HttpClient();

    private static volatile OkHttpClient client;
    private static ResponseCache cache;

    public static void init() {
        if (client != null) {
            return;
        }
        synchronized (HttpClient.class) {
            if (client == null) {
                Context context = SmmEnApp.getAppContext();
                cache = new ResponseCache(new File(context.getCacheDir(), "api-cache"));
                client = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .addInterceptor(new TokenInterceptor(context.getApplicationContext()))
                        .build();
            }
        }
    }

    public static HttpClient getInstance() {
        init();
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static OkHttpClient client() {
        init();
        return client;
    }

    public static ResponseCache cache() {
        init();
        return cache;
    }
}
