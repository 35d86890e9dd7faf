/*
 * Lists meetings page by page. The first meeting of page one goes in a separate header with an
 * image, name and divider, and the rest go into a RecyclerView with load-more. Loading starts on
 * the first onResume and restarts at page 1 on pull-to-refresh or when RxBus emits "login". Each
 * response either replaces (page 1) or extends both the adapter and the meetings list, then tells
 * the optional MeetingListener whether data arrived. Taps on the header or a row go through
 * navigateToFreshMeeting, which requires a logged-in session.
 */
package app.meeting.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.AppointmentApi
import app.binding.MeetingBinding
import app.meeting.adapter.MeetingListAdapter
import app.util.RxBus
import app.util.ToastUtils
import app.util.UserSession
import cn.lanlenix.en.R
import cn.lanlenix.en.me.login.MeSignInActivity
import cn.lanlenix.en.meeting.activity.MeetingMainActivity
import cn.lanlenix.en.model.appointment.InletMeetingBean
import com.bumptech.glide.Glide
import hybrid.BaseFragment
import cn.lanlenix.en.view.swipe.CustomLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreView

/**
 * Compared with the size of each response, after the header item is removed, to decide whether
 * more pages are requested.
 */
private const val PAGE_SIZE = 10

class MeetingListFragment() : BaseFragment() {

    /**
     * Set only by the secondary constructor; with the no-arg constructor it stays null and the
     * onDataLoaded calls are skipped.
     */
    private var meetingListener: MeetingListener? = null

    constructor(meetingListener: MeetingListener) : this() {
        this.meetingListener = meetingListener
    }

    /**
     * One-based page index; load-more increments it before the request, and refresh and login set
     * it back to 1.
     */
    private var page = 1
    private var started = false
    /**
     * Holds every loaded meeting, including the header one, so index 0 is always the header
     * meeting, while the adapter holds all but that one.
     */
    private val meetings = ArrayList<InletMeetingBean.MeetingInfo>()

    private lateinit var binding: MeetingBinding
    private lateinit var meetingAdapter: MeetingListAdapter
    private lateinit var loadMoreView: CustomLoadMoreView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MeetingBinding.inflate(layoutInflater)
        setupRecyclerView()
        setupClickListeners()
        return binding.root
    }

    private fun setupClickListeners() {
        binding.btnTest.setOnClickListener {
            startActivity(Intent(requireContext(), MeetingMainActivity::class.java))
        }

        binding.ivTop.setOnClickListener {
            // The lambda runs at click time, so it reads the current first meeting.
            navigateToFreshMeeting { meetings[0] }
        }

        binding.tvTop.setOnClickListener {
            navigateToFreshMeeting { meetings[0] }
        }
    }


    private fun setupRecyclerView() {
        binding.swipeRef.setOnRefreshListener {
            // The spinner is cleared as soon as the request is started, not when the response
            // arrives.
            page = 1
            loadMeetings()
            binding.swipeRef.isRefreshing = false
        }

        loadMoreView = CustomLoadMoreView()
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT)

        meetingAdapter = MeetingListAdapter()
        val emptyView = TextView(requireContext()).apply {
            text = "No data"
            setPadding(0, 20, 0, 0)
            gravity = Gravity.CENTER_HORIZONTAL
            setTextColor(requireContext().resources.getColor(android.R.color.darker_gray))
        }
        meetingAdapter.setEmptyView(emptyView)
        meetingAdapter.setHeaderAndEmpty(true)
        meetingAdapter.setLoadMoreView(loadMoreView)
        meetingAdapter.setOnLoadMoreListener({ page++; loadMeetings() }, binding.rlMeeting)
        // The position indexes adapter data, which excludes the header meeting.
        meetingAdapter.setOnItemClickListener { _, _, position ->
            navigateToFreshMeeting { meetingAdapter.data[position] }
        }

        binding.rlMeeting.layoutManager = LinearLayoutManager(requireContext())
        binding.rlMeeting.adapter = meetingAdapter
    }

    /**
     * The RxBus subscription goes through addSubscription; a "login" event reloads from page 1,
     * and page 1 is then loaded once directly.
     */
    private fun initLoad() {
       addSubscription(
            RxBus.getInstance().observeString().subscribe { event ->

                if (event == "login") {
                    page = 1
                    loadMeetings()
                }
            }
        )

        page = 1
        loadMeetings()
    }

    private fun loadMeetings() {
        AppointmentApi.getInletMeetings(page)
            .subscribe({ meeting ->
                if (meeting.code == 0 && meeting.data.list != null && meeting.data.list.size > 0) {
                    // With 10 items, meetings gets all 10, the header shows item 0, removeAt drops
                    // it from the response list, and the adapter gets the other 9.
                    if (page == 1) {
                        meetings.clear()
                        meetings.addAll(meeting.data.list)
                        bindMeetingInfo(meeting.data.list[0])
                        meeting.data.list.removeAt(0)
                        meetingAdapter.setNewData(meeting.data.list)
                    } else {
                        meetings.addAll(meeting.data.list)
                        meetingAdapter.addData(meeting.data.list)
                    }

                    // On page 1 the size is measured after removal: 10 items leave 9, so load-more
                    // ends; 12 items leave 11, so more pages are allowed.
                    if (meeting.data.list.size <= PAGE_SIZE) {
                        meetingAdapter.loadMoreEnd()
                    } else {
                        meetingAdapter.loadMoreComplete()
                    }

                    meetingListener?.onDataLoaded(true)

                } else {
                    meetingListener?.onDataLoaded(false)
                    // An empty or failed response ends load-more so the adapter stops asking for
                    // pages.
                    meetingAdapter.loadMoreEnd()
                }
            }, { error ->
                error.printStackTrace()
                // A network error is handled like an empty response: loading ends and the listener
                // gets false.
                meetingAdapter.loadMoreEnd()
                meetingListener?.onDataLoaded(false)
            })
    }

    /**
     * Makes the header views visible and fills them in; Glide shows smm_default while loading and
     * if the image fails.
     */
    private fun bindMeetingInfo(meeting: InletMeetingBean.MeetingInfo) {
        binding.ivTop.visibility = View.VISIBLE
        binding.tvTop.visibility = View.VISIBLE
        binding.tvLine.visibility = View.VISIBLE

        binding.tvTop.text = meeting.meeting_name
        Glide.with(requireContext())
            .load(meeting.introduction_picture)
            .placeholder(R.mipmap.smm_default)
            .error(R.mipmap.smm_default)
            .into(binding.ivTop)
    }

    /**
     * The supplier is called twice when logged in, once for info_id, which is stored in
     * UserSession.meetingId before opening, and once for the screen; without login it shows a
     * toast and opens sign-in.
     */
    private fun navigateToFreshMeeting(meeting: () -> InletMeetingBean.MeetingInfo) {
        if (UserSession.isLoggedIn()) {
            UserSession.meetingId = meeting().info_id.toString()
            MeetingMainActivity.openFreshMeeting(requireContext(), meeting())
        } else {
            ToastUtils.showShortToast("please login first")
            MeSignInActivity.start(requireContext(), 0)

        }
    }

    override fun onResume() {
        super.onResume()

        // The started flag makes only the first onResume subscribe and load, so returning to the
        // fragment does not reload.
        if (!started) {
            initLoad()
            started = true
        }
    }

    /**
     * Only resets the page counter; nothing is loaded until the next refresh, login event or
     * load-more.
     */
    fun resetPaging(metal: String, metalName: String) {
        page = 1
    }
}
