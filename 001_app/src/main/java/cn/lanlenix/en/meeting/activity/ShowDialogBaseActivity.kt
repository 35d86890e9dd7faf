package cn.lanlenix.en.meeting.activity

import app.meeting.MeetingReminderManager
import cn.lanlenix.en.base.BaseActivity

/**
 * Base of the meeting screens, over which the appointment reminder pop-up is shown. The pop-up
 * holds the screen it was shown on, so it is closed when such a screen goes away.
 */
open class ShowDialogBaseActivity : BaseActivity() {

    override fun onDestroy() {
        MeetingReminderManager.dismiss()
        super.onDestroy()
    }
}
