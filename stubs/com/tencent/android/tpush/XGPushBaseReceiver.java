// Stand-in for Tencent push's XGPushBaseReceiver (com.tencent.android.tpush): no push service; only broadcasts handed to it arrive.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * No push service runs. A broadcast (or a test calling onReceive) with one of the three actions
 * below and the extras title / content / custom_content reaches the subclass's matching callback.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_TEXT_MESSAGE = "com.tencent.android.tpush.action.TEXT_MESSAGE";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.tencent.android.tpush.action.NOTIFICATION_CLICKED";
    public static final String ACTION_NOTIFICATION_SHOWED = "com.tencent.android.tpush.action.NOTIFICATION_SHOWED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) return;
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String custom = intent.getStringExtra("custom_content");
        switch (intent.getAction()) {
            case ACTION_TEXT_MESSAGE:
                onTextMessage(context, new XGPushTextMessage(title, content, custom));
                break;
            case ACTION_NOTIFICATION_CLICKED:
                onNotificationClickedResult(context, new XGPushClickedResult(title, content, custom));
                break;
            case ACTION_NOTIFICATION_SHOWED:
                onNotificationShowedResult(context, new XGPushShowedResult(title, content, custom));
                break;
            default:
                break;
        }
    }

    /**
     * No path in this stub calls this callback or the others down to onDeleteAttributeResult; the
     * real receiver gets them when the push service reports a registration, tag, account or
     * attribute change.
     */
    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onQueryTagsResult(Context context, int errorCode, String data, String operateName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult result);
}
