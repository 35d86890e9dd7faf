/*
 * Shows the user's favorited items as a paged list, filtered by the tabs All, News and
 * Announcements. Each page comes from NewsApi.getFavoriteNews. Page 1 replaces the adapter's rows
 * and later pages are appended. A tab change, pull-to-refresh or onRestart sets the shared page
 * counter back to 1 and clears pending subscriptions before loading again. Tapping a row opens
 * news or announcement details according to its collectionType, tapping the star sends a remove
 * action and drops the row, and onResume hides rows whose ids TagRegistry returns; initViews must
 * run before any load because loads use binding and collectionAdapter.
 */
package cn.lanlenix.en.me.activity

import adapter.MyCollectionAdapter
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.NewsApi
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.model.MyCollectionModel
import cn.lanlenix.en.model.proto.Newscenter
import cn.lanlenix.en.news.activity.AnnounceDetailsActivity
import cn.lanlenix.en.news.activity.NewsDetailsActivity
import cn.lanlenix.en.news.model.NewsListBean
import cn.lanlenix.en.view.other.TitleView
import app.util.ColorUtil
import app.binding.ActMyCollectionBinding
import androidx.annotation.Keep
import cn.lanlenix.en.view.swipe.CustomLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView
import rx.subscriptions.CompositeSubscription
import app.news.support.NewsRequests
import app.news.support.TagRegistry

@Keep
class MyCollectionActivity : BaseActivity() {

    private lateinit var binding: ActMyCollectionBinding
    private var newsProfiles: ArrayList<Newscenter.NewsProfile> = arrayListOf()
    private lateinit var collectionAdapter: MyCollectionAdapter
    /**
     * One-based page number sent to the API; load-more increments it, and every full reload resets
     * it to 1 first.
     */
    private var page = 1
    /**
     * Holds in-flight requests so clear() can unsubscribe them before a reload, keeping a late
     * response for an old page or tab from being applied after the reset.
     */
    private var subscriptions: CompositeSubscription = CompositeSubscription()
    private lateinit var loadMoreView: CustomLoadMoreView
    private lateinit var typeAdapter: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * Must equal one of typeNames; it drives both the tab highlight and the type id sent in
     * loadCollections.
     */
    private var selectedType:String="All"
    private val typeNames: ArrayList<String> = arrayListOf("All","News","Announcements")

    // Drops the listed items whose news id is in the registry's set
    private fun filterRemovedNews()
    {
        // The guard lets this run safely even if the adapter has not been created yet.
        if(!this::collectionAdapter.isInitialized)return
        val session= TagRegistry.takeTags()
        if(session.isEmpty()) return
        val data= collectionAdapter.data
        if(data.isEmpty())return
        // Example: rows with ids 5, 7 and 9 and a set holding 7 leave two rows, which replace the
        // adapter data.
        val filtered= data.filter { !session.contains(it.newsInfo.newsIdAlt) }
        // Data is replaced only when a row was actually dropped; if none remain, the empty
        // placeholder is shown.
        if(filtered.size!=data.size) {
            collectionAdapter.setNewData(filtered)
            if(filtered.isEmpty()) {
                binding.rvOrder.visibility = View.GONE
                binding.llEmpty.visibility = View.VISIBLE
            }
        }
    }
    private fun loadCollections() {
        // All maps to "0", News to "1" and Announcements to "3"; the second argument to the API is
        // always empty here.
        val newsType=when(selectedType){
            "News"->1
            "Announcements"->3
            else->0
        }.toString()
        val subscription = NewsApi.getFavoriteNews(newsType, "", page)
            .subscribe({
                binding.swipeRef.isRefreshing = false
                // Only code 100000 with at least one item counts as data; any other reply is
                // handled like the end of the list.
                if (it.code == 100000 && it.data.getNews().size > 0) {
                    binding.rvOrder.visibility = View.VISIBLE
                    binding.llEmpty.visibility = View.GONE
                    val dataList: ArrayList<MyCollectionModel> = arrayListOf()

                    it.data.getNews().forEach { item ->
                        val mcm = MyCollectionModel()
                        mcm.newsInfo = item
                        // 2 and 3 come from the type ids, otherwise 0 with a thumbnail and 1 without
                        mcm.collectionType = if (item.newsTypeIds == "94") {
                            2
                        } else if (item.newsTypeIds == "91") {
                            3
                        } else if (item.thumb == null || item.thumb == "") {
                            1
                        } else {
                            0
                        }

                        dataList.add(mcm)
                    }
                    // A page is assumed to hold 20 items, so 13 returned rows mark the last page
                    // and turn load-more off.
                    if (dataList.size < 20) {
                        collectionAdapter.loadMoreEnd()
                    }


                    // The first page replaces whatever the list showed before, and later pages
                    // append to it.
                    if (page == 1) {
                        collectionAdapter.setNewData(dataList)
                        collectionAdapter.loadMoreComplete()
                    } else {
                        collectionAdapter.addData(dataList)
                        collectionAdapter.notifyDataSetChanged()
                        collectionAdapter.loadMoreComplete()
                    }

                } else {
                    // The empty placeholder appears only for page 1; on a later page the loaded
                    // rows stay and load-more simply stops.
                    if (page == 1) {
                        binding.rvOrder.visibility = View.GONE
                        binding.llEmpty.visibility = View.VISIBLE
                    }
                    collectionAdapter.loadMoreEnd()
                }
            }, {
                // A failed request is treated like an empty reply: the spinner stops and, on page
                // 1, the empty view is shown.
                binding.swipeRef.isRefreshing = false
                if (page == 1) {
                    binding.rvOrder.visibility = View.GONE
                    binding.llEmpty.visibility = View.VISIBLE
                }
                collectionAdapter.loadMoreEnd()
                it.printStackTrace()
            })
        subscriptions.add(subscription)
    }


    private fun initViews() {
        binding.clTitle.setTitle("My Collection").setLeftVisible(false).setRightImageResource(R.mipmap.ic_search_title).setListener(object : TitleView.OnTitleButtonClickListener {
            override fun onLeftClick(view: View) {
                finish()
            }

            override fun onRightClick(view: View) {
                startActivity(
                    Intent(this@MyCollectionActivity, SearchMyCollectionActivity::class.java)
                )
            }
        })
        // Draws the tab strip, showing the tab that equals selectedType in red and bold and the
        // rest in gray.
        typeAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_price_type, typeNames) {
            override fun convert(helper: BaseViewHolder, it: String) {
                var typeNameTv = helper.getView<TextView>(R.id.tvTypeName)
                typeNameTv.text = it
                if (selectedType == it) {
                    typeNameTv.setTextColor(resources.getColor(R.color.s_D7000F));
                    typeNameTv.setBackgroundResource(R.drawable.shape_red_2);
                    typeNameTv.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    typeNameTv.setTextColor(ColorUtil.getColor(this@MyCollectionActivity, R.color.txt_gray));
                    typeNameTv.setBackgroundResource(0);
                    typeNameTv.setTypeface(Typeface.DEFAULT);
                }
            }
        }
        typeAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            page = 1
            selectedType = typeNames.get(position)
            typeAdapter.notifyDataSetChanged()
            binding.swipeRef.isRefreshing = true
            subscriptions.clear()
            loadCollections()
        }
        binding.rvTab.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTab.adapter = typeAdapter

        binding.swipeRef.setOnRefreshListener {
            // refreshData turns the indicator on, and the next line turns it off as soon as the
            // request has started rather than when it returns.
            page = 1
            subscriptions.clear()
            refreshData()
            binding.swipeRef.isRefreshing = false
        }


        collectionAdapter = MyCollectionAdapter(arrayListOf())
        collectionAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            when (collectionAdapter.data[position].collectionType) {
                0, 1, 2 -> {
                    NewsDetailsActivity.launchNotice(
                        this@MyCollectionActivity,
                        collectionAdapter.data[position].newsInfo.newsIdAlt.toString(),
                        "",
                        false
                    )
                }
                3 -> {
                    // newsKind 1, 2 and 3 map to Price, Data and Other; any other value passes an
                    // empty label.
                    var noticeType = ""
                    when (collectionAdapter.data[position].newsInfo.newsKind) {
                        1 -> {
                            noticeType = "Price"
                        }
                        2 -> {
                            noticeType = "Data"
                        }
                        3 -> {
                            noticeType = "Other"
                        }
                    }
                    AnnounceDetailsActivity.launchWithNoticeType(
                        this@MyCollectionActivity,
                        collectionAdapter.data[position].newsInfo.newsIdAlt.toString(),
                        noticeType
                    )
                }
            }
        }
        collectionAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { baseQuickAdapter, view, i ->
            var item = collectionAdapter.data[i].newsInfo
            // Acts only on the star of an item that is currently favorited; the row at index i is
            // removed only in the success callback, and the failure callback does nothing, so the
            // row stays.
            if (view.id == R.id.ivStart && item.isFavor == 1) {
                NewsRequests.sendAction("" + item.newsIdAlt, "remove", {
                    item.isFavor = 0
                    collectionAdapter.data.removeAt(i)
                    collectionAdapter.notifyDataSetChanged()
                    // Removing the last row switches to the empty placeholder without reloading.
                    if (collectionAdapter.data.size == 0) {
                        binding.rvOrder.visibility = View.GONE
                        binding.llEmpty.visibility = View.VISIBLE
                    }
                }, {})
            }
        }
        loadMoreView = CustomLoadMoreView()
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        collectionAdapter.setLoadMoreView(loadMoreView);
        collectionAdapter.setOnLoadMoreListener({
            // Each load-more request fetches the next page, appended by loadCollections.
            page++
            loadCollections()
        }, binding.rvOrder)
        binding.rvOrder.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        binding.rvOrder.adapter = collectionAdapter
    }

    private fun refreshData() {
        binding.swipeRef.isRefreshing = true
        loadCollections()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActMyCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        // Initial load of page 1 for the default All tab.
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels outstanding requests so no callback touches the views after the activity is
        // gone.
        subscriptions.clear()
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back from another screen reloads from page 1, since favorites may have changed
        // while away.
        page = 1
        subscriptions.clear()
        binding.swipeRef.isRefreshing = true
        loadCollections()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onRestart too, so rows named by the registry disappear at once while the
        // reload is still under way.
        filterRemovedNews()
    }

}
