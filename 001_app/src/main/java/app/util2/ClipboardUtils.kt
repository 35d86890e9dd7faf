/*
 * Reads, writes and clears the system clipboard through the application from AppHolder. Each
 * method looks up the ClipboardManager itself. When the service is not a ClipboardManager, reads
 * return null and writes do nothing. The two read methods differ only in how the clip label
 * filters the first item's text.
 */
package app.util2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.core.AppHolder

object ClipboardUtils {

    /**
     * 清除剪贴板内容
     */
    fun clearClipboard() {
        val clipboard: ClipboardManager =
            AppHolder.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.primaryClip?.let {
            clipboard.setPrimaryClip(it)
        }
        // Overwrites the clip with a plain-text clip whose label and text are both null.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, null))
    }

    /**
     * 获取剪切板中的文本，若剪切板为空，或者 label 不等于指定的时，返回 null
     *
     * @param label 对应的 label
     * @return 对应的文本内容
     */
    fun getClipText(label: String? = null): String? {
        val clipboard =
            AppHolder.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val label1 = clipboard?.primaryClipDescription?.label
        // A null label accepts any clip; getClipText("a") returns text only when the clip's label
        // equals "a".
        if (clipboard != null && clipboard.hasPrimaryClip() && (label == null || label == label1)) {
            if (clipboard.primaryClip!!.itemCount > 0) {
                // Only the first item is read; if its text is null, the method falls through to
                // null.
                clipboard.primaryClip!!.getItemAt(0).text?.let {
                    return it.toString()
                }
            }
        }
        return null
    }

    /**
     * 获取剪切板中的文本，若剪切板为空，或者 label 等于指定的时，返回 null
     */
    fun getClipTextUnlessLabel(label: String): String? {
        val clipboard =
            AppHolder.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val label1 = clipboard?.primaryClipDescription?.label
        // The inverse filter: a clip labelled exactly label yields null, any other label passes.
        if (label1 != label && clipboard != null && clipboard.hasPrimaryClip()) {
            if (clipboard.primaryClip!!.itemCount > 0) {
                clipboard.primaryClip!!.getItemAt(0).text?.let {
                    return it.toString()
                }
            }
        }
        return null
    }

    /**
     * 将文本复制到剪贴板
     *
     * @param text  要复制的文本内容
     * @param label 对应的 label
     */
    fun copyText(text: String, label: String? = null) {
        val clipboard =
            AppHolder.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // A null label is passed to newPlainText unchanged.
        clipboard?.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
