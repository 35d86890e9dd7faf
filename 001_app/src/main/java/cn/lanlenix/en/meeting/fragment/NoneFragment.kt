/*
 * Shows an empty-state message and action button above a list of recommended users for the current
 * meeting, each of which can be bookmarked. A bookmark tap goes through CollectionUtils with a
 * BookMarkCallback, which redraws the row and posts a UserIdentity. This fragment also listens for
 * UserIdentity, so bookmark changes made elsewhere reach matching rows. onCreateView must create
 * the binding and adapter before loading and subscribing.
 */
package cn.lanlenix.en.meeting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import hybrid.BaseFragment
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.activity.MeetingMainActivity
import app.meeting.adapter.UpcomingUserAdapter
import cn.lanlenix.en.meeting.utils.CollectionUtils
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.net.center.EnAppointmentCenter
import app.util.RxBus
import app.binding.FragmentNoneBinding
import app.constants.UserIdentity
import rx.subscriptions.CompositeSubscription

class NoneFragment : BaseFragment {
    constructor() : super()
    /**
     * These texts are not stored in arguments, so an instance built with the empty constructor
     * shows empty labels.
     */
    constructor(tips: String, btnTips: String) : super() {
        this.tips = tips
        this.btnTips = btnTips
    }

    private var tips = ""
    private lateinit var binding: FragmentNoneBinding
    private var btnTips = ""
    private var listener: OnActionListener? = null
    private var subscriptions = CompositeSubscription()
    private lateinit var recommendAdapter: UpcomingUserAdapter
    private fun subscribeBus() {
        subscriptions.add(
            RxBus.getInstance()
                .observe(UserIdentity::class.java)
                .subscribe {
                    // Writes it.index into the book_marked of the row with the matching user_id
                    // and redraws that row; with no match, pos stays 0 and row 0 is redrawn
                    // unchanged.
                    recommendAdapter.let { adp ->
                        var pos = 0
                        for ((index, upcomingUserInfo) in adp.data.withIndex()) {
                            if (upcomingUserInfo.meeting_user.user_id == it.userId) {
                                pos = index
                                upcomingUserInfo.meeting_user.book_marked = it.index
                                break
                            }
                        }
                        recommendAdapter.notifyItemChanged(pos)
                    }
                }
        )
    }

    interface OnActionListener {
        fun onAction()
    }

    fun setListener(listener: OnActionListener?) {
        this.listener = listener
    }

    fun getListener() : OnActionListener? {
        return listener
    }


    /**
     * Writes straight to the view, so it is only valid after onCreateView has set binding.
     */
    fun setTips(tips: String){
        binding.tvTips.text = tips
    }
    private fun loadRecommendations() {
        EnAppointmentCenter.getInterestedUsers(MeetingSession.meetingId).subscribe({
            // A non-empty list replaces the adapter data. An empty or null list, a failed reply or
            // an error hides tvTips and leaves the list unchanged.
            if (it.success() && it.data != null && it.data!!.size > 0) {
                recommendAdapter.setNewData(it.data)
            } else {
                binding.tvTips.visibility = View.GONE
            }
        }, { binding.tvTips.visibility = View.GONE })
    }

    private fun loadData() {
        loadRecommendations()
    }

    private fun bindViews() {
        binding.tvNoData.text = tips
        binding.tvNoneClick.text = btnTips
        // A listener set through setListener replaces the default action, which opens meeting tab
        // 2.
        binding.tvNoneClick.setOnClickListener {
            if (listener != null) {
                listener?.onAction()
            } else {
                MeetingMainActivity.openMeetingTab(requireContext(),2)
            }
        }
        recommendAdapter = UpcomingUserAdapter(ArrayList())
        recommendAdapter.listener = (object :
            UpcomingUserAdapter.OnFollowClickListener {
            override fun onFollowClick(item: MeetingUserBean.MeetingUserInfo, i: Int) {
                CollectionUtils.toggleCollection(item, BookMarkCallback(item, this@NoneFragment, i))
            }
        })
        binding.rvNoneData.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNoneData.adapter = recommendAdapter
    }

    /**
     * BookMarkCallback uses this to redraw the toggled row.
     */
    internal fun getAdapter() = recommendAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNoneBinding.inflate(layoutInflater)
        bindViews()
        loadData()
        subscribeBus()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every bus subscription that subscribeBus added, including those from earlier
        // views of this instance.
        subscriptions.unsubscribe()
    }


    private fun clearState() {
    }

    /**
     * Refetches only the recommendation list; the tips and button texts stay as set.
     */
    fun reload() {
        loadRecommendations()
    }

}
