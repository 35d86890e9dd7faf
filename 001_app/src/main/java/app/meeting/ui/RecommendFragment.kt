package app.meeting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.AppointmentApi
import app.constants.UserIdentity
import app.meeting.CollectionManager
import app.meeting.adapter.UpcomingUserAdapter
import app.meeting.MeetingUserListener
import app.util.RxBus
import app.binding.FragmentNoneBinding
import cn.lanlenix.en.meeting.activity.MeetingMainActivity
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import hybrid.BaseFragment
import rx.subscriptions.CompositeSubscription

/**
 * RecommendFragment - Recommended Users Display Screen
 *
 * Displays a list of recommended "Upcoming Users" via `AppointmentApi.getInterestedList()`,
 * with Follow/Unfollow (CollectionManager) on each item.
 * The button runs the [listener] if one is set, otherwise opens a MeetingMainActivity tab.
 * Keeps the follow state in sync with UserIdentity events posted elsewhere.
 */
class RecommendFragment(private val tips: String="", private val btnTips: String="") : BaseFragment() {

    private lateinit var binding: FragmentNoneBinding
    private lateinit var recommendAdapter: UpcomingUserAdapter
    var listener: ActionListener? = null

    interface ActionListener {
        fun onAction()
    }

    // FEATURE: reload - Reloads the recommended users (calls getInterestedList)
    fun reload() {
        // This repeats the initial request. Adapter data is replaced only when the response is
        // non-empty.
        loadRecommendUsers()
    }

    private val subscriptions = CompositeSubscription()

    private fun clearData() {

    }

    // INTERNAL: subscribeBookMarkEvents - Subscribes to UserIdentity (Follow/Unfollow) events
    // Updates the follow state of the matching user in this list
    private fun subscribeBookMarkEvents() {
        val sub1 = RxBus.getInstance().observe(UserIdentity::class.java)
            .subscribe(::onBookMarkChanged)
        subscriptions.add(sub1)
    }

    private fun onBookMarkChanged(identity: UserIdentity) {
        // If no row matches, index stays 0 and the first row is refreshed anyway.
        var index:Int = 0
        for ((i, item) in recommendAdapter.data.withIndex()) {
            if (item.meeting_user.user_id == identity.userId) {
                // index carries the follow state: 1 means followed, 0 means not followed, matching
                // what setupViews posts.
                item.meeting_user.book_marked = identity.index
                index = i
                break
            }
        }
        recommendAdapter.notifyItemChanged(index)
    }

    // FEATURE: loadRecommendUsers - Fetches recommended "Upcoming Users" via AppointmentApi.getInterestedList()
    // Passes MeetingSession.infoId
    // On success (> 0 items): replaces adapter data
    // On empty/unsuccessful response: hides tvTips; request errors are ignored
    private fun loadRecommendUsers() {
        AppointmentApi.getInterestedList(MeetingSession.infoId)
            .subscribe(::onRecommendLoaded, {

            })
    }

    // INTERNAL: onRecommendLoaded - Success handler for getInterestedList()
    // Success: adapter.setNewData(bean.data)
    // Empty/failure: hides tvTips
    private fun onRecommendLoaded(bean: UpcomingUserBean) {
        if (bean.success() && bean.data != null && bean.data.size > 0) {
            recommendAdapter.setNewData(bean.data)
        } else {
            binding.tvTips.visibility = View.GONE
        }
    }

    // INTERNAL: requestRecommendations - Initial trigger. Calls loadRecommendUsers() (no params)
    private fun requestRecommendations() {
        loadRecommendUsers()
    }

    // FEATURE: setTips - Updates tvTips text directly
    fun setTips(tips: String){
        // This is valid only after onCreateView, because binding is lateinit.
        binding.tvTips.text = tips
    }

    // INTERNAL: setupViews - Wires:
    // 1. tvNoData and tvNoneClick texts from the constructor params
    // 2. tvNoneClick button → listener?.onAction() or
    //    MeetingMainActivity.openMeetingTab(requireContext(), 2)
    // 3. RecyclerView with UpcomingUserAdapter and OnFollowClickListener:
    //    - onFollowClick: CollectionManager.toggleCollection(), then
    //      updates book_marked, notifyItemChanged, posts to RxBus
    private fun setupViews() {
        binding.tvNoData.text = tips
        binding.tvNoneClick.text = btnTips
        binding.tvNoneClick.setOnClickListener {
            // The property is copied locally so the null check and the call see the same value.
            val listener = this@RecommendFragment.listener
            if (listener != null) {
                listener.onAction()
            }else {
                MeetingMainActivity.openMeetingTab(
                    requireContext(),
                    2
                )
            }
        }
        recommendAdapter = UpcomingUserAdapter(arrayListOf())
        recommendAdapter.listener = (object : UpcomingUserAdapter.OnFollowClickListener{
            override fun onFollowClick(item: MeetingUserBean.MeetingUserInfo, position: Int) {
                CollectionManager.toggleCollection(item, object : MeetingUserListener{
                    override fun onMeetingUserChanged(userInfo: MeetingUserBean.MeetingUserInfo, isCollection: Boolean) {
                        // The follow state is stored as 1 or 0 in book_marked, and the same value
                        // is posted in UserIdentity.
                        if (isCollection) {
                            item.book_marked = 1
                        }else {
                            item.book_marked = 0
                        }
                        // This refreshes the row at the position captured when the follow button
                        // was clicked.
                        recommendAdapter.notifyItemChanged(position)

                        val identity = UserIdentity(item.user_id, item.book_marked)
                        // This event also reaches this fragment's own subscription, which writes
                        // the same value and refreshes the row again.
                        RxBus.getInstance().post(identity)
                    }
                })
            }
        })
        binding.rvNoneData.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNoneData.adapter = recommendAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = FragmentNoneBinding.inflate(layoutInflater)
        setupViews()
        // setupViews must run first because the load result writes into recommendAdapter and
        // binding.
        requestRecommendations()
        subscriptions.clear()
        subscribeBookMarkEvents()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
    }
}
