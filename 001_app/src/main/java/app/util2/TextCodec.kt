/*
 * Wraps Android's Base64, Html and the Java URL codecs into small static helpers. The Base64
 * helpers use NO_WRAP, except encodeBase64UrlSafe. The URL helpers fall back to their input when
 * the charset name is unknown.
 */
package app.util2

import android.text.Html
import android.util.Base64
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

object TextCodec {
    @JvmStatic fun decodeBase64(str: String?): ByteArray = Base64.decode(str, Base64.NO_WRAP)
    @JvmStatic fun decodeBase64(str: ByteArray?): ByteArray = Base64.decode(str, Base64.NO_WRAP)
    @JvmStatic fun encodeBase64(str: String): ByteArray = str.toByteArray().let(::encodeBase64)
    /**
     * NO_WRAP keeps the whole output on one line with no trailing newline.
     */
    @JvmStatic fun encodeBase64(str: ByteArray?): ByteArray = Base64.encode(str, Base64.NO_WRAP)

    @JvmStatic fun encodeBase64ToString(str: ByteArray?): String = Base64.encodeToString(str, Base64.NO_WRAP)

    /**
     * URL_SAFE alone swaps + and / for - and _, but keeps padding and the default line wrapping,
     * unlike the NO_WRAP helpers above.
     */
    @JvmStatic fun encodeBase64UrlSafe(str: String): ByteArray = Base64.encode(str.toByteArray(), Base64.URL_SAFE)

    /**
     * Legacy mode separates block elements such as paragraphs with blank lines in the plain text.
     */
    @JvmStatic fun htmlToText(html: String?): String = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()


    @JvmStatic fun escapeHtml(s: String): String = Html.escapeHtml(s)

    // Returns the input unchanged when the charset is not supported.
    @JvmStatic
    @JvmOverloads
    fun urlDecode(str: String, enc: String? = "UTF-8"): String =
        try {
            // Turns + into a space. A malformed percent escape still throws
            // IllegalArgumentException, because only the charset failure is caught.
            URLDecoder.decode(str, enc)
        } catch (e: UnsupportedEncodingException) {
            str
        }

    // Returns the input unchanged when the charset is not supported.
    @JvmStatic
    @JvmOverloads
    fun urlEncode(str: String, enc: String? = "UTF-8"): String =
        try {
            // Encodes a space as +, so for example "a b&c" becomes "a+b%26c".
            URLEncoder.encode(str, enc)
        } catch (e: UnsupportedEncodingException) {
            str
        }

}
