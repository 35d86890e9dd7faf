/*
 * Turns a built Request either into a synchronously parsed body or into an rx Observable through
 * ApiRequest, with optional cache flags. The API classes use these helpers to run their requests.
 */
package app.api;

import app.http.Request;

import app.response.ApiRequest;
import app.response.ApiResponse;

import com.google.gson.Gson;

import rx.Observable;

public class BaseApi {

    /**直接获取接口返回数据结构*/
    public static <T> T parseBody(Request request, Class<T> tClass) {
        try {
            // Runs the call on the calling thread. Any failure, including a network or JSON error,
            // is printed and gives null, so callers must check for null.
            String body = request.build().execute().body().string();
            return new Gson().fromJson(body, tClass);
        } catch (Exception e) {
            e.printStackTrace();
            return  null;
        }
    }

    /**是否进行缓存*/
    public static <T> Observable<ApiResponse<T>> observeCached(Request request, Class<T> tClass) {
        return ApiRequest.create(request.build(), tClass).cached(true).toObservable();
    }

    public static <T> Observable<ApiResponse<T>> observeCachedOptions(Request request, Class<T> tClass,
                                                                      boolean keepCache, boolean takeCache) {
        return ApiRequest.create(request.build(), tClass).keepCache(keepCache).takeCache(takeCache).toObservable();
    }

    public static <T> Observable<T> observeData(Request request, Class<T> tClass) {
        // The request is built at call time, and only response.data is emitted, dropping the
        // ApiResponse wrapper.
        return ApiRequest.create(request.build(), tClass).toObservable().map(response -> response.data);
    }

    public static <T> Observable<T> observeDataCached(Request request, Class<T> tClass, boolean isCache) {
        return ApiRequest.create(request.build(), tClass).cached(isCache).toObservable().map(response -> response.data);
    }

}
