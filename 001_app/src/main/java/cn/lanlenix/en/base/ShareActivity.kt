/*
 * Shows an image from a file path passed in the start intent, then opens the system share sheet
 * for that file. onCreate inflates the layout, wires the title buttons and records whether the
 * activity is being recreated before loadImage runs. loadImage decodes and shrinks the image for
 * the preview and, on a fresh start only, calls startShare. startShare wraps the file in a content
 * URI and launches a chooser through shareLauncher, whose callback closes the activity with
 * RESULT_OK.
 */
package cn.lanlenix.en.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import cn.lanlenix.en.R
import cn.lanlenix.en.view.other.TitleView
import app.binding.ShareFriendBinding
import app.date.BitmapCompressor
import java.io.File

class ShareActivity : BaseActivity() {
    private var bitmap: Bitmap? = null
    private lateinit var binding: ShareFriendBinding
    private var isIntercept = false
    private var surplus = 0
    private var imagePath = ""
    private var isRestored = false
    /**
     * Whatever the chooser returns, a cancel included, the activity reports RESULT_OK and closes,
     * so one share attempt ends the screen.
     */
    val shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun loadImage() {
        // A missing extra becomes the text "null", not an empty string, so the check below passes
        // and the decode returning null is what closes the screen.
        imagePath = intent.getStringExtra("bitmap").toString()
        isIntercept = intent.getBooleanExtra("isIntercept", false)
        surplus = intent.getIntExtra("surplus", 0)
        if (imagePath.isNotEmpty()) {
            val original = BitmapFactory.decodeFile(imagePath)
            if (original == null) {
                finish()
                return
            }
            // The compressed copy is only for the preview; startShare sends the file at imagePath
            // itself.
            bitmap = BitmapCompressor.compressAdaptively(original)
            binding.shareTofImage.setImageBitmap(bitmap)
        }
        // Sharing starts without waiting for a tap on first creation. The right title button reopens the sheet.
        if (!isRestored) {
            startShare()
        }
    }

    companion object {
        fun start(context: Context, bitmapUri: String) {
            val intent = Intent(context, ShareActivity::class.java)
            intent.putExtra("bitmap", bitmapUri)
            context.startActivity(intent)
        }

        /**
         * Unlike start, this also passes the intercept flag and count that loadImage reads; start
         * leaves them at false and 0.
         */
        fun startWithSurplus(context: Context, bitmapUri: String, isIntercept: Boolean, surplus: Int) {
            val intent = Intent(context, ShareActivity::class.java)
            intent.putExtra("bitmap", bitmapUri)
            intent.putExtra("isNews", true)  // 标记是新闻
            intent.putExtra("isIntercept", isIntercept)
            intent.putExtra("surplus", surplus)
            context.startActivity(intent)
        }
    }

    /**
     * The authority is the package name plus ".fileprovider", so a provider with that authority
     * must be declared and the file must lie under one of its configured paths, or FileProvider
     * throws.
     */
    fun getImageUri(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }

    fun startShare() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, getImageUri(this, File(imagePath)))
        val chooser = Intent.createChooser(intent, "分享")
        shareLauncher.launch(chooser)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.pop_in_bottom, 0)
        // The binding must exist before loadImage, which writes the preview into it.
        this.binding = ShareFriendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleView.setTitle(getString(R.string.share)).setLeftVisible(false).setRightVisible(
                true).setListener(object : TitleView.OnTitleButtonClickListener {
                override fun onLeftClick(vi: View) {
                    finish()
                }

                override fun onRightClick(vi: View) {
                    startShare()
                }
            })
        // Set before loadImage, which checks it so a recreated activity with saved state does not
        // reopen the share sheet.
        isRestored = savedInstanceState != null
        loadImage()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }
}
