/*
 * Hosts an UpcomingUsersFragment titled "My Follow" for the meeting passed in the "data" extra.
 * The fragment is added only on a fresh start, since after recreation the fragment manager
 * restores the one already added and adding again would stack a second. Its arguments carry the
 * meeting and a showFollow flag set to true; with no extra the container stays empty.
 */
package cn.lanlenix.en.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.lanlenix.en.model.appointment.InletMeetingBean
import app.binding.MeetingFollowBinding
import app.meeting.ui.UpcomingUsersFragment

class FollowActivity : ShowDialogBaseActivity() {
    private val binding: MeetingFollowBinding by lazy { MeetingFollowBinding.inflate(layoutInflater) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())
        setupToolbar()
        if (savedInstanceState == null) {
            loadFollowFragment()
        }
    }

    private fun loadFollowFragment() {
        if (intent?.getSerializableExtra("data") != null) {
            val meetInfo = intent?.getSerializableExtra("data") as InletMeetingBean.MeetingInfo
            val fragment = UpcomingUsersFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", meetInfo)
            bundle.putBoolean("showFollow", true)
            fragment.arguments = bundle
            supportFragmentManager.beginTransaction().add(binding.flMeet.id, fragment).commit()
        }
    }

    private fun setupToolbar() {
        binding.vTitle.setTitle("My Follow").setRightVisible(false)
    }

    companion object {
        /**
         * Places the meeting under "data", the key loadFollowFragment reads.
         */
        fun start(context: Context, meetingInfo: InletMeetingBean.MeetingInfo) {
            val intent = Intent(context, FollowActivity::class.java)
            intent.putExtra("data", meetingInfo)
            context.startActivity(intent)
        }
    }
}
