/*
 * Binds newsletter entries: type 0 rows show only a date header, while type 1 rows show a flash
 * with title, highlighted profile text, time, up to three images, a bookmark toggle and share.
 * Bookmark taps require a logged-in session, then call NewsRequests.sendAction with "add" or
 * "remove". On success the item's isStart flag flips and refreshItem rebinds the row at its data
 * index plus the header count. Item clicks, shares and bookmark results go to listener; shares are
 * also sent to shareClickListener. Each bind reads isStart, isRead and isExpend from the item, so
 * callers update those fields and notify the adapter to refresh a row.
 */
package cn.lanlenix.en.news.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.ColorUtil
import app.util2.DateUtils
import app.dialog.ImageBannerDialog
import app.news.support.NewsRequests
import app.ui.RoundedCornersTransformation
import app.util.SpanBuilder
import app.util.ThemeHelper
import app.util.ToastUtils
import app.util.UserSession
import cn.lanlenix.en.R
import cn.lanlenix.en.me.login.MeSignInActivity
import cn.lanlenix.en.model.news.NewsletterBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class NewsletterAdapter(data: MutableList<NewsletterBean.NewsletterInfo>) :
    BaseMultiItemQuickAdapter<NewsletterBean.NewsletterInfo, BaseViewHolder>(data) {

    /**
     * The keyword coloured in each type 1 row; empty until a page is loaded, so a flash pushed
     * onto an empty list binds too.
     */
    var searchKey: String = ""
    /**
     * Receives item clicks, share data and bookmark success callbacks; while it is null these
     * events are dropped.
     */
    var listener: NewsletterActionListener? = null
    /**
     * Second share callback carrying only the formatted time, profile and picture URLs.
     */
    private var shareClickListener: OnShareClickListener? = null

    fun setOnShareClickListener(listener: OnShareClickListener) {
        shareClickListener = listener
    }

    /** The word coloured in each row's profile ("" for none). */
    fun setKeyword(keyword: String) {
        searchKey = keyword
    }

    /**
     * Type 0 is the date header layout and type 1 is the flash row; convert checks item.type to
     * choose the binding.
     */
    init {
        addItemType(0, R.layout.head_newsletter)
        addItemType(1, R.layout.item_newsletter)
    }

    private fun createThumbOptions(): RequestOptions {
        return RequestOptions()
            .transform(RoundedCornersTransformation(mContext, 5))
    }

    /**
     * Finds the item with indexOf, so equality decides the match; a removed item gives -1 and
     * nothing is refreshed. Example: data index 3 with one header calls notifyItemChanged(4).
     */
    private fun refreshItem(item: NewsletterBean.NewsletterInfo) {
        val pos = data.indexOf(item)
        if (pos >= 0) notifyItemChanged(pos + headerLayoutCount)
    }

    override fun convert(helper: BaseViewHolder, item: NewsletterBean.NewsletterInfo) {
        // Any type other than 1 is bound as a date header.
        if (item.type==1){
            val ivState = helper.getView<TextView>(R.id.ivState)
            val tvTime = helper.getView<TextView>(R.id.tvTime)
            val tvContent = helper.getView<TextView>(R.id.tvContent)
            val tvTitle = helper.getView<TextView>(R.id.tvTitle)
            val llClick = helper.getView<LinearLayout>(R.id.llClick)
            val ivStart = helper.getView<ImageView>(R.id.ivStart)


            if (item.isStart) {
                ivStart.setImageResource(R.mipmap.ic_news_flash_start_y)
            } else {
                ivStart.setImageDrawable(ColorUtil.getDrawable(mContext, R.drawable.icon_news_flash_start))
            }

            // The listener is replaced on every bind and captures this item; its position is
            // looked up again on success, so the refresh still targets the right row after the
            // list shifts.
            ivStart.setOnClickListener {
                // Signed-out users get a toast and the sign-in screen, and no request is sent.
                if (!UserSession.isLoggedIn()) {
                    ToastUtils.showShortToast("please login first")
                    MeSignInActivity.start(mContext,0)
                    return@setOnClickListener
                }
                if (item.isStart) {
                    // The flag changes only inside the success callback; the failure callback is
                    // empty, so a failed request leaves the bookmark state and icon as they were.
                    NewsRequests.sendAction(item.newsId.toString(),"remove",{

                        item.isStart = false
                        refreshItem(item)
                        listener?.onDismissSnackbar()
                    },{

                    })
                } else {
                    NewsRequests.sendAction(item.newsId.toString(),"add",{
                        item.isStart = true
                        refreshItem(item)
                        listener?.onSaveSuccess()
                    },{

                    })



                }
            }


            // A non-empty LiveDisplayColor is a hex value without '#', for example "D7000F"
            // becomes "#D7000F" for the title color.
            if (item.LiveDisplayColor != "") {
                if (ThemeHelper.isNightModeThemeEnabled(mContext)) {
                    tvContent.setTextColor(mContext.resources.getColor(R.color.s_0C1019))
                } else {
                    tvContent.setTextColor(mContext.resources.getColor(R.color.s_0C1019))
                }
                tvTitle.setTextColor(ColorUtil.parseColor("#" + item.LiveDisplayColor))
            } else {

                tvContent.setTextColor(ColorUtil.getColor(mContext, R.color.txt_gray))
                tvTitle.setTextColor(mContext.resources.getColor(R.color.s_0C1019))
            }

            tvTitle.setAlpha(if (item.isRead) 0.6f else 1.0f)
            tvContent.setAlpha(if (item.isRead) 0.6f else 1.0f)

            // Expanded rows allow up to 999 lines; collapsed rows are capped at 4.
            if (item.isExpend) {
                tvContent.maxLines = 999
            }else{
                tvContent.maxLines = 4
            }

            llClick.setOnClickListener {
                // layoutPosition counts header views too, so the listener receives an adapter
                // position, not a data index.
                listener?.onItemClick(helper.layoutPosition)
            }

            // An exactly empty Title hides the title view; any other value is shown.
            if (item.Title == "") {
                tvTitle.visibility = View.GONE
            } else {
                tvTitle.text = item.Title
                tvTitle.visibility = View.VISIBLE
            }
            tvContent.text = SpanBuilder.from(item.Profile.trim())
                .foregroundColorOf(mContext.getColor(R.color.s_0A73D2), searchKey)
                    .spannable
            // Rows show only the time of day; the full date appears in the type 0 header rows.
            tvTime.setText(DateUtils.getGmt8TimeShow(item.UpdateTime, "HH:mm '(GMT+8)'"))
            val ivThumb01 = helper.getView<ImageView>(R.id.ivThumb01)
            val ivThumb02 = helper.getView<ImageView>(R.id.ivThumb02)
            val ivThumb03 = helper.getView<ImageView>(R.id.ivThumb03)
            // All three slots are hidden first so that a recycled row does not keep images from an
            // earlier item.
            ivThumb01.visibility = View.GONE
            ivThumb02.visibility = View.GONE
            ivThumb03.visibility = View.GONE
            if (item.PicUrls != "") {
                // Splitting "a.jpg,,c.jpg" gives ["a.jpg", "", "c.jpg"]: slots one and three are
                // shown and slot two stays hidden.
                val split = item.PicUrls.split(",")

                if (split.size > 0) {
                    if (split[0] != "") {
                        ivThumb01.visibility = View.VISIBLE
                        Glide.with(mContext)
                                .load(split[0])
                                .transform(RoundedCornersTransformation(mContext, 10))
                                .placeholder(R.mipmap.smm_newsdetault)
                                .apply(createThumbOptions())
                            .into(ivThumb01)


                    }
                }
                if (split.size > 1) {
                    if (split[1] != "") {
                        ivThumb02.visibility = View.VISIBLE
                        Glide.with(mContext)
                                .load(split[1])
                                .transform(RoundedCornersTransformation(mContext, 10))
                                .placeholder(R.mipmap.smm_newsdetault)
                                .apply(createThumbOptions())
                                .into(helper.getView<ImageView>(R.id.ivThumb02))
                    }
                }
                if (split.size > 2) {
                    if (split[2] != "") {
                        ivThumb03.visibility = View.VISIBLE
                        Glide.with(mContext)
                                .load(split[2])
                                .transform(RoundedCornersTransformation(mContext, 10))
                                .placeholder(R.mipmap.smm_newsdetault)
                                .apply(createThumbOptions())
                                .into(helper.getView<ImageView>(R.id.ivThumb03))
                    }
                }

                // Each tap splits PicUrls again and drops blank entries; the page number is
                // 1-based, and the dialog opens only if the filtered list has at least that many
                // URLs.
                ivThumb01.setOnClickListener {
                    val list =
                        item.PicUrls.split(",").filter { it.isNotEmpty() && it.isNotBlank() }.toCollection(ArrayList())
                    if (list.isNotEmpty()) ImageBannerDialog(mContext, list).setCurrentPage(1)
                }

                ivThumb02.setOnClickListener {
                    val list =
                        item.PicUrls.split(",").filter { it.isNotEmpty() && it.isNotBlank() }.toCollection(ArrayList())
                    if (list.size > 1) ImageBannerDialog(mContext, list).setCurrentPage(2)
                }

                ivThumb03.setOnClickListener {
                    val list =
                        item.PicUrls.split(",").filter { it.isNotEmpty() && it.isNotBlank() }.toCollection(ArrayList())
                    if (list.size > 2) ImageBannerDialog(mContext, list).setCurrentPage(3)
                }


            }


            val ivShare = helper.getView<ImageView>(R.id.ivShare)

            ivShare.setOnClickListener {


                // The share date uses the month, day and year pattern rather than the time-only
                // text shown in the row.
                listener?.onShare(
                        item.newsId,
                        item.Title,
                        DateUtils.getGmt8TimeShow(item.UpdateTime, "MMM d, yyyy HH:mm '(GMT+8)'"),
                        item.Profile,
                        item.PicUrls,
                )
                shareClickListener?.onShareClick(
                        DateUtils.getGmt8TimeShow(item.UpdateTime, "MMM d, yyyy HH:mm '(GMT+8)'"), item.Profile, item.PicUrls)
            }
        }else{
            // Header rows show only the day of UpdateTime, without the time.
            val view = helper.getView<TextView>(R.id.tvDate)
            view.setText(DateUtils.getGmt8TimeShow(item.UpdateTime, "MMM d, yyyy '(GMT+8)'"))
        }
    }
}
