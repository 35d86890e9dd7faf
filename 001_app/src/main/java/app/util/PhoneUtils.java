/*
 * Phone helpers that open the dialer for a number, with or without a confirmation dialog, check a
 * number's shape, and open the SMS composer with prefilled text.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.date.StringUtils;

public class PhoneUtils {
    /**
     * 打开拨号界面
     *
     * @param phoneNum 电话号码
     */

    public static void dialPhone(final Context context, final String phoneNum) {
        // A null context or empty number returns silently, so confirmCall can pass its argument
        // through unchecked.
        if (context == null || StringUtils.isEmpty(phoneNum)) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void confirmCall(final Context context, final String phone) {
        // Only the positive button dials; the negative listener is empty, so that button just
        // closes the dialog.
        new AlertDialog.Builder(context).setMessage("Call：" + phone + "？")
                .setPositiveButton("call", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PhoneUtils.dialPhone(context, phone);
                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    public static boolean isPhoneNumber(String phone){
        // Accepts exactly 11 characters starting with "1", e.g. "1" followed by ten digits; the
        // other characters are not checked, and a null phone throws.
        return phone.length() == 11 && phone.startsWith("1");
    }

    public static void sendSms(Context context, String cellphone, String msg) {
        // sms_body prefills the text. As in dialPhone, a failure to start it is logged and swallowed.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + cellphone));
        intent.putExtra("sms_body", msg);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
