package app.callback;

import org.jetbrains.annotations.NotNull;

/**
 * Receives a URL.
 */
public interface Callback {
    /**
     * Never called with null.
     */
    void onResult(@NotNull String url);
}
