/*
 * Binds news search results in two row layouts, with and without a thumbnail, that share the same
 * binding. Each row first gets a card background chosen by its position, then bindTitleAndDate
 * fills the text, and the thumbnail is loaded or cleared. convert reads keyword and boldTitle on
 * every bind, so the host changes them and then refreshes the list.
 */
package app.search

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.DateUtils
import app.model.NewsItem
import app.util.ColorUtil
import app.ui.RoundedCornersTransformation
import app.util.SpanBuilder
import cn.lanlenix.en.R
import cn.lanlenix.en.view.clipview.RadiusImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchNewsAdapter(data: MutableList<NewsItem> = mutableListOf<NewsItem>()) :
    BaseMultiItemQuickAdapter<NewsItem, BaseViewHolder>(data) {
    /**
     * Occurrences of this term in titles are coloured; empty leaves titles plain.
     */
    var keyword: String = ""
    /**
     * When false, titles are reset to the default typeface; when true, the layout's own typeface
     * is left in place.
     */
    var boldTitle: Boolean = true

    init {
        addItemType(ITEM_THUMB, R.layout.item_news_thump_search)
        addItemType(ITEM_NEWS, R.layout.item_news_search)
    }

    override fun convert(helper: BaseViewHolder, item: NewsItem) {
        val clData = helper.getView(R.id.clData) as ConstraintLayout
        val position = helper.getLayoutPosition()
        // The first row gets the rounded top shape, the last row (data.size-1) the rounded bottom,
        // and the rest a flat colour; with a single item, the 0 branch wins.
        when (position) {
            0 -> clData.setBackgroundResource(R.drawable.shape_white_8_top)
            data.size - 1 -> clData.setBackgroundResource(R.drawable.shape_white_8_bottom)
            else -> clData.setBackgroundColor(ColorUtil.getColor(mContext, R.color.bg_ff_1a))
        }
        when (helper.getItemViewType()) {
            ITEM_THUMB, ITEM_NEWS -> {
                bindTitleAndDate(helper, item)
                // When thumb is blank, any image is cleared and hidden so a recycled row shows none.
                val ivThumb = helper.getView(R.id.ivThumb) as RadiusImageView?
                if (!item.thumb.isNullOrBlank()) {
                    ivThumb!!.visibility = View.VISIBLE
                    Glide.with(mContext).load(item.thumb)
                        .placeholder(R.mipmap.smm_newsdetault)
                        .into(ivThumb)
                } else if (ivThumb != null) {
                    Glide.with(mContext).clear(ivThumb)
                    ivThumb.visibility = View.GONE
                }
            }

            else -> Unit
        }
    }

    private fun bindTitleAndDate(helper: BaseViewHolder, item: NewsItem) {
        val tvNewsTitle = helper.getView(R.id.tvNewsTitle) as TextView?
        val tvDate = helper.getView(R.id.tvDate) as TextView?
        if (keyword.isNotEmpty()) {
            tvNewsTitle!!.text = SpanBuilder.from(item.title)
                .foregroundColorAll(mContext.getColor(R.color.s_D7000F), keyword)
                .spannable
        } else {
            tvNewsTitle!!.text = item.title
        }

        tvDate!!.text =
        (if (keyword.isNotEmpty()) DateUtils.formatRelativeTimeWithPattern(item.createTimeAlt, "MMM d, yyyy HH:mm '(GMT+8)'")
        else DateUtils.formatRelativeTimeWithPattern(item.createTimeAlt, "MMM d, yyyy HH:mm '(GMT+8)'"))

        // Selected items are dimmed to 60% opacity, and others are set back to full, so recycled
        // rows don't keep the dimming.
        tvNewsTitle.alpha = if (item.selected) 0.6f else 1.0f
        if (!boldTitle) {
            tvNewsTitle.setTypeface(Typeface.DEFAULT)
        }
    }

    private fun roundedCornerOptions(): RequestOptions {
        return RequestOptions().transform(RoundedCornersTransformation(mContext, 2))
    }

    companion object {
        /**
         * View-type ids registered in init to pick each row's layout.
         */
        const val ITEM_THUMB: Int = 0
        const val ITEM_NEWS: Int = 1
    }
}
