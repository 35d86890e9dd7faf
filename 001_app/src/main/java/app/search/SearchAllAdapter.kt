/*
 * Shows one search-result section per SearchAllModel. Each section has a type title, a more icon
 * whose clicks are reported as child clicks, and a nested RecyclerView listing that section's
 * items. The nested adapter is picked by the dataType string. It is created, and given its click
 * handler, only when the RecyclerView does not already hold an adapter of that class, so a
 * recycled row keeps its adapter and only receives new data. The outer keyword is copied into each
 * inner adapter on every bind, so it must be set before binding to take effect.
 */
package app.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.NewsItem
import cn.lanlenix.en.R
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.model.new_live.EventsListModel
import cn.lanlenix.en.model.product.ProductInfo
import cn.lanlenix.en.new_live.activity.NewLiveRoomActivity
import cn.lanlenix.en.news.activity.AnnounceDetailsActivity
import cn.lanlenix.en.news.activity.NewsDetailsActivity
import cn.lanlenix.en.news.adapter.NewsListAdapter
import cn.lanlenix.en.search.mode.SearchAllModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 全部搜索
 */
class SearchAllAdapter : BaseQuickAdapter<SearchAllModel, BaseViewHolder>(R.layout.item_search_all) {

    //搜索关键字
    var keyword = ""

    public override fun convert(helper: BaseViewHolder, item: SearchAllModel) {
        val tvType = helper.getView<TextView>(R.id.tvType)
        val ivMore = helper.getView<ImageView>(R.id.ivMore)
        val line = helper.getView<View>(R.id.line)
        val rvData = helper.getView<RecyclerView>(R.id.rvData)
        tvType.text = item.dataType

        // The layout manager is set only once per RecyclerView and is kept when the row is
        // recycled.
        if (rvData.layoutManager == null) {
            rvData.layoutManager = LinearLayoutManager(mContext)
        }
        // The separator is shown only under the last section. With 3 sections, only position 2
        // shows it.
        if (helper.layoutPosition == data.size - 1) {
            line.visibility = View.VISIBLE
        } else {
            line.visibility = View.GONE
        }
        // This registers ivMore as a child-click view, so its taps go to this adapter's child
        // click listener rather than to a handler here.
        helper.addOnClickListener(R.id.ivMore)
        // A dataType that matches no branch leaves the nested list's existing adapter and data
        // untouched.
        when (item.dataType) {
            "News" -> {
                // The safe cast yields null both when there is no adapter and when a recycled row
                // holds another section's adapter. In either case a new adapter replaces it.
                var adapter = rvData.adapter as? NewsListAdapter
                if (adapter == null) {
                    adapter = NewsListAdapter(ArrayList())
                    adapter.setOnItemClickListener { _, _, position ->
                        val item = (adapter as NewsListAdapter).data[position]
                        NewsDetailsActivity.launch(mContext, item.newsIdAlt.toString())
                    }
                    rvData.adapter = adapter
                }
                adapter.keyword = keyword
                // This is an unchecked cast: item.data is assumed to hold NewsItem objects for
                // this type, and null is passed through.
                adapter.setNewData(item.data as List<NewsItem>?)
            }
            "Price" -> {
                var adapter = rvData.adapter as? SearchPriceAdapter
                if (adapter == null) {
                    adapter = SearchPriceAdapter()
                    rvData.adapter = adapter
                }
                adapter.keyword = keyword
                adapter.setNewData(item.data as List<ProductInfo>?)
            }
            "News Flash" -> {
                var adapter = rvData.adapter as? SearchNewsletterAdapter
                if (adapter == null) {
                    adapter = SearchNewsletterAdapter()
                    adapter.setOnItemClickListener { _, _, position ->
                        val item = (adapter as SearchNewsletterAdapter).data[position]
                        NewsDetailsActivity.launchNotice(mContext, item.newsIdAlt.toString(), "", false)
                    }
                    rvData.adapter = adapter
                }
                adapter.keyword = keyword
                adapter.setNewData(item.data as List<NewsItem>?)
            }
            "Announcements" -> {
                var adapter = rvData.adapter as? SearchAnnouncementsAdapter
                if (adapter == null) {
                    adapter = SearchAnnouncementsAdapter()
                    adapter.setOnItemClickListener { _, _, position ->
                        val item = (adapter as SearchAnnouncementsAdapter).data[position]
                        // noticeType 1, 2 and 3 map to Price, Data and Other. Any other value
                        // passes an empty type string.
                        var type = ""
                        when (item.noticeType) {
                            1 -> type = "Price"
                            2 -> type = "Data"
                            3 -> type = "Other"
                        }
                        AnnounceDetailsActivity.launchWithNoticeType(mContext, item.newsIdAlt.toString(), type)
                    }
                    rvData.adapter = adapter
                }
                adapter.keyword = keyword
                adapter.setNewData(item.data as List<NewsItem>?)
            }
            "Events" -> {
                var adapter = rvData.adapter as? SearchEventsListAdapter
                if (adapter == null) {
                    adapter = SearchEventsListAdapter(ArrayList())
                    adapter.setOnItemClickListener { _, _, position ->
                        val item = (adapter as SearchEventsListAdapter).data[position].liveData!!
                        // meeting_type 3 opens the live room by id. Every other type opens pcUrl
                        // in the web activity.
                        if (item.meeting_type == 3) {
                            NewLiveRoomActivity.start(mContext, item.id)
                        } else {
                            WebSmmActivity.launch(mContext, item.pcUrl)
                        }
                    }
                    rvData.adapter = adapter
                }
                adapter.keyword = keyword
                adapter.setNewData(item.data as List<EventsListModel>?)
            }
        }
    }
}
