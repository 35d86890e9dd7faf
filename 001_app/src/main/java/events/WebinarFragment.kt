/*
 * Lists live events for the selected metal in either a plain list or a masonry grid, requesting 10
 * entries a page. A page-1 response rebuilds everything: the live-now entries go into a header,
 * and "Upcoming" and "Replays" become titled sections in items. Later pages append replays only.
 * createAdapter does not build anything; it returns whichever of two lazily built adapters matches
 * isStaggered, so each call reaches the adapter in use. Both adapters share the load-more,
 * item-click and style-change handlers, and a style change re-installs the cached live-now header.
 */
package events

import app.date.LogUtils
import app.api.LiveApi2
import app.live.adapter.LiveMasonryAdapter
import app.live.adapter.LiveMixedAdapter
import app.live.adapter.LiveNowAdapter
import cn.lanlenix.en.view.swipe.CustomLoadMoreView
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.model.new_live.LiveListModel
import cn.lanlenix.en.model.new_live.NewLiveResultData
import cn.lanlenix.en.new_live.activity.NewLiveRoomActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreView

/**
 * 直播列表 Fragment
 */

class WebinarFragment : BaseListFragment<LiveListModel>() {

    /**
     * Holds page 1's live-now entries so onLiveRefresh can rebuild the header after a layout
     * switch; cleared on every page-1 load.
     */
    private val liveNowList = ArrayList<NewLiveResultData.LiveDetails>()

    override val masonryEnabled: Boolean = true
    private val listAdapter: LiveMixedAdapter by lazy {
        LiveMixedAdapter(arrayListOf())
    }
    private val masonryAdapter: LiveMasonryAdapter by lazy {
        LiveMasonryAdapter(arrayListOf())
    }

    /**
     * Returns the same cached instance on every call, so adding data or ending load-more through
     * it affects the adapter now on screen.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return if (isStaggered()) {
            masonryAdapter
        } else{
            listAdapter
        }
    }


    /**
     * Title rows carry only text in data and no liveData, which is why onItemClick ignores them.
     */
    private fun addSectionHeader(title: String) {
        items.add(LiveListModel().apply {
            this.data = title
            this.type = LiveListModel.TITLE
        })
    }

    private fun addLiveDetails(livingList: ArrayList<NewLiveResultData.LiveDetails>) {
        livingList.forEach { details ->
            items.add(createLiveListModel(details))
        }
    }

    private fun createLiveListModel(details: NewLiveResultData.LiveDetails) = LiveListModel().apply {
        this.liveData = details
        this.type = LiveListModel.LIVE
    }

    override fun loadData() {
        showRefreshing()

        // Pages hold 10 entries; both callbacks do nothing once the view is gone, so late
        // responses never touch a destroyed view. An answer for a page other than the current
        // one is outdated and dropped.
        val requested = page
        val subscription = LiveApi2.getLiveList(metalId, page, 10)
            .subscribe({ model ->
                if (isReady() && requested == page) {
                    hideRefreshing()
                    handleResult(model)
                }
            }, { error ->
                if (isReady()) {
                    hideRefreshing()
                    error.printStackTrace()
                    LogUtils.e("WebinarFragment loadData error: " + error.message)
                    // Only a failed later page rolls back: if page 3 fails, page returns to 2 and
                    // load-more shows a failure so the next attempt asks for 3 again; a failed
                    // page 1 changes nothing.
                    if (requested > 1 && requested == page) {
                        page--
                        createAdapter().loadMoreFail()
                    }
                }
            })
        addSubscription(subscription)
    }

    private fun handleResult(model: NewLiveResultData) {
        val data = model.data
        // The success callback checked requested == page, so this branch matches the page that was
        // actually requested.
        if (page == 1) {
            showLiveData(data)
        } else {
            showReplaysOnly(data)
        }
        hideRefreshing()
    }

    private fun showReplaysOnly(data: NewLiveResultData.LiveData) {
        // A null or empty replays list ends load-more, so the adapter stops asking for further
        // pages.
        if (!data.replays_list.isNullOrEmpty()) {
            val replays = data.replays_list.map {
                createLiveListModel(it)
            }
            (createAdapter() as? BaseQuickAdapter<LiveListModel, *>)?.apply {
                addData(replays)
                loadMoreComplete()
            }
        } else {
            createAdapter().loadMoreEnd()
        }
    }

    /**
     * Live-now entries go to the header, not to items. Example: 2 upcoming and 3 replays give 7
     * rows: a title, 2 entries, a title and 3 entries.
     */
    private fun showLiveData(data: NewLiveResultData.LiveData) {
        createAdapter().removeAllHeaderView()
        items.clear()
        liveNowList.clear()
        if (!data.live_now_list.isNullOrEmpty()) {
            prepareAdapter()
            updateLiveNowList(data.live_now_list)
            liveNowList.addAll(data.live_now_list)
        }
        if (!data.upcoming_list.isNullOrEmpty()) {
            addSectionHeader("Upcoming")
            addLiveDetails(data.upcoming_list)
        }
        if (!data.replays_list.isNullOrEmpty()) {
            addSectionHeader("Replays")
            addLiveDetails(data.replays_list)
        }

        (createAdapter() as? BaseQuickAdapter<LiveListModel, *>)?.setNewData(items)
    }

    override fun onItemClick(position: Int) {
        if (position < 0 || position >= items.size) return

        val item = items[position]
        val live = item.liveData
        if (live != null) {
            // Without a pc_url the native live room opens by id; otherwise the URL opens in the
            // web activity.
            if (live.pc_url.isNullOrEmpty()) {
                activity?.let { ac ->
                    NewLiveRoomActivity.start(ac, live.id)
                }
            } else {
                activity?.let { ac ->
                    WebSmmActivity.launch(ac, live.pc_url)
                }
            }
        }
    }

    override fun initAdapters() {
        val loadMoreView = CustomLoadMoreView().apply {
            loadMoreStatus = LoadMoreView.STATUS_DEFAULT
        }
        listAdapter.apply {
            // Only listAdapter enables load-more here; masonryAdapter just gets the listeners.
            setEnableLoadMore(true)
            setLoadMoreView(loadMoreView)
            setOnLoadMoreListener({ loadNextPage() }, getBinding().rlLive)
            setOnItemClickListener { _, _, position -> onItemClick(position) }
            styleChangeCallback = { onLiveRefresh() }
        }
        val masonryLoadMoreView = CustomLoadMoreView().apply {
            loadMoreStatus = LoadMoreView.STATUS_DEFAULT
        }
        masonryAdapter.apply {
            setLoadMoreView(masonryLoadMoreView)
            setOnLoadMoreListener({ loadNextPage() }, getBinding().rlLive)
            setOnItemClickListener { _, _, position -> onItemClick(position) }
            styleChangeCallback = { onLiveRefresh() }
        }

    }

    private fun onLiveRefresh() {
        toggleLayoutStyle()
        // Puts the cached live-now list back after toggleLayoutStyle, which happens only if page 1 had
        // any.
        if (liveNowList.size > 0) {
            prepareAdapter()
            updateLiveNowList(liveNowList)
        }
    }


    /**
     * setupAdapter installs a LiveNowAdapter in the header list; if the header or its adapter is
     * missing, the data is silently not set.
     */
    private fun updateLiveNowList(liveList: ArrayList<NewLiveResultData.LiveDetails>) {
        setupAdapter(liveList) { LiveNowAdapter(it) }
        val adapter = (getHeaderBinding()?.rvNowEvents?.adapter as? LiveNowAdapter) ?: return
        adapter.setNewData(liveList)
    }

}
