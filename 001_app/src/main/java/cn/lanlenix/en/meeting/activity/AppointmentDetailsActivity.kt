/*
 * Shows one meeting appointment with another attendee and lets the signed-in user act on it. The
 * launch intent, normally built by the companion start, supplies userInfo, detailId and meetingId.
 * showUserInfo draws the attendee header, and getAppointmentDetails fetches the meeting into
 * upcomingData; updateMeetingDetail then redraws every status-dependent view from it. Accept,
 * reject and cancel each call the API, change upcomingData locally, redraw and post RxBus events
 * so other screens refresh. The detail is fetched again on onRestart and onNewIntent, so the
 * status shown follows server changes.
 */
package cn.lanlenix.en.meeting.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import app.api.AppointmentApi

import app.constants.RefreshEvents
import cn.lanlenix.en.R
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.Status
import cn.lanlenix.en.model.appointment.UpcomingUserBean

import com.bumptech.glide.Glide

import app.binding.ActAppointmentDetailsBinding
import app.util2.DateUtils
import app.appointment.reschedule.ReasonDialog
import app.appointment.reschedule.ReasonListener
import app.appointment.reschedule.TipsDialog
import app.constants.UpcomingMeetingHolder
import app.meeting.MeetingReminderManager
import session.SessionManager
import app.util.RxBus
import app.util.ToastUtils

/**
 * upcomingData is assigned only by a successful detail fetch, so the button handlers that read it
 * depend on that fetch having completed first.
 */
class AppointmentDetailsActivity : ShowDialogBaseActivity() {

    /**
     * These strings are both the button text and the dispatch key: the operate-button click
     * handlers compare the current text against them, so changing one changes both what is shown
     * and which action runs.
     */
    private val rescheduleLabel = "Reschedule"
    private val acceptLabel = "Accept"
    private val rejectLabel = "Reject"
    private val cancelMeetingLabel = "Cancel Meeting"

    /**
     * The other attendee, read from the Serializable "userInfo" extra; it must be set before
     * showUserInfo or getAppointmentDetails run, since both read it.
     */
    private lateinit var userInfo: MeetingUserBean.MeetingUserInfo
    private lateinit var upcomingData: UpcomingUserBean.UpcomingUserInfo
    /**
     * Stays empty when start was called without a meetingId, because start omits that extra in
     * that case.
     */
    private var meetingId: String = ""
    /**
     * start stores the Int as a string, so 57 arrives as "57"; when the extra is absent the
     * previous value is kept.
     */
    private var detailId: String = ""

    /**
     * Lazy so the binding is inflated on first access in onCreate, once layoutInflater is
     * available.
     */
    private val binding by lazy { ActAppointmentDetailsBinding.inflate(layoutInflater) }

    /**
     * Arrow icons beside the status: topDrawable while the reason is expanded, bottomDrawable
     * while collapsed; setCompoundDrawables uses each drawable's own bounds, so initView sets them
     * first.
     */
    private lateinit var topDrawable: Drawable
    private lateinit var bottomDrawable: Drawable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initView runs before initData so the arrow drawables exist before any fetched detail is
        // drawn.
        initView()
        initData()
    }

    /**
     * Repeats the initData steps for an intent delivered to an instance that already exists,
     * reading extras from the parameter rather than from getIntent().
     */
    override fun onNewIntent(intent: Intent) {
        meetingId = intent.getStringExtra("meetingId") ?: ""
        userInfo = intent.getSerializableExtra("userInfo") as MeetingUserBean.MeetingUserInfo
        if (intent.getStringExtra("detailId") != null)
            detailId = intent.getStringExtra("detailId")!!
        showUserInfo()
        getAppointmentDetails()
        super.onNewIntent(intent)
    }

    /**
     * Refetches when the user comes back from another screen, such as InitiateAppointmentActivity
     * after a reschedule, so the status is current.
     */
    override fun onRestart() {
        super.onRestart()
        getAppointmentDetails()
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun getAppointmentDetails() {
        // On success the response becomes upcomingData and the screen is redrawn; a failed
        // response toasts resp.msg and a transport error toasts a fixed text, both leaving the old
        // views in place.
        AppointmentApi.getAppointmentDetailV2(userInfo.user_id, detailId)
            .subscribe({ resp ->
                if (resp.success()) {
                    upcomingData = resp.data
                    // The date-conflict tip is checked only while the meeting still awaits an
                    // answer; for any other status it is hidden without a call.
                    if (upcomingData.meeting_detail.status == Status.AWAITING_REPLY.code || upcomingData.meeting_detail.status == Status.RESCHEDULE_PENDING.code) {
                        checkMeetingTime()
                    } else {
                        binding.llDateTips.visibility = View.GONE
                    }
                    // Redraw happens at once; checkMeetingTime's answer comes back separately and
                    // only toggles llDateTips.
                    updateMeetingDetail()
                } else
                    ToastUtils.showShortToast(resp.msg)
            }) { ToastUtils.showShortToast("appointmentUserDetails error") }
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun updateMeetingDetail() {
        // Date and time are joined as "date time " (with a trailing space) and parsed with the
        // yyyy-MM-dd HH:mm pattern before formatting.
        binding.tvTopDate.text =
            DateUtils.formatDateTimeAmPm("${upcomingData.meeting_detail.appointment_date} ${upcomingData.meeting_detail.appointment_time} ", "yyyy-MM-dd HH:mm") + " Meeting"

        binding.tvDate.text =
            DateUtils.formatWeekdayDateTime("${upcomingData.meeting_detail.appointment_date} ${upcomingData.meeting_detail.appointment_time} ", "yyyy-MM-dd HH:mm")
        binding.tvNote.text = upcomingData.meeting_detail.note

        // A table_id of zero or less means no table: the allocation note is hidden and the
        // free-text appointment_location is shown instead.
        if (upcomingData.meeting_detail.table_id <= 0) {
            binding.tvLocationDesc.visibility = View.GONE
        } else {
            // With a table the note is always visible; only its text changes, gaining the expiry
            // warning when table_lock_time is positive and the meeting is still waiting.
            binding.tvLocationDesc.visibility =
                if (upcomingData.table_lock_time > 0 && (upcomingData.meeting_detail.status == Status.RESCHEDULE_PENDING.code || upcomingData.meeting_detail.status == Status.AWAITING_REPLY.code)) {
                    binding.tvLocationDesc.text =
                        "Automatic allocation, the meeting invitation will automatically expire if there is no response within ${upcomingData.getDay()} !!"
                    View.VISIBLE
                } else {
                    binding.tvLocationDesc.text = "Automatic allocation"
                    View.VISIBLE
                }

        }

        //Location
        val locationStr = if (upcomingData.meeting_detail.table_id <= 0) {
            upcomingData.meeting_detail.appointment_location
        } else {
            //8-Table 8(2nd Floor)
            if (upcomingData.meeting_location_en == "")
                upcomingData.meeting_detail.table_name
            else
                "${upcomingData.meeting_detail.table_name}(${upcomingData.meeting_location_en})"
        }
        binding.tvLocation.text = locationStr

        // The map opens only when a URL exists and a table is assigned; otherwise no listener is
        // attached here and the text takes the plain colour.
        if (upcomingData.en_map_url != "" && upcomingData.meeting_detail.table_id > 0) {
            binding.tvLocation.setOnClickListener {
                WebSmmActivity.launch(this, upcomingData.en_map_url)
            }
        } else {
            binding.tvLocation.setTextColor(resources.getColor(R.color.tv_273249))
        }

        binding.tvStatus.text = upcomingData.meeting_detail.statusDesc

        // A non-empty reason is shown expanded with the up arrow; an empty one clears the text,
        // which makes the tvStatus toggle in initView do nothing.
        if (upcomingData.meeting_detail.reason != "") {
            binding.tvStatus.setCompoundDrawables(null, null, topDrawable, null)
            binding.tvStatusReason.visibility = View.VISIBLE
            binding.tvStatusReason.text = upcomingData.meeting_detail.reason
        } else {
            binding.tvStatus.setCompoundDrawables(null, null, null, null)
            binding.tvStatusReason.visibility = View.GONE
            binding.tvStatusReason.text = ""
        }

        // status 2 is an accepted meeting; 1 and 4 still wait for an answer
        if (upcomingData.meeting_detail.status == Status.AWAITING_REPLY.code
            || upcomingData.meeting_detail.status == Status.RESCHEDULE_PENDING.code
            || upcomingData.meeting_detail.status == Status.CONFIRMED.code
        ) {
            binding.tvTopOperate.visibility = View.VISIBLE
            binding.tvBottomOperate.visibility = View.VISIBLE
            binding.tvMsg.visibility = View.VISIBLE
            if (upcomingData.meeting_detail.status == Status.AWAITING_REPLY.code
                || upcomingData.meeting_detail.status == Status.RESCHEDULE_PENDING.code
            ) {
                // For a waiting meeting, the user whose id equals personnel_A gets Reschedule and
                // Cancel, and the other party gets Accept and Reject.
                if (upcomingData.meeting_detail.personnel_A == SessionManager.getInstance().getUserId()) {
                    binding.tvTopOperate.text = rescheduleLabel
                    binding.tvBottomOperate.text = cancelMeetingLabel
                } else {
                    binding.tvTopOperate.text = acceptLabel
                    binding.tvBottomOperate.text = rejectLabel
                }
            } else if (upcomingData.meeting_detail.status == Status.CONFIRMED.code) {
                binding.tvTopOperate.visibility = View.GONE
                binding.tvBottomOperate.text = cancelMeetingLabel
            }
        } else {
            binding.tvTopOperate.visibility = View.GONE
            binding.tvBottomOperate.visibility = View.GONE
        }

        // INVISIBLE rather than GONE keeps the calendar icon's layout space when the meeting is
        // not confirmed.
        if (upcomingData.meeting_detail.status == Status.CONFIRMED.code) {
            binding.ivSetCalendar.visibility = View.VISIBLE
        } else {
            binding.ivSetCalendar.visibility = View.INVISIBLE
        }
    }

    private fun initView() {
        binding.ivTitleLeft.setOnClickListener {
            finish()
        }
        topDrawable = resources.getDrawable(R.mipmap.icon_top_green)
        topDrawable.setBounds(0, 0, topDrawable.intrinsicWidth, topDrawable.intrinsicHeight)
        bottomDrawable = resources.getDrawable(R.mipmap.icon_bottom_green)
        bottomDrawable.setBounds(0, 0, bottomDrawable.intrinsicWidth, bottomDrawable.intrinsicHeight)
        binding.ivSendMsg.setOnClickListener {
            // The message screen gets MeetingSession.meetingId, not this activity's meetingId
            // field.
            MessageDetailsActivity.start(this, "", userInfo, MeetingSession.meetingId.toString())
        }
        binding.ivMsg.setOnClickListener {
            UserInfoDetailsActivity.start(this, userInfo, meetingId = meetingId)
        }
        // Toggles the reason panel and swaps the arrow, but only when there is reason text to
        // show.
        binding.tvStatus.setOnClickListener {
            if (binding.tvStatusReason.text != "" && binding.tvStatusReason.visibility == View.GONE) {
                binding.tvStatusReason.visibility = View.VISIBLE
                binding.tvStatus.setCompoundDrawables(null, null, topDrawable, null)
            } else if (binding.tvStatusReason.text != "" && binding.tvStatusReason.visibility == View.VISIBLE) {
                binding.tvStatusReason.visibility = View.GONE
                binding.tvStatus.setCompoundDrawables(null, null, bottomDrawable, null)
            }
        }
        // Dispatches on the label set by updateMeetingDetail: Reschedule opens the edit screen,
        // Accept confirms, Reject asks for a reason first.
        binding.tvTopOperate.setOnClickListener {
            if (binding.tvTopOperate.text == rescheduleLabel) {
                //reschedule
                InitiateAppointmentActivity.start(this, userInfo, upcomingData.meeting_detail, meetingId)
            } else if (binding.tvTopOperate.text == acceptLabel) {
                //accept
                confirmMeeting()
            } else if (binding.tvTopOperate.text == rejectLabel) {
                //reject
                ReasonDialog(this).setReasonListener(object : ReasonListener {
                    override fun onReasonSubmitted(reason: String) {
                        rejectMeeting(reason)
                    }
                }).showDialog("Enter your reason to reject here")
            }
        }
        // Any label other than Reject is handled as a cancel, which covers both the waiting
        // organizer and a confirmed meeting.
        binding.tvBottomOperate.setOnClickListener {
            if (binding.tvBottomOperate.text == rejectLabel) {
                //reject
                ReasonDialog(this).setReasonListener(object : ReasonListener {
                    override fun onReasonSubmitted(reason: String) {
                        rejectMeeting(reason)
                    }
                }).showDialog("Enter your reason to reject here")
            } else {
                //cancel
                ReasonDialog(this).setReasonListener(object : ReasonListener {
                    override fun onReasonSubmitted(reason: String) {
                        cancelMeeting(reason)
                    }
                }).showDialog("Tell your partner reason for cancellation")
            }
        }
        binding.ivSetCalendar.setOnClickListener {
            MeetingReminderManager.bindCalendarAdd(this, upcomingData, userInfo)
        }
        binding.tvMsg.setOnClickListener {
            // Switches MeetingMainActivity to tab index 2 and closes this screen; llDateTips below
            // does the same.
            MeetingMainActivity.openMeetingTab(this, 2)
            finish()
        }
        binding.llDateTips.setOnClickListener {
            MeetingMainActivity.openMeetingTab(this, 2)
            finish()
        }
        binding.tvTopDate.setOnClickListener {
            // Shows the time-zone note; the finish listener is empty, so closing the dialog has no
            // further effect.
            TipsDialog(this).setWarningContent("The timing of the meeting shall adhere to the time zone of the conference venue.")
                .setFinishListener {
                }.show()
        }
    }

    /**
     * Reads the launch extras with the same rules as onNewIntent, then draws the header and starts
     * the fetch.
     */
    private fun initData() {
        meetingId = intent.getStringExtra("meetingId") ?: ""
        userInfo = intent.getSerializableExtra("userInfo") as MeetingUserBean.MeetingUserInfo
        if (intent.getStringExtra("detailId") != null)
            detailId = intent.getStringExtra("detailId")!!

        showUserInfo()
        getAppointmentDetails()
    }

    @SuppressLint("SetTextI18n")
    private fun showUserInfo() {
        binding.tvUserName.text = "${userInfo.first_name}  ${userInfo.last_name}"
        binding.tvUserPosition.text = userInfo.job_title
        binding.tvUserCompany.text = userInfo.companyShow
        if (userInfo.avatar == "") {
            if (userInfo.getIdentityDesc(true) == "") {
                binding.tvInfoIdentity.visibility = View.GONE
            } else {
                binding.tvInfoIdentity.visibility = View.VISIBLE
                binding.tvInfoIdentity.text = userInfo.getIdentityDesc(true)
            }
            binding.tvHeadIdentity.visibility = View.GONE
            binding.ivHead.visibility = View.GONE
        } else {
            //头像
            Glide.with(this).load(userInfo.avatar).placeholder(R.mipmap.touxing_default)
                .error(R.mipmap.touxing_default)
                .into(binding.ivHead)
            if (userInfo.getIdentityDesc(true) == "")
                binding.tvHeadIdentity.visibility = View.GONE
            else {
                binding.tvHeadIdentity.visibility = View.VISIBLE
                binding.tvHeadIdentity.text = userInfo.getIdentityDesc(true)
            }
            binding.tvInfoIdentity.visibility = View.GONE
        }

        // Empty company or job title hides its row; these lines only ever hide, they never make
        // the rows visible again.
        if (userInfo.companyShow == "") {
            binding.tvUserCompany.visibility = View.GONE
        }

        if (userInfo.job_title == "") {
            binding.tvUserPosition.visibility = View.GONE
        }
    }

    /**
     * On success the status and reason are changed locally instead of refetching, the screen is
     * redrawn, and the updated detail plus a chat-history refresh are posted on RxBus.
     */
    private fun cancelMeeting(reason: String) {
        AppointmentApi.cancelAppointment(upcomingData.meeting_detail.detail_id, reason).subscribe({ resp ->
            if (resp.success()) {
                upcomingData.meeting_detail.status = Status.CANCELLED.code
                upcomingData.meeting_detail.reason = reason
                updateMeetingDetail()
                //会议状态改变 刷新消息列表
                RxBus.getInstance().post(UpcomingMeetingHolder(upcomingData.meeting_detail))
                RxBus.getInstance().post(RefreshEvents.REFRESH_CHAT_HISTORY_ACTION)
            } else {
                ToastUtils.showShortToast(resp.msg)
            }
        }) {
            // A transport error prints the stack trace and shows a generic toast; the meeting
            // state is left unchanged.
            it.printStackTrace()
            ToastUtils.showShortToast("error")
        }
    }

    /**
     * Same flow as cancelMeeting, but the local status becomes REJECTED.
     */
    private fun rejectMeeting(reason: String) {
        AppointmentApi.rejectAppointment(upcomingData.meeting_detail.detail_id, reason).subscribe({ resp ->
            if (resp.success()) {
                upcomingData.meeting_detail.status = Status.REJECTED.code
                upcomingData.meeting_detail.reason = reason
                updateMeetingDetail()
                //会议状态改变 刷新消息列表
                RxBus.getInstance().post(UpcomingMeetingHolder(upcomingData.meeting_detail))
                RxBus.getInstance().post(RefreshEvents.REFRESH_CHAT_HISTORY_ACTION)
            } else {
                ToastUtils.showShortToast(resp.msg)
            }
        }) {ToastUtils.showShortToast("error")}
    }

    /**
     * Same flow as the other actions, but only the status changes; any previous reason text is
     * kept.
     */
    private fun confirmMeeting() {
        AppointmentApi.confirmAppointment(upcomingData.meeting_detail.detail_id).subscribe({ resp ->
            if (resp.success()) {
                upcomingData.meeting_detail.status = Status.CONFIRMED.code
                updateMeetingDetail()
                //会议状态改变 刷新消息列表
                RxBus.getInstance().post(UpcomingMeetingHolder(upcomingData.meeting_detail))
                RxBus.getInstance().post(RefreshEvents.REFRESH_CHAT_HISTORY_ACTION)
            } else {
                ToastUtils.showShortToast(resp.msg)
            }
        }) {ToastUtils.showShortToast("error")}
    }

    /**
     * Asks the server about the meeting's date and time for MeetingSession.infoId and personnel_B;
     * true shows the tip and false hides it, while errors are ignored and leave the tip as it was.
     */
    private fun checkMeetingTime() {
        AppointmentApi.checkMeetingTime(upcomingData.meeting_detail.appointment_date, upcomingData.meeting_detail.appointment_time,
            MeetingSession.infoId, upcomingData.meeting_detail.personnel_B.toString())
            .subscribe({
                if (it.data)
                    binding.llDateTips.visibility = View.VISIBLE
                else
                    binding.llDateTips.visibility = View.GONE
            }) {}
    }

    companion object {
        /**
         * Builds the launch intent: detailId travels as a string, and meetingId is added only when
         * non-empty, so the receiver falls back to an empty string.
         */
        fun start(context: Context, userInfo: MeetingUserBean.MeetingUserInfo, detailId: Int, meetingId: String = "") {
            val intent = Intent(context, AppointmentDetailsActivity::class.java)
            intent.putExtra("userInfo", userInfo)
            intent.putExtra("detailId", detailId.toString())
            if (meetingId != "")
                intent.putExtra("meetingId", meetingId)
            context.startActivity(intent)
        }
    }
}
