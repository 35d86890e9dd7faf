/*
 * Callback that receives a single non-null string result.
 */
package app.ui;

import androidx.annotation.NonNull;

public interface OnResultListener {
    void onResult(@NonNull String result);
}
