/*
 * Shows paged news search results for a keyword, 20 per page, with a result-count header and a
 * toggle between newest and relevance sorting. onResult resets to page 1 and reloads, and the
 * adapter's load-more callback advances page and appends the next page. page, sort and requestId
 * are shared by these paths. Each request captures a token from requestId, and a response whose
 * token is no longer current is dropped, so an earlier, slower search cannot overwrite a newer
 * one. On page 1 a failure shows the empty state, and on later pages it marks load-more as failed.
 */
package app.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.NewsApi
import app.binding.FragmentSearchDataBinding
import app.util.ColorUtil
import app.search.SearchNewsAdapter
import app.util.SpanBuilder
import cn.lanlenix.en.view.swipe.CustomLoadMoreView
import cn.lanlenix.en.R
import cn.lanlenix.en.news.activity.NewsDetailsActivity
import hybrid.BaseFragment

class SearchNewsFragment : BaseFragment(), Callback {
    private var keyword: String? = null
    private lateinit var binding: FragmentSearchDataBinding
    private val newsAdapter = SearchNewsAdapter()
    /**
     * 1-based number of the page most recently requested. onResult resets it to 1.
     */
    private var page = 1
    private var sort = SORT_NEWEST
    /**
     * Incremented once per request. Only the response carrying the latest value is applied.
     */
    private var requestId = 0

    companion object {
        // Sort values passed to the news search request
        const val SORT_NEWEST = "1"
        const val SORT_RELEVANCE = "2"
    }

    override fun onResult(keyword: String) {
        this.keyword = keyword
        page = 1
        newsAdapter.keyword = keyword
        // Returns before touching binding when the view is missing. The keyword and the page reset
        // still apply, so onCreateView then loads page 1.
        if (!isAdded || view == null) return
        binding.tvSearchCount.visibility = View.INVISIBLE
        binding.llEmpty.visibility = View.GONE
        binding.rvSearchData.visibility = View.VISIBLE
        // Drops the old results and the pending load-more state before the new page-1 request.
        newsAdapter.setNewData(null)
        newsAdapter.loadMoreComplete()
        loadNews(keyword)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchDataBinding.inflate(inflater, container, false)
        initViews()
        keyword?.let { loadNews(it) }
        return binding.root
    }

    private fun initViews() {
        binding.ll.visibility = View.VISIBLE
        binding.tvNewsSortBy.visibility = View.VISIBLE
        binding.tvOnlyImportant.visibility = View.GONE
        binding.switchFocus.visibility = View.GONE
        updateSortLabel()
        binding.tvNewsSortBy.setOnClickListener { toggleSort() }
        binding.rvSearchData.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSearchData.adapter = newsAdapter
        newsAdapter.setLoadMoreView(CustomLoadMoreView())
        newsAdapter.setOnLoadMoreListener({
            // The page is advanced before the request. A failed load steps it back.
            page++
            keyword?.let { loadNews(it) }
        }, binding.rvSearchData)
        newsAdapter.setOnItemClickListener { _, _, position ->
            val item = newsAdapter.data[position];
            // The detail screen receives newsId as a string.
            NewsDetailsActivity.launch(requireContext(), item.newsId.toString());
        }
        binding.swipeRef.setOnRefreshListener { onResult(keyword ?: "") }
    }

    private fun loadNews(keyword: String) {
        // The pull-to-refresh spinner is shown only for page 1. Later pages rely on the load-more
        // footer.
        if (page == 1) {
            binding.swipeRef.isRefreshing = true
        }
        // Pre-increment makes the token equal the new requestId. For example, two quick searches
        // get tokens 3 and 4. If the response to 3 arrives after 4 was issued, it is ignored.
        val requestToken = ++requestId
        NewsApi.searchNewsList(keyword, "", sort, page, 20)
            .subscribe({ newsList ->
                if (requestToken != requestId) return@subscribe
                binding.swipeRef.isRefreshing = false
                if (newsList.code == 100000 && newsList.data != null) {
                    val data = newsList.data
                    if (!data.getNews().isNullOrEmpty()) {
                        if (page == 1) {
                            // Header reads, for example, "37 search results", with the number
                            // coloured and bold. The number is the response's getSize value, not
                            // the length of this page.
                            val span = SpanBuilder.from(newsList.data.getSize().toString() + " search results")
                                .foregroundColorOf(
                                    ColorUtil.getColorRes(R.color.s_D7000F),
                                    newsList.data.getSize().toString()
                                )
                                .boldOf(newsList.data.getSize().toString())
                                .getSpannable()
                            binding.tvSearchCount.text = span
                            binding.tvSearchCount.visibility = View.VISIBLE
                            newsAdapter.setNewData(data.getNews())
                            // Jumps to the top so a fresh first page is not shown at the old
                            // scroll offset.
                            binding.rvSearchData.scrollToPosition(0)
                        } else {
                            newsAdapter.addData(data.getNews())
                        }
                        newsAdapter.loadMoreComplete()
                    } else {
                        // A page with no items ends paging. On page 1 the header is set to zero
                        // but left invisible.
                        newsAdapter.loadMoreEnd()
                        if (page == 1) {
                            val span = SpanBuilder.from("0 search results")
                                .foregroundColorOf(ColorUtil.getColorRes(R.color.s_D7000F), "0")
                                .boldOf("0")
                                .getSpannable()
                            binding.tvSearchCount.text = span
                            binding.tvSearchCount.visibility = View.INVISIBLE
                        }
                    }
                    if (page == 1) {
                        // Empty or not is judged from what the adapter holds after this response,
                        // not from this page alone.
                        val isEmpty = newsAdapter.data.isEmpty()
                        binding.llEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
                        binding.rvSearchData.visibility = if (isEmpty) View.GONE else View.VISIBLE
                    }
                } else {
                    // A code other than 100000, or null data, is handled the same as a request
                    // error.
                    showEmptyState()
                }
            }, {
                if (requestToken != requestId) return@subscribe
                showEmptyState()
                it.printStackTrace()
            })
    }

    private fun showEmptyState() {
        binding.swipeRef.isRefreshing = false
        if (page > 1) {
            newsAdapter.loadMoreFail()
            // For example, a failed page 3 leaves page at 2, so the next load-more asks for page 3
            // again.
            page--
        } else {
            newsAdapter.setNewData(null)
            binding.llEmpty.visibility = View.VISIBLE
            binding.rvSearchData.visibility = View.GONE
            val span = SpanBuilder.from("0 search results")
                .foregroundColorOf(ColorUtil.getColorRes(R.color.s_D7000F), "0")
                .boldOf("0")
                .getSpannable()
            binding.tvSearchCount.text = span
            binding.tvSearchCount.visibility = View.INVISIBLE
        }
    }

    private fun toggleSort() {
        // Any value other than SORT_NEWEST switches back to SORT_NEWEST.
        sort = if (sort == SORT_NEWEST) SORT_RELEVANCE else SORT_NEWEST
        updateSortLabel()
        // Reloads from page 1 under the new sort. With no keyword yet, only the label changes.
        keyword?.let { onResult(it) }
    }

    private fun updateSortLabel() {
        // The label text stays the same, and only the active option is made bold and black.
        val span = SpanBuilder.from("Sort by : Newest | Relevance")
        if (sort == SORT_NEWEST) {
            span.boldOf("Newest").foregroundColorOf(ColorUtil.getColor(requireContext(), R.color.txt_black), "Newest")
        } else {
            span.boldOf("Relevance").foregroundColorOf(ColorUtil.getColor(requireContext(), R.color.txt_black),"Relevance")
        }
        binding.tvNewsSortBy.text = span.getSpannable()
    }
}
