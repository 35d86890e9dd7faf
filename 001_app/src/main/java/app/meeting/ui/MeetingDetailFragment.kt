/*
 * Shows the signed-in user's meeting profile screen and routes its taps to the meeting activities.
 * Each time the fragment resumes, it re-reads the meeting info from the arguments and sends two
 * requests through addSubscription. A successful user-info response fills the name, counts and
 * avatar. The supply request only stores its result in supplyInfo. The click handlers read
 * meetInfo, so the "data" argument must be present before any of them fire.
 */
package app.meeting.ui

import session.SessionManager
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.AppointmentApi
import app.binding.FragmentMeetingMyBinding
import app.util.ToastUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.AppointmentHistoryActivity
import cn.lanlenix.en.meeting.activity.DateSettingActivity
import cn.lanlenix.en.meeting.activity.EventsActivity
import cn.lanlenix.en.meeting.activity.FollowActivity
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.activity.MeetingMainActivity
import cn.lanlenix.en.meeting.activity.MySupplyActivity
import cn.lanlenix.en.meeting.activity.RegisterMeetActivity
import cn.lanlenix.en.meeting.activity.RemindersSettingActivity
import cn.lanlenix.en.meeting.model.SupplyInfo
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.MeetingUserBean
import com.bumptech.glide.Glide
import hybrid.BaseFragment

class MeetingDetailFragment : BaseFragment() {
    /**
     * Inflated lazily on first access, so later calls to onCreateView get back the same view
     * hierarchy for this instance.
     */
    private val binding: FragmentMeetingMyBinding by lazy { FragmentMeetingMyBinding.inflate(layoutInflater) }
    lateinit var meetInfo: InletMeetingBean.MeetingInfo
    /**
     * Stays null until loadSupplyInfo gets a successful response whose data id is above zero, and
     * it keeps the last such value after that.
     */
    var supplyInfo: SupplyInfo? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Listeners are attached here, before onResume has set meetInfo; the handlers read
        // meetInfo only when tapped.
        setupBackClick()
        setupClickListeners()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so returning from an edit or follow screen reloads the counts
        // and the name.
        refreshData()
    }

    private fun refreshData() {
        // 获取用户信息
        if (arguments?.getSerializable("data") != null) {
            // When "data" is absent, meetInfo keeps any earlier value; on a first load it stays
            // uninitialized, and the later click handlers would throw.
            meetInfo = arguments?.getSerializable("data") as InletMeetingBean.MeetingInfo
        }
        // The user-info request goes through addSubscription, as does the supply request below.
        addSubscription(
            AppointmentApi.getUserInfoV2(
                SessionManager.getInstance().userId.toString(),
                MeetingSession.infoId.toString(),
                MeetingSession.meetingId.toString(),
            )
                .subscribe({ response ->
                    if (response.code == 0) {
                        // A code of 0 means success; any other code shows the server's msg instead
                        // of changing the views.
                        bindUserInfo(response.data.meeting_user_info)
                    } else {
                        ToastUtils.showShortToast(response.msg)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    ToastUtils.showShortToast("error:" + throwable.message)
                })
        )
        // Starts right after the user-info request instead of waiting for it, so the two responses
        // can arrive in either order.
        loadSupplyInfo()
    }

    /**
     * 设置返回按钮点击事件
     */
    private fun setupBackClick() {
        binding.ivLeft.setOnClickListener {
            // 返回到首页
            val parentActivity = requireActivity()
            // Inside MeetingMainActivity the back icon switches to its home view; any other host
            // activity is finished.
            if (parentActivity is MeetingMainActivity) {
                parentActivity.returnToHome()
            } else {
                (requireContext() as Activity).finish()
            }
        }
    }

    /**
     * 加载用户供应信息
     */
    private fun loadSupplyInfo() {
        addSubscription(
            AppointmentApi.getUserSupplyInfo(MeetingSession.infoId, SessionManager.getInstance().userId.toInt())
                .subscribe({ response ->
                    if (response.success() && response.data.id > 0) {
                        supplyInfo = response.data
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        )
    }

    /**
     * 设置点击事件
     */
    private fun setupClickListeners() {
        // 编辑按钮点击事件
        binding.tvEditProfile.setOnClickListener {
            // The name and the avatar open the same registration screen as the edit button.
            RegisterMeetActivity.start(requireContext(), meetInfo)
        }
        binding.tvUserName.setOnClickListener {
            RegisterMeetActivity.start(requireContext(), meetInfo)
        }
        binding.ivHead.setOnClickListener {
            RegisterMeetActivity.start(requireContext(), meetInfo)
        }
        // 关注中点击事件
        binding.llFollowing.setOnClickListener {
            FollowActivity.start(requireContext(), meetInfo)
        }
        // 参与的活动点击事件
        binding.llEvents.setOnClickListener {
            EventsActivity.start(requireContext(), meetInfo)
        }
        // 我的供求点击事件
        binding.rlMySupply.setOnClickListener {
            MySupplyActivity.start(requireContext(), meetInfo)
        }
        // 预约历史点击事件
        binding.rlMeetingHistory.setOnClickListener {
            // This screen gets only the meeting id from MeetingSession, not the meetInfo object.
            AppointmentHistoryActivity.launch(requireContext(), MeetingSession.meetingId.toString())
        }
        // 时间设置点击事件
        binding.rlTimeSet.setOnClickListener {
            DateSettingActivity.launch(requireContext())
        }
        // 提醒消息点击事件
        binding.rlMessageNotification.setOnClickListener {
            RemindersSettingActivity.start(requireContext(), meetInfo)
        }
    }

    /**
     * 绑定用户信息到UI
     *
     * @param userInfo 用户资料信息
     */
    private fun bindUserInfo(userInfo: MeetingUserBean.MeetingUserInfo) {
        // 设置用户姓名
        binding.tvUserName.text = "${userInfo.first_name}  ${userInfo.last_name}"

        // 设置关注数和活动数
        binding.tvFollowNum.text = userInfo.following_count.toString()
        // The counts are shown as raw numbers; a count of 0 appears as "0".
        binding.tvEventsNum.text = userInfo.attending_count.toString()

        // 加载头像
        Glide.with(requireContext())
            .load(userInfo.avatar)
            .error(R.mipmap.touxing_default)
            .into(binding.ivHead)
        // If avatar equals the empty string, the head view is hidden; otherwise it is shown and
        // loaded, and load errors fall back to the default mipmap.
        if (userInfo.avatar == "") {
            binding.ivHead.visibility = View.GONE
        }else{
            binding.ivHead.visibility = View.VISIBLE
            Glide.with(requireContext())
                .load(userInfo.avatar)
                .error(R.mipmap.touxing_default)
                .into(binding.ivHead)
        }

    }
}
