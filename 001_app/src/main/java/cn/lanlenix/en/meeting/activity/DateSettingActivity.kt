/*
 * Shows a titled screen whose body is an AppointmentTimeFragment placed in the flMeet container.
 * onCreate sets the layout first, then the title, then adds the fragment, which needs flMeet
 * already in the content view.
 */
package cn.lanlenix.en.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.MeetingFollowBinding
import app.meeting.ui.AppointmentTimeFragment

class DateSettingActivity : ShowDialogBaseActivity() {

    val binding: MeetingFollowBinding by lazy {
        MeetingFollowBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        addFragment()
    }

    private fun setupToolbar() {
        binding.vTitle.setTitle("Time Availability").setLeftVisible(false).setRightVisible(false)
    }

    /**
     * This adds a new AppointmentTimeFragment into flMeet unless one is already there. commit() only
     * schedules the transaction, so the fragment attaches after this returns.
     */
    private fun addFragment() {
        // When the activity is recreated, for example on rotation, the fragment manager restores
        // the earlier fragment into flMeet, so adding again would stack a second copy.
        if (supportFragmentManager.findFragmentById(binding.flMeet.id) != null) return
        val fragment = AppointmentTimeFragment()
        supportFragmentManager.beginTransaction()
            .add(binding.flMeet.id, fragment)
            .commit()
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, DateSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
