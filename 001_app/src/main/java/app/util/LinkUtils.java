package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import cn.lanlenix.en.base.WebSmmActivity;

import app.date.StringUtils;

public class LinkUtils {

    public final static String METAL_SCHEME = "metal://";
    public final static String SMMINTER_SCHEME = "smminter://";

    public static void dialNumber(final Context context, final String phone) {
        // The number goes into a tel: URI unchanged; ACTION_DIAL opens the dialer prefilled
        // without placing the call, and a failure to start it is only logged.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        try {
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void confirmCallLink(final Context context, final String link) {
        // Only Call goes on to dialNumber; Cancel just closes the dialog.
        new AlertDialog.Builder(context).setMessage("Call " + link + "?")
                .setPositiveButton("Call", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LinkUtils.dialNumber(context, link);
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    public static boolean isDocumentFile(String path) {
        // The whole path is lowercased so the suffix test ignores case, e.g. "/files/Report.PDF"
        // matches ".pdf".
        String extension = path.toLowerCase();
        return extension.endsWith(".pdf") ||
                extension.endsWith(".mp4") ||
                extension.endsWith(".mp3") ||
                extension.endsWith(".zip") ||
                extension.endsWith(".rar") ||
                extension.endsWith(".doc") ||
                extension.endsWith(".docx") ||
                extension.endsWith(".xls") ||
                extension.endsWith(".xlsx") ||
                extension.endsWith(".ppt") ||
                extension.endsWith(".pptx") ;
    }

    public static void sendEmail(final Context context, String link) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        // EXTRA_EMAIL takes a recipient array, so link becomes the single To address;
        // message/rfc822 limits the handlers to mail apps.
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{link});
        try {
            // A handler is checked for first, so a toast is shown instead of a failed start.
            if (i.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(i);
            } else {
                ToastUtils.showLongToast("Please install an email app");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void confirmSendEmail(final Context context, final String email) {

        new AlertDialog.Builder(context)
                .setMessage("Email to " + email + "?")

                .setPositiveButton("Send", (di, i) -> {
                    LinkUtils.sendEmail(context, email);
                }).setNegativeButton("Cancel", (di, i) -> {

        }).show();
    }

    /**
     * 处理带自定义Scheme的链接
     */
    public static boolean handleLink(Context context, String linkUrl) {
        // An empty link counts as handled and opens nothing; other schemes return false, leaving
        // them to the caller.
        if (StringUtils.isEmpty(linkUrl)) {
            return true;
        }
        if (!linkUrl.startsWith(METAL_SCHEME) && !linkUrl.startsWith(SMMINTER_SCHEME)) {
            return false;
        }
        return openUrl(context, linkUrl);
    }

    public static boolean openUri(Context context, Uri uri, String linkUrl) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            // An installed activity that claims the URI takes priority over both in-app fallbacks.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                // getPath() is null for opaque URIs such as mailto:, and isDocumentFile then
                // throws; the Throwable catch turns that into false.
                if (isDocumentFile(uri.getPath())) {
                    ExternalLinkOpener.INSTANCE.openLink(context, linkUrl);
                } else {
                    WebSmmActivity.launch(context, linkUrl);
                }
            }
            // true means a screen was started, not that the content loaded.
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static boolean openUrl(Context context, String linkUrl) {
        Uri uri = Uri.parse(linkUrl);
        return openUri(context, uri, linkUrl);
    }
}
