package app.callback;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the search keyword.
 */
public interface Callback {
    /**
     * Never called with null.
     */
    void onResult(@NotNull String keyword);
}
