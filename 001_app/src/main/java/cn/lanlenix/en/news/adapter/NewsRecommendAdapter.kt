/*
 * Binds NewsItem entries to recommendation rows showing a title, a relative date and an optional
 * rounded thumbnail. Clicking a row records the item as read in ReadNewsStore and sets its
 * selected flag so the title dims on the next bind. It then opens NewsDetailsActivity, passing
 * newsIdAlt as a string.
 */
package cn.lanlenix.en.news.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.DateUtils
import app.model.NewsItem
import app.news.support.ReadNewsStore
import app.ui.RoundedCornersTransformation
import app.util.ScreenshotUtils
import cn.lanlenix.en.news.activity.NewsDetailsActivity
import cn.lanlenix.en.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NewsRecommendAdapter : BaseQuickAdapter<NewsItem, BaseViewHolder>(R.layout.item_news_recommend){
    override fun convert(helper: BaseViewHolder,  item: NewsItem) {
        var mTvDate = helper.getView<TextView>(R.id.tvDate)
        var llNewsContent = helper.getView<LinearLayout>(R.id.llNewsContent)

        // 设置宽度
        val layoutParams = llNewsContent.layoutParams
        val screenWidth = ScreenshotUtils.getScreenSize(mContext)[0]
        val horizontalPadding = mContext.resources.getDimensionPixelSize(R.dimen.dp_150)
        // Row content gets the screen width minus the dp_150 dimension in pixels; for example, if
        // dp_150 resolves to 450 px, a 1080-pixel screen gives 630.
        layoutParams.width = screenWidth - horizontalPadding
        llNewsContent.layoutParams = layoutParams

        llNewsContent.setOnClickListener {
            // Mark as read locally before navigating
            ReadNewsStore.markRead(item.newsIdAlt.toString())
            // The full-list refresh runs only on the first click, so clicking an already-read item
            // again does not rebind every row.
            if (!item.selected) {
                item.selected = true
                notifyDataSetChanged()
            }
            NewsDetailsActivity.launch(mContext,item.newsIdAlt.toString())
        }

        // In the pattern, the quoted '(GMT+8)' is literal text rather than a time zone setting.
        mTvDate.text = DateUtils.formatRelativeTimeWithPattern(
            item.createTimeAlt,
            "MMM d, yyyy HH:mm '(GMT+8)'"
        )



        var ivThumb = helper.getView<ImageView>(R.id.ivThumb)
        if(item.thumb!=""){
            ivThumb.visibility = View.VISIBLE
            // Apply rounded-corner transformations to the thumbnail
            val multi = createThumbTransform()
            Glide.with(mContext).load(item.thumb)
                .transform(RoundedCornersTransformation(mContext, 10))
                .apply(multi)
                .into(ivThumb)
        } else {
            // Clearing cancels any pending load for this recycled view, so an earlier item's
            // thumbnail cannot arrive after the view is hidden.
            Glide.with(mContext).clear(ivThumb)
            ivThumb.visibility = View.GONE
        }

        var mTvNewsDesc    = helper.getView<TextView>(R.id.tvNewsDesc)
        mTvNewsDesc.visibility = View.GONE

        var  tvRecommendTitle = helper.getView<TextView>(R.id.tvRecommendTitle)

        tvRecommendTitle.visibility = View.VISIBLE

        tvRecommendTitle.text = item.title


        // Set alpha based on read state
        val alphaValue = if (item.selected) 0.6f else 1.0f
        tvRecommendTitle.alpha = alphaValue

    }

    private fun createThumbTransform(): RequestOptions {
        return RequestOptions().transform(RoundedCornersTransformation(mContext, 5))
    }
}
