/*
 * Binds each meeting entry to an item_meet_events row: Glide loads the picture URL center-cropped
 * into ivTop, and the meeting name goes into tvTop.
 */
package app.meeting.adapter

import android.widget.ImageView
import cn.lanlenix.en.R
import cn.lanlenix.en.model.appointment.InletMeetingBean
import java.util.ArrayList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class InletMeetingAdapter(data: ArrayList<InletMeetingBean.MeetingInfo>) : BaseQuickAdapter<InletMeetingBean.MeetingInfo, BaseViewHolder>(R.layout.item_meet_events, data) {
    override fun convert(helper: BaseViewHolder, item: InletMeetingBean.MeetingInfo) {

        println("item.introduction_picture:${item.picture}")

        // The same default image covers both the wait while loading and a failed load.
        com.bumptech.glide.Glide.with(mContext).load(item.picture)
                .placeholder(cn.lanlenix.en.R.mipmap.smm_newsdetault)
                .error(cn.lanlenix.en.R.mipmap.smm_newsdetault).centerCrop()
                .into(helper.getView<ImageView>(cn.lanlenix.en.R.id.ivTop))

        helper.setText(cn.lanlenix.en.R.id.tvTop, item.meeting_name)
    }
}
