package app.http;

import app.response.ApiRequest;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * A request being built: headers and query parameters here, the body in the subclasses. build()
 * hands it to HttpClient's OkHttp client as a Call. Null values go out as empty strings.
 */
public abstract class Request<R extends Request<R>> {

    /** Carries the signed-in user's token on every request that does not set it itself. */
    public static final String TOKEN_HEADER = "smm-token";

    protected final String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final List<String[]> queryParams = new ArrayList<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    public R header(String name, String value) {
        headers.put(name, value == null ? "" : value);
        return self();
    }

    public R addHeader(String name, String value) {
        return header(name, value);
    }

    /** A query-string parameter, whatever the method. */
    public R param(String name, String value) {
        queryParams.add(new String[]{name, value == null ? "" : value});
        return self();
    }

    public R params(String name, String value) {
        return param(name, value);
    }

    public R params(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param(entry.getKey(), entry.getValue());
        }
        return self();
    }

    public R addQueryParam(String name, String value) {
        return param(name, value);
    }

    /** A parameter where the method carries them: the query string of a GET, the form of a POST. */
    public abstract R addParam(String name, String value);

    public R addParams(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            addParam(entry.getKey(), entry.getValue());
        }
        return self();
    }

    protected abstract String method();

    protected abstract RequestBody body();

    public Call build() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (String[] param : queryParams) {
            urlBuilder.addQueryParameter(param[0], param[1]);
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(urlBuilder.build());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        String token = UserSession.token;
        if (!headers.containsKey(TOKEN_HEADER) && token != null && !token.isEmpty()) {
            builder.header(TOKEN_HEADER, token);
        }
        builder.method(method(), body());
        return HttpClient.client().newCall(builder.build());
    }

    /** Sends the request when subscribed and emits the parsed response. */
    public <T> Observable<T> observeResult(Class<T> type) {
        return ApiRequest.create(build(), type).toObservable().map(response -> response.data);
    }
}
