/*
 * Sends a meeting request to one attendee, or reschedules an existing appointment when an
 * appointment detail is passed in. onCreate reads the attendee and the optional appointment from
 * the intent extras and fills the header. It then calls loadTimes, which fills dates with the
 * attendee's free dates. The date picker lists those dates, and choosing one clears any chosen
 * time. The time picker offers only the slots of the chosen date whose allow is 1. send needs both
 * a date and a time, calls addAppointment or rescheduleAppointment depending on meetingDetail, and
 * closes the screen on success.
 */
package cn.lanlenix.en.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.AppointmentApi
import app.appointment.reschedule.DateSelectDialog
import app.binding.InitiateAppointmentBinding
import app.util.ToastUtils
import app.util2.DateUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.model.appointment.AppointmentTimeBean
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import cn.lanlenix.en.view.other.TitleView
import com.bumptech.glide.Glide

/**
 * Asks an attendee for a meeting at one of their free time slots. Given an appointment it
 * reschedules that appointment instead.
 */
class InitiateAppointmentActivity : ShowDialogBaseActivity() {

    private lateinit var binding: InitiateAppointmentBinding
    private lateinit var userInfo: MeetingUserBean.MeetingUserInfo
    /**
     * Null for a new request. When set, the title reads Reschedule, location and note are filled
     * in from it, and send reschedules the appointment with its detail_id.
     */
    private var meetingDetail: UpcomingUserBean.UpcomingMeetingInfo? = null
    /**
     * Filled by loadTimes and read by both pickers, so until the reply arrives the date picker is
     * given an empty list.
     */
    private val dates = ArrayList<AppointmentTimeBean.DateList>()
    /**
     * An empty string means nothing is chosen yet, and send stops while either value is empty. The
     * date is shown through formatMonthDayYear with the pattern yyyy-MM-dd.
     */
    private var selectedDate = ""
    private var selectedTime = ""

    companion object {
        /**
         * Both objects travel as Serializable extras; onCreate reads them back with
         * getSerializableExtra, and meetingDetail may be null.
         */
        fun start(context: Context, userInfo: MeetingUserBean.MeetingUserInfo, meetingDetail: UpcomingUserBean.UpcomingMeetingInfo?, meetingId: String) {
            val intent = Intent(context, InitiateAppointmentActivity::class.java)
            intent.putExtra("userInfo", userInfo)
            intent.putExtra("meetingDetail", meetingDetail)
            intent.putExtra("meetingId", meetingId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InitiateAppointmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The attendee is required: casting a missing extra to this non-null type throws, so the
        // screen must be opened through start.
        userInfo = intent.getSerializableExtra("userInfo") as MeetingUserBean.MeetingUserInfo
        // The nullable cast lets a missing extra stand for a new request.
        meetingDetail = intent.getSerializableExtra("meetingDetail") as UpcomingUserBean.UpcomingMeetingInfo?

        binding.vTitle.setTitle(if (meetingDetail == null) "Send meeting request" else "Reschedule")
        binding.vTitle.setListener(object : TitleView.OnTitleButtonClickListener {
            override fun onLeftClick(v: View) {
                finish()
            }

            override fun onRightClick(v: View) {}
        })
        binding.tvUserName.text = userInfo.first_name + " " + userInfo.last_name
        binding.tvUserCompany.text = userInfo.company
        binding.tvUserPosition.text = userInfo.position
        binding.tvHeadIdentity.text = userInfo.getIdentityDesc()
        meetingDetail?.let {
            binding.etLocation.setText(it.appointment_location)
            binding.etNote.setText(it.note)
        }
        Glide.with(this).load(userInfo.english_avatar).placeholder(R.mipmap.touxing_default)
            .error(R.mipmap.touxing_default).into(binding.ivHead)

        // A new date clears the chosen time, since the time list is built from the chosen date.
        binding.tvDate.setOnClickListener {
            DateSelectDialog(this).setDateCallBack(object : DateSelectDialog.DateCallBack {
                override fun onDateSelected(date: String) {
                    selectedDate = date
                    binding.tvDate.text = DateUtils.formatMonthDayYear(date, "yyyy-MM-dd")
                    selectedTime = ""
                    binding.tvTime.text = ""
                }
            }).show(ArrayList(dates.map { it.date }), selectedDate)
        }
        binding.tvTime.setOnClickListener {
            // For example, a date with slots 09:00 (allow 1) and 09:30 (allow 0) offers only
            // 09:00. With no date chosen, or a date not in dates, the list is empty.
            val times = dates.firstOrNull { it.date == selectedDate }?.meetings
                ?.filter { it.allow == 1 }?.map { it.time } ?: emptyList()
            DateSelectDialog(this).setDateCallBack(object : DateSelectDialog.DateCallBack {
                // The same dialog serves for times, so the callback's date argument holds the
                // chosen time here.
                override fun onDateSelected(date: String) {
                    selectedTime = date
                    binding.tvTime.text = date
                }
            }).show(ArrayList(times), selectedTime)
        }
        binding.tvSend.setOnClickListener { send() }
        loadTimes()
    }

    private fun loadTimes() {
        addSubscription(AppointmentApi.getAppointmentTimeList(MeetingSession.infoId, userInfo.user_id).subscribe({
            // dates is replaced as a whole only when the reply has data. An empty or failed reply
            // keeps the earlier dates and only shows a toast.
            if (it.success() && it.data.size > 0) {
                dates.clear()
                dates.addAll(it.data)
            } else {
                ToastUtils.showShortToast("No time at the moment")
            }
        }, {
            it.printStackTrace()
            ToastUtils.showShortToast("error:" + it.message)
        }))
    }

    private fun send() {
        if (selectedDate == "" || selectedTime == "") {
            ToastUtils.showShortToast("Please select a date and time")
            return
        }
        // The table choice is sent as the string "1" or "0".
        val needTable = if (binding.rbTableYes.isChecked) "1" else "0"
        val location = binding.etLocation.validateAndGetText(false)
        val note = binding.etNote.validateAndGetText(false)
        // Copied to a local val so that Kotlin can smart-cast it to non-null in the else branch,
        // which it cannot do for a var property.
        val detail = meetingDetail
        val request = if (detail == null) {
            AppointmentApi.addAppointment(selectedDate, selectedTime, location, MeetingSession.infoId, needTable, note, userInfo.user_id)
        } else {
            // The argument order differs from addAppointment: detail_id comes before needTable,
            // and note comes last.
            AppointmentApi.rescheduleAppointment(selectedDate, selectedTime, location, MeetingSession.infoId,
                detail.detail_id.toString(), needTable, userInfo.user_id, note)
        }
        addSubscription(request.subscribe({
            if (it.success()) {
                ToastUtils.showShortToast("Sent successfully")
                finish()
            } else {
                ToastUtils.showShortToast(it.msg)
            }
        }, {
            it.printStackTrace()
            ToastUtils.showShortToast("error:" + it.message)
        }))
    }
}
