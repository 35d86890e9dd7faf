/*
 * Shows news-flash results for a keyword search as a paged, pull-to-refresh list with a switch
 * that picks between two news types. As in the events tab, onResult stores the keyword, resets to
 * page 1 and fetches once a view exists, and onCreateView fetches a keyword that arrived earlier.
 * The single Subscription in request ties the calls together: fetchNews cancels the previous
 * request before starting a new one, and onDestroyView cancels it so no response reaches the
 * released binding. Toggling the switch changes newsType and restarts the list at page 1, and a
 * failed later page steps page back for a retry.
 */
package app.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.NewsApi
import app.binding.FragmentSearchDataBinding
import app.search.SearchNewsletterAdapter
import app.util.ColorUtil
import app.util.SpanBuilder
import cn.lanlenix.en.view.swipe.CustomLoadMoreView
import cn.lanlenix.en.R
import cn.lanlenix.en.news.activity.NewsDetailsActivity
import cn.lanlenix.en.news.model.NewsListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import hybrid.BaseFragment
import rx.Subscription

/**
 * 搜索结果 - 快报 Tab。
 * 复用 FragmentSearchDataBinding 布局，使用 SearchNewsletterAdapter 展示搜索结果。
 */
class SearchNewsFlashFragment : BaseFragment(), Callback {

    private lateinit var binding: FragmentSearchDataBinding
    private val adapter = SearchNewsletterAdapter()
    /**
     * Null until the first onResult; toggling the switch before that searches with an empty
     * string.
     */
    private var keyword: String? = null
    /**
     * One-based page sent with each request: 1 replaces the list and updates the counter, higher
     * values append.
     */
    private var page = 1
    /**
     * Sent with every request and switched between two values by onTypeChanged.
     */
    private var newsType = "94"
    /**
     * Holds only the latest request, replaced on each fetch.
     */
    private var request: Subscription? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchDataBinding.inflate(inflater, container, false)
        setupViews()
        // Uses the current page value, which onResult has already set to 1.
        keyword?.let { fetchNews(it) }
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelled before super so a late response cannot touch the destroyed view.
        request?.unsubscribe()
        request = null
        super.onDestroyView()
    }

    // ========== Setup ==========

    private fun setupViews() {
        // 快报 Tab 显示筛选开关，并使用白底样式
        binding.ll.visibility = View.VISIBLE
        binding.tvOnlyImportant.visibility = View.VISIBLE
        binding.switchFocus.visibility = View.VISIBLE
        binding.swipeRef.setBackgroundResource(R.drawable.shape_white_8)
        // setPadding takes pixels, so this inset changes with screen density.
        binding.swipeRef.setPadding(24, 0, 24, 0)

        binding.rvSearchData.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSearchData.adapter = adapter
        adapter.setLoadMoreView(CustomLoadMoreView())
        adapter.setOnLoadMoreListener({ onLoadMore() }, binding.rvSearchData)
        adapter.setOnItemClickListener { a: BaseQuickAdapter<*, *>, view: View, i: Int -> onNewsClick(a, view, i) }
        binding.swipeRef.setOnRefreshListener { onRefresh() }
        binding.switchFocus.setOnCheckedChangeListener { buttonView, isChecked ->
            onTypeChanged(buttonView, isChecked)
        }
    }

    private fun onLoadMore() {
        page++
        keyword?.let { fetchNews(it) }
    }

    private fun onNewsClick(a: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = adapter.data[i]
        // The item's newsIdAlt is passed as a string along with a fixed title.
        NewsDetailsActivity.launchNotice(
            requireContext(),
            item.newsIdAlt.toString(),
            "NEWS FLASH",
            true
        )
    }

    private fun onRefresh() {
        onResult(keyword ?: "")
    }

    private fun onTypeChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Checked sends "9401", unchecked "94"; the list is cleared and reloaded from page 1 with
        // the current keyword.
        newsType = if (isChecked) "9401" else "94"
        page = 1
        adapter.setNewData(null)
        binding.llEmpty.visibility = View.GONE
        binding.rvSearchData.visibility = View.VISIBLE
        fetchNews(keyword ?: "")
    }

    // ========== Data Loading ==========

    private fun fetchNews(keyword: String) {
        // Only the first page shows the spinner; later pages rely on the load-more footer.
        if (page == 1) {
            binding.swipeRef.isRefreshing = true
        }
        // Cancelling first keeps a slower response for an old keyword, type or page from arriving
        // after the new one, e.g. after a quick toggle.
        request?.unsubscribe()
        // Asks for 20 items per page; the empty third argument is passed unchanged.
        request = NewsApi.searchNewsList(keyword, newsType, "", page, 20)
            .subscribe(
                { data -> onNewsLoaded(data) },
                { e -> onNewsError(e) }
            )
    }

    private fun onNewsLoaded(data: NewsListBean) {
        binding.swipeRef.isRefreshing = false
        val list = data.data
        // Only code 100000 with non-null data is taken as success; anything else goes to
        // showEmptyResults.
        if (data.code == 100000 && list != null) {
            // A null or empty news list stops load-more; on page 1 it also shows the empty view
            // with a hidden zero count.
            if (list.getNews().isNullOrEmpty()) {
                if (page == 1) {
                    adapter.setNewData(null)
                    binding.llEmpty.visibility = View.VISIBLE
                    binding.rvSearchData.visibility = View.GONE
                    binding.tvSearchCount.text = SpanBuilder.from("0 search results")
                        .foregroundColorOf(ColorUtil.getColorRes(R.color.s_D7000F), "0")
                        .boldOf("0").spannable
                    binding.tvSearchCount.visibility = View.INVISIBLE
                    adapter.loadMoreEnd()
                } else {
                    adapter.loadMoreEnd()
                }
            } else {
                if (page == 1) {
                    // The count comes from getSize, and page 1 replaces the list and scrolls to
                    // the top.
                    binding.tvSearchCount.text = SpanBuilder.from("${list.getSize()} search results")
                        .foregroundColorOf(ColorUtil.getColorRes(R.color.s_D7000F), "${list.getSize()}")
                        .boldOf("${list.getSize()}").spannable
                    binding.tvSearchCount.visibility = View.VISIBLE
                    adapter.setNewData(list.getNews())
                    binding.rvSearchData.scrollToPosition(0)
                } else {
                    adapter.addData(list.getNews())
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
            showEmptyResults()
        }
    }

    private fun onNewsError(e: Throwable) {
        showEmptyResults()
        e.printStackTrace()
    }

    private fun showEmptyResults() {
        binding.swipeRef.isRefreshing = false
        // A failed later page keeps the loaded items, steps page back and shows the footer's
        // failure state.
        if (page > 1) {
            page--
            adapter.loadMoreFail()
            return
        }
        // A failed first page clears the list and shows the empty view.
        adapter.setNewData(null)
        binding.llEmpty.visibility = View.VISIBLE
        binding.rvSearchData.visibility = View.GONE
        binding.tvSearchCount.text = SpanBuilder.from("0 search results")
            .foregroundColorOf(ColorUtil.getColorRes(R.color.s_D7000F), "0")
            .boldOf("0").spannable
        binding.tvSearchCount.visibility = View.INVISIBLE
    }

    // ========== Callback ==========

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
        fetchNews(keyword)
    }
}
