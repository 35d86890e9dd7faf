/*
 * Shows a paged news list with a header banner (one lead story plus a horizontal row of sub-type
 * tabs) and reloads it when the metal filter changes. When typeId is empty, loadFirstPage zips the
 * recommend request with page 1 of the list, mergeNewsPages builds one merged page, and
 * handleNewsResult binds it. When a filter is set, loadNews fetches 20 items per page and
 * applyNewsPage appends them. The fields page, typeId, readIds and topNews are shared across these
 * paths, and page must hold the wanted value before a request is built. onCreateView builds the
 * views, and the first fetch happens on the first onResume after that.
 */
package app.news.list

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.NewsApi
import app.binding.FragmentNewsListBinding
import app.binding.NewsBannerBinding
import cn.lanlenix.en.R
import cn.lanlenix.en.model.news.NewsMetalType
import cn.lanlenix.en.news.activity.NewsDetailsActivity
import cn.lanlenix.en.news.adapter.NewsListAdapter
import cn.lanlenix.en.news.model.NewsListBean
import com.bumptech.glide.Glide
import app.util2.DateUtils
import hybrid.BaseFragment
import cn.lanlenix.en.view.swipe.CustomLoadMoreView
import app.model.NewsItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView
import rx.Observable
import app.news.support.ReadNewsStore
import app.util.ColorUtil

class NewsListFragment : BaseFragment() {


    private lateinit var binding: FragmentNewsListBinding

    private lateinit var newsAdapter: NewsListAdapter

    private lateinit var loadMoreView: CustomLoadMoreView



    /**
     * Set only in onActivityResult, true when the chosen metal came with sub-types; while true,
     * loadNews hides the lead story block of the header.
     */
    private var hasMetalTypes: Boolean = false        // Whether the selected metal has sub-type tabs
    /**
     * typeNames and typeIds are parallel lists with one sub-type per index; newsTypeAdapter is
     * built on typeNames itself, so filling it in onActivityResult changes the tabs' data.
     */
    private val typeNames: ArrayList<String> = arrayListOf()
    private val typeIds: ArrayList<String> = arrayListOf()

    /**
     * Incremented by the load-more listener and reset to 1 by refresh, tab clicks, reload and
     * readArguments; read both when a request is built and when applyNewsPage handles the
     * response.
     */
    private var page: Int = 1                         // List page (starts from 1)
    /**
     * An empty value picks the merged first-page path in reload and refresh, and turns on Top7
     * duplicate removal in applyNewsPage.
     */
    var typeId: String = ""                           // Current Metal ENS filter ("" = All News)
    /**
     * Restored into typeId when the already selected tab is tapped again, so the filter falls back
     * to the whole metal.
     */
    private var defaultTypeId: String = ""            // Stable base metalId for resetting (e.g. "94")
    private var metalName: String = "All"             // Current metal name
    /**
     * Name of the tab currently highlighted; an empty value means no tab is selected.
     */
    private var selectedName: String = ""


    private var bigTypeId: String = ""

    // Backup of recommend Top7 to filter duplicates in subsequent pages of All News
    private var topNews: ArrayList<NewsItem> = arrayListOf()

    // ===== Read tracking + refresh control =====
    private var readIds: Set<String> = mutableSetOf()





    /**
     * Requests page `page` with 20 items for typeId and passes the result to applyNewsPage or
     * onNewsListError.
     */
    private fun loadNews() {

        // Later pages show progress in the load-more footer instead, so the spinner is only needed
        // for page 1.
        if (page == 1) {
            binding.refreshLayout.isRefreshing = true // Show loading only on the initial load
        }
        if (hasMetalTypes) {
            headViewBinding.llNewsHead.visibility = View.GONE
        } else {
            headViewBinding.llNewsHead.visibility = View.VISIBLE
        }

        val disposable =
            NewsApi.getNewsListByMetal(typeId, page, 20).subscribe(::applyNewsPage, ::onNewsListError)
        // Registering the subscription lets onDestroyView cancel a response that would otherwise
        // arrive after the view is gone.
        addSubscription(disposable)
    }

    private lateinit var newsTypeAdapter: BaseQuickAdapter<String, BaseViewHolder>
    private lateinit var headViewBinding: NewsBannerBinding


    // Initial setting
    private fun initViews() {
        // headViewBinding must exist before the tab list and the list adapter header below use it.
        createHeaderView()

        newsTypeAdapter = object : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_price_type, typeNames){
            override fun convert(helper: BaseViewHolder, item: String) {
                val pv = helper.getView<TextView>(R.id.tvTypeName)
                pv.text = item
                // The tab whose name matches selectedName gets the red, bold style, and every
                // other tab is reset, because recycled views keep the old style.
                if (selectedName == item){
                    pv.setTextColor(resources.getColor(R.color.s_D7000F))
                    pv.setBackgroundResource(R.drawable.shape_red_2)
                    pv.typeface = Typeface.DEFAULT_BOLD
                }else{
                    pv.setTextColor(ColorUtil.getColor(mContext,R.color.txt_gray))
                    pv.setBackgroundResource(0)
                    pv.typeface = Typeface.DEFAULT
                }
            }

        }.apply {
            // Tapping an unselected tab filters by its id; tapping the selected one clears the
            // selection and restores defaultTypeId. In both cases the list is emptied and page 1
            // is loaded.
            setOnItemClickListener { adapter, view, position ->

                page=1
                if (selectedName != typeNames[position]) {
                    selectedName = typeNames[position]
                   typeId = typeIds[position]
                } else {
                    selectedName = ""
                    typeId = defaultTypeId
                }


                // Re-enabling load-more undoes an earlier loadMoreEnd, and loadMoreComplete resets
                // the footer before the new page arrives.
                newsAdapter.setEnableLoadMore(true)
                newsAdapter.setNewData(arrayListOf())
                newsAdapter.loadMoreComplete()
                loadNews()



                // Refresh tab
                newsTypeAdapter.notifyDataSetChanged()
            }
        }

        headViewBinding.rvTabNews.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = newsTypeAdapter
        }



        binding.refreshLayout.setOnRefreshListener {

            // Reloaded so that stories opened since the last snapshot show as read after refresh.
            readIds = ReadNewsStore.loadReadIds()

            // User manual refresh: relink "Latest headlines" and "All news"
            page = 1
            // A metal filter reloads only the list, while All News re-runs the combined recommend
            // and list request.
            if (typeId != "") {
                loadNews()
            } else {
                loadFirstPage()
            }
        }

        //Adapter
        loadMoreView = CustomLoadMoreView()
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT)
        newsAdapter = NewsListAdapter(arrayListOf())

        // Install header only once (prevent duplication)
        if (newsAdapter.headerLayoutCount <= 0) {
            newsAdapter.addHeaderView(headViewBinding.root)
        }

        newsAdapter.setUseEmpty(true)
        newsAdapter.setLoadMoreView(loadMoreView)
        // Each load-more request moves to the next page, and applyNewsPage appends its items.
        newsAdapter.setOnLoadMoreListener({
            page++
            loadNews()
        }, binding.newsList)
        // Marks the story read in the store and on the item, redraws the whole list so its read
        // style shows, then opens the details screen with the item's newsIdAlt.
        newsAdapter.setOnItemClickListener { adapter, view, position ->
            val item = newsAdapter.data[position]
            ReadNewsStore.markRead(item.newsIdAlt.toString())
            if (!item.selected) {
                item.selected = true
                newsAdapter.notifyDataSetChanged()
            }
            NewsDetailsActivity.launch(requireContext(), newsAdapter.data[position].newsIdAlt.toString())
        }

        binding.newsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = newsAdapter
        }
    }

    // Read the fragment arguments
    private fun readArguments() {
        // Missing keys fall back to empty strings; with no arguments at all, typeId is empty,
        // which means All News.
        if (arguments != null) {
            bigTypeId = requireArguments().getString("bigTypeId","");
            typeId = requireArguments().getString("typeId","");
        } else {
            bigTypeId = "all";
            typeId = ""
        }

        readIds = ReadNewsStore.loadReadIds()


        page = 1
    }

    /**
     * Guards every callback that can arrive after the view is destroyed; the lateinit check also
     * covers calls made before onCreateView.
     */
    private fun isViewReady(): Boolean {
        return ::binding.isInitialized && view != null && isAdded
    }


    private fun initStub() {
    }

    // Scroll to top
    fun scrollToTop() {
        if (!isViewReady()) return

        binding.newsList.smoothScrollToPosition(0)
    }


    // First page loading: recommended list and regular list together
    fun loadFirstPage() {
        // Uses the current page, which callers reset to 1 first.
        binding.refreshLayout.isRefreshing = true

        val reqRecommend = NewsApi.getRecommendList()
        val reqAll = NewsApi.getNewsListByMetal(typeId, page, 20)

        // Run both requests in parallel and merge them into one page
        val disposable = Observable.zip(reqRecommend, reqAll, ::mergeNewsPages)

            .subscribe(::handleNewsResult, ::onHeadLoadError)
        addSubscription(disposable)
    }

    // Header view creation
    fun createHeaderView(): View {
        // Each call inflates a new header and replaces headViewBinding, so later binds go to the
        // newest header view.
        headViewBinding = NewsBannerBinding.inflate(LayoutInflater.from(requireContext()))

        return headViewBinding.root
    }


    override fun onResume() {
        super.onResume()
        if (!isViewReady()) return

        // The first load happens on the first resume after the view is created. Later resumes keep the list and refresh
        // only the decorations.
        if (!dataLoaded) {
            loadFirstPage()
            dataLoaded = true
        }


        if (::newsAdapter.isInitialized) {
            // Posting defers the decoration refresh until after the list's pending layout pass.
            binding.newsList.post { trackExposure() }
        }
    }


    /**
     * Reloads page 1 on the path that matches typeId; skipped when the view is not ready.
     */
    fun reload() {
        if (!isViewReady()) return

        page = 1

        if (typeId != "") {
            loadNews()
        } else {
            loadFirstPage()
        }
    }

    /**
     * Set after the first loadFirstPage from onResume and cleared in onCreateView.
     */
    private var dataLoaded = false


    fun bindHeader(item: NewsItem) {
        headViewBinding.tvNewsTitle.text = item.title
        // An empty profile falls back to profileEng for the description.
        if (item.profile != "") {
            headViewBinding.tvNewsDesc.text = item.profile
        } else {
            headViewBinding.tvNewsDesc.text = item.profileEng
        }
        headViewBinding.tvNewsDesc.typeface = Typeface.DEFAULT
        // Read stories are dimmed to 60% opacity, here and again in the click handler.
        headViewBinding.tvNewsDesc.alpha = if (item.selected) 0.6f else 1.0f
        Glide.with(requireContext())
            .load(item.thumb)
            .into(headViewBinding.ivThumb)

        headViewBinding.tvDate.text = DateUtils.formatRelativeTimeWithPattern(
            item.createTimeAlt, "MMM d, yyyy HH:mm '(GMT+8)'"
        )
        // The click marks the story read in the store and on the item, dims the text at once, and
        // opens the details screen.
        headViewBinding.llNewsContent.setOnClickListener {
            ReadNewsStore.markRead(item.newsIdAlt.toString())
            // mark as read
            if (!item.selected) {
                item.selected = true
            }
            headViewBinding.tvNewsDesc.alpha = if (item.selected) 0.6f else 1.0f
            NewsDetailsActivity.launch(requireContext(), item.newsIdAlt.toString())
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewsListBinding.inflate(layoutInflater)
        // ================= 1. Initializing UI =================
        initViews()

        // ================= 2. Reading parameters =================
        readArguments() // bigTypeId, typeId, readIds
        dataLoaded = false


        // ================= 3. Data initialization/header ===================
        initStub()


        // ================= 4. Return View =================
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // A page still on its way would land in the next view with page already reset to 1.
        clearSubscriptions()
    }

    // ===== Activity Result (ENS selection) =====
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns before calling super when the view is not ready, so the result is then dropped.
        if (!isViewReady()) return

        super.onActivityResult(requestCode, resultCode, data)
        // ENS Select


        if (requestCode == 0x01 && resultCode == Activity.RESULT_OK) {

            val metalId = data?.getStringExtra("metalId")
            val newMetalName = data?.getStringExtra("metalName")

            @Suppress("UNCHECKED_CAST")
            val ens = data?.getSerializableExtra("children") as? ArrayList<NewsMetalType.NewsTypeEnsBean>

            // A missing metalId falls back to "94". An id of "0" becomes an empty typeId (All
            // News) while defaultTypeId keeps "0", so a later tab toggle would restore "0".
            typeId = metalId ?: "94"
            defaultTypeId = metalId ?: "94"
            metalName = newMetalName ?: "All"

            hasMetalTypes = false
            selectedName = ""
            if (typeId == "0") typeId = ""
            // With no sub-types the tab row is hidden; otherwise typeNames and typeIds are rebuilt
            // in the same order as ens.
            if (ens.isNullOrEmpty()) {
                headViewBinding.rvTabNews.visibility = View.GONE

            } else {
                // ENS Show headers and configure tabs
                typeNames.clear()
                typeIds.clear()
                ens.forEach {
                    typeNames.add(it.metal_name_en)
                    typeIds.add(it.metal_id)
                }

                hasMetalTypes = true

            }

            // Reset adapter/header based on ENS
            if (::newsAdapter.isInitialized) {
                newsAdapter.setEnableLoadMore(true)
                newsAdapter.setNewData(arrayListOf())
                newsAdapter.loadMoreComplete()


                // Header: add only once
                if (typeId == "") {
                    // All News: Display Header
                    if (newsAdapter.headerLayoutCount <= 0) newsAdapter.addHeaderView(createHeaderView())
                } else {
                    // Within ENS: Top7 Exposure Header + Show Tab
                    if (hasMetalTypes) {
                        // ENS: Top7 Exposure Header + Show Tab
                        if (newsAdapter.headerLayoutCount <= 0) newsAdapter.addHeaderView(createHeaderView())
                        headViewBinding.rvTabNews.visibility = View.VISIBLE

                        // Rebind tab adapter (data may change when ENS changes)
                        headViewBinding.rvTabNews.apply {
                            // The tab list is bound again to the same adapter, which then gets
                            // typeNames as its data.
                            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                            adapter = newsTypeAdapter
                        }

                        newsTypeAdapter.setNewData(typeNames)
                    } else {
                        // For a metal without sub-types that already has a header, the load-more
                        // footer is put into its end state.
                        if (newsAdapter.headerLayoutCount > 0) newsAdapter.loadMoreEnd()
                    }
                }
            }

            if (::binding.isInitialized) {
                // Jumps to the top without animation, so the new list starts at its head.
                binding.newsList.scrollToPosition(0)
            }

            // Reload
            reload()

        }
    }

    /**
     * Returns the current metal name, "All" until a selection or setTypeAndReload changes it.
     */
    fun getMetalName(): String = metalName

    // Shows another metal's list (its id and name) from the first page.
    fun setTypeAndReload(metalId: String, newMetalName: String) {
        // defaultTypeId and selectedName are left as they were.
        typeId = metalId
        metalName = newMetalName
        reload()
    }


    // ===================== Response processing/tracking =====================

    // Response processing
    private fun applyNewsPage(bean: NewsListBean) {
        if (!isViewReady()) return
        binding.refreshLayout.isRefreshing = false


        // Only code 100000 counts as success; any other code marks load-more as failed.
        if (bean.code == 100000) {
            // On page 1 the old data is dropped so the response replaces the list instead of being
            // appended to it.
            if (page == 1 && ::newsAdapter.isInitialized) {
                newsAdapter.setNewData(arrayListOf())
                newsAdapter.setEnableLoadMore(true)
            }
            val list = ArrayList<NewsItem>(bean.data.getNews())

            // In All News the items already shown among the Top7 recommendations (topNews) are
            // removed by newsIdAlt.
            if (typeId == "") {
                // All News: Exclude duplicates from Top7
                val topIds = topNews.map { it.newsIdAlt }.toHashSet()
                val filtered = list.filter { it.newsIdAlt !in topIds }
                list.clear()
                list.addAll(filtered)
            }

            // Apply read-state again (based on last state)
            list.forEach { if (readIds.contains(it.newsIdAlt.toString())) it.selected = true }



            //Merge based on local counter to append to previous list
            var batchCount = if (page == 1) 0 else newsAdapter.data.filter { it.itemType != NewsListAdapter.TYPE_RECOMMEND && it.itemType != NewsListAdapter.TYPE_BANNER }.size % 6

            // On page 1 the first plain item is special. After that, every seventh plain item is
            // made special and the count restarts; recommend items neither count nor change type.
            list.forEachIndexed { index, item ->
                if (item.itemType != NewsListAdapter.TYPE_RECOMMEND) {
                    if (index == 0 && page == 1) {
                        item.setItemTypeSpecial()
                        batchCount = 0
                    } else {
                        batchCount++
                        if (batchCount == 7) {
                            item.setItemTypeSpecial()
                            batchCount = 0
                        } else {
                            item.resetItemType()
                        }
                    }
                }
            }

            // An empty page puts the footer into its failed state instead of appending nothing.
            if (list.size <= 0) {
                newsAdapter.loadMoreFail()
            } else {
                newsAdapter.addData(list)
                newsAdapter.loadMoreComplete()
            }
        } else {
            newsAdapter.loadMoreFail()
        }

        // The empty view follows the adapter's data only, so it is shown when nothing is loaded.
        if (newsAdapter.data.size <= 0) {
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.visibility = View.GONE
        }
    }
    private fun onNewsListError(t: Throwable) {
        if (!isViewReady()) return

        binding.refreshLayout.isRefreshing = false
        // Puts the footer into its failed state; page keeps the value the load-more listener gave
        // it.
        newsAdapter.loadMoreFail()
    }

    private fun onHeadLoadError(t: Throwable) {
        if (!isViewReady()) return

        binding.refreshLayout.isRefreshing = false
        // Only stops the spinner and prints the error, leaving the current list and header in
        // place.
        t.printStackTrace()
    }


    private fun handleNewsResult(pair: Pair<NewsListBean, NewsItem?>) {
        if (!isViewReady()) return
        // The merged All News page has no sub-types, so the tab row is hidden.
        headViewBinding.rvTabNews.visibility = View.GONE
        binding.refreshLayout.isRefreshing = false
        val listBean = pair.first
        val headForView = pair.second
        // 1. Header item: the given one or the first of the list
        val headItem = headForView ?: listBean.data.getNews().firstOrNull()
        if (headItem != null) {
            headViewBinding.llNewsHead.visibility = View.VISIBLE
            bindHeader(headItem)
            // When the fallback was used, that item is removed from the list so it does not show
            // both in the header and below it.
            if (headForView == null && listBean.data.getNews().isNotEmpty() && listBean.data.getNews()[0].newsIdAlt == headItem.newsIdAlt) {
                listBean.data.getNews().removeAt(0)
            }
        } else {
            headViewBinding.llNewsHead.visibility = View.GONE
        }

        // 2. List refresh data
        newsAdapter.setNewData(listBean.data.getNews())
        // The empty view is hidden when either list items or the header story are present.
        if (newsAdapter.data.size > 0 || headViewBinding.llNewsHead.visibility == View.VISIBLE) { // A visible header also counts as content
            binding.emptyLayout.visibility = View.GONE
        } else {
            binding.emptyLayout.visibility = View.VISIBLE
        }
    }


    /**
     * Builds one page from both responses. For example, with 7 recommends, item 0 becomes the
     * header and items 1–6 form the groups [1–3] and [4–6]. In a 20-item list, a group row follows
     * the 6th and 12th stream items. Once the groups run out, the 7th stream item after the last
     * group (the 19th) is flagged TYPE_BANNER.
     */
    private fun mergeNewsPages(lead: NewsListBean, all: NewsListBean): Pair<NewsListBean, NewsItem?> {
        val rmList = if (all.code == 100000 && all.data != null) {
            all.data.getNews()

        } else {
            null
        }
        // A failed or empty list response yields no stream items, and the page is then built from
        // the recommendations alone.
        val rmTop: MutableList<NewsItem> = if (rmList.isNullOrEmpty()) mutableListOf() else ArrayList(rmList)

        rmTop.forEach { item ->
            if (readIds.contains(item.newsIdAlt.toString())) item.selected = true
        }

        lead.data.getNews().forEach { item ->
            if (readIds.contains(item.newsIdAlt.toString())) item.selected = true
        }
        val latestTop: List<NewsItem> = if (lead.code == 100000 && lead.data != null) {
            lead.data.getNews().take(7)
        } else {
            emptyList()
        }

        // Kept so that later All News pages in applyNewsPage can drop these stories.
        topNews.clear()
        topNews.addAll(latestTop)
        val localHead: NewsItem? = latestTop.firstOrNull()
        val localRecommends: List<NewsItem> = if (latestTop.size > 1) {
            latestTop.subList(1, latestTop.size)
        } else {
            emptyList()
        }

        val chunked = mutableListOf<MutableList<NewsItem>>()
        var idx = 0
        while (idx < localRecommends.size) {
            // Chunks hold up to three items, and the last one may be shorter.
            val end = minOf(idx + 3, localRecommends.size)
            val part = localRecommends.subList(idx, end)
            if (part.isNotEmpty()) chunked.add(ArrayList(part))
            idx = end
        }

        // Stream items already among the Top7 are left out, so a story is not shown twice.
        val excludeIds = latestTop.map { it.newsIdAlt }.toHashSet()
        val filtered = mutableListOf<NewsItem>().apply {
            addAll(rmTop.filter { it.newsIdAlt !in excludeIds })
        }

        val newList = mutableListOf<NewsItem>()
        var recommendBatchCount = 0
        var chunkIndex = 0
        var streamBatchCount = 0
        filtered.forEach { item ->
            newList.add(item)
            streamBatchCount++
            recommendBatchCount++
            if (chunkIndex < chunked.size && recommendBatchCount % 6 == 0) {
                // A synthetic item that carries a group of recommendations as one row of type
                // TYPE_RECOMMEND.
                val recGroup = NewsItem().apply {

                    tempItemType = NewsListAdapter.TYPE_RECOMMEND
                    relatedItems.addAll(chunked[chunkIndex])
                }
                newList.add(recGroup)
                chunkIndex++
                streamBatchCount = 0
            } else if (chunkIndex >= chunked.size && streamBatchCount == 7) {
                item.tempItemType = NewsListAdapter.TYPE_BANNER
                streamBatchCount = 0
            }
        }

        val result = NewsListBean().apply {
            // The merged page is marked 100000 whatever codes the two responses had;
            // handleNewsResult does not check it.
            code = 100000

            data.getNews().addAll(newList)
        }
        return Pair(result, localHead)
    }

    // Refresh the recommendation decorations of the visible list
    private fun trackExposure() {
        if (!isViewReady()) return

        if (!::newsAdapter.isInitialized) return
        newsAdapter.refreshRecommendDecorations(binding.newsList)
    }

}
