/*
 * Shows conference events. On page 1 the response is split into a header carousel of ongoing
 * events plus titled "Upcoming" and "Previous" sections, and later pages append replays only. Two
 * lazily built adapters, one per layout style, are both wired in initAdapters, and createAdapter
 * returns whichever matches the current style, so every base-class call through createAdapter
 * reaches the active one. loadData fetches ten entries per page for the current metal filter and
 * routes the answer through handleResult. Ongoing events are kept in conferenceList so the
 * carousel can be rebuilt after a layout switch, because switching drops the adapter's headers.
 */
package events

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.api.ConferenceApi
import app.date.LogUtils
import app.live.adapter.EventsListAdapter
import app.live.adapter.EventsMasonryLayoutAdapter
import app.live.adapter.EventsNowAdapter
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.model.new_live.ConferenceResultData
import cn.lanlenix.en.model.new_live.ConferenceResultData.ConferenceDetails
import cn.lanlenix.en.model.new_live.ConferenceResultData.LiveData
import cn.lanlenix.en.model.new_live.EventsListModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreView
import cn.lanlenix.en.view.swipe.CustomLoadMoreView

class LiveEventsFragment : BaseListFragment<EventsListModel>() {

    /**
     * 是否启用瀑布流布局功能
     * true: 支持 List <-> Masonry 切换
     * false: 固定为 List 布局
     */
    private val useMasonry: Boolean = true

    override fun isMasonry(): Boolean = useMasonry

    /**
     * Picks only by the style flag, without checking isMasonry; with useMasonry true this gives
     * the same result as the base rule.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return if (isStaggered()) {
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        } else {
            LinearLayoutManager(context)
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        // Each adapter is built once and reused, so this call never makes a new adapter.
        return if (isStaggered()) masonryAdapterLazy else listAdapterLazy
    }

    /**
     * Ongoing events from the last page-1 load, kept to refill the header carousel after a layout
     * switch.
     */
    val conferenceList: ArrayList<ConferenceDetails> = ArrayList()

    //列表页
    private val listAdapterLazy: EventsListAdapter by lazy {
        EventsListAdapter(ArrayList())
    }

    //瀑布流页面
    private val masonryAdapterLazy: EventsMasonryLayoutAdapter by lazy {
        EventsMasonryLayoutAdapter(ArrayList())
    }

    fun ArrayList<ConferenceDetails>.addConferences() {
        // Appends to the shared items list, turning each conference into a LIVE row.
        this.forEach { items.add(it.toEventItem()) }
    }

    fun addSection(title: String) {
        items.add(
            EventsListModel().apply {
                // A TITLE row carries only its text in data and has no liveData, so onItemClick
                // ignores it.
                this.data = title
                this.type = EventsListModel.TITLE
            }
        )
    }

    fun ConferenceDetails.toEventItem(): EventsListModel {
        return EventsListModel().apply {
            this.liveData = this@toEventItem
            this.type = EventsListModel.LIVE
        }
    }

    fun getListAdapter(): EventsListAdapter {
        return listAdapterLazy
    }

    fun getMasonryAdapter(): EventsMasonryLayoutAdapter {
        return masonryAdapterLazy
    }

    /**
     * Rebuilds everything for page 1. Example: 2 ongoing, 3 upcoming and no replays give a
     * carousel of 2 cards and 4 rows in items: the "Upcoming" title, then 3 LIVE rows. Ongoing
     * events never enter items.
     */
    @Suppress("UNCHECKED_CAST")
    fun showLiveData(
        liveData: LiveData
    ) {
        // The old header is dropped first, so an empty ongoing list leaves no stale carousel.
        this.createAdapter().removeAllHeaderView()
        items.clear()
        conferenceList.clear()

        liveData.ongoing_list
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // Must run before updateAdapter, because it inflates the header that setupAdapter
                // reads through headerBinding.
                prepareAdapter()
                updateAdapter(liveData.ongoing_list)
                conferenceList.addAll(liveData.ongoing_list)
            }

        liveData.upcoming_list
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                addSection("Upcoming")
                liveData.upcoming_list.addConferences()
            }

        liveData.replays_list
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                addSection("Previous")
                liveData.replays_list.addConferences()
            }

        (createAdapter() as? BaseQuickAdapter<EventsListModel, *>)?.setNewData(items)
    }

    /**
     * Appends replays for page 2 and later; an empty or missing replay list tells the footer there
     * is nothing more to load.
     */
    @Suppress("UNCHECKED_CAST")
    fun showReplayData(
        liveData: LiveData
    ) {
        liveData.replays_list
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                (createAdapter() as? BaseQuickAdapter<EventsListModel, *>)?.addData(
                    liveData.replays_list.map { replay -> replay.toEventItem() }
                )
                createAdapter().loadMoreComplete()
                // Skips the loadMoreEnd below once a non-empty page has been added.
                return
            }
        createAdapter().loadMoreEnd()
    }

    fun handleResult(result: ConferenceResultData){
        val data = result.data
        // Page 1 replaces everything; any other page appends.
        if (page == 1) showLiveData(data) else showReplayData(data)
        updateEmptyView()
    }

    fun updateAdapter(
        ongoingList: ArrayList<ConferenceDetails>) {
        setupAdapter(ongoingList) {
            return@setupAdapter EventsNowAdapter(ongoingList)
        }
        // Sets the list on a carousel adapter that was already in place, because setupAdapter
        // leaves a tagged RecyclerView untouched.
        getHeaderBinding()?.rvNowEvents?.let {
            (it.adapter as? EventsNowAdapter)?.setNewData(ongoingList)
        }
    }

    override fun loadData() {
        showRefreshing()
        // Captured so the callbacks can tell whether the answer still matches the current page.
        val requested = page
        addSubscription(
            ConferenceApi
                .getMeetingList(metalId, page,10)
                .subscribe({
                    // The view may be gone when the response arrives; getBinding would throw after
                    // onDestroyView. An answer for a page other than the current one (a reload
                    // while a next page was asked, or the other way round) is outdated.
                    if (!isReady() || requested != page) return@subscribe
                    hideRefreshing()
                    handleResult(it)
                }, {
                    if (!isReady()) return@subscribe
                    hideRefreshing()
                    it.printStackTrace()
                    LogUtils.logInfoMessage("LiveEventsFragment loadData error: ${it.message}")
                    // Only a failed load-more on the current page rolls back. If page 3 fails,
                    // page returns to 2, so the next load-more asks for 3 again; a failed page 1
                    // only hides the spinner.
                    if (requested > 1 && requested == page) {
                        page--
                        createAdapter().loadMoreFail()
                    }
                })
        )
    }

    override fun onItemClick(position: Int) {
        if (position < 0 || position >= items.size) return
        // Section titles have no liveData and are skipped. A row opens only when pc_url is
        // non-empty, and is_free of 1 is passed on as true.
        val liveData = items[position].liveData ?: return
        if (liveData.pc_url.isNotEmpty()) {
            activity?.run {
                WebSmmActivity.launchWithShare(
                    this,
                    liveData.pcUrl,
                    liveData.title,
                    liveData.thumb,
                    liveData.start_time,
                    liveData.end_time,
                    liveData.is_free == 1,
                    liveData.location,
                    liveData.is_uncertain,
                )
            }
        }
    }

    /**
     * Both adapters are configured up front because either can become current after a toggle; each
     * gets its own load-more footer view.
     */
    override fun initAdapters() {
        val loadMoreView = CustomLoadMoreView()
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT)

        //瀑布流
        getMasonryAdapter().run {
            changeStyleVisible = true
            setLoadMoreView(loadMoreView)
            setOnLoadMoreListener({ loadNextPage() }, getBinding().rlLive)
            setOnItemClickListener { _, _, position -> onItemClick(position) }

            //切换布局
            changeStyleListener = {
                toggleLayoutStyle()
                if(conferenceList.size>0){
                    // Runs after toggleLayoutStyle has removed all headers from the adapter that
                    // is now current; prepareAdapter adds a new header to it and updateAdapter
                    // fills that carousel, so the two calls must stay in this order.
                    prepareAdapter()
                    updateAdapter(conferenceList)
                }
            }
        }

        //列表
        getListAdapter().run {
            changeStyleVisible = true
            setLoadMoreView(
                CustomLoadMoreView().apply {
                    setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT)
                })
            setOnLoadMoreListener({ loadNextPage() }, getBinding().rlLive)
            setOnItemClickListener { _, _, position ->
                onItemClick(position)
            }

            //切换布局
            changeStyleListener = {
                toggleLayoutStyle()
                if(conferenceList.size>0){
                    // The same header rebuild, for a switch made from the list adapter.
                    prepareAdapter()
                    updateAdapter(conferenceList)
                }
            }
        }
    }
}
