/*
 * Binds each image URL in the list to a zoomable PhotoView page, and offers a way to save the
 * image at a given URL to storage. Pages load through Glide into a private target. That target
 * flattens transparent bitmaps before showing them and puts the placeholder back when Glide clears
 * the load. Saving runs in a fixed order: a dialog option, then the storage permission request,
 * then a second Glide bitmap load, then a JPEG write on the IO dispatcher, a media scan, and a
 * toast posted on the main thread.
 */
package cn.lanlenix.en.news.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import androidx.annotation.NonNull
import androidx.fragment.app.FragmentActivity
import app.dialog.SavePhotoDialog
import app.util.ActivityRxUtils
import app.util.BitmapUtils
import app.util.ToastUtils
import cn.lanlenix.en.R
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.tbruyelle.rxpermissions.Permission
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class GalleryPagerAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_view,
        data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        val view = helper.getView<PhotoView>(R.id.photo_view)
        // Loads as a Bitmap rather than a Drawable because the target needs a Bitmap to test for
        // transparency and to pass to setImageBitmap.
        Glide.with(mContext)
            .asBitmap()
            .load(item).into(PhotoViewTarget(view))



        // Consume the long press without further action
        view.setOnLongClickListener {
            true
        }
    }




    /**
     * Connects Glide to the PhotoView by hand; onLoadCleared swaps in the placeholder so the view
     * stops showing a bitmap that Glide may recycle.
     */
    private class PhotoViewTarget(private val view: PhotoView) : CustomTarget<Bitmap?>() {
        override fun onResourceReady(
            @NonNull resource: Bitmap,
            transition: Transition<in Bitmap?>?
        ) {
            view.setBackgroundColor(-0x1000000)
            // Bitmaps with transparent pixels go through BitmapUtils.flattenOnBlack before display;
            // opaque bitmaps are shown unchanged.
            val displayBitmap = if (BitmapUtils.hasTransparency(resource)) BitmapUtils.flattenOnBlack(resource) else resource
            view.setImageBitmap(displayBitmap)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            view.setImageDrawable(placeholder)
        }
    }

    /**
     * Only the "save" option acts, and any other option string is ignored. mContext must be an
     * Activity for the dialog and a FragmentActivity for the permission request, or the casts
     * throw ClassCastException.
     */
    fun alertSavePhoto(url: String) {
        val saveDialog = SavePhotoDialog(mContext as Activity)
        saveDialog.show()
        saveDialog.setOptionListener { option ->
            when (option) {
                "save" -> {
                    GlobalScope.launch {
                        ActivityRxUtils.storagePermission(mContext as FragmentActivity)
                            .subscribe { permission: Permission ->
                                if (permission.granted) {
                                    // The image is fetched again through Glide from the URL,
                                    // separately from whatever the page currently shows.
                                    saveImageFromUrl(url)
                                } else {
                                    ToastUtils.showShortToast("Please grant permission")
                                }
                            }
                    }
                }
            }
        }
    }


    private fun saveImageFromUrl(url: String) {
        Glide.with(mContext)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    @NonNull resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // Glide delivers the bitmap on the main thread, so compression and file output
                    // move to the IO dispatcher and each toast switches back to Main.
                    GlobalScope.launch(Dispatchers.IO) {
                        try {
                            val file = saveBitmapToFile(resource, url)
                            withContext(Dispatchers.Main) {
                                ToastUtils.showShortToast("Saved in ${file.absolutePath}")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()

                            withContext(Dispatchers.Main) {
                                ToastUtils.showShortToast("Save failed")
                            }

                        }
                    }

                }


                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Writes into the app-specific external Pictures directory under a name built from the current
     * millisecond time and the URL's hash, so repeated saves of one URL get distinct files.
     */
    private suspend fun saveBitmapToFile(bitmap: Bitmap, url: String): File {
        val directory = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val fileName = "IMG_${System.currentTimeMillis()}_${url.hashCode()}.jpg"
        val file = File(directory, fileName)

        // use closes the stream even when compress throws, and the exception still reaches the
        // caller's catch block.
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.flush()
        }
        // Scan the file so it appears in the gallery
        android.media.MediaScannerConnection.scanFile(
            mContext,
            arrayOf(file.toString()),
            null,
            null
        )
        return file
    }
}
