package app.dialog;

import cn.lanlenix.en.view.dialog.ShareType;

import ao.k_2;

/**
 * Receives the ShareType the user picked.
 */
public interface OnShareTypeListener {
    void onShareTypeSelected(@k_2 ShareType type);
}
