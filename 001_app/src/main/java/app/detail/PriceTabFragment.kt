/*
 * Shows price categories as tabs over a ViewPager2, where each page is a MyCollectionFragment or a
 * PriceFragment, and shows recent announcements in a notice bar. fetchTitles loads the categories
 * from SpotCenterApi. updateTitles then reorders them by the saved favour order into topTitles.
 * setupPages and setupTabLayout rebuild the pages and tabs from that same list, so index i in
 * topTitles, the pager and the tabs always refer to the same category. loadNotice queries NewsApi
 * over a window of up to three days and fills either a single notice line or a flipper. Bus events
 * and refresh events re-run these steps.
 */
package app.detail

import app.util.RxHelper
import app.util.EventTracker
import app.util.UserSession
import app.util.ThemeHelper
import app.util.RxBus
import app.util.JsonUtils
import app.util.ScreenTracker

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import app.event.NoticeEvent
import app.event.RefreshEvent

import cn.lanlenix.en.R
import cn.lanlenix.en.model.price.HomeTitleData
import cn.lanlenix.en.news.activity.AnnounceDetailsActivity
import cn.lanlenix.en.price.activity.NewPriceAllMetalsActivity
import cn.lanlenix.en.search.AllSearchActivity

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.network.ApiFactory

import app.api.NewsApi
import app.api.SpotCenterApi

import hybrid.BaseFragment

import price.adapter.ViewPageFragmentAdapter

import app.binding.ItemInvitationVfBinding
import app.binding.PriceMainBinding

import app.util2.DateUtils
import app.date.LogUtils

import app.util.ColorUtil

import java.util.ArrayList

/**
 * Relies on onCreateView running initViews before subscribeEvents, because setupPages needs
 * fragmentAdapter to exist already.
 */
class PriceTabFragment : BaseFragment() {
    private lateinit var binding: PriceMainBinding
    /**
     * The ordered category list behind both the tabs and the pages; TabListener and
     * onActivityResult index into it using pager positions.
     */
    private val topTitles = ArrayList<HomeTitleData.LevelOneData>()
    private lateinit var fragmentAdapter: ViewPageFragmentAdapter
    /**
     * Kept so the old mediator can be detached before a new one attaches, and again in onDestroy.
     */
    private var tabMediator: TabLayoutMediator? = null
    private val pageFragments = ArrayList<Fragment>()
    /**
     * Set only when exactly one notice is shown; the close handler saves it only when it is not
     * empty.
     */
    private var noticeId: String = ""
    private var noticeType: String = ""
    /**
     * Holds the previous ThemeHelper.isNightModeThemeEnabled result; it stays null until the first
     * onResume, so the first resume never triggers refreshFragments.
     */
    private var networkConnected: Boolean? = null

    /**
     * Stays -1 until a page is selected, and is sent as the "index" extra when opening the
     * all-metals screen.
     */
    private var selectedIndex: Int = -1


    private fun initViews() {
        binding.swipeRefresh.setOnRefreshListener { refreshData() }
        // Swiping is turned off, so the page changes only through tab clicks or by setting
        // currentItem in code.
        binding.pricePager.isUserInputEnabled = false

        binding.tabFirst.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            isTabIndicatorFullWidth = false
            setSelectedTabIndicatorColor(resources.getColor(R.color.s_D7000F))
            // The callback does nothing; colouring and screen tracking happen inside TabListener
            // itself.
            addOnTabSelectedListener(TabListener(object : TabSelectCallback {
                override fun onTabChanged(position: Int) {}
            }))
        }

        fragmentAdapter = ViewPageFragmentAdapter(this, pageFragments)
        binding.pricePager.adapter = fragmentAdapter
        binding.pricePager.registerOnPageChangeCallback(pageChangeListener)

        binding.searchImage.setOnClickListener { AllSearchActivity.startWithType(requireContext(), AllSearchActivity.SEARCH_PRICE_TYPE) }
        // Notices are reloaded only while the notice bar is visible, so a bar the user has closed
        // stays hidden.
        addSubscription(
            RxBus.getInstance().observe(NoticeEvent::class.java).subscribe {
                if (binding.noticeLayout.visibility == View.VISIBLE) {
                    loadNotice()
                }
            }
        )
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectedIndex = position
        }
    }

    /**
     * Skips fragments without a view; since offscreenPageLimit equals the page count, every
     * created page normally has one.
     */
    private fun refreshFragments() {
        updateTabColors()
        pageFragments.forEach { fragment ->
            if (fragment.isAdded && fragment.view != null) {
                when (fragment) {
                    is MyCollectionFragment -> fragment.refreshContent()
                    is PriceFragment -> fragment.refresh()
                }
            }
        }
    }

    private fun subscribeEvents() {
        fetchTitles()
        loadNotice()

        // Every item from refreshEvents, received on the IO schedulers, refetches the categories;
        // errors are only printed.
        addSubscription(
            ApiFactory.refreshEvents()
                .compose(RxHelper.applyIoSchedulers<Any>())
                .subscribe({ it ->
                    fetchTitles()
                }) { it ->
                    it.printStackTrace()
                }
        )
        // Rebuilds pages and tabs from the current topTitles without a network call; updateTitles
        // copies its argument first, so passing topTitles is allowed.
        addSubscription(
            RxBus.getInstance().observe(RefreshEvent::class.java).subscribe {
                if (it.shouldRefresh()) {
                    updateTitles(topTitles)
                }
            }
        )
    }

    private fun initListeners() {
        binding.noticeText.setOnClickListener {
            AnnounceDetailsActivity.launchWithNoticeType(requireContext(), noticeId, noticeType)
        }

        // The saved close time becomes the start of loadNotice's window, so notices from before
        // the dismissal are not queried again while it is within three days.
        binding.noticeClose.setOnClickListener {
            binding.noticeLayout.visibility = View.GONE
            // 保存关闭时间和新闻ID
            UserSession.getInstance().putLong("newsNoticeTime", System.currentTimeMillis())
            if (noticeId != "") {
                UserSession.getInstance().putString("newsNoticeId", noticeId)
            }
        }

        binding.priceShowMore.setOnClickListener {
            EventTracker.of("行情-导航展开")
                .putParam("一级导航", "导航订阅")
                .send()
            Intent(activity, NewPriceAllMetalsActivity::class.java).let { intent ->
                intent.putExtra("index", selectedIndex)
                startActivityForResult(intent,1)
            }
        }
        // A "favorEmpty" message moves to page 1, but only when there is more than one tab.
        addSubscription(
            RxBus.getInstance().observeString().subscribe { msg ->
                if (msg == "favorEmpty") {
                    if (binding.tabFirst.tabCount > 1) {
                        selectFavorTab()
                    }
                }
            }
        )

    }

    /**
     * The detach comes first so only one mediator binds the TabLayout; the config callback sets a
     * bold custom title only for positions inside list.
     */
    fun setupTabLayout(list: ArrayList<HomeTitleData.LevelOneData>) {
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(binding.tabFirst, binding.pricePager) { tab, position ->
            if (position < list.size) {
                val customView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.tab_title, null).apply {
                        findViewById<TextView>(R.id.tab).apply {
                            setTypeface(null, Typeface.BOLD)
                            text = list[position].top_name
                        }
                    }
                tab.customView = customView
            }
        }
        tabMediator?.attach()
    }

    fun refreshData() {
        fetchTitles()
        loadNotice()
    }

    /**
     * Colours the pager's current tab red and every other tab black.
     */
    fun updateTabColors() {
        for (i in 0 until binding.tabFirst.tabCount) {
            binding.tabFirst.getTabAt(i)?.view?.let { view ->
                val textView: TextView = view.findViewById(R.id.tab)
                val color =
                    if (i == binding.pricePager.currentItem) R.color.s_D7000F else R.color.txt_black
                if (i == binding.pricePager.currentItem) {
                    textView.setTextColor(requireContext().resources.getColor(color))
                } else {
                    textView.setTextColor(ColorUtil.getColor(context, color))
                }
            }
        }
    }

    /**
     * Example: a saved order of ["3","1"] with incoming ids 0,1,2,3 gives [3,1] first; then id 0
     * goes to the front and 2 is appended, giving [0,3,1,2]. With no saved order, the incoming
     * order is kept by the addAll below.
     */
    fun updateTitles(list: ArrayList<HomeTitleData.LevelOneData>) {
        // The copy is needed because list may be topTitles itself, which is cleared on the next
        // line.
        val allTitles = ArrayList(list)
        topTitles.clear()

        if (UserSession.getInstance().getString(UserSession.KEY_FAVOR_TYPES) != "") {
            val savedOrderList = JsonUtils.fromJsonArray(
                UserSession.getInstance().getString(UserSession.KEY_FAVOR_TYPES), String::class.java
            )

            // 根据保存的顺序添加标题
            savedOrderList.forEach { savedTopId ->
                val matchedTitle = allTitles.find { it.top_id.toString() == savedTopId }
                matchedTitle?.let {
                    topTitles.add(it)
                    allTitles.remove(it)
                }
            }

            // 添加新的标题（top_id 为 0 放最前）
            allTitles.forEach { newTitle ->
                if (newTitle.top_id == 0) {
                    topTitles.add(0, newTitle)
                } else {
                    topTitles.add(newTitle)
                }
            }
            // This empties the remainder so that the addAll below adds nothing when a saved order
            // was applied.
            allTitles.clear()
        }

        topTitles.addAll(allTitles)

        setupPages(topTitles)
        setupTabLayout(topTitles)
    }


    fun setupPages(list: ArrayList<HomeTitleData.LevelOneData>) {
        pageFragments.clear()
        binding.tabFirst.removeAllTabs()  // 清空现有的tabs
        list.forEach { topTitle ->
            val customView =
                LayoutInflater.from(requireContext()).inflate(R.layout.tab_title, null)
            customView.findViewById<TextView>(R.id.tab)
                .also {
                    it.text = topTitle.top_name
                }

            // 添加新的tab
            binding.tabFirst.addTab(binding.tabFirst.newTab().setCustomView(customView), false)

            // A top_id of 0 selects the collection page and any other id a price page; both get
            // next_list under "secondInfoList", or an empty list when next_list is null.
            val fragmentType = if (topTitle.top_id == 0) {
                MyCollectionFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(
                            "secondInfoList", topTitle.next_list ?: arrayListOf<HomeTitleData.LevelTwoData>()
                        )
                    }
                }
            } else {
                PriceFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(
                            "secondInfoList", topTitle.next_list ?: arrayListOf<HomeTitleData.LevelTwoData>()
                        )
                    }
                }
            }
            pageFragments.add(fragmentType)

            // Keeping every page offscreen keeps all created pages alive, which lets
            // refreshFragments reach them.
            binding.pricePager.offscreenPageLimit = pageFragments.size
            fragmentAdapter.notifyDataSetChanged()
        }
    }


    fun fetchTitles(index: Int = -1) {
        binding.swipeRefresh.isRefreshing = true

        // One-time reset of the saved tab order
        if (UserSession.getInstance().getBoolean(UserSession.KEY_RESET_FLAG, true)) {
            UserSession.getInstance().putBoolean(UserSession.KEY_RESET_FLAG, false)
            UserSession.getInstance().putString(UserSession.KEY_FAVOR_TYPES, "")
        }

        addSubscription(SpotCenterApi.getCategoryList().subscribe({ result ->
            binding.swipeRefresh.isRefreshing = false
            // Only code 0 is handled; any other code just stops the spinner and leaves the pages
            // as they are.
            if (result.code == 0) {
                LogUtils.logInfoMessage("result 行情 返回的数据 ： $result")
                val titles = ArrayList<HomeTitleData.LevelOneData>()
                titles.addAll(result.data)

                // The swipe-refresh view is shown for an empty list or an error, so the user can
                // pull to retry, and it is hidden once titles arrive.
                if (titles.isEmpty()) {
                    binding.swipeRefresh.visibility = View.VISIBLE
                    return@subscribe
                } else {
                    binding.swipeRefresh.visibility = View.GONE
                }

                updateTitles(titles)
            }
        }, { e ->

            e.printStackTrace()
            LogUtils.logInfoMessage("行情 downLoadType   error ${e.message}")
            binding.swipeRefresh.isRefreshing = false
            binding.swipeRefresh.visibility = View.VISIBLE

        }))
    }

    /**
     * The window ends now and starts at the saved close time if that lies within three days, or
     * otherwise at the start of the day three days ago; both ends are sent in seconds.
     */
    fun loadNotice() {
        val startTime =
            DateUtils.startOfDayMinusDays(System.currentTimeMillis(), 3)
        val endTime = System.currentTimeMillis()

        val savedNoticeTime =
            UserSession.getInstance().getLong(
                "newsNoticeTime",
                DateUtils.startOfDayMinusDays(
                    System.currentTimeMillis(),
                    3
                )
            )
        // Fall back to three days ago when the saved time is out of that range
        val formattedNoticeTimeSec = if (!DateUtils.isWithinDays(savedNoticeTime / 1000, 3)) {
            startTime
        } else {
            savedNoticeTime
        }

        addSubscription(NewsApi.getAnnounces(
            formattedNoticeTimeSec / 1000,
            endTime / 1000
        )
            .subscribe({
                // Notices are shown only for code 100000 with at least one item; an empty or
                // failed result leaves the current notice views unchanged.
                if (it.code == 100000 && it.data.getItems().size > 0) {
                    val firstMessage = it.data.getItems()[0]
                    // One notice uses the single text line and fills noticeId and noticeType for
                    // its click handler.
                    if (it.data.getItems().size == 1) {
                        noticeId = firstMessage.getItemId().toString()
                        binding.noticeText.text = firstMessage.getHeading()
                        binding.noticeText.visibility = View.VISIBLE
                        binding.noticeLayout.visibility = View.VISIBLE
                        binding.viewFlipper.visibility = View.GONE

                        // Selecting the TextView is what lets a marquee-ellipsized line scroll.
                        binding.noticeText.isSelected = true

                        // 设置公告类型
                        noticeType = when (firstMessage.getNoticeKind()) {
                            "1" -> "Price"
                            "2" -> "Data"
                            "3" -> "Other"
                            else -> ""
                        }
                    } else {
                        // Several notices are shown in the flipper, which is cleared first so
                        // repeated loads do not pile up entries.
                        binding.viewFlipper.visibility = View.VISIBLE
                        binding.noticeLayout.visibility = View.GONE
                        binding.noticeLayout.visibility = View.VISIBLE
                        binding.viewFlipper.removeAllViews()

                        it.data.getItems().forEach { message ->
                            val viewBinding =
                                ItemInvitationVfBinding.inflate(LayoutInflater.from(requireContext()))
                            viewBinding.text.text = message.getHeading()
                            viewBinding.text.setOnClickListener {
                                // Each entry works out its own type from its notice kind, so a
                                // click opens that entry rather than the shared noticeId.
                                val noticeType = when (message.getNoticeKind()) {
                                    "1" -> "Price"
                                    "2" -> "Data"
                                    "3" -> "Other"
                                    else -> ""
                                }

                                AnnounceDetailsActivity.launchWithNoticeType(
                                    requireContext(),
                                    message.getItemId().toString(),
                                    noticeType
                                )
                            }
                            binding.viewFlipper.addView(viewBinding.root)
                        }
                    }
                }
            }, {
                it.printStackTrace()
            }))
    }

    /**
     * The all-metals screen returns a top_name in "data"; the pager moves to the matching index,
     * and if several names match, the last one wins.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val res = data.getStringExtra("data")
            topTitles.forEachIndexed { index, levelOneData ->
                if (levelOneData.top_name == res) {
                    binding.pricePager.currentItem = index
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // The binding must exist before initViews, subscribeEvents and initListeners, since all
        // three use it.
        binding = PriceMainBinding.inflate(layoutInflater)
        initViews()
        subscribeEvents()
        initListeners()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        tabMediator?.detach()
        // The same listener instance that was registered in initViews is removed here.
        binding.pricePager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onResume() {
        super.onResume()
        val currentNetworkConnected = ThemeHelper.isNightModeThemeEnabled(requireContext())
        // Pages are refreshed only when the value differs from the one stored at the previous
        // resume.
        if (networkConnected != null && networkConnected != currentNetworkConnected) {
            refreshFragments()
        }
        networkConnected = currentNetworkConnected
    }

    private fun selectFavorTab() {
        binding.pricePager.currentItem = 1
    }


    /**
     * Colours the selected tab red and the unselected tab black. The tracked screen name uses the
     * pager's currentItem rather than tab.position to look up topTitles.
     */
    inner class TabListener(private val callback: TabSelectCallback) :
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                val textView = tab.view.findViewById<TextView>(R.id.tab)
                val color = R.color.s_D7000F
                textView.setTextColor(requireContext().resources.getColor(color))

                callback.onTabChanged(tab.position)
                ScreenTracker.trackScreen(
                    activity,
                    "Price-" + topTitles[binding.pricePager.currentItem].top_name
                )
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            if (tab != null) {
                val view: View = tab.view
                val textView = view.findViewById<TextView>(R.id.tab)
                val color = R.color.txt_black
                textView.setTextColor(ColorUtil.getColor(context, color))
            }
        }
    }

    /**
     * Lets a caller be told the position of a newly selected tab.
     */
    interface TabSelectCallback {
        fun onTabChanged(position: Int)
    }
}
