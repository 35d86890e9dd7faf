/*
 * Binds one announcement row in search results: a title, a date, a type badge and a bottom
 * separator. When keyword is non-empty, every bind rebuilds the title as a span colored with
 * s_D7000F. When cardStyle is enabled, the first row gets a top-rounded background, the last row a
 * bottom-rounded one, and middle rows a flat color.
 */
package app.search

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ColorUtil
import app.util2.DateUtils
import app.model.NewsItem
import app.util.SpanBuilder
import cn.lanlenix.en.R
import cn.lanlenix.en.view.clipview.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 重要公告
 */
class SearchAnnouncementsAdapter : BaseQuickAdapter<NewsItem, BaseViewHolder>(R.layout.item_search_announcements) {

    //搜索关键字
    var keyword = ""

    //卡片样式：首尾圆角背景并加内边距
    var cardStyle = false

    public override fun convert(helper: BaseViewHolder, item: NewsItem) {
        val tvName = helper.getView<TextView>(R.id.tvName)
        val tvDate = helper.getView<TextView>(R.id.tvDate)
        val tvType = helper.getView<RadiusTextView>(R.id.tvType)
        val line1 = helper.getView<View>(R.id.line1)

        if (cardStyle) {
            val llContent = helper.getView<LinearLayout>(R.id.llContent)
            // In a one-item list, position 0 takes the first branch, so that row gets only the
            // top-rounded shape.
            val position = helper.layoutPosition
            if (position == 0) {
                llContent.setBackgroundResource(R.drawable.shape_white_8_top)
            } else if (position == (data.size - 1)) {
                llContent.setBackgroundResource(R.drawable.shape_white_8_bottom)
            } else {
                llContent.setBackgroundColor(ColorUtil.getColor(mContext, R.color.bg_ff_1a))
            }
            // The padding is in raw pixels and is reapplied on every bind while cardStyle is on.
            llContent.setPadding(48, 60, 48, 0)
        }

        //1 报价， 2数据 ，3其他
        tvType.visibility = View.VISIBLE
        var type = ""
        when (item.noticeType) {
            1 -> type = "Price"
            2 -> type = "Data"
            else -> tvType.visibility = View.GONE
        }
        tvType.text = type

        if (keyword.length > 0) {
            // An empty keyword skips the span and shows the plain title.
            tvName.text = SpanBuilder.from(item.title).foregroundColorAll(mContext.getColor(R.color.s_D7000F), keyword).getSpannable()
        } else {
            tvName.text = item.title
        }

        // The date is formatted in GMT+8 with the "(GMT+8)" suffix written literally into the
        // pattern, whatever the device's time zone.
        tvDate.text = DateUtils.formatInGmt8(item.createTimeAlt, "MMM d, yyyy HH:mm '(GMT+8)'")
        // The last row hides its separator with INVISIBLE, so the space it takes is kept.
        if (helper.layoutPosition == data.size - 1) {
            line1.visibility = View.INVISIBLE
        } else {
            line1.visibility = View.VISIBLE
        }
    }

}
