package app.meeting.adapter

import android.widget.ImageView
import cn.lanlenix.en.R
import cn.lanlenix.en.model.appointment.InletMeetingBean
import java.util.ArrayList
import qb.c_2
import qb.e_2

class InletMeetingAdapter(data: ArrayList<InletMeetingBean.MeetingInfo>) : c_2<InletMeetingBean.MeetingInfo, e_2>(R.layout.item_meet_events, data) {
    override fun A(helper: e_2, item: InletMeetingBean.MeetingInfo) {

        // This prints the picture value to standard output on every bind.
        println("item.introduction_picture:${item.getPicture()}")

        com.bumptech.glide.b_2.F(x).d(item.getPicture())
                .H0(cn.lanlenix.en.R.mipmap.smm_newsdetault)
                .x(cn.lanlenix.en.R.mipmap.smm_newsdetault).r()
                .z1(helper.l<ImageView>(cn.lanlenix.en.R.id.ivTop))

        // The meeting name fills tvTop after the image request is started.
        helper.O(cn.lanlenix.en.R.id.tvTop, item.getMeeting_name())
    }
}
