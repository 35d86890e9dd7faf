/*
 * Shows a conference's home screen for the MeetingInfo passed in the "data" argument: header
 * details, paged sponsor logos, a grid of links, and four horizontal carousels of people, events
 * and supply entries. onCreateView builds the adapters first, then reads the argument, then
 * attaches click and bus listeners. onResume starts the first load. loadMeetingDetails zips the
 * content and link requests and hands the result to bindMeetingInfo, while loadHomeData zips four
 * list requests into one MeetingHomeInfo and then fills or hides each carousel. Each carousel
 * keeps a 1-based position and a count; its scroll listener updates the position and its arrow
 * buttons read both values.
 */
package app.meeting.ui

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

import app.binding.MeetingHomeBinding
import app.constants.UserIdentity
import app.util2.DateUtils
import app.api.AppointmentApi
import app.meeting.adapter.InletMeetingAdapter
import app.meeting.adapter.ScheduleUserAdapter
import app.meeting.adapter.SupplyAdapter
import app.meeting.adapter.UpcomingUserAdapter
import app.util.RxBus
import app.util.ToastUtils
import app.util.UserSession
import hybrid.BaseFragment

import cn.lanlenix.en.R
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.meeting.activity.SupplyActivity
import cn.lanlenix.en.meeting.activity.SupplyDetailsActivity
import cn.lanlenix.en.model.appointment.InletMeetingBean.MeetingInfo
import cn.lanlenix.en.model.appointment.InletMeetingBean.SponsorInfo
import cn.lanlenix.en.model.appointment.InletMeetingBean.SponsorInfoList
import cn.lanlenix.en.model.appointment.MeetingHomeInfo
import cn.lanlenix.en.model.appointment.MeetingLink.MeetingLinkInfo

import com.bumptech.glide.Glide

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import rx.Observable
import rx.subscriptions.CompositeSubscription

import java.util.ArrayList

class MeetingHomeFragment : BaseFragment() {

    /**
     * Last MeetingInfo passed to bindMeetingInfo; the requests read info_id from meetInfo, the
     * argument copy, instead.
     */
    private var detailInfo: MeetingInfo? = null
    private lateinit var binding: MeetingHomeBinding
    /**
     * Set from the "data" argument in initFromArguments; every request takes info_id from it and
     * the email link takes meeting_abbr, so it must be set before onResume or any refresh.
     */
    private lateinit var meetInfo: MeetingInfo
    private lateinit var meetingSponsorAdapter: BaseQuickAdapter<SponsorInfoList, BaseViewHolder>
    private lateinit var findAdapter: BaseQuickAdapter<MeetingLinkInfo, BaseViewHolder>
    private lateinit var upComingUserAdapter: ScheduleUserAdapter
    private lateinit var recommendAdapter: UpcomingUserAdapter
    private lateinit var recommendMeetingAdapter: InletMeetingAdapter
    private lateinit var supplyAdapter: SupplyAdapter

    /**
     * Each Pos/Count pair belongs to one carousel: Pos is the 1-based index of the first visible
     * card and Count is the list size. loadHomeData resets them to 1 and the size, scroll
     * listeners move Pos, and the arrow buttons compare the two.
     */
    private var recommendPos = 0
    private var recommendCount = 0
    private var recommendMeetingPos = 0
    private var recommendMeetingCount = 0
    private var upComingPos = 0
    private var upComingCount = 0
    private var supplyPos = 0
    private var supplyCount = 0
    /**
     * Reset to false in onCreateView, so a recreated view loads again on its next resume.
     */
    private var loaded = false
    /**
     * Denominator of the sponsor page indicator; bindMeetingInfo sets it to the number of logo
     * pages.
     */
    private var sponsorPages = 1

    /**
     * Indexed by grid row position in findAdapter's convert, one icon per link row.
     */
    private var tabIcons = arrayOf(
        R.mipmap.icon_meet_home, R.mipmap.icon_agenda, R.mipmap.icon_supply, R.mipmap.icon_speakers,
        R.mipmap.icon_sponsors, R.mipmap.icon_exhibitors
    )
    /**
     * Collects the request and bus subscriptions so onDestroy can drop them together.
     */
    private var subscriptions = CompositeSubscription()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = MeetingHomeBinding.inflate(layoutInflater)
        // Order matters: initRecyclerViews creates upComingUserAdapter and supplyAdapter, and
        // initFromArguments then writes into them, so swapping these calls would touch lateinit
        // adapters before they exist.
        initRecyclerViews()
        initFromArguments()
        initClickListeners()
        subscribeBookMarkEvents()
        loaded = false
        return binding.root
    }

    private fun initFromArguments() {
        // Every string posted on the RxBus goes to acceptEvent, which casts it to String and
        // reloads the lists when it contains "ref".
        addSubscription(RxBus.getInstance().observeString().subscribe { value -> acceptEvent(value = value) })
        // The "data" argument must hold a MeetingInfo; the cast fails for any other Serializable
        // type.
        if (arguments?.getSerializable("data") != null) {
            meetInfo = arguments?.getSerializable("data") as MeetingInfo
        }

        // Both adapters receive the meeting_id as a string, as referrer and as source.
        upComingUserAdapter.referrer = meetInfo.meeting_id.toString()
        supplyAdapter.source = meetInfo.meeting_id.toString()
    }

    private fun initRecyclerViews() {
        meetingSponsorAdapter = SponsorPageAdapter()
        binding.vpLogo.adapter = meetingSponsorAdapter
        binding.vpLogo.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // position is 0-based, so the first of four pages reads "1/4".
                binding.tvLogoPosition.text = "${position + 1}/${sponsorPages}"
            }

        })
        upComingUserAdapter = ScheduleUserAdapter(ArrayList()).apply {
            // The upcoming carousel shows its user cards without their buttons.
            showButtons = false
        }
        recommendAdapter = UpcomingUserAdapter(ArrayList())
        recommendMeetingAdapter = InletMeetingAdapter(ArrayList()).apply {
            // The URL is built when the item is tapped, so it carries the event's abbreviation and
            // whatever session token is current at that moment.
            setOnItemClickListener { _, _, pos ->
                WebSmmActivity.launch(
                    requireContext(),
                    "https://${recommendMeetingAdapter.data[pos].abbreviation}.conference.example?token=${UserSession.token}"
                )
            }
        }
        binding.rvUpcoming.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvUpcoming.adapter = upComingUserAdapter
        binding.rvUpcoming.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // findFirstVisibleItemPosition is 0-based and the stored position is 1-based, so a
                // first visible index of 2 shows "3/N". The text is rewritten only when the value
                // changes, because onScrolled fires many times during one scroll.
                val firstPos = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (upComingPos != firstPos + 1) {
                    upComingPos = firstPos + 1
                    binding.tvUpcomingPosition.text = "${upComingPos}/${upComingCount}"
                }
            }
        })
        // The snap helper settles each scroll on a single card, so the first visible item matches
        // the card in view and the arrows step one card at a time.
        LinearSnapHelper().attachToRecyclerView(binding.rvUpcoming)
        binding.rvRecommend.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvRecommend.adapter = recommendAdapter
        binding.rvRecommend.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Same 0-based to 1-based tracking as the upcoming carousel, for recommended
                // users.
                val firstPos = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (recommendPos != firstPos + 1) {
                    recommendPos = firstPos + 1
                    binding.tvRecommendPosition.text = "${recommendPos}/${recommendCount}"
                }
            }
        })
        LinearSnapHelper().attachToRecyclerView(binding.rvRecommend)
        binding.rvEvents.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvEvents.adapter = recommendMeetingAdapter
        binding.rvEvents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Same tracking for the events carousel.
                val firstPos = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (recommendMeetingPos != firstPos + 1) {
                    recommendMeetingPos = firstPos + 1
                    binding.tvEventsPosition.text = "${recommendMeetingPos}/${recommendMeetingCount}"
                }
            }
        })
        LinearSnapHelper().attachToRecyclerView(binding.rvEvents)
        supplyAdapter = SupplyAdapter(ArrayList()).apply {
            // Opens the details screen with the tapped supply entry itself.
            setOnItemClickListener { _, _, pos ->
                SupplyDetailsActivity.launch(
                    requireContext(),
                    supplyAdapter.data[pos]
                )
            }
        }
        binding.rvSupply.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvSupply.adapter = supplyAdapter
        binding.rvSupply.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Same tracking for the supply carousel.
                val firstPos = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (supplyPos != firstPos + 1) {
                    supplyPos = firstPos + 1
                    binding.tvSupplyPosition.text = "${supplyPos}/${supplyCount}"
                }
            }
        })
        LinearSnapHelper().attachToRecyclerView(binding.rvSupply)
        // Link grid filled by bindMeetingInfo from meetingInfo.linkInfo.
        findAdapter = object : BaseQuickAdapter<MeetingLinkInfo, BaseViewHolder>(R.layout.item_meet_find) {
            override fun convert(helper: BaseViewHolder, item: MeetingLinkInfo) {
                val imageView = helper.getView(R.id.ivBg) as ImageView
                val tvName = helper.getView(R.id.tvName) as TextView
                tvName.text = item.name
                // Icons are chosen by row position, and tabIcons holds six entries, so links past
                // the sixth show none.
                imageView.setImageResource(tabIcons.getOrElse(helper.layoutPosition) { 0 })
            }
        }.apply {
            setOnItemClickListener { _, _, pos ->
                // entry 45 opens the native supply list instead of a web link
                if (findAdapter.data[pos].id == 45) {
                    startActivity(Intent(requireContext(), SupplyActivity::class.java))
                } else {
                    // openLink shows a toast instead of navigating when jump_link is empty.
                    openLink(findAdapter.data[pos].jump_link)
                }
            }
        }
        // Links are laid out three per row.
        binding.rvHomeFind.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvHomeFind.adapter = findAdapter
    }

    private fun initClickListeners() {
        binding.tvMoreSupply.setOnClickListener {
            startActivity(Intent(requireContext(), SupplyActivity::class.java))
        }
        binding.swipeRef.setOnRefreshListener {
            // Reloads both the header and the lists. isRefreshing is cleared as soon as the
            // requests are issued, not when they finish, because the loads complete
            // asynchronously.
            loadMeetingDetails()
            loadHomeData()
            binding.swipeRef.isRefreshing = false
        }
        binding.tvEmailUs.setOnClickListener {
            // Opens the web page built from meeting_abbr and the current session token.
            WebSmmActivity.launch(
                requireContext(),
                "https://${meetInfo.meeting_abbr}.conference.example?token=${UserSession.token}"
            )
        }
        binding.ivNextRecommend.setOnClickListener {
            // Because recommendPos is 1-based, scrollToPosition(recommendPos) targets the next
            // 0-based index; at 2/5 it scrolls to index 2, the third card. The guard stops at the
            // last card.
            if (recommendPos < recommendCount) {
                binding.rvRecommend.scrollToPosition(recommendPos)
            }
        }
        binding.ivPreRecommend.setOnClickListener {
            // recommendPos - 2 is the 0-based index of the previous card; at 3/5 it scrolls to
            // index 1. The guard needs a position of at least 2.
            if (recommendPos - 1 > 0) {
                binding.rvRecommend.scrollToPosition(recommendPos - 2)
            }
        }
        binding.ivNextUpcoming.setOnClickListener {
            // Same next-card arithmetic for the upcoming carousel.
            if (upComingPos < upComingCount) {
                binding.rvUpcoming.scrollToPosition(upComingPos)
            }
        }
        binding.ivPreUpcoming.setOnClickListener {
            // Same previous-card arithmetic for the upcoming carousel.
            if (upComingPos - 1 > 0) {
                binding.rvUpcoming.scrollToPosition(upComingPos - 2)
            }
        }
        binding.ivNextSupply.setOnClickListener {
            // Same next-card arithmetic for the supply carousel.
            if (supplyPos < supplyCount) {
                binding.rvSupply.scrollToPosition(supplyPos)
            }
        }
        binding.ivPreSupply.setOnClickListener {
            // Same previous-card arithmetic for the supply carousel.
            if (supplyPos - 1 > 0) {
                binding.rvSupply.scrollToPosition(supplyPos - 2)
            }
        }
    }

    /**
     * UserIdentity bus events update the bookmark flag in both user carousels; the subscription
     * goes straight into subscriptions.
     */
    fun subscribeBookMarkEvents() {
        RxBus.getInstance()
            .observe(UserIdentity::class.java)
            .subscribe { value -> acceptValue(value = value) }
            .also { subscriptions.add(it) }
    }

    private fun acceptValue(value: Any?) {
        // The bus is filtered by UserIdentity class, so this cast matches what observe delivers.
        var userIdentity = value as UserIdentity
        // One index variable serves both searches; it starts at 0 and is overwritten only when a
        // user_id matches.
        var index = 0
        // Only the first card whose user_id matches takes the event's index as its book_marked
        // value, and then that row is redrawn.
        for (i in upComingUserAdapter.data.indices) {
            if (upComingUserAdapter.data[i].meeting_user.user_id == userIdentity.userId) {
                upComingUserAdapter.data[i].meeting_user.book_marked =
                    userIdentity.index
                index = i
                break
            }
        }
        upComingUserAdapter.notifyItemChanged(index)
        // The same search and update runs on the recommended-users list.
        for (i in recommendAdapter.data.indices) {
            if (recommendAdapter.data[i].meeting_user.user_id == userIdentity.userId) {
                recommendAdapter.data[i].meeting_user.book_marked =
                    userIdentity.index
                index = i
                break
            }
        }
        recommendAdapter.notifyItemChanged(index)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending requests and bus listeners from delivering into this fragment after it is
        // destroyed.
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Data loads only on the first resume of each view. Later reloads come from swipe-to-refresh
        // or a "ref" bus message.
        if (!loaded) {
            loadMeetingDetails()
            loadHomeData()
            loaded = true
        }
    }

    fun openLink(link: String) {
        // An empty link shows a "no link" toast instead of opening a page.
        if (link != "") {
            WebSmmActivity.launch(requireContext(), link)
        } else {
            ToastUtils.showShortToast("no link")
        }
    }

    fun loadMeetingDetails() {
        // zip waits for both requests. The link list is attached only when both codes are 0, and
        // the details are emitted either way. The subscriber binds them only for code 0 with
        // non-null data, so a failed link request still lets the header bind, without links. An
        // error from either request goes to the error handler and shows a toast.
        Observable.zip(
            AppointmentApi.getMeetingContent(meetInfo.info_id),
            AppointmentApi.getMeetingLink(
                meetInfo.info_id
            )
        ) { meetingDetails, meetingLink ->
            if (meetingDetails.code == 0 && meetingLink.code == 0) {
                meetingDetails.data.linkInfo = meetingLink.data
            }
            return@zip meetingDetails
        }
            .subscribe({ meetingDetails ->
                if (meetingDetails.code == 0 && meetingDetails.data != null) {
                    bindMeetingInfo(meetingDetails.data)
                }
            }, { throwable ->
                throwable.printStackTrace()
                ToastUtils.showShortToast("error:" + throwable.message)
            }).also { subscriptions.add(it) }
    }

    fun loadHomeData() {
        val recommendUsersRequest = AppointmentApi.getInterestedList(meetInfo.info_id)
        val recommendMeetingsRequest = AppointmentApi.getUpcomingEvents(meetInfo.info_id)
        val upcomingUsersRequest = AppointmentApi.getUpcomingMeeting(meetInfo.info_id)
        val supplyRequest = AppointmentApi.searchSupplyDemand(meetInfo.info_id)
        // zip emits once all four requests have answered. Each list is copied into MeetingHomeInfo
        // only for code 0 with non-empty data, so a failed or empty response leaves that list
        // empty and hides its section. An error in any one request fails the whole zip and shows a
        // toast instead.
        val upcomingMeet = Observable.zip(
            recommendUsersRequest,
            recommendMeetingsRequest,
            upcomingUsersRequest,
            supplyRequest
        ) { recommendUsers, recommendMeetings, upcomingUsers, supply ->
            return@zip MeetingHomeInfo().apply {
                if (recommendUsers.code == 0 && recommendUsers.data!=null && recommendUsers.data.size > 0) {
                    recommendInfo.addAll(recommendUsers.data)
                }
                if (recommendMeetings.code == 0 && recommendMeetings.data!=null && recommendMeetings.data.size > 0) {
                    recommendMeeting.addAll(recommendMeetings.data)
                }
                if (upcomingUsers.code == 0 && upcomingUsers.data!=null && upcomingUsers.data.size > 0) {
                    upcomingUserInfo.addAll(upcomingUsers.data)
                }
                // Supply results sit one level deeper, under data.list, so that level is
                // null-checked as well.
                if (supply.code == 0 && supply.data != null && supply.data.list != null && supply.data.list.size > 0) {
                    supplyList.addAll(supply.data.list)
                }
            }
        }
        upcomingMeet.subscribe({ data ->
            if (data.upcomingUserInfo.size > 0) {
                binding.clUpcoming.visibility = View.VISIBLE
                upComingUserAdapter.setNewData(data.upcomingUserInfo)
                binding.tvUpcomingPosition.text = "1/${data.upcomingUserInfo.size}"
                upComingPos = 1
                upComingCount = data.upcomingUserInfo.size
            } else {
                binding.clUpcoming.visibility = View.GONE
            }
            if (data.recommendInfo.size > 0) {
                binding.rlRecommend.visibility = View.VISIBLE
                recommendAdapter.setNewData(data.recommendInfo)
                binding.tvRecommendPosition.text = "1/${data.recommendInfo.size}"
                recommendPos = 1
                recommendCount = data.recommendInfo.size
            } else {
                binding.rlRecommend.visibility = View.GONE
            }
            if (data.recommendMeeting.size > 0) {
                binding.rlEvents.visibility = View.VISIBLE
                recommendMeetingAdapter.setNewData(data.recommendMeeting)
                binding.tvEventsPosition.text = "1/${data.recommendMeeting.size}"
                recommendMeetingPos = 1
                recommendMeetingCount = data.recommendMeeting.size
            } else {
                binding.rlEvents.visibility = View.GONE
            }
            if (data.supplyList.size > 0) {
                binding.clSupply.visibility = View.VISIBLE
                supplyAdapter.setNewData(data.supplyList)
                binding.tvSupplyPosition.text = "1/${data.supplyList.size}"
                supplyPos = 1
                supplyCount = data.supplyList.size
            } else {
                binding.clSupply.visibility = View.GONE
            }
        }, { throwable ->
            throwable.printStackTrace()
            ToastUtils.showShortToast("error:" + throwable.message)
        }).also { subscriptions.add(it) }
    }

    private fun acceptEvent(value: Any?) {
        // The cast holds only for String messages, which is what observeString delivers.
        handleRefreshEvent(value = value as String)
    }

    private fun handleRefreshEvent(value: String) {
        // Matching uses contains, so any message holding "ref" anywhere triggers a reload. Only
        // the lists reload here; the meeting header is not requested again.
        if (value.contains("ref")) {
            loadHomeData()
        }
    }

    /**
     * Fills the header, link grid and sponsor pager from the details that loadMeetingDetails
     * returns.
     */
    fun bindMeetingInfo(meetingInfo: MeetingInfo) {
        detailInfo = meetingInfo
        // This only hides the email button; no branch here makes it visible again.
        if (meetingInfo.ticket_url == "") {
            binding.tvEmailUs.visibility = View.GONE
        }
        // linkInfo is set only when both requests in loadMeetingDetails returned code 0.
        findAdapter.setNewData(meetingInfo.linkInfo)
        if (meetingInfo.logo == "") {
            binding.ivMeetingLogo.visibility = View.GONE
        } else {
            Glide.with(requireContext()).load(meetingInfo.logo).into(binding.ivMeetingLogo)
            binding.ivMeetingLogo.visibility = View.VISIBLE
        }
        if (meetingInfo.logo2 != "") {
            Glide.with(requireContext()).load(meetingInfo.logo2).into(binding.ivMeetingLogo2)
            binding.ivMeetingLogo2.visibility = View.VISIBLE
        } else {
            binding.ivMeetingLogo2.visibility = View.GONE
        }
        // Produces "<month> <start day>-<end day>,<year>". The month and year come from
        // meeting_start and only the end day from meeting_end, and each value is parsed with the
        // pattern "yyyy-MM-dd HH:mm:ss".
        binding.tvMeetingTime.text =
            DateUtils.formatMonthAbbrev(meetingInfo.meeting_start, "yyyy-MM-dd HH:mm:ss") + " " + DateUtils.formatDayOfMonth(
                meetingInfo.meeting_start, "yyyy-MM-dd HH:mm:ss"
            ) + "-" + DateUtils.formatDayOfMonth(
                meetingInfo.meeting_end, "yyyy-MM-dd HH:mm:ss"
            ) + "," + DateUtils.formatYear(meetingInfo.meeting_start, "yyyy-MM-dd HH:mm:ss")
        binding.tvMeetingLocation.text = meetingInfo.meeting_place
        binding.tvMeetingName.text = meetingInfo.meeting_name
        if (meetingInfo.finding_content == "") {
            binding.tvMeetingContent.visibility = View.GONE
        } else {
            binding.tvMeetingContent.visibility = View.VISIBLE
            binding.tvMeetingContent.text = meetingInfo.finding_content
        }
        if (meetingInfo.sponsor_li.size <= 0) {
            binding.vpLogo.visibility = View.GONE
            binding.tvLogoPosition.visibility = View.GONE
        } else {
            // sponsors with a logo are grouped into pages of three
            val logoInfos = arrayListOf<SponsorInfoList>()
            var logoTemp = SponsorInfoList()
            // sizeFull counts only sponsors whose logo is non-empty, and sponsors without a logo
            // are skipped entirely; seven sponsors with logos make pages of 3, 3 and 1.
            var sizeFull = 0
            for (sponsorInfo in meetingInfo.sponsor_li) {
                if(sponsorInfo.logo!="") {
                    sizeFull++
                    logoTemp.list.add(sponsorInfo)
                    if (logoTemp.list.size >= 3) {
                        logoInfos.add(logoTemp)
                        logoTemp = SponsorInfoList()
                    }
                }
            }
            // Keeps the last, partly filled page.
            if (logoTemp.list.size > 0) {
                logoInfos.add(logoTemp)
            }
            meetingSponsorAdapter.setNewData(logoInfos)
            binding.vpLogo.visibility = View.VISIBLE
            binding.tvLogoPosition.visibility = View.VISIBLE
            // Rounds up: sizeFull 7 gives 7 / 3 + 1 = 3, and sizeFull 6 gives 2, matching the
            // number of pages in logoInfos.
            binding.tvLogoPosition.text =
                "1/${
                    if (sizeFull % 3 > 0) {
                        sizeFull / 3 + 1
                    } else {
                        sizeFull / 3
                    }
                }"
            // The pager callback reads this value for its "position/pages" text when the user
            // swipes.
            sponsorPages = if (sizeFull % 3 > 0) {
                sizeFull / 3 + 1
            } else {
                sizeFull / 3
            }
        }
    }

    /**
     * Each page builds a new three-column grid with its own SponsorLogoAdapter each time it is
     * bound.
     */
    class SponsorPageAdapter :
        BaseQuickAdapter<SponsorInfoList, BaseViewHolder>(R.layout.item_meet_logo_page) {
        override fun convert(helper: BaseViewHolder, item: SponsorInfoList) {
            val rvLogoAdapter = SponsorLogoAdapter(item.list)
            val recyclerView = helper.getView(R.id.rvLogo) as RecyclerView
            recyclerView.layoutManager = GridLayoutManager(mContext, 3)
            recyclerView.adapter = rvLogoAdapter
        }

        /**
         * Loads each sponsor's logo URL center-cropped into its cell.
         */
        class SponsorLogoAdapter(data: ArrayList<SponsorInfo>) :
            BaseQuickAdapter<SponsorInfo, BaseViewHolder>(R.layout.item_meet_logo, data) {
            override fun convert(holder: BaseViewHolder, item: SponsorInfo) {
                Glide.with(mContext).load(item.logo).centerCrop().into(holder.getView(R.id.ivLogo) as ImageView)
            }
        }
    }
}
