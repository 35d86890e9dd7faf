/*
 * Links the read ids held by ReadNewsStore to NewsItem.selected. markReadItems flags every listed
 * item whose newsIdAlt string is stored. bindOpenHandler installs a click listener that stores the
 * id, flags and redraws the row on its first open, and then hands the item to onOpen.
 */
package app.news.support

import android.view.View
import app.model.NewsItem
import cn.lanlenix.en.news.adapter.NewsListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

object NewsReadSupport {
    @JvmStatic
    fun markReadItems(items: List<NewsItem>) {
        // The stored set is loaded once for the whole list, not once per item.
        val readIds = ReadNewsStore.loadReadIds()
        items.forEach { item ->
            if (readIds.contains(item.newsIdAlt.toString())) {
                item.selected = true
            }
        }
    }

    @JvmStatic
    fun bindOpenHandler(adapter: NewsListAdapter, onOpen: (NewsItem) -> Unit) {
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            onItemClick(adapter, onOpen, baseQuickAdapter, view, position)
        }
    }

    private fun onItemClick(
        adapter: NewsListAdapter,
        onOpen: (NewsItem) -> Unit,
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // A click whose position falls outside the adapter's current data is ignored.
        if (position < 0 || position >= adapter.data.size) return
        val item = adapter.data[position]
        ReadNewsStore.markRead(item.newsIdAlt.toString())
        // Already-read rows are not redrawn again; onOpen still runs for every valid click.
        if (!item.selected) {
            item.selected = true
            adapter.notifyItemChanged(position)
        }
        onOpen(item)
    }
}
