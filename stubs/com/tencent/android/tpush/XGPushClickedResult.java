// Stand-in for Tencent push's XGPushClickedResult (com.tencent.android.tpush): a notification that was clicked.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    /**
     * Fields are package-private only; the SDK's class offers getTitle, getContent and
     * getCustomContent.
     */
    final String title;
    final String content;
    final String customContent;

    XGPushClickedResult(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult{title='" + title + "', content='" + content + "', customContent='" + customContent + "'}";
    }
}
