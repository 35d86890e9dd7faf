// Stand-in for Tencent push's XGPushTextMessage (com.tencent.android.tpush): a pass-through message.
package com.tencent.android.tpush;

public class XGPushTextMessage {
    /**
     * Fields are package-private only; the SDK's class offers getTitle, getContent and
     * getCustomContent.
     */
    final String title;
    final String content;
    final String customContent;

    XGPushTextMessage(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage{title='" + title + "', content='" + content + "', customContent='" + customContent + "'}";
    }
}
