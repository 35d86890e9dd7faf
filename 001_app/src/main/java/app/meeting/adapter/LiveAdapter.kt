/*
 * Renders event items into item_live rows with a title, a start-to-end date range and an optional
 * rounded thumbnail. A time icon is loaded and sized in each onCreateViewHolder call and set as
 * the left compound drawable of the date view in convert. convert depends on onCreateViewHolder
 * having run first, because it reads that lateinit field.
 */
package app.meeting.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util2.DateUtils
import app.ui.RoundedCornersTransformation
import cn.lanlenix.en.R
import cn.lanlenix.en.model.appointment.EventsInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LiveAdapter : BaseQuickAdapter<EventsInfo, BaseViewHolder>(cn.lanlenix.en.R.layout.item_live) {
    /**
     * Set only in onCreateViewHolder; reading it before any holder has been created throws,
     * because it is lateinit.
     */
    private lateinit var drawable: Drawable

    fun getRoundedOptions(): com.bumptech.glide.request.RequestOptions {
        val options = com.bumptech.glide.request.RequestOptions()
        // Builds request options that round corners through RoundedCornersTransformation with the
        // argument 5.
        val transformation = RoundedCornersTransformation(mContext, 5)
        return options.transform(transformation) as com.bumptech.glide.request.RequestOptions
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        drawable = parent.getResources().getDrawable(cn.lanlenix.en.R.mipmap.icon_events_time)
        // setCompoundDrawables draws a drawable using its own bounds, so the intrinsic size must
        // be set here or the icon has empty bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(helper: BaseViewHolder, item: EventsInfo) {
        val ivThumb = helper.getView<ImageView>(R.id.ivThumb)
        val tvName = helper.getView<TextView>(cn.lanlenix.en.R.id.tvName)
        val tvDate = helper.getView<TextView>(cn.lanlenix.en.R.id.tvDate)
        tvDate.setCompoundDrawables(this.drawable, null, null, null)
        // Both dates are passed to DateUtils with the pattern yyyy-MM-dd, and the two formatted
        // results are joined with a hyphen.
        tvDate.setText(DateUtils.formatMonthDay(item.start_date, "yyyy-MM-dd") + "-" + DateUtils.formatMonthDay(item.end_date, "yyyy-MM-dd"))
        tvName.setText(item.title)
        // An empty picture hides the thumbnail and skips the image load. The VISIBLE reset below
        // is needed because a recycled row may still be GONE from an earlier item.
        if (item.picture == "") {
            ivThumb.setVisibility(View.GONE)
            return
        }
        ivThumb.setVisibility(View.VISIBLE)
        com.bumptech.glide.Glide.with(mContext).load(item.picture)
            .transform(RoundedCornersTransformation(mContext, 10))
            .placeholder(cn.lanlenix.en.R.mipmap.smm_newsdetault).apply(getRoundedOptions()).into(ivThumb)
    }
}
