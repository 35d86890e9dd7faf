package app.callback;

import ao.NonNull;

/**
 * Receives a URL.
 */
public interface Callback {
    /**
     * Never called with null.
     */
    void onResult(@NonNull String url);
}
