package app.util2

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.Closeable
import java.io.File
import java.io.IOException

object FileUtils {
    // Closes each non-null stream and ignores errors on close.
    @JvmStatic
    fun closeIO(vararg closeables: Closeable?) {
        for (c in closeables) {
            try {
                c?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    // A content:// uri through the app's FileProvider (authority packageName + ".fileprovider").
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
