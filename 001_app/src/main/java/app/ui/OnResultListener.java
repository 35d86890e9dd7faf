package app.ui;

import annotations.NonNull;

/**
 * Implementations may rely on result never being null, as the annotation declares.
 */
public interface OnResultListener {
    void onResult(@NonNull String result);
}
