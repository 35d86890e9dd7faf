/*
 * Runs the announcement part of a keyword search as a paged list. A keyword arrives through
 * onResult, which resets paging and, once the view exists, clears the list and loads page 1.
 * onCreateView wires the list, load-more, row taps and pull-to-refresh, and loads any keyword that
 * arrived before the view. keyword and page are shared by every path, and page decides whether a
 * result replaces the list, is appended, or ends paging.
 */
package app.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.NewsApi
import app.binding.FragmentSearchDataBinding
import app.search.SearchAnnouncementsAdapter
import app.util.ColorUtil
import app.util.SpanBuilder
import cn.lanlenix.en.R
import cn.lanlenix.en.news.activity.AnnounceDetailsActivity
import cn.lanlenix.en.view.swipe.CustomLoadMoreView
import hybrid.BaseFragment

/**
 * Search results - Announcements tab: paged news search of type "91"; a row opens its announcement.
 */
class AnnouncementTabFragment : BaseFragment(), Callback {
    private var keyword: String? = null
    private lateinit var binding: FragmentSearchDataBinding
    private val announceAdapter = SearchAnnouncementsAdapter()
    private var page = 1

    override fun onResult(keyword: String) {
        this.keyword = keyword
        page = 1
        announceAdapter.keyword = keyword
        // Before onCreateView, or after the view is gone, only the keyword and page are kept;
        // onCreateView starts the load later.
        if (!isAdded || view == null) return
        announceAdapter.setNewData(null)
        announceAdapter.loadMoreComplete()
        loadAnnouncements(keyword)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchDataBinding.inflate(inflater, container, false)
        binding.ll.visibility = View.GONE
        announceAdapter.cardStyle = true
        binding.rvSearchData.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSearchData.adapter = announceAdapter
        announceAdapter.setLoadMoreView(CustomLoadMoreView())
        announceAdapter.setOnLoadMoreListener({
            // page is raised before the request; loadAnnouncements lowers it again if that page
            // fails, so the next load-more retries it.
            page++
            keyword?.let { loadAnnouncements(it) }
        }, binding.rvSearchData)
        announceAdapter.setOnItemClickListener { _, _, position ->
            val item = announceAdapter.data[position]
            // noticeType 1, 2 and 3 map to the type names the detail screen is launched with; any
            // other value passes an empty type.
            val type = when (item.noticeType) {
                1 -> "Price"
                2 -> "Data"
                3 -> "Other"
                else -> ""
            }
            AnnounceDetailsActivity.launchWithNoticeType(requireContext(), item.newsIdAlt, type)
        }
        // A refresh goes through onResult, so it also clears the list and restarts at page 1.
        binding.swipeRef.setOnRefreshListener { onResult(keyword ?: "") }
        keyword?.let {
            page = 1
            loadAnnouncements(it)
        }
        return binding.root
    }

    private fun loadAnnouncements(keyword: String) {
        if (page == 1) binding.swipeRef.isRefreshing = true
        NewsApi.searchNewsList(keyword, "91", "", page, 20)
            .subscribe({ bean ->
                binding.swipeRef.isRefreshing = false
                // A response whose code is not 100000 is handled the same as an empty result.
                val news = if (bean.code == 100000) bean.data.getNews() else null
                if (news.isNullOrEmpty()) {
                    if (page > 1) announceAdapter.loadMoreEnd() else showEmpty()
                    return@subscribe
                }
                if (page == 1) {
                    // The count comes from getSize of the response, not from news.size; for 42 the
                    // text reads "42 search results" with 42 in red and bold.
                    val count = bean.data.getSize().toString()
                    binding.tvSearchCount.text = SpanBuilder.from("$count search results")
                        .foregroundColorOf(ColorUtil.getColorRes(R.color.s_D7000F), count)
                        .boldOf(count).getSpannable()
                    binding.tvSearchCount.visibility = View.VISIBLE
                    binding.llEmpty.visibility = View.GONE
                    binding.rvSearchData.visibility = View.VISIBLE
                    announceAdapter.setNewData(news)
                } else {
                    announceAdapter.addData(news)
                }
                announceAdapter.loadMoreComplete()
            }, {
                binding.swipeRef.isRefreshing = false
                if (page > 1) {
                    // For example, load-more raised page from 2 to 3 and page 3 failed: page drops
                    // back to 2 and the footer shows a failure, so the next load-more asks for
                    // page 3 again.
                    page--
                    announceAdapter.loadMoreFail()
                } else showEmpty()
            })
    }

    private fun showEmpty() {
        announceAdapter.setNewData(null)
        // INVISIBLE rather than GONE keeps the count line's space while the empty view shows.
        binding.tvSearchCount.visibility = View.INVISIBLE
        binding.llEmpty.visibility = View.VISIBLE
        binding.rvSearchData.visibility = View.GONE
    }
}
