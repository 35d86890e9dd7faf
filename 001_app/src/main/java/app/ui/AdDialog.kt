/*
 * Shows an advertisement in a centered, full-width, cancelable dialog. The constructor inflates
 * the layout, loads the ad picture with Glide, wires three click targets and builds the window, so
 * a caller only needs show. Tapping the picture or the go button sends the ad's link either to
 * in-app link handling or to a web page, and closes the dialog in both cases.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.binding.AdDialogBinding
import app.util.LinkUtils
import app.util.UserSession
import cn.lanlenix.en.R
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.model.live.AdList
import com.bumptech.glide.Glide

class AdDialog(private val context: Context, adInfo: AdList.Ad) {
    private val binding: AdDialogBinding
    /**
     * Holds the constructor argument and is never reassigned here, so the !! reads below cannot
     * fail.
     */
    private var adInfo: AdList.Ad? = adInfo
    private lateinit var adDialog: Dialog

    /**
     * The binding must be inflated before bindListeners and setupDialog use it, and setupDialog
     * initialises the lateinit adDialog that show and every handler depend on.
     */
    init {
        binding = AdDialogBinding.inflate(LayoutInflater.from(context))
        bindListeners()
        setupDialog()
    }

    fun setOnClick(click: View.OnClickListener): AdDialog {
        return this
    }


    private fun bindListeners() {

        binding.closeImage.setOnClickListener{ onCloseClick(it) }

        Glide.with(context).load(adInfo!!.pic_url).into(binding.adImage)

        binding.adImage.setOnClickListener{ onImageClick(it) }
        binding.goAd.setOnClickListener{ onGoAdClick(it) }
    }

    private fun setupDialog() {
        adDialog = Dialog(context, R.style.InfoDetailBuyDialog)
        //是否可取消。
        //这会影响到 onCancelListener 👇
        adDialog.setCancelable(true)
        adDialog.setContentView(binding.root)

        val dialogWindow = adDialog.window!!
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialogWindow.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogWindow.setGravity(Gravity.CENTER)

    }

    /**
     * 顯示 Dialog
     */
    fun show() {
        adDialog.show()
    }

    fun onAdClick(){
        // For links containing smminter, the info_id query value (null when absent) is stored in
        // UserSession.meetingId before LinkUtils handles the link; all other links open in
        // WebSmmActivity.
        if (adInfo!!.link_url.contains("smminter")){
            val slug = Uri.parse(adInfo!!.link_url).getQueryParameter("meeting_id")
            val infoId = Uri.parse(adInfo!!.link_url).getQueryParameter("info_id")

            UserSession.meetingId = infoId
            LinkUtils.handleLink(context,adInfo!!.link_url)
            adDialog.dismiss()
        }else {
            WebSmmActivity.launch(context, adInfo!!.link_url)
            adDialog.dismiss()
        }
    }

    private fun onCloseClick(view: View) {
        adDialog.dismiss()
    }

    private fun onImageClick(view: View) {
        onAdClick()
    }

    private fun onGoAdClick(view: View) {
        onAdClick()
    }

}
