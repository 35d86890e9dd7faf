/*
 * Shows an ad in a centered, cancelable dialog. The constructor first binds the image and click
 * handlers, then builds the Dialog around the inflated layout, so show() can be called right after
 * construction. Tapping the image or the button opens the ad's link_url and dismisses the dialog.
 * The close icon only dismisses it.
 */
package cn.lanlenix.en.ui

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import cn.lanlenix.en.R
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.meeting.activity.MeetingMainActivity
import cn.lanlenix.en.model.live.AdList
import app.util.LinkUtils

import com.bumptech.glide.Glide

import app.binding.AdDialogBinding

import app.api.AppointmentApi

class MeetingAdDialog(private val context: Context, adInfo: AdList.Ad) {

    private val binding = AdDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * Nullable but seeded from a non-null constructor argument and never reassigned here, which
     * the !! dereferences below depend on.
     */
    private var adInfo: AdList.Ad? = adInfo
    /**
     * Assigned by initDialog during init, before any click handler or show() can run.
     */
    private lateinit var adDialog: Dialog

    /**
     * bindViews runs before initDialog, which is fine because the listeners only touch adDialog
     * when tapped.
     */
    init {
        bindViews()
        initDialog()
    }

    private fun initDialog() {
        adDialog = Dialog(context, R.style.InfoDetailBuyDialog).apply {
            setCancelable(true)
            setContentView(binding.root)

            window!!.let { w ->
                w.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                // Spans the full screen width, while the height follows the content.
                w.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                w.setGravity(Gravity.CENTER)
            }
        }
    }

    private fun onCloseClicked(v: View) {
        adDialog.dismiss()
    }

    private fun onDetailClicked(v: View) {
        openAdLink()
    }

    private fun onButtonClicked(v: View) {
        openAdLink()
    }

    private fun openAdLink() = adInfo!!.run {
        // Links containing "smminter" go through LinkUtils.handleLink, and any other link opens in
        // WebSmmActivity. Both paths then dismiss the dialog.
        if (link_url.contains("smminter")) {
            val uri = Uri.parse(adInfo!!.link_url)
            val meetingId = uri.getQueryParameter("meeting_id")

            LinkUtils.handleLink(context, adInfo!!.link_url)



            adDialog.dismiss()
        } else {

            // Open web activity
            WebSmmActivity.launch(context, adInfo!!.link_url)

            adDialog.dismiss()
        }
    }

    private fun getMeetingList(meeting_id:Int) {
        AppointmentApi.getInletMeetings(1).subscribe {
            if (it.code == 0 && it.data.list != null && it.data.list.size >0) {
                val infoBean = it.data.list.find { f->
                    meeting_id == f.meeting_id }
                if (infoBean != null) {
                    MeetingMainActivity.openMeeting(context,infoBean)
                }
            }
        }
    }

    fun bindViews() = binding.run {
        // Glide loads pic_url asynchronously, so the image may appear after the dialog is shown.
        Glide.with(context).load(adInfo!!.pic_url).into(adImage)
        closeImage.setOnClickListener { onCloseClicked(it) }
        adImage.setOnClickListener { onDetailClicked(it) }
        goAd.setOnClickListener { onButtonClicked(it) }
    }

    fun show() {
        adDialog.show()
    }

    fun setClickListener(click: View.OnClickListener): MeetingAdDialog {
        return this
    }
}
