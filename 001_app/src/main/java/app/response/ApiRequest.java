package app.response;

import app.http.HttpClient;

import cn.lanlenix.en.net.request.NetException;

import com.google.gson.Gson;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a built request on an IO thread and delivers the parsed response on the main thread. JSON
 * bodies are read with Gson into the given class; protobuf messages are parsed from the raw bytes.
 * takeCache first emits the cached answer of the same request, if there is one; keepCache stores
 * the network answer for next time. A response other than 2xx ends in a NetException.
 */
public class ApiRequest<T> {

    private static final Gson gson = new Gson();

    private final Call call;
    private final Class<T> type;
    private boolean keepCache;
    private boolean takeCache;

    private ApiRequest(Call call, Class<T> type) {
        this.call = call;
        this.type = type;
    }

    public static <T> ApiRequest<T> create(Call call, Class<T> type) {
        return new ApiRequest<>(call, type);
    }

    public ApiRequest<T> cached(boolean cached) {
        keepCache = cached;
        takeCache = cached;
        return this;
    }

    public ApiRequest<T> keepCache(boolean keepCache) {
        this.keepCache = keepCache;
        return this;
    }

    public ApiRequest<T> takeCache(boolean takeCache) {
        this.takeCache = takeCache;
        return this;
    }

    public Observable<ApiResponse<T>> toObservable() {
        Observable<ApiResponse<T>> network = Observable.fromCallable(() -> {
            byte[] body = execute();
            ApiResponse<T> response = new ApiResponse<>(parse(body));
            if (keepCache) {
                HttpClient.cache().put(cacheKey(), body);
            }
            return response;
        });
        if (takeCache) {
            // A cached answer that no longer parses is skipped.
            Observable<ApiResponse<T>> cachedAnswer = Observable.fromCallable(() -> HttpClient.cache().get(cacheKey()))
                    .filter(body -> body != null)
                    .flatMap(body -> Observable.fromCallable(() -> new ApiResponse<>(parse(body))))
                    .onErrorResumeNext(Observable.<ApiResponse<T>>empty());
            network = Observable.concat(cachedAnswer, network);
        }
        return network.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private byte[] execute() throws IOException, NetException {
        // A Call runs once; a second subscription sends a copy of it.
        try (Response response = (call.isExecuted() ? call.clone() : call).execute()) {
            if (!response.isSuccessful()) {
                throw new NetException(response.code(), response.message());
            }
            return response.body().bytes();
        }
    }

    private T parse(byte[] body) throws Exception {
        if (MessageLite.class.isAssignableFrom(type)) {
            return type.cast(type.getMethod("parseFrom", byte[].class).invoke(null, (Object) body));
        }
        return gson.fromJson(new String(body, StandardCharsets.UTF_8), type);
    }

    private String cacheKey() throws IOException {
        Request request = call.request();
        Buffer body = new Buffer();
        if (request.body() != null) {
            request.body().writeTo(body);
        }
        return request.method() + " " + request.url() + "\n" + body.readUtf8();
    }
}
