/*
 * Binds newsletter search results into a single row layout with a highlighted title, a trimmed
 * summary, a GMT+8 time, up to three thumbnails and a divider hidden on the last row. picUrl is a
 * comma-separated list of image URLs: convert splits it to fill the three image views, and the tap
 * handlers split it again to open an ImageBannerDialog at the ordinal of the tapped image. Tapping
 * the content area opens the item's details screen. keyword is read on each bind to colour
 * matching text in both title and summary.
 */
package app.search

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.DateUtils
import app.dialog.ImageBannerDialog
import app.model.NewsItem
import app.util.SpanBuilder
import cn.lanlenix.en.R
import cn.lanlenix.en.news.activity.NewsDetailsActivity
import app.ui.RoundedCornersTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchNewsletterAdapter : BaseQuickAdapter<NewsItem, BaseViewHolder>(R.layout.item_search_newsletter) {
    /**
     * Search term coloured in titles and summaries.
     */
    var keyword: String = ""

    override fun convert(helper: BaseViewHolder, item: NewsItem) {
        val tvTitle = helper.getView(R.id.tvTitle) as TextView
        val tvContent = helper.getView(R.id.tvContent) as TextView
        val tvTime = helper.getView(R.id.tvTime) as TextView
        val line1: View = helper.getView(R.id.line1)

        // Open article details when the content area is tapped.
        val llContent = helper.getView(R.id.llContent) as LinearLayout
        llContent.setOnClickListener { openNewsDetails(item) }

        // The divider is hidden on the last row, so the list has no trailing rule.
        if (helper.getLayoutPosition() == data.size - 1) {
            line1.visibility = View.INVISIBLE
        } else {
            line1.visibility = View.VISIBLE
        }

        // An empty title collapses the title view, so the summary moves up.
        if (item.title == "") {
            tvTitle.visibility = View.GONE
        } else {
            if (keyword.isNotEmpty()) {
                tvTitle.text = SpanBuilder.from(item.title)
                    .foregroundColorAll(mContext.getColor(R.color.s_D7000F), keyword)
                    .spannable
            } else {
                tvTitle.text = item.title
            }

            tvTitle.visibility = View.VISIBLE
        }
        // The summary is trimmed before colouring.
        tvContent.text = SpanBuilder.from(item.profile.trim())
            .foregroundColorAll(mContext.getColor(R.color.s_D7000F), keyword)
            .spannable

        if (helper.getLayoutPosition() == data.size - 1) {
            line1.visibility = View.INVISIBLE
        } else {
            line1.visibility = View.VISIBLE
        }
        tvTime.text = DateUtils.formatInGmt8(item.createTimeAlt, "MMM d, yyyy HH:mm '(GMT+8)'")

        val ivThumb01 = helper.getView(R.id.ivThumb01) as ImageView
        val ivThumb02 = helper.getView(R.id.ivThumb02) as ImageView
        val ivThumb03 = helper.getView(R.id.ivThumb03) as ImageView
        // All three thumbnails start hidden, so a recycled row never shows images from a previous
        // item; each is shown again only if its URL exists.
        ivThumb01.visibility = View.GONE
        ivThumb02.visibility = View.GONE
        ivThumb03.visibility = View.GONE

        var urls = listOf<String>()
        // Example: picUrl "a.jpg,b.jpg" splits into two entries, so ivThumb01 and ivThumb02 load
        // and ivThumb03 stays GONE; an empty segment, as in "a.jpg,,c.jpg", hides just that slot.
        if (item.picUrl != "") {
            urls = item.picUrl.split(",")
            if (urls.isNotEmpty() && urls[0] != "") {
                ivThumb01.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(urls[0])
                    .transform(RoundedCornersTransformation(mContext, 10))
                    .placeholder(R.mipmap.smm_newsdetault)
                    .apply(roundedCornerOptions())
                    .into(ivThumb01)
            }
            if (urls.size > 1 && urls[1] != "") {
                ivThumb02.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(urls[1])
                    .transform(RoundedCornersTransformation(mContext, 10))
                    .placeholder(R.mipmap.smm_newsdetault)
                    .apply(roundedCornerOptions())
                    .into(helper.getView(R.id.ivThumb02) as ImageView)
            }
            if (urls.size > 2 && urls[2] != "") {
                ivThumb03.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(urls[2])
                    .transform(RoundedCornersTransformation(mContext, 10))
                    .placeholder(R.mipmap.smm_newsdetault)
                    .apply(roundedCornerOptions())
                    .into(helper.getView(R.id.ivThumb03) as ImageView)
            }
        }
        // Open the carousel showing all images in this item.
        ivThumb01.setOnClickListener { previewAllImages(item) }
        // Support opening a preview directly from the second image.
        ivThumb02.setOnClickListener { previewSecondImage(item) }
        // Support opening a preview directly from the third image.
        ivThumb03.setOnClickListener { previewThirdImage(item) }
    }

    private fun roundedCornerOptions(): RequestOptions {
        return RequestOptions().transform(RoundedCornersTransformation(mContext, 5))
    }

    private fun openNewsDetails(item: NewsItem) {
        // Passes the id as a string, a fixed "NEWS FLASH" label and true to the details screen.
        NewsDetailsActivity.launchNotice(mContext, item.newsIdAlt.toString(), "NEWS FLASH", true)
    }

    private fun previewAllImages(item: NewsItem) {
        // Without a comma, the whole picUrl is treated as one image, so the carousel gets a
        // one-element list.
        val urls: ArrayList<String> = if (item.picUrl.contains(",")) {
            item.picUrl.split(",") as ArrayList<String>
        } else {
            arrayListOf(item.picUrl)
        }
        // Pages 1, 2 and 3 in these handlers match the first, second and third thumbnail tapped.
        ImageBannerDialog(mContext, urls).setCurrentPage(1)
    }

    private fun previewSecondImage(item: NewsItem) {
        val urls = item.picUrl.split(",") as ArrayList<String>
        ImageBannerDialog(mContext, urls).setCurrentPage(2)
    }

    private fun previewThirdImage(item: NewsItem) {
        val urls = item.picUrl.split(",") as ArrayList<String>
        ImageBannerDialog(mContext, urls).setCurrentPage(3)
    }
}
