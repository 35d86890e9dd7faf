package cn.lanlenix.en.meeting.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lanlenix.en.R
import hybrid.BaseFragment
import cn.lanlenix.en.me.login.MeSignInActivity
import cn.lanlenix.en.meeting.activity.MeetingMainActivity
import app.meeting.adapter.MeetingListAdapter
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.net.center.EnAppointmentCenter
import app.util.UserSession
import app.util.RxBus
import app.util.ToastUtils
import cn.lanlenix.en.view.swipe.CustomLoadMoreView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreView
import app.binding.MeetingBinding
import app.meeting.ui.MeetingListener

class InletMeetingFragment() : BaseFragment() {
    /**
     * View binding is assigned in onCreateView; initRecyclerView, setClickListeners and bindHeader
     * all read it, so none of them may run before the view is created.
     */
    private lateinit var binding: MeetingBinding
    /**
     * Set once the first fetch has started in onResume. A view recreated after that point reloads
     * page 1 in onCreateView.
     */
    private var dataLoaded = false
    private var meetingListener: MeetingListener? = null

    /**
     * The 1-based page number sent with the next request. Each fetch reads it, and the reply
     * handlers compare against it to drop stale answers.
     */
    private var page = 1

    /**
     * Holds every fetched item, including the header item at index 0. The adapter holds the same
     * items without that header.
     */
    private val meetings = ArrayList<InletMeetingBean.MeetingInfo>()
    private lateinit var meetingAdapter: MeetingListAdapter
    private lateinit var loadMoreView: CustomLoadMoreView

    /**
     * 加载会议列表
     */
    private fun requestMeetings() {
        // On the first page the backing list is emptied when a non-empty reply arrives, so an empty
        // or failed reply keeps the previous items.
        val requestPage = page
        // Captures requestPage before subscribing. A reply is ignored if the view is gone or if a
        // refresh or load-more changed page meanwhile, for example a page-3 reply arriving after a
        // pull-to-refresh reset page to 1.
        EnAppointmentCenter.getMeetingsList(page).subscribe(
            { inletMeetingBean ->
                if (view == null || requestPage != page) return@subscribe
                if (inletMeetingBean.code == 0 && inletMeetingBean.data.list!=null && inletMeetingBean.data.list.size>0) {
                    if (page==1){
                        meetings.clear()
                        meetings.addAll(inletMeetingBean.data.list)
                        //取第一条列表数据为顶部展示数据
                        val info = inletMeetingBean.data.list[0]
                        bindHeader(info)
                        // The header item is removed only from the reply list. It stays at
                        // meetings[0] for the header click handlers.
                        inletMeetingBean.data.list.removeAt(0)
                        meetingAdapter.setNewData(inletMeetingBean.data.list)
                    }else{
                        meetings.addAll(inletMeetingBean.data.list)
                        meetingAdapter.addData(inletMeetingBean.data.list)
                    }
                    // On page 1 this size is measured after the header was removed. An 11-item
                    // reply therefore counts as 10 and stops further loading.
                    if(inletMeetingBean.data.list.size <=10){
                        meetingAdapter.loadMoreEnd()
                    }else{
                        meetingAdapter.loadMoreComplete()
                    }
                    meetingListener?.onDataLoaded(true)

                }else{
                    // An empty list or a non-zero code both report failure and stop load-more.
                    meetingListener?.onDataLoaded(false)
                    meetingAdapter.loadMoreEnd()
                }

            }
        ) { throwable ->
            throwable.printStackTrace()
            // Errors follow the same stale and detached checks as successful replies before
            // touching the adapter.
            if (view == null || requestPage != page) return@subscribe
            meetingAdapter.loadMoreEnd()
            meetingListener?.onDataLoaded(false)
        }

    }

    /**
     * 绑定顶部展示展示
     */
    private fun bindHeader(info:InletMeetingBean.MeetingInfo) {
        // The header views are only made visible here, which runs after meetings was filled. Their
        // click handlers can therefore rely on meetings[0] existing.
        binding.ivTop.visibility = View.VISIBLE
        binding.tvTop.visibility = View.VISIBLE
        binding.tvLine.visibility = View.VISIBLE
        binding.tvTop.text = info.meeting_name
        Glide.with(requireContext()).load(info.introduction_picture)
            .placeholder(R.mipmap.smm_default)
            .error(R.mipmap.smm_default)
            .into(binding.ivTop)

    }

    fun resetPage(metal:String, metalName:String){
        // Only the page counter is reset; no fetch is started here.
        page =1
    }

    /**
     * 通过Rx绑定刷新事件
     */
    private fun initData(){
        // A "login" string on the bus reloads from page 1. It is acted on only while the fragment
        // is attached and has a view.
        addSubscription(RxBus.getInstance().observeString().subscribe {
            if(it=="login" && isAdded && view != null){
                page =1
                requestMeetings()
            }
        })
        page =1
        requestMeetings()
    }


    /**
     * 初始化recyclerView
     */
    private fun initRecyclerView(){
        binding.swipeRef.setOnRefreshListener {
            page =1
            requestMeetings()
            // The spinner is cleared at once rather than when the reply arrives.
            binding.swipeRef.isRefreshing = false
        }
        loadMoreView = CustomLoadMoreView()
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT)
        meetingAdapter = MeetingListAdapter()
        val emptyView = TextView(requireContext())
        emptyView.text =  "No data"
        emptyView.setPadding(0,20,0,0)
        emptyView.gravity = Gravity.CENTER_HORIZONTAL
        emptyView.setTextColor(requireContext().resources.getColor(android.R.color.darker_gray))
        meetingAdapter.setEmptyView(emptyView)
        meetingAdapter.setEnableLoadMore(true)
        meetingAdapter.setLoadMoreView(loadMoreView)
        // Advancing page before the request lets the reply handler accept only this page's answer.
        meetingAdapter.setOnLoadMoreListener({
            page++
            requestMeetings()
        }, binding.rlMeeting)
        meetingAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, i: Int ->

            if(UserSession.isLoggedIn()){
                // i indexes the adapter's data, which excludes the header item. It matches
                // meetings only shifted by one.
                UserSession.meetingId = meetingAdapter.data[i].info_id.toString()
                MeetingMainActivity.openMeeting(requireContext(),meetingAdapter.data[i])}
            else{
                ToastUtils.showShortToast("please login first")
                MeSignInActivity.start(requireContext(),0)
            }
        }
        binding.rlMeeting.layoutManager = LinearLayoutManager(requireContext())
        binding.rlMeeting.adapter = meetingAdapter
    }

    private fun setClickListeners(){
        // Opens the meeting screen with no meeting passed and no login check.
        binding.btnTest.setOnClickListener{
            startActivity(Intent(requireContext(), MeetingMainActivity::class.java))
        }

        binding.ivTop.setOnClickListener {
            if(UserSession.isLoggedIn()){
                UserSession.meetingId =  meetings[0].info_id.toString()
                MeetingMainActivity.openMeeting(requireContext(),meetings[0])
            }else{
                ToastUtils.showShortToast("please login first")
                MeSignInActivity.start(requireContext(),0)
            }

        }

        binding.tvTop.setOnClickListener {
            if(UserSession.isLoggedIn()){
                UserSession.meetingId =   meetings[0].info_id.toString()
                MeetingMainActivity.openMeeting(requireContext(),meetings[0])
            }else{
                ToastUtils.showShortToast("please login first")
                MeSignInActivity.start(requireContext(),0)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater, without attaching to container.
        binding = MeetingBinding.inflate(layoutInflater)

        initRecyclerView()
        setClickListeners()
        // The first creation skips this branch because onResume starts the initial fetch.
        if (dataLoaded) {
            page =1
            requestMeetings()
        }

        return binding.root
    }

    /**
     * Fragments built with the no-argument constructor have no listener, so onDataLoaded
     * notifications are skipped.
     */
    constructor(meetingListener: MeetingListener) : this() {
        this.meetingListener = meetingListener
    }

    override fun onResume() {
        super.onResume()
        // initData registers the bus subscription, so guarding it keeps resumes from adding
        // duplicate subscribers.
        if (!dataLoaded) {
            initData()
            dataLoaded = true
        }
    }


}
