package app.http;

import android.os.Looper;

import app.api.UserCenterApi;
import app.network.ApiConfig;
import app.util.UserSession;
import app.util2.CryptoUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockWebServer;
import rx.Observable;

import static org.robolectric.Shadows.shadowOf;

/**
 * A local server at the address ApiConfig reads. ApiConfig and the API classes keep their URLs for
 * the whole JVM, so the first test picks a free port and sets app.base.url; every later server
 * listens on that same port.
 */
public final class TestBackend {

    private TestBackend() {
    }

    /** The port ApiConfig's address names; the first call picks a free one and sets app.base.url. */
    public static int port() throws IOException {
        if (System.getProperty("app.base.url") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("app.base.url", "http://localhost:" + socket.getLocalPort());
            }
        }
        return HttpUrl.get(ApiConfig.baseUrl).port();
    }

    public static MockWebServer start() throws IOException {
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getByName("localhost"), port());
        return server;
    }

    /** Subscribes, lets the main looper deliver, and returns what was emitted; rethrows an error. */
    public static <T> List<T> await(Observable<T> observable) throws Throwable {
        List<T> values = new CopyOnWriteArrayList<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        observable.subscribe(values::add, e -> {
            error.set(e);
            done.set(true);
        }, () -> done.set(true));
        idleUntil(done::get);
        if (error.get() != null) {
            throw error.get();
        }
        if (!done.get()) {
            throw new AssertionError("no answer in 10 s");
        }
        return values;
    }

    /** Idles the main looper until done holds, at most 10 s; the caller checks what it needs. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Idles the main looper until the value is there (not null, not false), at most 10 s; fails if it isn't. */
    public static <T> T waitFor(Callable<T> value) throws Exception {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.call();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
        }
        throw new AssertionError("not there in 10 s");
    }

    /** Signs in at the backend as the app does and keeps the token in the session; returns it. */
    public static String login(String email, String password) throws Throwable {
        String token = await(UserCenterApi.loginByPassword(email, CryptoUtils.md5Hex(password))).get(0).data.token;
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, token);
        return token;
    }
}
