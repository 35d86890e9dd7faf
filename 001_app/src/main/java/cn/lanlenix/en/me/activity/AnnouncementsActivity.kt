/*
 * Shows a paged, filterable list of announcements: a horizontal tab row picks a type code, and a
 * vertical list loads pages from NewsApi.getAnnounceList. Tab clicks, pull-to-refresh and
 * load-more all change pageIndex and then call requestNews, which either replaces the list (page
 * 1) or appends to it. newsList is shared with the list adapter, so page-1 loads refill that same
 * list. A generation counter drops responses from requests that an earlier page-1 reload has made
 * stale. The empty-state text is shown whenever the adapter holds no items.
 */
package cn.lanlenix.en.me.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.NewsApi
import app.binding.ActNoticeBinding
import app.model.AnnounceItem
import app.util.UserSession
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.news.activity.AnnounceDetailsActivity
import cn.lanlenix.en.news.model.AnnounceBean
import cn.lanlenix.en.search.AllSearchActivity
import cn.lanlenix.en.view.other.TitleView
import cn.lanlenix.en.view.swipe.CustomLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView
import androidx.annotation.Keep
import app.util.ColorUtil

@Keep
class AnnouncementsActivity : BaseActivity() {
    private lateinit var binding: ActNoticeBinding
    private lateinit var newsAdapter: BaseQuickAdapter<AnnounceItem, BaseViewHolder>
    private lateinit var typeAdapter: BaseQuickAdapter<String, BaseViewHolder>
    private lateinit var loadMoreView: CustomLoadMoreView
    /**
     * The adapter is built on this same list, so clearing or refilling it here changes what the
     * adapter shows.
     */
    private var newsList: ArrayList<AnnounceItem> = ArrayList()
    /**
     * One-based page number of the last page requested; page 1 means "replace the list", higher
     * pages mean "append".
     */
    private var pageIndex = 1
    /**
     * Bumped on every page-1 request; each response compares its captured value to this and is
     * dropped if they differ.
     */
    private var listGeneration = 0

    private var selectedType = "All"
    private var selectedTypeValue = "" // "" 表示全部，1 Price，2 Data，3 Other
    /**
     * Index-aligned with typeValues: position i in the tab row maps to typeNames[i] for
     * highlighting and typeValues[i] for the request.
     */
    private val typeNames = arrayListOf("All", "Price", "Data", "Other")
    private val typeValues = arrayListOf("","1", "2", "3")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        initData()
    }

    private fun initData() {
        requestNews()
    }

    private fun initViews() {
        binding.clTitle.setTitle("Announcements")
            .setLeftVisible(false)
            .setRightImageResource(R.mipmap.ic_search_title)
            .setListener(object : TitleView.OnTitleButtonClickListener {
                override fun onLeftClick(v: View) {
                    finish()
                }

                override fun onRightClick(v: View) {
                    AllSearchActivity.startWithType(this@AnnouncementsActivity,AllSearchActivity.SEARCH_ANNOUNCEMENTS_TYPE)
                }
            })

        typeAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_price_type, typeNames) {
            override fun convert(helper: BaseViewHolder, item: String) {
                val tv = helper.getView<TextView>(R.id.tvTypeName)
                tv.text = item
                // Highlight is decided by comparing the tab name to selectedType, so only the
                // tapped tab is drawn in red and bold.
                if (selectedType == item) {
                    tv.setTextColor(resources.getColor(R.color.s_D7000F))
                    tv.setBackgroundResource(R.drawable.shape_red_2)
                    tv.setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    tv.setTextColor(ColorUtil.getColor(this@AnnouncementsActivity, R.color.txt_gray))
                    tv.setBackgroundResource(0)
                    tv.setTypeface(Typeface.DEFAULT)
                }
            }
        }
        typeAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            selectedType = typeNames[position]
            selectedTypeValue = typeValues[position]
            // Resetting to page 1 makes requestNews start a new generation and replace the list
            // instead of appending.
            pageIndex = 1
            requestNews()
            // Rebinds every tab so the old highlight is cleared and the new one drawn.
            typeAdapter.notifyDataSetChanged()
        }
        binding.rvTab.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTab.adapter = typeAdapter

        binding.swipeRef.setOnRefreshListener {
            pageIndex = 1
            requestNews()
            // The refresh spinner is hidden right after the request is sent, not when the response
            // arrives.
            binding.swipeRef.isRefreshing = false
        }

        newsAdapter = AnnouncementsAdapter(newsList)
        newsAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val noticeTypeFromConfig = newsAdapter.data[position].getNoticeKind()
            // Maps the item's type code to the label handed to the details screen; codes other
            // than "1", "2" and "3" give an empty string.
            val mappedNoticeType = when (noticeTypeFromConfig) {
                "1" -> "Price"
                "2" -> "Data"
                "3" -> "Other"
                else -> ""
            }
            AnnounceDetailsActivity.launchWithNoticeType(this@AnnouncementsActivity,newsAdapter.data[position].getItemId(),mappedNoticeType)
        }
        loadMoreView = CustomLoadMoreView()
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT)
        newsAdapter.setLoadMoreView(loadMoreView)
        // Each load-more trigger first advances pageIndex, so the request fetches the next page;
        // the failure handler steps it back.
        newsAdapter.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener { pageIndex += 1; requestNews() },
            binding.rvNotice
        )
        binding.rvNotice.layoutManager = LinearLayoutManager(this)
        binding.rvNotice.adapter = newsAdapter
    }

    private fun requestNews() {
        val noTimeLimit = 0
        // Example: generation is 1 while page 2 is in flight; a tab click sends a page-1 request
        // with generation 2, so the late page-2 response sees gen 1 ≠ 2 and is ignored.
        if (pageIndex == 1) listGeneration += 1
        val gen = listGeneration

        // Zero is passed for both time arguments; the response type is AnnounceBean.
        NewsApi.getAnnounceList(selectedTypeValue,noTimeLimit.toLong(),noTimeLimit.toLong(),pageIndex).subscribe({ res: AnnounceBean ->
            if (gen != listGeneration) return@subscribe
            val code=res.code
            // Only code 100000 with at least one item counts as data; any other code, or an empty
            // page, ends load-more instead.
            if (code == 100000 && !res.data.getItems().isEmpty()) {
                if (pageIndex == 1) {
                    newsList.clear()
                    // The id of the first item on page 1 is saved in UserSession under
                    // "saveNewsNoticeId".
                    UserSession.getInstance().put("saveNewsNoticeId",res.data.getItems()[0].getItemId())
                    newsAdapter.setEnableLoadMore(true)
                    newsList.addAll(res.data.getItems())
                    newsAdapter.setNewData(newsList)
                } else {
                    // The adapter holds newsList itself, so addData appends the page to it once.
                    newsAdapter.addData(res.data.getItems())
                    newsAdapter.loadMoreComplete()
                }
            } else {
                val currentList = newsAdapter.data
                if (currentList.isNotEmpty()) newsAdapter.loadMoreEnd() else newsAdapter.loadMoreEnd()
            }
            // An empty first page still clears the list, so items from the previous type filter
            // don't stay on screen.
            if (pageIndex == 1 && res.data.getItems().size <= 0) {
                newsList.clear()
                newsAdapter.setNewData(newsList)
            }
            if (newsAdapter.data.size <= 0) {
                binding.swipeRef.visibility = View.GONE
                binding.tvNoData.visibility = View.VISIBLE
            } else {
                binding.swipeRef.visibility = View.VISIBLE
                binding.tvNoData.visibility = View.GONE
            }
        }, { throwable: Throwable ->
            throwable.printStackTrace()
            if (gen != listGeneration) return@subscribe
            // Undoes the load-more increment so the next attempt asks for the same page again;
            // e.g. page 3 fails, pageIndex returns to 2, and the next load-more requests 3 again.
            // Page 1 stays at 1.
            if (pageIndex > 1) pageIndex -= 1
            if (newsAdapter.data.size <= 0) {
                binding.swipeRef.visibility = View.GONE
                binding.tvNoData.visibility = View.VISIBLE
            } else {
                binding.swipeRef.visibility = View.VISIBLE
                binding.tvNoData.visibility = View.GONE
            }
            // Puts the footer into its failed state so the user can retry loading.
            newsAdapter.loadMoreFail()
        })
    }
}
