/*
 * Shows a paged list of announcements from NewsApi, 20 per request, with pull-to-refresh and a
 * load-more footer. onCreate inflates the binding, initViews wires the title bar, refresh
 * listener, adapter and load-more listener, and then the first loadNews runs. pageNum is the
 * shared state across these calls: refresh sets it to 1, load-more raises it before requesting,
 * and a failed request lowers it again. A first page replaces the list and stores the first item's
 * id in UserSession, while later pages are appended.
 */
package cn.lanlenix.en.me.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.NewsApi
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.model.proto.Newscenter.NewsProfile
import cn.lanlenix.en.news.activity.NewsDetailsActivity
import app.util.UserSession
import cn.lanlenix.en.view.other.TitleView
import cn.lanlenix.en.view.swipe.CustomLoadMoreView
import app.util2.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView
import app.binding.ActivityNoticeListBinding

class NoticeListActivity : BaseActivity() {

    private lateinit var binding : ActivityNoticeListBinding
    /**
     * This same list is handed to the adapter at construction and again through setNewData, so
     * clearing and refilling it changes what the adapter shows.
     */
    private var newsList: ArrayList<NewsProfile> = ArrayList()
    private lateinit var newsAdapter : BaseQuickAdapter<NewsProfile, BaseViewHolder>
    private lateinit var loadMoreView : CustomLoadMoreView
    /**
     * One-based page index sent with each request.
     */
    private var pageNum = 1

    private fun loadNews() {
        addSubscription(NewsApi.getNewsList(
            20, pageNum,
            "91",
            "all",
            0, 0
        )
            .subscribe({ reply ->
                if (reply.codeMsg.code.toLong() == 0L) {
                    // A zero code with a non-empty list is the only case that adds rows.
                    if (reply.data.listCount > 0) {
                        // For example, a refresh reply with 20 items clears the old rows, stores
                        // the id of listList[0], re-enables load-more in case an earlier reply
                        // ended it, and shows the 20 items.
                        if (pageNum == 1){
                            newsList.clear()
                            // Remember the newest notice id
                            UserSession.getInstance().put("saveNewsNoticeId", reply.data.listList[0].newsId)
                            newsAdapter.setEnableLoadMore(true)
                            newsList.addAll(reply.data.listList)
                            newsAdapter.setNewData(newsList)
                        }else{
                            // The adapter holds newsList itself, so addData appends the page to it once.
                            newsAdapter.addData(reply.data.listList)
                            newsAdapter.loadMoreComplete()
                        }
                    } else {
                        // An empty page or a non-zero code ends load-more, so the footer stops
                        // asking for further pages.
                        if (newsAdapter.data.isNotEmpty()) {
                            newsAdapter.loadMoreEnd()
                        } else {
                            newsAdapter.loadMoreEnd()
                        }
                    }
                } else {
                    if (newsAdapter.data.isNotEmpty()) {
                        newsAdapter.loadMoreEnd()
                    } else {
                        newsAdapter.loadMoreEnd()
                    }
                }

                // This check runs after every reply that arrives, including non-zero codes, but
                // not in the error lambda, which leaves the views as they were.
                if (newsAdapter.data.size > 0) {
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                } else {
                    binding.refreshLayout.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                }
            }) {
                e -> e.printStackTrace()
                // For example, load-more raises pageNum from 2 to 3, the request fails, and
                // pageNum returns to 2, so the next load-more asks for page 3 again.
                pageNum = pageNum.minus(1)
                newsAdapter.loadMoreFail()
            })
    }

    private fun initViews() {
        binding.titleView.setTitle("Announcements").setListener(object : TitleView.OnTitleButtonClickListener {
            override fun onLeftClick(vi: View) {
                finish()
            }

            override fun onRightClick(vi: View) {

            }
        })
        binding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            loadNews()
            // The spinner is cleared as soon as the request is started, not when its reply
            // arrives.
            binding.refreshLayout.setRefreshing(false)
        }
        // newsAdapter is lateinit and must exist before loadNews runs, since the reply handler
        // uses it.
        newsAdapter = NoticeAdapter(newsList)
        newsAdapter.setOnItemClickListener { adapter, view, position ->
            NewsDetailsActivity.launch(
                this@NoticeListActivity, newsAdapter.data[position].newsId.toString()
            )
        }
        loadMoreView = CustomLoadMoreView()
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT)
        newsAdapter.setLoadMoreView(loadMoreView)

        newsAdapter.setOnLoadMoreListener({
            // The page number is advanced before the request, stepped back if it fails, and goes back to 1 on refresh.
            pageNum = pageNum.plus(1)
            loadNews()
        }, binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = newsAdapter
    }

    class NoticeAdapter(data: ArrayList<NewsProfile>) : BaseQuickAdapter<NewsProfile, BaseViewHolder>(R.layout.item_live, data) {
        /**
         * The item_live layout is reused with its thumbnail hidden, so each row shows only the
         * title and the formatted pubDate.
         */
        override fun convert(helper: BaseViewHolder, item: NewsProfile) {
            (helper.getView(R.id.ivThumb) as ImageView).visibility = View.GONE
            val tvLiveName = helper.getView(R.id.tvLiveName) as TextView
            val tvDate = helper.getView(R.id.tvDate) as TextView
            tvLiveName.text = item.title
            tvDate.text = DateUtils.formatDate(item.pubDate)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoticeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding must be inflated before initViews uses it, and initViews must create the
        // adapter before the first loadNews.
        initViews()
        loadNews()
    }
}
