/*
 * Binds news items into a multi-type list, picking one row layout per view type registered in
 * init. Thumbnail, plain and banner rows share title and date binding through bindCommonFields,
 * then load or clear the thumbnail with Glide; banner rows also rearrange their text depending on
 * whether thumb is empty. Recommend rows host a nested horizontal RecyclerView whose adapter is
 * created once per view, and whose divider decoration is managed by applyRecommendDecoration with
 * a view tag recording the applied color. keyword and boldTitle are read on each bind, so changing
 * them only affects rows once they are rebound.
 */
package cn.lanlenix.en.news.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util2.DateUtils
import app.util2.ScreenUtils
import app.model.NewsItem
import app.ui.RoundedCornersTransformation
import app.util.SpanBuilder
import cn.lanlenix.en.R
import cn.lanlenix.en.view.clipview.RadiusImageView
import cn.lanlenix.en.view.other.DividerItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class NewsListAdapter(
    data: MutableList<NewsItem> = mutableListOf()
) : BaseMultiItemQuickAdapter<NewsItem, BaseViewHolder>(data) {

    /**
     * View type codes passed to addItemType; each one maps to exactly one row layout in init.
     */
    companion object {
        const val TYPE_THUMB = 0
        const val TYPE_NEWS = 1
        const val TYPE_RECOMMEND = 2
        const val TYPE_BANNER = 3
    }

    /**
     * When non-empty, matches in the title are colored through SpanBuilder.foregroundColorAll
     * during bindCommonFields.
     */
    var keyword: String = ""
    /**
     * When false, titles are reset to Typeface.DEFAULT on bind; when true the title typeface is
     * left untouched.
     */
    var boldTitle: Boolean = true

    init {
        addItemType(TYPE_THUMB, R.layout.item_news_thump)
        addItemType(TYPE_NEWS, R.layout.item_news)
        addItemType(TYPE_RECOMMEND, R.layout.item_recommend_news)
        addItemType(TYPE_BANNER, R.layout.head_news_banner)
    }

    private fun createThumbOptions(): RequestOptions {
        return RequestOptions()
            .transform(RoundedCornersTransformation(mContext, 2))
    }

    /**
     * Thumbnail, plain and banner rows share the same binding path; recommend rows only bind their
     * nested list.
     */
    override fun convert(helper: BaseViewHolder, item: NewsItem) {
        when (helper.itemViewType) {
            TYPE_THUMB, TYPE_NEWS , TYPE_BANNER -> {
                bindCommonFields(helper, item)
                val thumb = item.thumb
                val ivThumb = helper.getView<RadiusImageView>(R.id.ivThumb)
                // A null or blank thumb hides the image view instead of showing the placeholder.
                if (thumb != null && thumb.isNotBlank()) {
                    ivThumb.run {
                        visibility = View.VISIBLE
                        Glide.with(mContext).load(thumb).placeholder(R.mipmap.smm_newsdetault).into(this)
                    }
                } else if (ivThumb != null) {
                    // Clearing cancels any load still pending on this recycled view, so a previous
                    // row's image cannot arrive after the view is hidden.
                    Glide.with(mContext).clear(ivThumb)
                    ivThumb.visibility = View.GONE
                }
                if (helper.itemViewType==TYPE_BANNER){
                    val tvRecommendTitle= helper.getView<TextView>(R.id.tvRecommendTitle)
                    val tvNewsDesc= helper.getView<TextView>(R.id.tvNewsDesc)
                    val tvNewsTitle= helper.getView<TextView>(R.id.tvNewsTitle)
                    tvNewsDesc.typeface = Typeface.DEFAULT_BOLD

                    // Text-only banner: the summary goes to tvRecommendTitle and the title moves
                    // into tvNewsDesc, bold and capped at two lines.
                    if(item.thumb == ""){
                        helper.getView<RelativeLayout>(R.id.rlThumb).visibility = View.GONE
                        helper.getView<TextView>(R.id.tvRecommendTitle).visibility = View.VISIBLE
                        // profile is preferred and content is the fallback; newlines are removed
                        // so the text runs as a single paragraph.
                        if(item.profile!=null&&item.profile!=""){
                            tvRecommendTitle.text = item.profile.replace("\n","")
                        }else{
                            tvRecommendTitle.text = item.content.replace("\n","")
                        }
                        tvNewsDesc.text = item.title
                        tvNewsDesc.maxLines = 2
                    }else{
                        helper.getView<RelativeLayout>(R.id.rlThumb).visibility = View.VISIBLE
                        helper.getView<TextView>(R.id.tvRecommendTitle).visibility = View.GONE
                        if(item.profile!=null&&item.profile!=""){
                            tvNewsDesc.text = item.profile.replace("\n","")
                        }else{
                            tvNewsDesc.text = item.content.replace("\n","")
                        }

                        tvNewsDesc.typeface = Typeface.DEFAULT
                        tvNewsDesc.maxLines = 3

                    }
                    // Banner titles stay fully opaque even when selected, overriding the alpha set
                    // in bindCommonFields; only the other two text views fade to 0.6.
                    tvNewsTitle.setAlpha(1.0f)
                    tvNewsDesc.setAlpha(if (item.selected) 0.6f else 1.0f)
                    tvRecommendTitle.setAlpha(if (item.selected) 0.6f else 1.0f)


                }


            }
            TYPE_RECOMMEND -> {
                val recommendRecycler = helper.getView<RecyclerView>(R.id.rvRecommendNews)
                // Runs on every bind, but the tag check inside returns early once the color has
                // already been applied.
                applyRecommendDecoration(recommendRecycler)
                // Adapter, layout manager and LinearSnapHelper are set up only on the first bind of this
                // RecyclerView; reused holders keep them and only receive new data.
                if (recommendRecycler.adapter !is NewsRecommendAdapter) {
                    recommendRecycler.adapter = NewsRecommendAdapter()

                    recommendRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

                    LinearSnapHelper().attachToRecyclerView(recommendRecycler)

                }
                (recommendRecycler.adapter as? NewsRecommendAdapter)?.setNewData(item.relatedItems)
            }
        }
    }

    /**
     * Sets the title, the date and the selected dimming shared by the thumbnail, plain and banner
     * layouts.
     */
    fun bindCommonFields(holder: BaseViewHolder, item: NewsItem) {
        val tvNewsTitle = holder.getView<TextView>(R.id.tvNewsTitle)
        val tvDate = holder.getView<TextView>(R.id.tvDate)

        if (keyword.isNotEmpty()) {
            tvNewsTitle.text = SpanBuilder.from(item.title)
                .foregroundColorAll(mContext.getColor(R.color.s_D7000F), keyword)
                .spannable
        } else {
            tvNewsTitle.text = item.title
        }

        // The quoted '(GMT+8)' in the pattern is literal text appended to the formatted
        // createTimeAlt.
        tvDate.text = if (keyword.isNotEmpty()) {
            DateUtils.formatRelativeTimeWithPattern(
                item.createTimeAlt,
                "MMM d, yyyy HH:mm '(GMT+8)'"
            )
        } else {
            DateUtils.formatRelativeTimeWithPattern(
                item.createTimeAlt,
                "MMM d, yyyy HH:mm '(GMT+8)'"
            )
        }
        // Selected items dim to 60% opacity; others are fully opaque.
        tvNewsTitle.setAlpha(if (item.selected) 0.6f else 1.0f)

        if(!boldTitle) {tvNewsTitle.typeface = Typeface.DEFAULT
        }
    }

    /**
     * Looks up or adds a single DividerItemDecoration with a 15dp divider, then sets its color
     * unless the tag already records that color and force is false.
     */
    fun applyRecommendDecoration(recommendRecycler: RecyclerView, force: Boolean = false) {
        val themeTag = R.color.bg_color_1
        var decoration = findSpacingDecoration(recommendRecycler)
        if (decoration == null) {
            // A new decoration is added only when none is found, so repeated binds never stack
            // dividers on the same RecyclerView.
            decoration = DividerItemDecoration(mContext, 0)
                .setDividerSize(ScreenUtils.dpToPx(mContext, 15.0f))
            recommendRecycler.addItemDecoration(decoration)
        }
        // The tag remembers the applied color so it is only re-applied when forced
        if (!force && recommendRecycler.getTag(R.id.rvRecommendNews) == themeTag) {
            return
        }
        decoration.setColorResource(mContext, R.color.bg_color_1)
        recommendRecycler.setTag(R.id.rvRecommendNews, themeTag)
        // Makes the nested list redraw with the new divider color.
        recommendRecycler.invalidateItemDecorations()
    }

    /**
     * Returns the first DividerItemDecoration attached to the list, or null if there is none.
     */
    fun findSpacingDecoration(recyclerView: RecyclerView): DividerItemDecoration? {
        for (index in 0 until recyclerView.itemDecorationCount) {
            val decoration = recyclerView.getItemDecorationAt(index)
            if (decoration is DividerItemDecoration) {
                return decoration
            }
        }
        return null
    }

    /**
     * Visits only child views currently attached to the outer list and forces a recolor of each
     * nested recommend list it finds.
     */
    fun refreshRecommendDecorations(recyclerView: RecyclerView) {
        for (index in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(index) ?: continue
            // Rows without a nested rvRecommendNews, meaning non-recommend rows, are skipped.
            val recommendRecycler = child.findViewById<RecyclerView>(R.id.rvRecommendNews) ?: continue
            applyRecommendDecoration(recommendRecycler, force = true)
        }
    }
}
