package app.util

import android.app.Activity
import android.widget.Toast
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

/**
 * Opens the share board (ShareDialog); the platform picked there gets the text and, when given,
 * the image. A null activity does nothing.
 */
object ShareHelper {

    // A web page: title, description and link, with the image at imageUrl when it is not blank.
    @JvmStatic
    fun share(activity: Activity?, title: String?, description: String?, url: String?, imageUrl: String?,
              listener: UMShareListener?) {
        val image = if (activity == null || imageUrl.isNullOrBlank()) null else UMImage(activity, imageUrl)
        open(activity, listOf(title, description, url), image, listener)
    }

    // A web page with extra content text and a ready image.
    @JvmStatic
    fun shareWeb(activity: Activity?, title: String?, description: String?, url: String?, content: String?,
                 image: UMImage?, listener: UMShareListener?) {
        open(activity, listOf(title, description, content, url), image, listener)
    }

    // A price product: its name, description and text. The id, price type and icon are not sent.
    @JvmStatic
    fun share(activity: Activity?, name: String?, description: String?, text: String?, productId: String?,
              priceType: Int, iconRes: Int, listener: UMShareListener?) {
        open(activity, listOf(name, description, text), null, listener)
    }

    // Tells the user how the share ended.
    @JvmStatic
    fun createShareCallback(activity: Activity?): UMShareListener = object : UMShareListener {
        override fun onStart(media: SHARE_MEDIA) {}
        override fun onResult(media: SHARE_MEDIA) = toast("Share success")
        override fun onError(media: SHARE_MEDIA, t: Throwable) = toast("Share error")
        override fun onCancel(media: SHARE_MEDIA) = toast("Share cancel")

        private fun toast(text: String) {
            if (activity != null) Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
        }
    }

    private fun open(activity: Activity?, parts: List<String?>, image: UMImage?, listener: UMShareListener?) {
        if (activity == null) return
        val text = parts.filter { !it.isNullOrBlank() }.joinToString("\n") { it!!.trim() }
        val dialog = ShareDialog(activity)
        dialog.setShareListener { media ->
            dialog.dismiss()
            val action = ShareAction(activity).setPlatform(media).withText(text)
            if (image != null) action.withMedia(image)
            action.setCallback(listener).share()
        }
        dialog.show()
    }
}
