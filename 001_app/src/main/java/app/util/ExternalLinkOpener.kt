/*
 * Opens a web address through a browser chooser, adding an https prefix when the text has neither
 * an http nor an https prefix, and shows a toast for empty input or a failed launch.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 外部链接打开工具类
 */
object ExternalLinkOpener {
    
    /**
     * 打开外部链接
     * @param context 上下文
     * @param fileUrl 链接地址
     */
    fun openLink(context: Context, fileUrl: String) {
        if (fileUrl.isEmpty()) {
            ToastUtils.showShortToast("Wrong link")
            return
        }

        val url = if (fileUrl.startsWith("http://") || fileUrl.startsWith("https://")) {
            fileUrl
        } else {
            "https://$fileUrl"
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        try {
            // If no activity can handle the view intent, startActivity throws and the catch below
            // reports it.
            context.startActivity(Intent.createChooser(intent, "Please select your browser"))
        } catch (e: Exception) {
            ToastUtils.showShortToast("Wrong link or no browser")
        }
    }
}
