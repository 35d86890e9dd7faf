/*
 * Shows the event results of a keyword search as a paged, pull-to-refresh list of cards. A keyword
 * arrives through onResult, which resets to page 1 and, once the view exists, calls fetchEvents;
 * if the view does not exist yet, onCreateView later fetches the stored keyword. Each response
 * goes to onEventsLoaded or onEventsError, which replace the list on page 1 or append on later
 * pages, and which set the empty view, the result count and the adapter's load-more state. A
 * failed later page rolls page back, so the next load-more asks for it again.
 */
package app.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ConferenceApi
import app.binding.FragmentSearchDataBinding
import app.search.SearchEventsListAdapter
import app.util.ColorUtil
import app.util.SpanBuilder
import cn.lanlenix.en.view.swipe.CustomLoadMoreView
import cn.lanlenix.en.R
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.model.new_live.EventsListModel
import cn.lanlenix.en.new_live.activity.NewLiveRoomActivity
import cn.lanlenix.en.search.mode.SearchEventsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import hybrid.BaseFragment

/**
 * 搜索结果 - 活动 Tab。
 * 复用 FragmentSearchDataBinding 布局，使用 SearchEventsListAdapter 展示搜索结果。
 */
class SearchEventsFragment : BaseFragment(), Callback {

    /**
     * Assigned only in onCreateView, so onResult checks for a view before touching it.
     */
    private lateinit var binding: FragmentSearchDataBinding
    private val adapter = SearchEventsListAdapter(ArrayList())
    /**
     * Null until the first onResult; while null, onCreateView and onLoadMore fetch nothing and
     * refresh searches with an empty string.
     */
    private var keyword: String? = null
    /**
     * One-based page sent with each request: 1 replaces the list and updates the counter, higher
     * values append.
     */
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchDataBinding.inflate(inflater, container, false)
        setupViews()
        // Covers a keyword that onResult stored and returned early on because no view existed yet.
        keyword?.let {
            page = 1
            fetchEvents(it)
        }
        return binding.root
    }

    // ========== Setup ==========

    private fun setupViews() {
        // 隐藏活动 Tab 下不需要的控件（重要更新、关注开关）
        binding.ll.visibility = View.VISIBLE
        binding.tvOnlyImportant.visibility = View.GONE
        binding.switchFocus.visibility = View.GONE

        adapter.cardStyle = true
        binding.rvSearchData.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSearchData.adapter = adapter
        adapter.showWebinarEntry = false
        adapter.setLoadMoreView(CustomLoadMoreView())
        adapter.setOnLoadMoreListener({ onLoadMore() }, binding.rvSearchData)
        adapter.setOnItemClickListener { a: BaseQuickAdapter<*, *>, view: View, i: Int -> onEventClick(a, view, i) }
        binding.swipeRef.setOnRefreshListener { onRefresh() }
    }

    private fun onLoadMore() {
        // Advanced before the request; showEmptyResults steps it back if that page fails, e.g.
        // page 3 fails, page returns to 2, and the next load-more asks for 3 again.
        page++
        keyword?.let { fetchEvents(it) }
    }

    private fun onEventClick(a: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = adapter.data[i]
        // Items without liveData do nothing when tapped.
        val liveData = item.liveData ?: return
        // Type 3 opens the native live room by id; any other type opens the web page only when
        // pc_url is not empty.
        if (liveData.meeting_type == 3) {
            NewLiveRoomActivity.start(requireContext(), liveData.id)
        } else {
            if (liveData.pc_url != "") {
                WebSmmActivity.launch(requireContext(), liveData.pcUrl)
            }
        }
    }

    private fun onRefresh() {
        // Goes through onResult, so a refresh clears the list and restarts at page 1.
        onResult(keyword ?: "")
    }

    // ========== Data Loading ==========

    private fun fetchEvents(keyword: String) {
        // Only the first page shows the spinner; later pages rely on the load-more footer.
        if (page == 1) {
            binding.swipeRef.isRefreshing = true
            binding.tvSearchCount.visibility = View.INVISIBLE
        }
        // Asks for 20 items per page.
        ConferenceApi.searchEvents(keyword, page, 20)
            .subscribe(
                { data -> onEventsLoaded(data) },
                { e -> onEventsError(e) }
            )
    }

    private fun onEventsLoaded(data: SearchEventsBean) {
        binding.swipeRef.isRefreshing = false
        if (data.success()) {
            // Each entry is wrapped with a row type chosen from its two thumbnail fields.
            val eventsList = data.data.list.map { details ->
                EventsListModel().apply {
                    liveData = details
                    // An item is LIVE if either thumbnail is present and NO_THUMB if neither is.
                    type = if (details.thumb.isNotEmpty() || details.meeting_thumb.isNotEmpty()) EventsListModel.LIVE else EventsListModel.NO_THUMB
                }
            }
            // An empty page stops load-more; on page 1 the zero count is written but kept hidden.
            if (eventsList.isEmpty()) {
                adapter.loadMoreEnd()
                if (page == 1) {
                    binding.tvSearchCount.text = SpanBuilder.from("0 search results")
                        .foregroundColorOf(ColorUtil.getColorRes(R.color.s_D7000F), "0")
                        .boldOf("0").spannable
                    binding.tvSearchCount.visibility = View.INVISIBLE
                }
            } else {
                if (page == 1) {
                    // Shows the server's total, not this page's size: a total of 57 with 20 items
                    // reads "57 search results".
                    binding.tvSearchCount.text = SpanBuilder.from("${data.data.total} search results")
                        .foregroundColorOf(ColorUtil.getColorRes(R.color.s_D7000F), "${data.data.total}")
                        .boldOf("${data.data.total}").spannable
                    binding.tvSearchCount.visibility = View.VISIBLE
                    adapter.setNewData(eventsList)
                    binding.rvSearchData.scrollToPosition(0)
                } else {
                    adapter.addData(eventsList)
                }
                adapter.loadMoreComplete()
            }
            // Runs after both branches so the empty view and list swap on what the adapter now
            // holds.
            if (page == 1) {
                val isEmpty = adapter.data.isEmpty()
                binding.llEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
                binding.rvSearchData.visibility = if (isEmpty) View.GONE else View.VISIBLE
            }
        } else {
            // An unsuccessful response is handled the same way as a network error.
            showEmptyResults()
        }
    }

    private fun onEventsError(e: Throwable) {
        showEmptyResults()
        e.printStackTrace()
    }

    private fun showEmptyResults() {
        binding.swipeRef.isRefreshing = false
        // A failed later page keeps the loaded items and shows the footer's failure state.
        if (page > 1) {
            page--
            adapter.loadMoreFail()
            return
        }
        // A failed first page clears the list and shows the empty view with a hidden zero count.
        adapter.setNewData(null)
        binding.llEmpty.visibility = View.VISIBLE
        binding.rvSearchData.visibility = View.GONE
        binding.tvSearchCount.text = SpanBuilder.from("0 search results")
            .foregroundColorOf(ColorUtil.getColorRes(R.color.s_D7000F), "0")
            .boldOf("0").spannable
        binding.tvSearchCount.visibility = View.INVISIBLE
    }

    // ========== Callback（外部调用接口） ==========

    override fun onResult(keyword: String) {
        // Stored before the attachment check so onCreateView can run the search later.
        this.keyword = keyword
        page = 1
        adapter.keyword = keyword
        if (!isAdded || view == null) {
            return
        }
        binding.tvSearchCount.visibility = View.INVISIBLE
        binding.llEmpty.visibility = View.GONE
        binding.rvSearchData.visibility = View.VISIBLE
        // Clears the previous search's items and load-more end state before the new request.
        adapter.setNewData(null)
        adapter.loadMoreComplete()
        fetchEvents(keyword)
    }
}
