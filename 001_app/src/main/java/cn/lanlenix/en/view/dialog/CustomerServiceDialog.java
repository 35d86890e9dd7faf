package cn.lanlenix.en.view.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.util.LinkUtils;

/**
 * Customer service contacts: picking the e-mail opens a mail app, picking the phone opens the
 * dialer (the same contacts as the upgrade screen).
 */
public class CustomerServiceDialog {

    private static final String EMAIL = "service@company.example";
    private static final String PHONE = "00-00-0000 0000";

    private final AlertDialog dialog;

    public CustomerServiceDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("Customer Service")
                .setItems(new String[]{"Email: " + EMAIL, "Phone: " + PHONE}, (d, which) -> {
                    if (which == 0) {
                        LinkUtils.sendEmail(context, EMAIL);
                    } else {
                        LinkUtils.dialNumber(context, PHONE);
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
