/*
 * Binds one announcement to item_announcements: its heading, a type label, and a reformatted
 * publish date. Type code "1" shows "Price" and "2" shows "Data"; any other code hides the label.
 */
package cn.lanlenix.en.me.activity

import android.view.View
import android.widget.TextView
import app.util2.DateUtils
import app.model.AnnounceItem
import cn.lanlenix.en.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Adapter for the announcement list. Layout: item_announcements.
 */
class AnnouncementsAdapter(list: ArrayList<AnnounceItem>) :
    BaseQuickAdapter<AnnounceItem, BaseViewHolder>(R.layout.item_announcements, list) {

    override fun convert(helper: BaseViewHolder, item: AnnounceItem) {
        val tvName = helper.getView<TextView>(R.id.tvName)
        val tvDate = helper.getView<TextView>(R.id.tvDate)
        val tvType = helper.getView<TextView>(R.id.tvType)
        // Rows are recycled, so visibility is reset first; otherwise a row once hidden for an
        // unlabelled item would stay hidden.
        tvType.visibility = View.VISIBLE
        var typeStr = ""
        when(item.getNoticeKind()){
            "1"->typeStr="Price"
            "2"->typeStr="Data"
            else->tvType.visibility=View.GONE
        }
        tvType.text = typeStr
        tvName.text = item.getHeading()
        // Parses pubDate with pattern "yyyy-MM-dd HH:mm:ss" and re-renders it as "MMM d, yyyy
        // HH:mm" followed by a literal "(GMT+8)".
        val formattedDate = DateUtils.convertGmt8Format(item.getPubDate(),"yyyy-MM-dd HH:mm:ss", "MMM d, yyyy HH:mm '(GMT+8)'")
        tvDate.text = formattedDate
    }
}
