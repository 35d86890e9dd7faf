/*
 * Shows one author's header and a paged list of that author's news. onCreate builds the views,
 * then reads the extras, and that starts loadAuthor for the header and loadNews for the list side
 * by side through addSubscription. The page field is shared state: load-more raises it,
 * pull-to-refresh resets it to 1, and each news response compares the page it asked for with the
 * current one before touching the UI. A snapshot of read ids from ReadNewsStore flags items as
 * selected, and tapping an item marks it read and opens the detail screen.
 */
package cn.lanlenix.en.news.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.annotation.Keep
import app.api.NewsApi
import app.binding.ActAuthorPageBinding
import app.binding.AuthorHeaderBinding
import app.model.AuthorInfo
import app.news.support.ReadNewsStore
import cn.lanlenix.en.view.swipe.CustomLoadMoreView
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.news.adapter.NewsListAdapter
import com.bumptech.glide.Glide
import kotlin.jvm.JvmStatic
import com.chad.library.adapter.base.loadmore.LoadMoreView

/**
 * 作者页面 - 显示作者信息和该作者的新闻列表
 */
@Keep
class AuthorPageActivity : BaseActivity() {

    private lateinit var binding: ActAuthorPageBinding
    private var authorId: String? = null
    /**
     * 1-based page of the newest news request, read by the response callbacks to drop stale
     * results.
     */
    private var page = 1
    /**
     * Snapshot taken at start and on refresh only; clicks update the store but not this set, so
     * clicked items are flagged directly on the item instead.
     */
    private var readIds: Set<String> = mutableSetOf()

    private lateinit var headerBinding: AuthorHeaderBinding
    private lateinit var newsAdapter: NewsListAdapter
    private lateinit var loadMoreView: CustomLoadMoreView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActAuthorPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initViews must come first because readIntentExtras writes to headerBinding, a lateinit
        // that initViews creates.
        initViews()
        readIntentExtras()
    }

    private fun readIntentExtras() {
        authorId = intent?.getStringExtra(EXTRA_AUTHOR_ID)
        readIds = ReadNewsStore.loadReadIds()
        // A blank value or the literal text "null" counts as no name, so the header keeps its
        // layout text until loadAuthor finishes.
        val authorName = intent?.getStringExtra(EXTRA_AUTHOR_NAME)?.let {
            if (it.isBlank() || it == "null") null else it
        }

        // 立刻显示从 Intent 传入的作者名，不等待网络
        if (authorName != null) {
            headerBinding.authorName.text = authorName
        }

        // Both requests run at once and fill the header and the list independently of each other.
        loadAuthor()
        loadNews()
    }

    private fun initViews() {
        binding.clTitle.setTitle("Author")
            .setRightVisible(false)

        // 初始化 headerBinding
        headerBinding = AuthorHeaderBinding.inflate(layoutInflater)

        // 初始化 adapter
        loadMoreView = CustomLoadMoreView()
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT)
        newsAdapter = NewsListAdapter(arrayListOf())
        newsAdapter.addHeaderView(headerBinding.root)
        newsAdapter.setLoadMoreView(loadMoreView)
        // page is raised before loadNews so the request and its stale check both use the new
        // value, e.g. page 1 becomes 2 and loadNews captures requestPage 2.
        newsAdapter.setOnLoadMoreListener({
            page++
            loadNews()
        }, binding.rlNews)
        newsAdapter.setOnItemClickListener { _, _, position ->
            val item = newsAdapter.data[position]
            // Saves the read state and flags the item so it redraws as read; the full redraw
            // happens only when the flag actually changes.
            ReadNewsStore.markRead(item.newsIdAlt.toString())
            if (!item.selected) {
                item.selected = true
                newsAdapter.notifyDataSetChanged()
            }
            NewsDetailsActivity.launchNotice(this@AuthorPageActivity, item.newsIdAlt.toString(), "", false)
        }

        binding.rlNews.layoutManager = LinearLayoutManager(this)
        binding.rlNews.adapter = newsAdapter

        // Reloads the read snapshot and resets to page 1 so the next news response replaces the
        // list through setNewData.
        binding.swipeRef.setOnRefreshListener {
            readIds = ReadNewsStore.loadReadIds()
            page = 1
            loadAuthor()
            loadNews()
        }
    }

    fun loadNews() {
        val author = authorId
        // Without an id only the spinner is stopped; the list is left as it is.
        if (author.isNullOrBlank()) {
            binding.swipeRef.isRefreshing = false
            return
        }

        // Captured for the stale check, e.g. if a refresh resets page to 1 while a page 3 request
        // is pending, that response has requestPage 3 and is ignored.
        val requestPage = page
        addSubscription(
            NewsApi.getNewsListByMetalForUser("", requestPage, PAGE_SIZE, author)
                .subscribe(
                    { bean ->
                        // A response for a page that is no longer current is dropped.
                        if (requestPage != page) return@subscribe
                        binding.swipeRef.isRefreshing = false
                        val list = bean.data.getNews()
                        // Only code 100000 with a non-empty list counts as data; anything else is
                        // handled as the end of the list.
                        if (bean.code == 100000 && !list.isNullOrEmpty()) {
                            for (item in list) {
                                if (readIds.contains(item.newsIdAlt)) {
                                    item.selected = true
                                }
                            }
                            binding.rlNews.visibility = View.VISIBLE
                            binding.llEmpty.visibility = View.GONE
                            if (page == 1) {
                                newsAdapter.setNewData(list)
                            } else {
                                newsAdapter.addData(list)
                            }
                            // A short page is taken as the last one: 20 items allows another load,
                            // 13 ends paging; a final page of exactly 20 costs one more request
                            // whose empty reply reaches the else branch.
                            if (list.size < PAGE_SIZE) {
                                newsAdapter.loadMoreEnd()
                            } else {
                                newsAdapter.loadMoreComplete()
                            }
                        } else {
                            // On later pages an empty reply keeps the items already shown and only
                            // ends paging.
                            if (page == 1) {
                                newsAdapter.setNewData(arrayListOf())
                                binding.rlNews.visibility = View.GONE
                                binding.llEmpty.visibility = View.VISIBLE
                            }
                            newsAdapter.loadMoreEnd()
                        }
                    },
                    { error ->
                        if (requestPage != page) return@subscribe
                        binding.swipeRef.isRefreshing = false
                        // A failed request ends paging on any page, so scrolling does not retry
                        // it; only a refresh requests again, starting from page 1.
                        newsAdapter.loadMoreEnd()
                        if (page == 1) {
                            binding.rlNews.visibility = View.GONE
                            binding.llEmpty.visibility = View.VISIBLE
                        }
                        error.printStackTrace()
                    }
                )
        )
    }

    fun loadAuthor() {
        // Same rule as for the name: blank or the literal "null" counts as no id and shows the
        // failure header.
        val author = authorId?.takeIf { it.isNotBlank() && it != "null" }
        if (author == null) {
            showLoadFailure()
            return
        }

        addSubscription(
            NewsApi.getAuthorDetail(author)
                .subscribe(
                    { bean ->
                        val detail = bean.data.getMainAuthor()
                        // Needs both code 100000 and a main author; otherwise the header shows the
                        // failure text.
                        if (bean.code == 100000 && detail != null) {
                            bindAuthorHeader(detail)
                        } else {
                            showLoadFailure()
                        }
                    },
                    { error ->
                        showLoadFailure()
                        error.printStackTrace()
                    }
                )
        )
    }

    fun bindAuthorHeader(author: AuthorInfo) {
        // Overwrites any name shown earlier from the Intent.
        headerBinding.authorName.text = author.getDisplayName()

        // 简介，为空则隐藏
        val intro = author.getIntroductionText()
        // Sets visibility both ways, which also hides the line that showLoadFailure had forced
        // visible.
        if (intro.isBlank()) {
            headerBinding.authorProfile.visibility = View.GONE
        } else {
            headerBinding.authorProfile.visibility = View.VISIBLE
            headerBinding.authorProfile.text = intro
        }

        // 头像链接，为空则显示默认头像
        val avatar = author.getAvatarUrl()
        if (avatar.isNotBlank()) {
            Glide.with(this)
                .load(avatar)
                .placeholder(R.mipmap.touxing_default)
                .error(R.mipmap.touxing_default)
                .into(headerBinding.avatar)
        } else {
            headerBinding.avatar.setImageResource(R.mipmap.touxing_default)
        }

    }

    /**
     * Maps to display names and drops blank ones, e.g. names "A", "" and "B" give "Other authors:
     * A, B"; a null or all-blank list hides the row.
     */
    fun bindOtherAuthors(otherAuthors: List<AuthorInfo>?) {
        val names = otherAuthors
            ?.map { it.getDisplayName() }
            ?.filter { it.isNotBlank() }
            ?: emptyList()
        if (names.isEmpty()) {
            headerBinding.otherAuthors.visibility = View.GONE
            return
        }
        headerBinding.otherAuthors.text = "Other authors: ${names.joinToString(", ")}"
        headerBinding.otherAuthors.visibility = View.VISIBLE
    }

    /**
     * Replaces the whole header with failure text and uses a different default image from the one
     * bindAuthorHeader falls back to.
     */
    fun showLoadFailure() {
        headerBinding.authorName.text = "Failed to load author"
        headerBinding.authorProfile.visibility = View.VISIBLE
        headerBinding.authorProfile.text = "Please check your connection and pull down to retry."
        headerBinding.avatar.setImageResource(R.mipmap.smm_default)
    }

    companion object {
        /**
         * Used both as the request size and as the threshold that decides whether another page
         * exists.
         */
        const val PAGE_SIZE = 20
        const val EXTRA_AUTHOR_ID = "author_id"
        const val EXTRA_AUTHOR_NAME = "author_name"

        @JvmStatic
        fun start(context: Context, authorName: String?, authorId: String?) {
            val intent = Intent(context, AuthorPageActivity::class.java).apply {
                putExtra(EXTRA_AUTHOR_NAME, authorName)
                putExtra(EXTRA_AUTHOR_ID, authorId)
            }
            context.startActivity(intent)
        }
    }
}
