/*
 * Shows three notification switches (meeting, email, push) and keeps them in sync with the
 * server's reminder settings. On creation, loadData fetches the settings through
 * AppointmentApi.getReminders, stores them in reminderInfo, sets the switches and marks the screen
 * as loaded. Each switch click calls saveSetting, which writes all three flags into reminderInfo
 * and sends the whole object as JSON. After a successful save it posts an RxBus string that says
 * whether any switch is off. A network failure reloads, so the switches fall back to the server's
 * state.
 */
package cn.lanlenix.en.meeting.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.api.AppointmentApi
import app.binding.RemindersSettingBinding
import app.util.JsonUtils
import app.util.RxBus
import app.util.ToastUtils
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.ReminderInfo

class RemindersSettingActivity : ShowDialogBaseActivity() {
    private val binding by lazy { RemindersSettingBinding.inflate(layoutInflater) }
    /**
     * Replaced wholesale by the server object on load; saveSetting changes only the three flags,
     * so any other fields go back to the server exactly as they were received.
     */
    private var reminderInfo = ReminderInfo()
    /**
     * Set only after a successful load and never reset, so saving stays blocked until the first
     * getReminders call succeeds.
     */
    private var loaded = false

    companion object {
        fun start(context: Context, meetingInfo: InletMeetingBean.MeetingInfo) {
            val intent = Intent(context, RemindersSettingActivity::class.java)
            intent.putExtra("data", meetingInfo)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        loadData()

    }

    @SuppressLint("CheckResult")
    private fun loadData() {
        @Suppress("DEPRECATION")
        val meetingInfo = if (intent?.getSerializableExtra("data") == null)
            null
        else
            intent?.getSerializableExtra("data") as InletMeetingBean.MeetingInfo
        // The error callback is empty, so a failed load leaves the switches and loaded untouched;
        // the next click then retries the load instead of saving.
        AppointmentApi.getReminders().subscribe({
            if (it.success()) {
                reminderInfo = it.data
                loaded = true
                // Setting isChecked in code does not invoke the OnClickListener, so filling the
                // switches here never triggers a save.
                binding.switchMeeting.isChecked = it.data.meeting_notification
                binding.switchEmail.isChecked = it.data.email_notification
                binding.switchPush.isChecked = it.data.message_notification
            }
        }, {

        })
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        binding.vTitle.setTitle("Notification Reminders").setLeftVisible(false).setRightVisible(false)

        // The switch toggles itself before the click listener runs, so saveSetting reads the new
        // checked state.
        binding.switchEmail.setOnClickListener {
            saveSetting()
        }

        binding.switchMeeting.setOnClickListener {
            saveSetting()
        }

        binding.switchPush.setOnClickListener {
            saveSetting()
        }
    }

    @SuppressLint("CheckResult")
    fun saveSetting() {
        // All three flags are copied from the switches on every click, so each save sends the full
        // state. Before getReminders succeeds, the other fields are still those of a fresh
        // ReminderInfo(), so the settings are loaded again instead of saved.
        if (!loaded) {
            loadData()
            return
        }
        reminderInfo.email_notification = binding.switchEmail.isChecked
        reminderInfo.meeting_notification = binding.switchMeeting.isChecked
        reminderInfo.message_notification = binding.switchPush.isChecked


        AppointmentApi.setNotificationTime(JsonUtils.toJsonString(reminderInfo)).subscribe({
            if (it.success()) {
                ToastUtils.showShortToast("success")
                // For example, all three on posts "RefReminders false", while turning only email
                // off posts "RefReminders true".
                if (binding.switchEmail.isChecked && binding.switchMeeting.isChecked && binding.switchPush.isChecked) {
                    RxBus.getInstance().post("RefReminders false")
                } else {
                    RxBus.getInstance().post("RefReminders true")
                }
            } else
                ToastUtils.showShortToast(it.error_desc)
        }, {
            // Reloading overwrites the switch the user just toggled with the server value, so the
            // screen does not show a setting that was never saved.
            ToastUtils.showShortToast("failed")
            loadData()
        })
    }

}
