/*
 * Shows a list of image strings as a full-screen, swipeable banner inside a dialog with a close
 * button. Construction inflates the layout, connects the banner to ImageBannerAdapter and builds
 * the dialog. After that, setCurrentPage jumps to a page and shows the dialog, so it is the only
 * public way to open it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import cn.lanlenix.en.R
import cn.lanlenix.en.news.adapter.ImageBannerAdapter
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import com.chad.library.adapter.base.BaseViewHolder

class ImageBannerDialog(private val context: Context, private val data: ArrayList<String>) {

    private val rootView: View? =
        LayoutInflater.from(context).inflate(R.layout.dialog_show_image, null)
    private var dialog: Dialog? = null

    private lateinit var ivClose: ImageView
    private lateinit var banner: Banner<String, BannerAdapter<String, BaseViewHolder>>
    private lateinit var bannerAdapter: ImageBannerAdapter

    init {
        initViews()
        setupDialog()
    }

    private fun dismissOnClose(view: View) {
        dialog?.dismiss()
    }

    //初始化控件
    private fun initViews() {
        ivClose = rootView!!.requireViewById(R.id.ivClose)
        banner = rootView!!.requireViewById(R.id.banner)

        ivClose.setOnClickListener { view -> dismissOnClose(view) }

        bannerAdapter = ImageBannerAdapter(context, data)
        banner.setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(context as FragmentActivity)
            .setIndicator(CircleIndicator(context), false)
        // Auto-looping is off, so pages change only when the user swipes.
        banner.isAutoLoop(false)
        val indicator = CircleIndicator(context)
        banner.setIndicator(indicator)
    }

    //创建对话框
    private fun setupDialog() {
        dialog = Dialog(context, R.style.AlertDialog)
        dialog!!.setContentView(rootView!!)
        val window = dialog!!.window
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // -1 is MATCH_PARENT for both width and height, so the window covers the whole screen.
        window.setLayout(-1, -1)
        window.setGravity(Gravity.CENTER)
    }

    //设置当前滚动到第几页
    fun setCurrentPage(position: Int) {
        // The page is set before show, so the dialog opens on it; for example, position 2 opens on
        // the third string of data.
        banner.setCurrentItem(position)
        dialog?.show()
    }

}
