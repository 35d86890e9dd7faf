/*
 * Hosts a SupplyDetailFragment under the title "My Supply & Demand", reusing the follow screen's
 * layout and its flMeet container. The meeting from the "data" extra is copied into the fragment's
 * arguments. The fragment is added only when savedInstanceState is null, so a recreated activity
 * keeps the restored fragment instead of adding another; without the extra nothing is added.
 */
package cn.lanlenix.en.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.lanlenix.en.model.appointment.InletMeetingBean
import app.binding.MeetingFollowBinding
import app.meeting.ui.SupplyDetailFragment

class MySupplyActivity : ShowDialogBaseActivity() {
    private val binding: MeetingFollowBinding by lazy { MeetingFollowBinding.inflate(layoutInflater) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())
        setupToolbar()
        if (savedInstanceState == null) loadSupplyFragment()
    }

    private fun loadSupplyFragment() {
        if (intent?.getSerializableExtra("data") != null) {
            val meetInfo = intent?.getSerializableExtra("data") as InletMeetingBean.MeetingInfo
            val fragment = SupplyDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", meetInfo)
            fragment.arguments = bundle
            supportFragmentManager.beginTransaction().add(binding.flMeet.id, fragment).commit()
        }
    }

    private fun setupToolbar() {
        binding.vTitle.setTitle("My Supply & Demand").setRightVisible(false)
    }

    companion object {
        /**
         * Places the meeting under "data", the key loadSupplyFragment reads.
         */
        fun start(context: Context, meetingInfo: InletMeetingBean.MeetingInfo) {
            val intent = Intent(context, MySupplyActivity::class.java)
            intent.putExtra("data", meetingInfo)
            context.startActivity(intent)
        }
    }
}
