/*
 * Shows live sessions in a list whose header holds a category tab strip and an empty-state label,
 * with pull-to-refresh and paging. onCreateView calls initViews, which sets up the adapter, header
 * and listeners; the first onResume after that calls initData, which fetches the categories as
 * tabs and the first page for the "-1" category. Selecting a tab or refreshing resets page to 1
 * and reloads for that tab's news_id, while load-more raises page. The shared newsId and page
 * fields decide which responses are applied and whether they rebuild or extend the list.
 */
package cn.lanlenix.en.new_live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lanlenix.en.R
import hybrid.BaseFragment
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.model.new_live.LiveClassResult
import cn.lanlenix.en.model.new_live.LiveListModel
import cn.lanlenix.en.model.new_live.NewLiveResultData
import app.api.LiveApi2
import cn.lanlenix.en.new_live.activity.NewLiveRoomActivity
import app.live.adapter.LiveMixedAdapter
import app.util.ToastUtils
import cn.lanlenix.en.view.swipe.CustomLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.google.android.material.tabs.TabLayout
import app.binding.FragmentConferenceBinding

class NewLiveFragment : BaseFragment() {
    private lateinit var binding: FragmentConferenceBinding
    private lateinit var loadMoreView: CustomLoadMoreView

    private var tabLayout: TabLayout? = null
    private var emptyView: TextView? = null
    /**
     * Cleared in onCreateView and set after the first onResume load, so each new view hierarchy
     * loads data once.
     */
    private var hasLoaded: Boolean = false

    /**
     * Created with the fragment rather than the view, so the same adapter and its data survive
     * onCreateView being called again.
     */
    private val liveAdapter = LiveMixedAdapter(arrayListOf())
    private val liveList = arrayListOf<LiveListModel>()
    /**
     * Index i matches tab position i, with the injected "All" entry at 0, so onTabSelected can map
     * a tab to its news_id.
     */
    private val liveClassList = arrayListOf<LiveClassResult.LiveClassDetails>()

    /**
     * The category whose list was last requested, with "-1" meaning All; responses for any other
     * category are dropped.
     */
    private var newsId = "-1"
    /**
     * 1-based page of the current category; page 1 rebuilds the list and higher pages append.
     */
    private var page = 1


    /**
     * 创建头布局
     */
    private fun createHeaderView(): View {
        val headLive = LayoutInflater.from(requireContext()).inflate(R.layout.head_live, null)

        tabLayout = headLive.findViewById(R.id.tabLive)
        emptyView = headLive.findViewById(R.id.tvEmpty)

        return headLive
    }


    /**
     * 获取Live类型列表
     */
    private fun requestLiveClasses() {
        LiveApi2.getLiveCategories().subscribe({
            if (it.success() && it.data.list.size > 0) {
                liveClassList.clear()
                // Inserting "All" (news_id "-1") into the response before copying and building
                // tabs keeps tab positions and liveClassList indices aligned.
                it.data.list.add(
                    0,
                    LiveClassResult.LiveClassDetails(-1, "All", "All", "All", "-1", "-1")
                )
                liveClassList.addAll(it.data.list)

                it.data.list.forEach { classItem ->
                    val frontName = classItem.meeting_front_name

                    val tabView = createTabView(frontName);

                    tabLayout!!.addTab(
                        tabLayout!!.newTab().setCustomView(
                            tabView
                        )
                    );
                }
            } else {
                ToastUtils.showShortToast(it.msg)
            }
        }, { throwable ->
            throwable.printStackTrace()
        })
    }

    /**
     * 加载对应tab类型的Live列表数据
     */
    private fun loadLiveListForTab(newsId: String = "-1") {
        this.newsId = newsId

        LiveApi2.getLiveList(newsId, page, 10).subscribe({
            // Compares the category this request was made for with the current one, so a late
            // reply from a tab the user already left cannot overwrite the list.
            if (newsId != this.newsId) return@subscribe
            if (page == 1) {
                liveList.clear()

                // Each non-empty group adds a title row, whose data is the label and which has no
                // liveData, followed by one LIVE row per item. For example, 2 live, 0 upcoming and
                // 3 replays give 1+2+1+3 = 7 rows.
                if (it.data.live_now_list != null && it.data.live_now_list.size > 0) {
                    val group = LiveListModel()
                    group.data = "Live Now"
                    liveList.add(group)

                    it.data.live_now_list.forEach { liveData ->
                        val liveDataModel = LiveListModel()
                        liveDataModel.liveData = liveData
                        liveDataModel.type = LiveListModel.LIVE
                        liveList.add(liveDataModel)
                    }
                }

                if (it.data.upcoming_list != null && it.data.upcoming_list.size > 0) {
                    val group = LiveListModel()
                    group.data = "Upcoming"
                    liveList.add(group)

                    it.data.upcoming_list.forEach { liveData ->
                        val liveDataModel = LiveListModel()
                        liveDataModel.liveData = liveData
                        liveDataModel.type = LiveListModel.LIVE
                        liveList.add(liveDataModel)
                    }
                }

                if (it.data.replays_list != null && it.data.replays_list.size > 0) {
                    val group = LiveListModel()
                    group.data = "Replays"
                    liveList.add(group)

                    it.data.replays_list.forEach { liveData ->
                        val liveDataModel = LiveListModel()
                        liveDataModel.liveData = liveData
                        liveDataModel.type = LiveListModel.LIVE
                        liveList.add(liveDataModel)
                    }
                }


                liveAdapter.setNewData(liveList)
            } else {
                // Later pages only extend the replays; an empty or missing replays list ends
                // paging with loadMoreEnd.
                if (it.data.replays_list != null && it.data.replays_list.size > 0) {
                    val replays_list = arrayListOf<LiveListModel>()
                    it.data.replays_list.forEach { liveData ->
                        val liveDataModel = LiveListModel()
                        liveDataModel.liveData = liveData
                        liveDataModel.type = LiveListModel.LIVE
                        replays_list.add(liveDataModel)
                    }

                    liveAdapter.addData(replays_list)
                    liveAdapter.loadMoreComplete()
                } else {
                    liveAdapter.loadMoreEnd()
                }
            }

            // The empty label sits in the header, so the tabs stay visible and usable while it
            // shows.
            if (liveAdapter.data.size <= 0) {
                emptyView!!.visibility = View.VISIBLE
            } else {
                emptyView!!.visibility = View.GONE
            }
        }, { throwable ->
            throwable.printStackTrace()
            // Undoes the increment from loadNextPage so a retry after loadMoreFail asks for the
            // same page again. For example, a failed page 3 sets page back to 2, and the next
            // load-more requests 3 again.
            if (newsId == this.newsId && page > 1) {
                page--
                liveAdapter.loadMoreFail()
            }
        })
    }

    private fun createTabView(name: String): View {
        val tabView = LayoutInflater.from(requireContext()).inflate(R.layout.tab_live, null)
        tabView.findViewById<android.widget.TextView>(R.id.tvTabName).text = name
        return tabView
    }

    private fun initData() {
        // Resets paging so the initial request for "-1" rebuilds the list rather than appending.
        page = 1

        requestLiveClasses()

        loadLiveListForTab()
    }

    private fun initViews() {
        loadMoreView = CustomLoadMoreView()
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT)

        liveAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Title rows carry no liveData, so tapping them does nothing. A non-empty pc_url
                // opens that page in the web activity; otherwise the native room opens by id.
                if (liveList[position].liveData != null) {
                    if (liveList[position].liveData!!.pc_url != null && liveList[position].liveData!!.pc_url != "") {
                        WebSmmActivity.launch(
                            requireActivity(),
                            liveList[position].liveData!!.pc_url
                        )
                    } else {
                        NewLiveRoomActivity.start(requireActivity(), liveList[position].liveData!!.id)
                    }
                }
            }
        })

        // Because the adapter outlives the view, clearing first keeps a recreated view from
        // stacking a second header, and tabLayout and emptyView then point at the new header.
        liveAdapter.removeAllHeaderView()
        liveAdapter.addHeaderView(createHeaderView())

        liveAdapter.setLoadMoreView(loadMoreView)
        // loadNextPage runs when the list scrolls to the end and is answered through
        // loadMoreComplete, loadMoreEnd or loadMoreFail in loadLiveListForTab.
        liveAdapter.setOnLoadMoreListener({ loadNextPage() }, binding.recyclerView)

        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.recyclerView.setAdapter(liveAdapter)

        //刷新
        binding.swipeRefresh.setOnRefreshListener {
            refreshData()
        }

        //Tab切换
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            // The custom tab text's selected state drives its look; switching tabs restarts at
            // page 1 for that tab's news_id.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val tabView = tab.customView as View
                    tabView.findViewById<android.widget.TextView>(R.id.tvTabName).isSelected = true

                    page = 1

                    loadLiveListForTab(liveClassList[tab.position].news_id)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val tabView = tab.customView as View
                    tabView.findViewById<android.widget.TextView>(R.id.tvTabName).isSelected = false
                }
            }

        })
    }

    //加载下一页
    private fun loadNextPage() {
        // Incremented before the request so loadLiveListForTab reads the new value. The error path
        // decrements it if the request fails.
        page++
        loadLiveListForTab(newsId)
    }

    //下拉刷新
    private fun refreshData() {
        page = 1
        loadLiveListForTab(newsId)

        // The spinner is hidden right after the request is sent, not when the response arrives.
        binding.swipeRefresh.isRefreshing = false

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConferenceBinding.inflate(layoutInflater)
        hasLoaded = false

        initViews()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        //仅在首次显示时加载数据
        if (!hasLoaded) {
            initData()
            hasLoaded = true
        }

    }

}
