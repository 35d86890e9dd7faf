/*
 * Provides a paged RecyclerView list with pull-to-refresh, which subclasses fill by supplying an
 * adapter, a data loader and a click handler. The view binding lives from onCreateView to
 * onDestroyView, and initViews wires the adapters, the layout manager, the refresh listener and
 * the scroll listener, in that order. Loading is driven by page: reload and pull-to-refresh reset
 * it to 1, load-more increments it, and each path ends in the subclass's loadData. When masonry is
 * enabled, toggleLayoutStyle switches between a two-column staggered grid and a linear list,
 * rebuilding the layout manager and re-binding items. An optional header holds a horizontal
 * snapping carousel, which is set up once for each inflated header.
 */
package events

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.FragmentNewLiveBinding
import app.binding.HeadEventsBinding
import app.util2.ScreenUtils
import app.date.LogUtils
import app.util.ColorUtil
import cn.lanlenix.en.R
import cn.lanlenix.en.view.other.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.loadmore.LoadMoreView
import app.news.support.GridSnapHelper
import hybrid.BaseFragment
import app.menu.TabMenuListener
import cn.lanlenix.en.view.swipe.CustomLoadMoreView

abstract class BaseListFragment<T : MultiItemEntity> : BaseFragment() {

    /**
     * Null outside the view lifecycle; getBinding throws then, while isReady and the refresh
     * helpers check it directly.
     */
    private var binding: FragmentNewLiveBinding? = null

    /**
     * Shared list of rows; applyLayoutStyle hands it to the adapter, updateEmptyView checks it,
     * and subclasses read it by position.
     */
    val items = ArrayList<T>()

    /**
     * Filter chosen through onActivityResult; "-1" and "All" are the fallbacks when the result
     * lacks an extra.
     */
    var metalId = "-1"
    var metalName = "All"
    var scrollListener: TabMenuListener? = null
    /**
     * Page to request next; 1 means a full reload, and higher values append.
     */
    var page = 1
    /**
     * Set on the first resume so the initial load happens once per fragment instance, not on every
     * resume.
     */
    var loaded = false

    /**
     * 是否启用瀑布流相关功能（列表 / 瀑布流布局切换）
     * 默认为 false，子类可以重写 isMasonry() 来启用该功能。
     */
    protected open val masonryEnabled: Boolean = false
    /**
     * Only consulted when isMasonry() is true; starts as the grid style.
     */
    var staggeredLayout = true

    open fun isMasonry(): Boolean = masonryEnabled

    private var headerBinding: HeadEventsBinding? = null

    abstract fun loadData()

    abstract fun onItemClick(position: Int)
    abstract fun createAdapter(): BaseQuickAdapter<*, *>

    /** --- 生命周期处理 --- */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred and the host activity is the fallback; cleared again in
        // onDetach.
        scrollListener = parentFragment as? TabMenuListener
            ?: (context as? TabMenuListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewLiveBinding.inflate(layoutInflater)
        initViews()
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        headerBinding = null
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        scrollListener = null
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            reload()
            loaded = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!isReady()) return
        // Only request code 1 with RESULT_OK and an intent carries a new filter, which then
        // restarts loading from page 1.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            metalName = data.getStringExtra("metalName") ?: "All"
            metalId = data.getStringExtra("metalId") ?: "-1"
            reload()
        }
    }

    /** --- 初始化 UI --- */
    @SuppressLint("NotifyDataSetChanged")
    private fun initViews() {
        // Order matters: initAdapters attaches load-more to rlLive before setupRecyclerView
        // assigns the layout manager and adapter.
        initAdapters()
        setupRecyclerView()
        setupRefreshLayout()
        setupScrollListener()
    }

    /**
     * Installs a horizontal carousel into the header's rvNowEvents and does nothing without a
     * header or context. The tag marks a RecyclerView already set up, so repeated calls on the
     * same header keep the first adapter, while a header freshly inflated by createRootView has no
     * tag and is set up again.
     */
    @SuppressLint("WrongConstant")
    fun <D> setupAdapter(
        data: java.util.ArrayList<D>,
        adapterProvider: (java.util.ArrayList<D>) -> RecyclerView.Adapter<*>
    ) {
        // 从 headerBinding 中拿到要设置的 RecyclerView
        val rv = headerBinding?.rvNowEvents ?: return
        // 从 Fragment 上拿 Context
        val ctx = context ?: return

        // 如果这个 recyclerView 之前就已经被处理过，就不重复设置
        if (rv.tag == true) return

        // 原生 RecyclerView 基本配置
        rv.adapter = adapterProvider(data)
        rv.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)

        rv.addItemDecoration(
            DividerItemDecoration(
                ctx,
                LinearLayoutManager.HORIZONTAL
            )
                .setColor(ColorUtil.getColorRes(R.color.transparent))
                .setDividerSize(ScreenUtils.dpToPx(ctx, 15f))
        )

        // 实现横向分页效果
        val helper = GridSnapHelper(1, 1)
        helper.attachToRecyclerView(rv)

        // 打个标记，防止重复 setup
        rv.tag = true
    }

    protected open fun setupRecyclerView() {
        getBinding().rlLive.apply {
            layoutManager = createLayoutManager()
            adapter = createAdapter()
        }
    }

    // --- 布局相关方法 ---
    open fun createLayoutManager(): RecyclerView.LayoutManager {
        // A two-column vertical staggered grid is used only when masonry is enabled and the grid
        // style is selected; otherwise the list is a vertical linear list.
        return if (isMasonry() && staggeredLayout) {
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        } else {
            LinearLayoutManager(context)
        }
    }

    open fun onLayoutChanged() {}

    fun getFirstVisiblePosition(): Int {
        val lm = getBinding().rlLive.layoutManager
        return when (lm) {
            is LinearLayoutManager -> lm.findFirstVisibleItemPosition()
            is StaggeredGridLayoutManager -> {
                // One slot per span; the first span's first visible position stands for the whole
                // grid.
                val positions = IntArray(lm.spanCount)
                lm.findFirstVisibleItemPositions(positions)
                positions.firstOrNull() ?: 0
            }
            else -> 0
        }
    }

    fun isStaggeredLayout(): Boolean = staggeredLayout

    fun toggleLayoutStyle() {
        // A no-op unless masonry is enabled; onLayoutChanged runs after the flag flips and before
        // the new layout is applied.
        if(!isMasonry())return
        staggeredLayout = !staggeredLayout
        onLayoutChanged()
        applyLayoutStyle()
    }

    @Suppress("UNCHECKED_CAST")
    open fun applyLayoutStyle() {
        if (!isReady()) return
        // Read before the layout manager is swapped. NO_POSITION (-1) or 0 skip the restore below;
        // for example, with item 7 at the top of the list, the grid is scrolled to 7.
        val pos = getFirstVisiblePosition()
        getBinding().rlLive.layoutManager = createLayoutManager()
        // createAdapter is asked again after the flag has flipped, so a subclass that picks an
        // adapter per style gets the one for the new style; its headers are dropped and it is
        // bound to items.
        createAdapter().apply {
            removeAllHeaderView()
            (this as BaseQuickAdapter<T, *>).setNewData(items)
            getBinding().rlLive.setAdapter(this)
        }
        if (pos > 0) getBinding().rlLive.scrollToPosition(pos)
        LogUtils.logInfoMessage("Layout style switched to: ${if (staggeredLayout) "Masonry" else "List"}")
    }

    private fun setupScrollListener() {
        getBinding().rlLive.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hides the button while dragging or settling, and shows it once idle.
                scrollListener?.setEventsIconVisible(newState == RecyclerView.SCROLL_STATE_IDLE)
            }
        })
    }

    fun setupRefreshLayout() {
        getBinding().swipeRef.setOnRefreshListener {
            page = 1
            loadData()
        }
    }

    fun showRefreshing() {
        // Only the first page shows the pull-to-refresh spinner; later pages rely on the adapter's
        // load-more footer.
        if (page == 1) binding?.swipeRef?.setRefreshing(true)
    }

    fun hideRefreshing() {
        binding?.swipeRef?.setRefreshing(false)
    }

    fun updateEmptyView() {
        // The empty text shows only when there are no rows and the adapter has no header, so a
        // list with only a header counts as non-empty.
        getBinding().tvEmpty.visibility =
            if (items.isEmpty() && createAdapter().headerLayoutCount <= 0) View.VISIBLE else View.GONE
    }

    /**
     * Guards every load and result path that touches the binding.
     */
    fun isReady(): Boolean = isAdded && !isDetached && binding != null

    /** --- 工具 --- */
    @SuppressLint("NotifyDataSetChanged")
    open fun initAdapters() {
        // Default wiring for a single adapter; subclasses with several adapters override this.
        val loadMoreView = CustomLoadMoreView().apply {
            setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT)
        }
        createAdapter().apply {
            setLoadMoreView(loadMoreView)
            setOnLoadMoreListener({ loadNextPage() }, getBinding().rlLive)
            setOnItemClickListener { _, _, position -> onItemClick(position) }
        }
    }


    fun prepareAdapter() {
        createAdapter().removeAllHeaderView()
        // Removing first keeps at most one header. createRootView replaces headerBinding each
        // time.
        createAdapter().addHeaderView(createRootView())
    }

    fun createRootView(): View {
        // Each call inflates a new header and replaces headerBinding, so earlier header views are
        // no longer reachable through it.
        headerBinding = HeadEventsBinding.inflate(android.view.LayoutInflater.from(context))
        return headerBinding!!.root
    }

    fun loadNextPage() {
        if (!isReady()) return
        // Incremented before loading; a subclass whose load fails may step it back.
        page++
        loadData()
    }

    fun reload() {
        if (!isReady()) return
        page = 1
        loadData()
    }

    fun reloadData() {
        if (!isReady()) return
        page = 1
        loadData()
    }

    fun refreshAdapter() {
        if (!isReady()) return
        // Notifies both the header carousel and the main list, then redraws the item decorations.
        headerBinding?.rvNowEvents?.adapter?.notifyDataSetChanged()
        createAdapter().notifyDataSetChanged()
        getBinding().rlLive.invalidateItemDecorations()
    }

    fun getBinding(): FragmentNewLiveBinding = binding
        ?: throw IllegalStateException("FragmentNewLiveBinding is only valid between onCreateView and onDestroyView")

    fun getHeaderBinding(): HeadEventsBinding? = headerBinding
    fun getMetalLabel(): String = metalName
    fun isLoaded(): Boolean = loaded
    fun isStaggered(): Boolean = staggeredLayout
    /**
     * Replaces the header binding, not the main list binding.
     */
    fun setBinding(header: HeadEventsBinding?) {
        headerBinding = header
    }
}
