// Stand-in for Tencent push's XGPushShowedResult (com.tencent.android.tpush): a notification that was showed.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    /**
     * Fields are package-private only; the SDK's class offers getTitle, getContent and
     * getCustomContent.
     */
    final String title;
    final String content;
    final String customContent;

    XGPushShowedResult(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult{title='" + title + "', content='" + content + "', customContent='" + customContent + "'}";
    }
}
