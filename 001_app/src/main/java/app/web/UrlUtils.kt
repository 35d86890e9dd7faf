package app.web

import android.net.Uri

/** Builds page addresses with query parameters. */
object UrlUtils {
    /** Appends each parameter to [base] as an encoded query parameter, in the map's order. */
    fun buildUrl(base: String, params: Map<String, String>): String {
        val builder = Uri.parse(base).buildUpon()
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }
}
