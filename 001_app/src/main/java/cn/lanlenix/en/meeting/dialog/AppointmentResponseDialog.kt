/*
 * Shows a centred dialog summarising one appointment. The binding is inflated before the init
 * block, so the click listeners and the Dialog window are ready once the object is constructed.
 * loadMeetingDetails stores the user and meeting id, then fetches the appointment detail through
 * EnAppointmentCenter. Only on success does it fill the views and show the dialog; a failed
 * response or an error shows a toast and dismisses instead. The stored user, meeting id and
 * fetched detail are reused when the details text is tapped to open AppointmentDetailsActivity.
 */
package cn.lanlenix.en.meeting.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.AppointmentDetailsActivity
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import cn.lanlenix.en.net.center.EnAppointmentCenter
import app.util.ToastUtils
import app.util2.DateUtils
import app.binding.DialogAppointmentResponseBinding

class AppointmentResponseDialog(private val context: Context) {

    private var binding: DialogAppointmentResponseBinding =
        DialogAppointmentResponseBinding.inflate(LayoutInflater.from(context))

    private lateinit var responseDialog: Dialog
    private lateinit var upcomingInfo: UpcomingUserBean.UpcomingMeetingInfo
    private lateinit var userInfo: MeetingUserBean.MeetingUserInfo
    private var meetingId: String = ""

    init {
        bindClickListeners()
        setupDialog()
    }

    fun bindClickListeners() {
        binding.closeIcon.setOnClickListener { dismissDialog(it) }
        binding.detailsText.setOnClickListener { onDetailClick(it) }
        binding.rescheduleText.setOnClickListener { onPlaceholderClick(it) }
    }

    private fun setupDialog() {
        responseDialog = Dialog(context, R.style.InfoDetailBuyDialog)
        responseDialog.setCancelable(true)
        responseDialog.setContentView(binding.root)

        val window = responseDialog.window!!
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }

    fun loadMeetingDetails(info: MeetingUserBean.MeetingUserInfo, detailId: Int, meetingId: String) {
        this.userInfo = info
        this.meetingId = meetingId
        EnAppointmentCenter.getAppointmentDetailByUser(
            detailId.toString(),
            MeetingSession.infoId,
            info.user_id
        ).subscribe(
            { response ->
                if (response.success()) {
                    // upcomingInfo has to be assigned before refreshAndShow reads it. The details
                    // text that reads it again can only be tapped after the dialog is shown from
                    // here.
                    upcomingInfo = response.data.meeting_detail
                    refreshAndShow()
                } else {
                    ToastUtils.showShortToast(response.msg)
                    responseDialog.dismiss()
                }
            },
            { throwable ->
                ToastUtils.showShortToast("appointmentUserDetails error")
                responseDialog.dismiss()
            }
        )
    }

    private fun refreshAndShow() {
        val date = upcomingInfo.appointment_date
        val time = upcomingInfo.appointment_time
        val format = "yyyy-MM-dd HH:mm"
        val dateTime = "$date $time "

        // The date and time are joined with a space and passed, together with the pattern, to
        // DateUtils.format, whose result becomes the date label.
        binding.dateText.text = DateUtils.format(dateTime, format)
        binding.msgText.text = upcomingInfo.note

        // A table_id of -1 hides only the description label; the location text below is still set.
        if (upcomingInfo.table_id == -1) {
            binding.locationDescText.visibility = View.GONE
        } else {
            binding.locationDescText.visibility = View.VISIBLE
        }

        // An explicit appointment_location wins. Otherwise a table_id of 5 with table_name "Hall
        // A" gives "Table 5 at Hall A", and if both strings are empty the label is empty.
        val location = when {
            upcomingInfo.appointment_location != "" -> upcomingInfo.appointment_location
            upcomingInfo.table_name != "" -> "Table ${upcomingInfo.table_id} at ${upcomingInfo.table_name}"
            else -> ""
        }
        binding.locationText.text = location

        responseDialog.show()
    }

    private fun dismissDialog(view: View?) {
        responseDialog.dismiss()
    }

    private fun onPlaceholderClick(view: View?) {
    }

    private fun onDetailClick(view: View?) {
        // Combines the userInfo and meetingId given to loadMeetingDetails with the detail_id that
        // was fetched.
        AppointmentDetailsActivity.start(context, userInfo, upcomingInfo.detail_id, meetingId)
    }
}
