package app.meeting.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.date.DateUtils
import app.ui.RoundedCornersTransformation
import cn.lanlenix.en.R
import cn.lanlenix.en.model.appointment.EventsInfo
import qb.c_2
import qb.e_2

class LiveAdapter : c_2<EventsInfo, e_2>(cn.lanlenix.en.R.layout.item_live) {
    /**
     * This is assigned in onCreateViewHolder. Every bound holder comes from there, so it is set
     * before A reads it.
     */
    private lateinit var drawable: Drawable

    fun getRoundedOptions(): com.bumptech.glide.request.h_2 {
        val options = com.bumptech.glide.request.h_2()
        // The corner value here is 5, while A applies a separate transformation with 10.
        val transformation = RoundedCornersTransformation(x, 5)
        return options.Y0(transformation) as com.bumptech.glide.request.h_2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): e_2 {
        // The drawable is reloaded for every new holder. Bounds must be set because
        // setCompoundDrawables draws using the drawable's existing bounds.
        drawable = parent.getResources().getDrawable(cn.lanlenix.en.R.mipmap.icon_events_time)
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun A(helper: e_2, item: EventsInfo) {
        val ivThumb = helper.l<ImageView>(R.id.ivThumb)
        val tvName = helper.l<TextView>(cn.lanlenix.en.R.id.tvName)
        val tvDate = helper.l<TextView>(cn.lanlenix.en.R.id.tvDate)
        tvDate.setCompoundDrawables(this.drawable, null, null, null)
        // Start and end dates are both parsed as yyyy-MM-dd and joined with "-".
        tvDate.setText(DateUtils.formatMonthDay(item.getStart_date(), "yyyy-MM-dd") + "-" + DateUtils.formatMonthDay(item.getEnd_date(), "yyyy-MM-dd"))
        tvName.setText(item.getTitle())
        // An empty picture hides the thumbnail and skips the image load. The VISIBLE call below
        // restores recycled rows.
        if (item.getPicture() == "") {
            ivThumb.setVisibility(View.GONE)
            return
        }
        ivThumb.setVisibility(View.VISIBLE)
        com.bumptech.glide.b_2.F(x).d(item.getPicture())
            .Y0(RoundedCornersTransformation(x, 10))
            .H0(cn.lanlenix.en.R.mipmap.smm_newsdetault).a(getRoundedOptions()).z1(ivThumb)
    }
}
