/*
 * Shows a centered dialog with the date, note and location of one appointment, loaded by its
 * detail id. The constructor inflates the layout, wires the buttons and builds the dialog.
 * loadAppointmentDetails stores the user and meeting id and requests the details. On success
 * onDetailsLoaded saves meeting_detail into upcomingInfo, and bindDetails fills the views and
 * shows the dialog. On failure the dialog is dismissed with a toast. The details link reads the
 * stored userInfo, upcomingInfo and meetingId, so it depends on a completed load.
 */
package app.appointment.reschedule

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.api.AppointmentApi
import app.binding.DialogAppointmentResponseBinding
import app.util2.DateUtils
import app.util.ToastUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.AppointmentDetailsActivity
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.model.appointment.AppointmentDetailsBean
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.UpcomingUserBean

/**
 * 预约详情弹窗
 *
 */
class AppointmentResponseDialog(private val context: Context) {

    private lateinit var userInfo: MeetingUserBean.MeetingUserInfo
    private lateinit var upcomingInfo: UpcomingUserBean.UpcomingMeetingInfo
    private lateinit var responseDialog: Dialog
    private var meetingId = ""

    private val binding = DialogAppointmentResponseBinding.inflate(LayoutInflater.from(context))

    /**
     * setupClickListeners can run before createDialog because its lambdas read responseDialog only
     * when clicked.
     */
    init {
        setupClickListeners()
        createDialog()
    }
    /*
    * 查询预约详情
    * */
    fun loadAppointmentDetails(userInfo: MeetingUserBean.MeetingUserInfo, detailId: Int, meetingId: String) {
        this.userInfo = userInfo
        this.meetingId = meetingId
        // The dialog is not shown here; it appears only once a successful response reaches
        // bindDetails.
        AppointmentApi.getAppointmentDetail(detailId.toString(), MeetingSession.infoId, userInfo.user_id)
            .subscribe({onDetailsLoaded(it)}, ::onDetailsError)
    }

    private fun onDetailsLoaded(appointmentDetailsBean: AppointmentDetailsBean) {
        if (appointmentDetailsBean.success()) {
            //数据保存
            upcomingInfo = appointmentDetailsBean.data.meeting_detail
            bindDetails()
        } else {
            ToastUtils.showShortToast(appointmentDetailsBean.msg)
            responseDialog.dismiss()
        }
    }

    private fun onDetailsError(throwable: Throwable) {
        ToastUtils.showShortToast("appointmentUserDetails error")
        responseDialog.dismiss()
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetails() {
        // Date and time are joined by a space, with a trailing space, and formatted with the
        // pattern "yyyy-MM-dd HH:mm".
        val meetingTime = "${upcomingInfo.appointment_date} ${upcomingInfo.appointment_time} "
        binding.dateText.text = DateUtils.formatWeekdayDateTime(meetingTime, "yyyy-MM-dd HH:mm")
        binding.msgText.text = upcomingInfo.note
        // A table_id of -1 hides the location caption; the location text itself is still set
        // below.
        if (upcomingInfo.table_id == -1) {
            binding.locationDescText.visibility = View.GONE
        } else {
            binding.locationDescText.visibility = View.VISIBLE
        }
        var location = ""
        // An explicit appointment_location wins. Otherwise a non-empty table_name builds a label,
        // so table_id 12 and table_name "Hall B" give "Table 12 at Hall B". If both are empty, the
        // location is blank.
        if (upcomingInfo.appointment_location != "") {
            location = upcomingInfo.appointment_location
        } else {
            if (upcomingInfo.table_name != "") {
                location = "Table ${upcomingInfo.table_id} at ${upcomingInfo.table_name}"
            }
        }
        binding.locationText.text = location

        responseDialog.show()
    }

    private fun setupClickListeners() {
        with(binding) {
            closeIcon.setOnClickListener {
                responseDialog.dismiss()
            }
            detailsText.setOnClickListener {
                // Uses the detail_id from the loaded details rather than the id passed to
                // loadAppointmentDetails.
                AppointmentDetailsActivity.start(context,userInfo,upcomingInfo.detail_id,meetingId)
            }
            rescheduleText.setOnClickListener {
                //点击暂不做处理
            }
        }
    }

    private fun createDialog() {
        responseDialog = Dialog(context, R.style.InfoDetailBuyDialog).apply {
            setCancelable(true)
        }
        responseDialog.setContentView(binding.root)
        with(responseDialog.window!!) {
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            // Full width, content height, centered on screen.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }

    }
}
