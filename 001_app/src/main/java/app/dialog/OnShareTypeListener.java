/*
 * Callback told which share type the user picked.
 */
package app.dialog;

import cn.lanlenix.en.view.dialog.ShareType;

import org.jetbrains.annotations.NotNull;

public interface OnShareTypeListener {
    void onShareTypeSelected(@NotNull ShareType type);
}
