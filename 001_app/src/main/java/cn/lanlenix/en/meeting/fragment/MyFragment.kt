/*
 * Shows the user's meeting home screen: name, avatar, following and attending counts, and links to
 * related screens. Each onResume runs initData, which takes the meeting from the "data" argument,
 * fetches the user's meeting profile by the ids held in MeetingSession, then loads the user's
 * supply record. The handlers wired in bindClicks open activities with the meeting from the
 * argument, so that meeting must be set before any click.
 */
package cn.lanlenix.en.meeting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.lanlenix.en.R
import hybrid.BaseFragment
import cn.lanlenix.en.meeting.activity.AppointmentHistoryActivity
import cn.lanlenix.en.meeting.activity.DateSettingActivity
import cn.lanlenix.en.meeting.activity.EventsActivity
import cn.lanlenix.en.meeting.activity.FollowActivity
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.activity.MySupplyActivity
import cn.lanlenix.en.meeting.activity.RegisterMeetActivity
import cn.lanlenix.en.meeting.activity.RemindersSettingActivity
import cn.lanlenix.en.meeting.model.SupplyInfo
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.net.center.EnAppointmentCenter
import app.util.ToastUtils
import session.SessionManager
import com.bumptech.glide.Glide
import app.binding.FragmentMeetingMyBinding

class MyFragment : BaseFragment() {
    /**
     * The binding is inflated on first access, which happens in onCreateView. Later accesses reuse
     * the same binding.
     */
    private val binding: FragmentMeetingMyBinding by lazy {
        FragmentMeetingMyBinding.inflate(layoutInflater)
    }
    private lateinit var meetInfo: InletMeetingBean.MeetingInfo

    /**
     * Holds the user's supply record once one with a positive id arrives. Otherwise it stays null.
     */
    private var supplyInfo: SupplyInfo? = null

    /**
     * Both requests here use MeetingSession.infoId and meetingId. The meetInfo taken from the
     * argument is used only by the click handlers.
     */
    private fun initData() {
        if (arguments?.getSerializable("data") != null) {
            this.meetInfo = arguments?.getSerializable("data") as InletMeetingBean.MeetingInfo
        }
        addSubscription(EnAppointmentCenter.getUserInfoV2(
            SessionManager.getInstance().userId.toString(),
            MeetingSession.infoId.toString(),
            MeetingSession.meetingId.toString()
        )
            .subscribe(
                { userInfo ->
                    if (userInfo.code == 0) {
                        // Only code 0 counts as success. Any other code shows the server's msg as
                        // a toast.
                        bindUserInfo(userInfo.data.meeting_user_info)
                    } else {
                        ToastUtils.showShortToast(userInfo.msg)
                    }
                },
                { throwable ->
                    onLoadError(throwable)
                }
            ))
        loadUserSupplyInfo()
    }
    private fun onLoadError(t: Throwable) {
        t.printStackTrace()
        ToastUtils.showShortToast("error:${t.message}")
    }
    private fun loadUserSupplyInfo() {
        // Queries by the session's info id and the current user's id converted to Int.
        val id = MeetingSession.infoId
        val receiveId = SessionManager.getInstance().userId
        addSubscription(EnAppointmentCenter.getUserSupplyDemand(id, receiveId.toInt()).subscribe({
            // A reply that is not successful is dropped with no message. Only an error from the
            // request itself reaches onLoadError.
            if (!it.success())
                return@subscribe
            // An id of 0 or below means no record, so supplyInfo keeps its previous value.
            if (it.data.id > 0) {
                supplyInfo = it.data
            }
        }, { throwable -> onLoadError(throwable) }))
    }

    private fun bindClicks() {
        // The edit profile text, the user name and the avatar all open the same registration
        // screen with meetInfo.
        binding.tvEditProfile.setOnClickListener(this::onRegisterClick)
        binding.tvUserName.setOnClickListener(this::onRegisterButtonClick)
        binding.ivHead.setOnClickListener(this::onRegisterCardClick)
        binding.llFollowing.setOnClickListener(this::onFollowClick)
        binding.llEvents.setOnClickListener(this::onEventsClick)
        binding.rlMySupply.setOnClickListener(this::onSupplyClick)
        binding.rlMeetingHistory.setOnClickListener(this::onHistoryClick)
        binding.rlTimeSet.setOnClickListener(this::onDateSettingClick)
        binding.rlMessageNotification.setOnClickListener(this::onReminderClick)
    }
    private fun onReminderClick(view: View) {
        RemindersSettingActivity.start(requireContext(), meetInfo)
    }
    private fun onRegisterClick(view: View) {
        RegisterMeetActivity.start(requireContext(), meetInfo)
    }
    private fun onRegisterButtonClick(view: View) {
        RegisterMeetActivity.start(requireContext(), meetInfo)
    }
    private fun onRegisterCardClick(view: View) {
        RegisterMeetActivity.start(requireContext(), meetInfo)
    }
    private fun onFollowClick(view: View) {
        FollowActivity.start(requireContext(), meetInfo)
    }
    private fun onEventsClick(view: View) {
        EventsActivity.start(requireContext(), meetInfo)
    }
    private fun onSupplyClick(view: View) {
        MySupplyActivity.start(requireContext(), meetInfo)
    }
    private fun onHistoryClick(view: View) {
        // Meeting history is opened by the session's meeting id as text, not by meetInfo. The date
        // settings screen below needs no meeting at all.
        AppointmentHistoryActivity.launch(requireContext(), MeetingSession.meetingId.toString())
    }
    private fun onDateSettingClick(view: View) {
        DateSettingActivity.launch(requireContext())
    }

    private fun bindUserInfo(userInfo: MeetingUserBean.MeetingUserInfo) {
        // The names are joined with two spaces, so "Ada" and "Lee" give "Ada  Lee". The counts are
        // shown as plain numbers.
        binding.tvUserName.text = "${userInfo.first_name}  ${userInfo.last_name}"
        binding.tvFollowNum.text = userInfo.following_count.toString()
        binding.tvEventsNum.text = userInfo.attending_count.toString()
        Glide.with(requireContext())
            .load(userInfo.avatar)
            .placeholder(R.mipmap.me_top_bg)
            .into(binding.ivHead)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // No data is requested here. The first fetch happens in onResume, which the framework
        // calls after the view is created.
        setupViews()
        bindClicks()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        this.initData()
    }

    private fun setupViews() {

    }
}
