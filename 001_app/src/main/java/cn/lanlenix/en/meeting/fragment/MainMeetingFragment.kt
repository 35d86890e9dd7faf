/*
 * Shows the home screen of one meeting: header details, a grid of links, a sponsor logo pager and
 * four horizontal carousels, each carousel with an "n/total" counter. onCreateView builds the
 * adapters first, then reads the meeting from the "data" argument, then wires the clicks and a
 * bookmark listener. The first onResume of each view runs loadMeetInfo and loadHomeData, which
 * each zip several EnAppointmentCenter requests and push the combined result into the views. The
 * carousel index and count fields are shared by the scroll listeners, the prev/next buttons and
 * the data load, and all count from 1. Bus subscriptions live in one CompositeSubscription that is
 * cleared with the view.
 */
package cn.lanlenix.en.meeting.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewpager2.widget.ViewPager2

import cn.lanlenix.en.R
import hybrid.BaseFragment
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.meeting.activity.SupplyActivity
import cn.lanlenix.en.meeting.activity.SupplyDetailsActivity
import app.meeting.adapter.ScheduleUserAdapter
import app.meeting.adapter.InletMeetingAdapter
import app.meeting.adapter.SupplyAdapter
import app.meeting.adapter.UpcomingUserAdapter
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.MeetingHomeInfo
import cn.lanlenix.en.model.appointment.MeetingLink
import cn.lanlenix.en.net.center.EnAppointmentCenter
import app.util.UserSession
import app.util.RxBus
import app.util.ToastUtils
import app.util2.DateUtils

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.binding.FragmentMainMeetingBinding

import app.constants.UserIdentity

class MainMeetingFragment : BaseFragment() {
    private val subscriptions = rx.subscriptions.CompositeSubscription()
    private lateinit var meetInfo: InletMeetingBean.MeetingInfo

    private lateinit var meetingSponsorAdapter: BaseQuickAdapter<InletMeetingBean.SponsorInfoList, BaseViewHolder>
    private lateinit var findAdapter: BaseQuickAdapter<MeetingLink.MeetingLinkInfo, BaseViewHolder>
    private lateinit var upComingUserAdapter: ScheduleUserAdapter
    private lateinit var recommendAdapter: UpcomingUserAdapter
    private lateinit var recommendMeetingAdapter: InletMeetingAdapter
    private lateinit var supplyAdapter: SupplyAdapter
    /**
     * Each carousel keeps a pair of fields: the index is the 1-based position of its first visible
     * item and the count is its list size, so index 1 with count 5 shows "1/5".
     */
    private var recommendIndex = 0
    private var recommendCnt = 0
    private var recommendMeetingIndex = 0
    private var recommendMeetingCnt = 0
    private var upcomingUserIndex = 0
    private var upcomingUserCnt = 0
    private var supplyIndex = 0
    private var supplyCnt = 0
    /**
     * Set when onResume starts the loads and reset in onDestroyView, so each new view loads from
     * onResume only once.
     */
    private var isInited = false
    private lateinit var binding: FragmentMainMeetingBinding
    /**
     * Despite the name, this holds the number of sponsor pages, which is the denominator of the
     * sponsor counter.
     */
    private var sponsorCurPage = 1
    /**
     * Keeps the last meeting details passed to bindData.
     */
    private var currentMeeting: InletMeetingBean.MeetingInfo? = null
    /**
     * Six drawables, looked up by the link grid's adapter position.
     */
    private val icons = arrayOf(
        R.mipmap.icon_meet_home,
        R.mipmap.icon_agenda,
        R.mipmap.icon_supply,
        R.mipmap.icon_speakers,
        R.mipmap.icon_sponsors,
        R.mipmap.icon_exhibitors
    )

    private fun openWeb(url: String) {
        // An empty link shows a toast instead of opening the in-app web page.
        if (url != "") {
            WebSmmActivity.launch(requireContext(), url)
        } else {
            ToastUtils.showShortToast("no link")
        }
    }

    /**
     * 首页数据：推荐用户、推荐会议、预约用户、供需列表
     */
    private fun loadHomeData() {
        // All four requests use the same info_id. zip emits once, after every request has produced
        // its first response, and takes the error path if any one fails, so either all four
        // sections update or none do.
        val interestedUsersRequest =
            EnAppointmentCenter.getInterestedUsers(meetInfo.info_id)
        val recommendedMeetingsRequest = EnAppointmentCenter.getUpcomingMeetings(meetInfo.info_id)
        val upcomingUsersRequest = EnAppointmentCenter.getUpcomingMeeting(meetInfo.info_id)
        val supplyRequest = EnAppointmentCenter.searchSupplyDemand(meetInfo.info_id)
        val homeData =
            rx.Observable.zip(
                interestedUsersRequest,
                recommendedMeetingsRequest,
                upcomingUsersRequest,
                supplyRequest
            ) { upcomingUser, recommend, userRanking, supply ->
                val d = MeetingHomeInfo()
                // A response is kept only when its code is 0 and its list is non-empty; otherwise
                // its list in the result stays empty and that section is hidden below. Going by
                // argument order, the interested-users response fills recommendInfo, the
                // upcoming-meetings response fills recommendMeeting and the upcoming-meeting
                // response fills upcomingUserInfo, whatever the lambda parameters are called.
                if (upcomingUser.code == 0 && upcomingUser.data != null && upcomingUser.data.size > 0) {
                    d.recommendInfo.addAll(upcomingUser.data)
                }
                if (recommend.code == 0 && recommend.data != null && recommend.data.size > 0) {
                    d.recommendMeeting.addAll(recommend.data)
                }

                if (userRanking.code == 0 && userRanking.data != null && userRanking.data.size > 0
                ) {
                    d.upcomingUserInfo.addAll(userRanking.data)
                }
                // The supply response wraps its items one level deeper, in data.list, so both
                // levels are checked for null.
                if (supply.code == 0 && supply.data !=null && supply.data.list !=null && supply.data.list.size > 0
                ) {
                    d.supplyList.addAll(supply.data.list)
                }

                d
            }
        // For each section with items, the layout is shown, the adapter gets the new list and the
        // counter restarts at "1/size". An empty section is hidden, and its index and count fields
        // keep their old values.
        homeData.subscribe({ data ->
            if (data.upcomingUserInfo.size > 0) {
                binding.upcomingUserLayout.visibility = View.VISIBLE
                upComingUserAdapter.setNewData(data.upcomingUserInfo)
                binding.tvUpcomingUserIndex.text = "1/" + data.upcomingUserInfo.size
                upcomingUserIndex = 1
                upcomingUserCnt = data.upcomingUserInfo.size
            } else {
                binding.upcomingUserLayout.visibility = View.GONE
            }

            if (data.recommendInfo.size > 0) {
                binding.recommendLayout.visibility = View.VISIBLE
                recommendAdapter.setNewData(data.recommendInfo)
                binding.tvRecommendIndex.text = "1/" + data.recommendInfo.size
                recommendIndex = 1
                recommendCnt = data.recommendInfo.size
            } else {
                binding.recommendLayout.visibility = View.GONE
            }

            if (data.recommendMeeting.size > 0) {
                binding.recommendMeetingLayout.visibility = View.VISIBLE
                recommendMeetingAdapter.setNewData(data.recommendMeeting)
                binding.tvRecommendMeetingIndex.text = "1/" + data.recommendMeeting.size
                recommendMeetingIndex = 1
                recommendMeetingCnt = data.recommendMeeting.size
            } else {
                binding.recommendMeetingLayout.visibility = View.GONE
            }

            if (data.supplyList.size > 0) {
                binding.supplyLayout.visibility = View.VISIBLE
                supplyAdapter.setNewData(data.supplyList)
                binding.tvSupplyIndex.text = "1/" + data.supplyList.size
                supplyIndex = 1
                supplyCnt = data.supplyList.size
            } else {
                binding.supplyLayout.visibility = View.GONE
            }
        }, { e ->
            e.printStackTrace()
            // A failure of any one of the four requests lands here, and the sections keep what
            // they showed before.
            ToastUtils.showShortToast("error:${e.message}")
        })
    }

    private fun initListener() {
        binding.supplyMore.setOnClickListener {
            startActivity(Intent(requireContext(), SupplyActivity::class.java))
        }
        // Both loads run asynchronously, so the spinner is hidden at once rather than when the
        // data arrives.
        binding.refreshLayout.setOnRefreshListener {
            loadMeetInfo()
            loadHomeData()
            binding.refreshLayout.isRefreshing = false
        }
        binding.ticket.setOnClickListener {
            // The ticket page address is built from meeting_abbr and the session token; ticket_url
            // only decides, in bindData, whether this button is hidden.
            WebSmmActivity.launch(requireContext(), "https://${meetInfo.meeting_abbr}.events.example?token=${UserSession.token}")
        }
        binding.recommendNext.setOnClickListener {
            // Because the index is 1-based, its value is already the 0-based position of the next
            // item. At "2/5" goLocation is 2 and the list scrolls to the third item; at "5/5"
            // goLocation equals the count and nothing happens.
            var goLocation = recommendIndex
            if (goLocation < recommendCnt){
                binding.rvRecommend.scrollToPosition(goLocation)
            }
        }
        binding.recommendPrev.setOnClickListener {
            // goLocation is the 0-based position of the current first item, and the list scrolls
            // to the item before it. At "3/5" goLocation is 2 and position 1, the second item, is
            // shown; at "1/5" goLocation is 0 and the click does nothing.
            var goLocation = recommendIndex - 1
            if (goLocation > 0){
                binding.rvRecommend.scrollToPosition(goLocation - 1)
            }
        }

        binding.upcomingUserNext.setOnClickListener {
            // Same next/prev arithmetic as the recommend carousel, applied to the upcoming user
            // list.
            var goLocation = upcomingUserIndex
            if (goLocation < upcomingUserCnt){
                binding.rvUpcomingUser.scrollToPosition(goLocation)
            }
        }
        binding.upcomingUserPrev.setOnClickListener {
            var goLocation = upcomingUserIndex - 1
            if (goLocation > 0){
                binding.rvUpcomingUser.scrollToPosition(goLocation - 1)
            }
        }

        binding.supplyNext.setOnClickListener {
            // Same next/prev arithmetic, applied to the supply list.
            var goLocation = supplyIndex
            if (goLocation < supplyCnt){
                binding.rvSupply.scrollToPosition(goLocation)
            }
        }
        binding.supplyPrev.setOnClickListener {
            var goLocation = supplyIndex - 1
            if (goLocation > 0){
                binding.rvSupply.scrollToPosition(goLocation - 1)
            }
        }
    }

    private fun bindData(data: InletMeetingBean.MeetingInfo) {
        currentMeeting = data
        // This method only ever hides the ticket button; it has no branch that shows it.
        if (data.ticket_url == "") {
            binding.ticket.visibility = View.GONE
        }
        // linkInfo holds the link request's data only when both responses in loadMeetInfo had code
        // 0.
        findAdapter.setNewData(data.linkInfo)
        Glide.with(requireContext()).load(data.logo).into(binding.ivLogo)
        // The second logo is loaded only for a non-empty string; otherwise ivLogo2 is left as it
        // is.
        if (data.logo2 != "") {
            Glide.with(requireContext()).load(data.logo2).into(binding.ivLogo2)
        }
        // The text is joined as format(start), a space, formatTime(start), "-", formatTime(end),
        // ",", weekDay(start), and every DateUtils call gets the same pattern string.
        binding.tvMeetingTime.text =
            "${DateUtils.format(data.meeting_start, "yyyy-MM-dd HH:mm:ss")} ${
                DateUtils.formatTime(
                    data.meeting_start,
                    "yyyy-MM-dd HH:mm:ss"
                )
            }-" +
                    "${DateUtils.formatTime(data.meeting_end, "yyyy-MM-dd HH:mm:ss")}," +
                    "${DateUtils.weekDay(data.meeting_start, "yyyy-MM-dd HH:mm:ss")}"
        binding.tvMeetingPlace.text = data.meeting_place
        binding.tvMeetingName.text = data.meeting_name
        // finding_content is toggled both ways, so a refresh that empties it hides the text again.
        if (data.finding_content == "") {
            binding.tvFindingContent.visibility = View.GONE
        } else {
            binding.tvFindingContent.visibility = View.VISIBLE
            binding.tvFindingContent.text = data.finding_content
        }
        // An empty sponsor list hides both the pager and its counter.
        if (data.sponsor_li.size <= 0) {
            binding.vpSponsor.visibility = View.GONE
            binding.tvSponsorIndex.visibility = View.GONE
        } else {
            // 每三个 logo 为一页
            val sponsorList = arrayListOf<InletMeetingBean.SponsorInfoList>()
            var page = InletMeetingBean.SponsorInfoList()
            var count = 0
            data.sponsor_li.forEach {
                // Sponsors with an empty logo string are skipped and not counted, so count is the
                // number of logos that can actually be shown.
                if (it.logo != "") {
                    count += 1
                    page.list.add(it)
                    // A page is closed as soon as it holds three logos, and a fresh one is
                    // started. A partly filled last page is added after the loop.
                    if (page.list.size >= 3) {
                        sponsorList.add(page)
                        page = InletMeetingBean.SponsorInfoList()
                    }
                }
            }
            if (page.list.size > 0) {
                sponsorList.add(page)
            }
            meetingSponsorAdapter.setNewData(sponsorList)
            binding.tvSponsorIndex.visibility = View.VISIBLE
            // This is count divided by three, rounded up: 7 logos give 2 + 1 = 3 pages, and 6 give
            // exactly 2. If no sponsor has a logo, count is 0, no page is added and the counter
            // reads "1/0".
            if (count % 3 > 0) {
                sponsorCurPage = (count / 3) + 1
            } else {
                sponsorCurPage = (count / 3)
            }
            binding.tvSponsorIndex.text = "1/" + sponsorCurPage
        }
    }

    private fun registerBusEvent() {
        // Bookmark changes arrive on the bus as UserIdentity events, carrying a userId and the new
        // book_marked value in index.
        val busEvent = RxBus.getInstance().observe(UserIdentity::class.java)
            .subscribe {
                // These locals shadow the carousel counter fields of the same name, so the
                // counters are untouched. The first row whose user id matches takes the new value;
                // with no match the index stays 0 and row 0 is redrawn.
                var upcomingUserIndex = 0
                for ((index, row) in upComingUserAdapter.data.withIndex()) {
                    if (row.meeting_user.user_id == it.userId) {
                        row.meeting_user.book_marked = it.index
                        upcomingUserIndex = index
                        break
                    }
                }
                upComingUserAdapter.notifyItemChanged(upcomingUserIndex)
                // The search in the second list starts from the first list's result. With no match
                // there, recommendAdapter redraws the position found in the upcoming list, or
                // position 0.
                var recommendIndex = upcomingUserIndex
                for ((index, row) in recommendAdapter.data.withIndex()) {
                    if (row.meeting_user.user_id == it.userId) {
                        row.meeting_user.book_marked = it.index
                        recommendIndex = index
                        break
                    }
                }
                recommendAdapter.notifyItemChanged(recommendIndex)
            }
        // Held in subscriptions so that it ends with the view.
        subscriptions.add(busEvent)
    }

    private fun initData() {
        subscriptions.add(RxBus.getInstance().observeString()
            .subscribe {
                // Any bus string containing "ref" reloads the four home sections; the meeting
                // header is not reloaded by this event.
                if (it.contains("ref")) {
                    loadHomeData()
                }
            })

        // meetInfo is lateinit and has no other source, so without this argument the meeting_id
        // reads below throw UninitializedPropertyAccessException.
        if (arguments?.getSerializable("data") != null) {
            meetInfo = (arguments?.getSerializable("data") as InletMeetingBean.MeetingInfo)
        }
        // This needs the adapters built in initView, which onCreateView calls first.
        upComingUserAdapter.referrer = meetInfo.meeting_id.toString()
        supplyAdapter.source = meetInfo.meeting_id.toString()
    }

    private fun initView() {
        // BaseQuickAdapter is a RecyclerView adapter, so it can back ViewPager2 directly; each
        // pager page is one SponsorInfoList.
        meetingSponsorAdapter = SponsorPageAdapter()
        binding.vpSponsor.apply {
            adapter = meetingSponsorAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Shows the 1-based page against the page total that bindData computed.
                    binding.tvSponsorIndex.text = "${position+1}/${sponsorCurPage}"
                }
            })
        }
        upComingUserAdapter = ScheduleUserAdapter(arrayListOf()).apply {
            showButtons = false
        }
        recommendAdapter = UpcomingUserAdapter(arrayListOf())
        recommendMeetingAdapter = InletMeetingAdapter(arrayListOf())
        // Opens the tapped meeting's event page, built from its abbreviation and the session
        // token.
        recommendMeetingAdapter.setOnItemClickListener { adapter, view, position ->
            WebSmmActivity.launch(requireContext(), "https://${recommendMeetingAdapter.data[position].abbreviation}.events.example?token=${UserSession.token}")
        }
        binding.rvUpcomingUser.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = upComingUserAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The counter follows the first visible item. findFirstVisibleItemPosition is
                    // 0-based, so adding 1 gives the index the buttons use; on an empty list it
                    // returns RecyclerView.NO_POSITION (-1) and the index becomes 0. The text is
                    // rewritten only when the index changes.
                    var linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    var manFirstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                    if (upcomingUserIndex != (manFirstVisiblePosition + 1)){
                        upcomingUserIndex = manFirstVisiblePosition + 1
                        binding.tvUpcomingUserIndex.text = "${upcomingUserIndex}/${upcomingUserCnt}"
                    }
                }
            })
            // LinearSnapHelper ends each scroll with the item nearest the centre of the list
            // snapped into place.
            var lSnapHelper = LinearSnapHelper()
            lSnapHelper.attachToRecyclerView(this)
        }
        binding.rvRecommend.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = recommendAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Same first-visible counter logic, for the recommended users.
                    var linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    var manFirstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                    if (recommendIndex != (manFirstVisiblePosition + 1)){
                        recommendIndex = manFirstVisiblePosition + 1
                        binding.tvRecommendIndex.text = "${recommendIndex}/${recommendCnt}"
                    }
                }
            })
            var lSnapHelper = LinearSnapHelper()
            lSnapHelper.attachToRecyclerView(this)
        }

        binding.rvRecommendMeeting.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = recommendMeetingAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    var linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Despite its name, this variable holds the first visible position, as in the
                    // other lists.
                    var lastVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                    if (recommendMeetingIndex != (lastVisiblePosition + 1)){
                        recommendMeetingIndex = lastVisiblePosition + 1
                        binding.tvRecommendMeetingIndex.text = "${recommendMeetingIndex}/${recommendMeetingCnt}"
                    }
                }
            })
            var lSnapHelper = LinearSnapHelper()
            lSnapHelper.attachToRecyclerView(this)
        }

        supplyAdapter = SupplyAdapter(arrayListOf())
        // Opens the detail page, passing the tapped supply item itself.
        supplyAdapter.setOnItemClickListener { _, _, position ->
            SupplyDetailsActivity.launch(requireContext(),
                supplyAdapter.data[position])
        }
        binding.rvSupply.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = supplyAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    var linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    var manFirstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                    if (supplyIndex != (manFirstVisiblePosition + 1)){
                        supplyIndex = manFirstVisiblePosition + 1
                        binding.tvSupplyIndex.text = "${supplyIndex}/${supplyCnt}"
                    }
                }
            })
            var lSnapHelper = LinearSnapHelper()
            lSnapHelper.attachToRecyclerView(this)
        }

        findAdapter = object : BaseQuickAdapter<MeetingLink.MeetingLinkInfo, BaseViewHolder>(R.layout.item_meet_find) {
            override fun convert(helper: BaseViewHolder, item: MeetingLink.MeetingLinkInfo) {
                helper.getView<ImageView>(R.id.ivBg).apply {
                    helper.getView<TextView>(R.id.tvName).setText(item.name)
                    // Icons are picked by adapter position, so only the first six links have an
                    // icon; later links show none.
                    this.setImageResource(icons.getOrElse(helper.layoutPosition) { 0 })
                }
            }
        }
        // A link whose id equals 45 opens SupplyActivity natively; every other link goes through
        // openWeb, which toasts on an empty jump_link.
        findAdapter.setOnItemClickListener { adapter, view, position  ->
            if (findAdapter.data[position].id == 45){
                startActivity(Intent(requireContext(),SupplyActivity::class.java))
            }else {
                openWeb(findAdapter.data[position].jump_link)
            }
        }
        binding.rvFind.apply {
            // The links are laid out in three columns.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = findAdapter
        }
    }

    private fun loadMeetInfo() {
        // Details and links are zipped on the same info_id. The link list is attached only when
        // both codes are 0, and the details response is passed on either way.
        val meetingDetailsRequest =
            EnAppointmentCenter.getMeetingDetails(meetInfo.info_id)
        val merge = rx.Observable.zip(
            meetingDetailsRequest,
            EnAppointmentCenter.getMeetingLink(meetInfo.info_id
            )
        ) { t1, t2 ->
            if (t1.code == 0 && t2.code == 0) {
                t1.data.linkInfo = t2.data
            }
            t1
        }
        // bindData receives the details' data field whatever its response code was.
        merge.subscribe({ data -> bindData(data.data) },
            { throwable ->
                throwable.printStackTrace()
                ToastUtils.showShortToast("error:${throwable.message}")
            })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with the fragment's own layoutInflater and no parent.
        binding = FragmentMainMeetingBinding.inflate(layoutInflater)
        // The order matters: initView creates the lateinit adapters that initData, initListener
        // and registerBusEvent use.
        initView()
        initData()
        initListener()
        registerBusEvent()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bus subscriptions are made again with the next view, which loads its data afresh.
        subscriptions.clear()
        isInited = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear, unlike unsubscribe, leaves an RxJava 1 CompositeSubscription usable, so
        // subscriptions added later are not cancelled on arrival.
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Loads on the first resume of each view. Later reloads come from pull-to-refresh or the
        // "ref" bus event.
        if (!isInited) {
            loadMeetInfo()
            loadHomeData()
            isInited = true
        }
    }

    /**
     * 轮播图
     */
    class SponsorPageAdapter :
        BaseQuickAdapter<InletMeetingBean.SponsorInfoList, BaseViewHolder>(R.layout.item_meet_logo_page) {
        /**
         * A new SponsorLogoAdapter is built on each bind, with a three-column grid, so each page
         * shows its up to three logos in one row.
         */
        override fun convert(helper: BaseViewHolder, item: InletMeetingBean.SponsorInfoList) {
            var sponsorAdapter = SponsorLogoAdapter(item.list)
            helper.getView<RecyclerView>(R.id.rvLogo).apply {
                layoutManager = GridLayoutManager(this@SponsorPageAdapter.mContext, 3)
                adapter = sponsorAdapter
            }
        }


        /**
         * The page's logo list is passed straight in as the adapter's data.
         */
        class SponsorLogoAdapter(el: ArrayList<InletMeetingBean.SponsorInfo>) :
            BaseQuickAdapter<InletMeetingBean.SponsorInfo, BaseViewHolder>(
                R.layout.item_meet_logo,
                el
            ) {
            override fun convert(helper: BaseViewHolder, item: InletMeetingBean.SponsorInfo) {
                helper.getView<ImageView>(R.id.ivLogo).apply {
                    // centerInside scales each logo down to fit its view without cropping.
                    Glide.with(this@SponsorLogoAdapter.mContext).load(item.logo).centerInside().into(this)
                }
            }
        }
    }
}
