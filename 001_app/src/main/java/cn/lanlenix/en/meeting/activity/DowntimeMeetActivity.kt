/*
 * Shows a countdown to a meeting's opening, with contact details, for the meeting passed in the
 * "data" extra, and opens the meeting screen when the countdown ends. onCreate reads the extra,
 * then fetchBasicInfo asks AppointmentApi.getOpenTime for phone, email, opening time and server
 * time. The gap between the last two, in seconds, seeds a CountDownTimer whose ticks fill the day,
 * hour, minute and second fields. The timer is kept in countDownTimer so onDestroy can cancel it.
 * meetInfo is lateinit and must be set before the button, the request or the timer read it.
 */
package cn.lanlenix.en.meeting.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import app.api.AppointmentApi
import cn.lanlenix.en.R
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.meeting.model.BasicResult
import cn.lanlenix.en.model.appointment.InletMeetingBean
import app.binding.MeetingDowntimeBinding
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import app.util.SpanBuilder
import app.util.ToastUtils
import app.util.UserSession

class DowntimeMeetActivity : ShowDialogBaseActivity() {
    /**
     * Set from the "data" extra in readIntentData; reading it before that throws, and the
     * attendees button and the timer's finish both read it.
     */
    lateinit var meetInfo: InletMeetingBean.MeetingInfo
    /**
     * Null until startCountdown runs, which happens only when the opening time is still ahead;
     * onDestroy cancels it so its callbacks stop once the screen is gone.
     */
    var countDownTimer: CountDownTimer? = null
    val binding: MeetingDowntimeBinding by lazy { MeetingDowntimeBinding.inflate(layoutInflater) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())
        setupBackButton()
        // Reads meetInfo from the "data" extra and then requests the contact details and opening
        // time, which use meetInfo.info_id. Without the extra the screen closes.
        readIntentData()
        setupMeetingButton()
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    private fun readIntentData() {
        // The extra is read twice, once to test for null and once to cast; a missing extra ends
        // the screen before anything uses meetInfo.
        if (intent.getSerializableExtra("data") != null) {
            meetInfo = intent.getSerializableExtra("data") as InletMeetingBean.MeetingInfo
        } else {
            finish()
            return
        }

        // Without meeting access the no-auth panel shows and the contact block gets a white
        // background, which fetchBasicInfo clears again if a countdown starts.
        if (!MeetingSession.hasMeetingAccess) {
            binding.llNoAuth.visibility = View.VISIBLE
            binding.contactInfo.setBackgroundResource(R.color.white)
        } else {
            binding.llNoAuth.visibility = View.GONE
        }

        fetchBasicInfo()
    }

    private fun setupBackButton() {
        binding.ivBack.setOnClickListener { finish() }
    }

    private fun setupMeetingButton() {
        binding.viewAttendeesButton.setOnClickListener {
            // Builds the web address from the meeting's abbreviation as subdomain and the session
            // token as query parameter.
            WebSmmActivity.launch(this, "https://" + meetInfo.meeting_abbr + ".events.example?token=" + UserSession.token)
        }
    }

    fun fetchBasicInfo() {
        // On success, picks one of four layouts for the contact text by which of phone and email
        // are non-empty, colouring each value shown, then decides on the countdown; a failure only
        // shows a toast and logs.
        addSubscription(AppointmentApi.getOpenTime(meetInfo.info_id).subscribe({ result: BasicResult ->
            if (result.success()) {
                // Both non-empty gives one sentence with both values highlighted; an empty string
                // on either side falls through to the single-value branches below.
                if (result.data.phone_number != "" && result.data.email != "") {
                    val spanBuilder = SpanBuilder.from("If you have more questions, please dial\n" + result.data.phone_number + " or Email us " + result.data.email)
                        .foregroundColorOf(resources.getColor(R.color.s_D7000F), result.data.phone_number.toString())
                        .foregroundColorOf(resources.getColor(R.color.s_D7000F), result.data.email.toString())
                    binding.contactInfo.text = spanBuilder.getSpannable()
                } else if (result.data.phone_number != "") {
                    val spanBuilder = SpanBuilder.from("If you have more questions, please dial\n" + result.data.phone_number)
                        .foregroundColorOf(resources.getColor(R.color.s_D7000F), result.data.phone_number.toString())
                    binding.contactInfo.text = spanBuilder.getSpannable()
                } else if (result.data.email != "") {
                    val spanBuilder = SpanBuilder.from("If you have more questions, please email us\n" + result.data.email)
                        .foregroundColorOf(resources.getColor(R.color.s_D7000F), result.data.email.toString())
                    binding.contactInfo.text = spanBuilder.getSpannable()
                } else {
                    // Neither phone nor email: the whole contact block is hidden.
                    binding.contactInfo.visibility = View.GONE
                }

                // Both stamps are in the seconds startCountdown expects; e.g. open_time 1000 and
                // server_time_stamp 400 start a 600-second countdown, while zero or less hides the
                // countdown row. Using the server's own time keeps the device clock out of the
                // sum.
                if (result.data.open_time - result.data.server_time_stamp > 0L) {
                    binding.llDownTime.visibility = View.VISIBLE
                    // Resource 0 removes the white background that readIntentData may have set.
                    binding.contactInfo.setBackgroundResource(0)
                    startCountdown(result.data.open_time - result.data.server_time_stamp)
                } else {
                    binding.llDownTime.visibility = View.GONE
                }
            }
        }, { e: Throwable ->
            ToastUtils.showShortToast("basic info get error")
            e.printStackTrace()
        }))
    }

    fun formatTimeUnit(value: Long): String {
        // Pads to two digits: 7 gives "07", 12 stays "12"; 100 or more keeps all digits, which can
        // happen for days.
        return if (value < 10L) "0$value" else value.toString()
    }

    // futureTime is given in seconds
    fun startCountdown(futureTime: Long) {
        countDownTimer = object : CountDownTimer(futureTime * 1000, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining time; e.g. 93784000 ms gives 1 day, 2 hours, 3 minutes and
                // 4 seconds, the modulo keeping each unit in its range.
                val days = millisUntilFinished / 86400000
                val hours = millisUntilFinished / 3600000 % 24
                val minutes = millisUntilFinished / 60000 % 60
                val seconds = millisUntilFinished / 1000 % 60
                binding.daysValue.text = formatTimeUnit(days)
                binding.hoursValue.text = formatTimeUnit(hours)
                binding.minutesValue.text = formatTimeUnit(minutes)
                binding.secondsValue.text = formatTimeUnit(seconds)
                if (millisUntilFinished <= 0L) {
                    onFinish()
                }
            }

            override fun onFinish() {
                // Stores the meeting id in the session before handing meetInfo to
                // MeetingMainActivity.openFreshMeeting.
                UserSession.meetingId = meetInfo.info_id.toString()
                MeetingMainActivity.openFreshMeeting(this@DowntimeMeetActivity, meetInfo)
            }
        }.start()
    }

    companion object {
        fun start(context: Context, meetInfo: InletMeetingBean.MeetingInfo) {
            // Requests the post-notifications permission first and starts the screen only if it is
            // granted; a refusal opens nothing. The context must be an Activity or the cast
            // throws.
            XXPermissions.with(context as Activity).permission(PermissionLists.getPostNotificationsPermission()).request { _, isAllow ->
                if (isAllow) {
                    val intent = Intent(context, DowntimeMeetActivity::class.java)
                    intent.putExtra("data", meetInfo)
                    context.startActivity(intent)
                }
            }
        }

        fun start(context: Context, index: Int) {
            val intent = Intent(context, DowntimeMeetActivity::class.java)
            // Starts the screen with only an "index" extra and no permission request.
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }
}
