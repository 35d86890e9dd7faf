/*
 * Binds each meeting to one row showing its name, its start-to-end date range and a rounded
 * thumbnail loaded with Glide. Image options are rebuilt on each bind.
 */
package app.meeting.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import cn.lanlenix.en.R
import cn.lanlenix.en.model.appointment.InletMeetingBean

import app.util2.DateUtils
import app.ui.RoundedCornersTransformation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MeetingListAdapter:BaseQuickAdapter<InletMeetingBean.MeetingInfo,BaseViewHolder>(R.layout.item_meeting) {

    /**
     * Builds a fresh RequestOptions with a radius-5 rounded-corners transformation on every call.
     */
    private fun getOptions(): RequestOptions {
        return RequestOptions().transform(RoundedCornersTransformation(mContext, 5))
    }

    override fun convert(holder: BaseViewHolder, item: InletMeetingBean.MeetingInfo) {
        val ivThumb=holder.getView<ImageView>(R.id.ivThumb)
        val tvLiveName=holder.getView<TextView>(R.id.tvLiveName)
        val tvDate=holder.getView<TextView>(R.id.tvDate)
        tvLiveName.text = item.meeting_name
        // Start and end dates are read as "yyyy-MM-dd", formatted by formatMonthDay and joined
        // with "-".
        tvDate.text=DateUtils.formatMonthDay(item.meeting_start,"yyyy-MM-dd")+"-"+DateUtils.formatMonthDay(item.meeting_end,"yyyy-MM-dd")
        // The request sets both a radius-10 transform and options carrying a radius-5 one. The
        // placeholder image shows while loading and on failure.
        Glide.with(mContext).load(item.introduction_picture).transform(RoundedCornersTransformation(mContext,10)).placeholder(R.mipmap.smm_newsdetault).error(R.mipmap.smm_newsdetault).apply(getOptions()).into(ivThumb)

    }


}
