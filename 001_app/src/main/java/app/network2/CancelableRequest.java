/*
 * A placeholder GET request with no URL. When Volley's queue checks whether it is canceled, it
 * clears the given cache and posts onCancel to the main thread. IMMEDIATE priority moves it ahead
 * of queued requests, and it never parses or delivers a response.
 */
package app.network2;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.Response;

public class CancelableRequest extends Request<Object> {
    public final Cache cache;
    public final Runnable onCancel;

    public CancelableRequest(Cache cache, Runnable onCancel) {
        super(Method.GET, null, null);
        this.cache = cache;
        this.onCancel = onCancel;
    }

    @Override
    public Priority getPriority() {
        return Priority.IMMEDIATE;
    }

    @Override
    public Response<Object> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        return null;
    }

    @Override
    public void deliverResponse(Object response) {

    }

    /**
     * Each call repeats the clear and posts the callback again; returning true makes Volley finish
     * the request without network work.
     */
    @Override
    public boolean isCanceled() {
        cache.clear();
        if (onCancel != null) {
            // Run the callback on the main thread ahead of any queued messages
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(onCancel);
        }
        return true;
    }
}
