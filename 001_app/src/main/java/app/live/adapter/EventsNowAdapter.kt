/*
 * Binds conference entries into cards showing the title, either a date range or a month-only date,
 * a location with a fallback, and a type label, plus optional webinar, meeting and free-tag
 * extras. The number of entries the adapter holds sets both the card width and which thumbnail
 * view is shown: one entry gets a wider card with the large image, several entries get narrower
 * cards with the small image. Taps go to the meeting page through a custom-scheme link, to the
 * live room of the related webinar, or to a web page from the thumbnail area.
 */
package app.live.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.DateUtils
import app.util.DateFormatter
import app.util.ScreenshotUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.model.new_live.ConferenceResultData
import cn.lanlenix.en.new_live.activity.NewLiveRoomActivity
import com.bumptech.glide.Glide
import com.view.text.view.TagTextView
import java.util.ArrayList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.ColorUtil
import app.util.LinkUtils

class EventsNowAdapter(data: ArrayList<ConferenceResultData.ConferenceDetails>) :
    BaseQuickAdapter<ConferenceResultData.ConferenceDetails, BaseViewHolder>(R.layout.item_events_now, data) {
    override fun convert(holder: BaseViewHolder, item: ConferenceResultData.ConferenceDetails) {
        val layout = holder.getView<ConstraintLayout>(R.id.clEventsContent)
        val textView = holder.getView<TagTextView>(R.id.tvEventsName)
        val tvTime = holder.getView<TextView>(R.id.tvEventsDate)
        val tvLocation = holder.getView<TextView>(R.id.tvEventsLocation)
        val tvMeeting = holder.getView<TextView>(R.id.tvMeeting)
        val tvWebinar = holder.getView<TextView>(R.id.tvWebinar)
        val tvEvents = holder.getView<TextView>(R.id.tvEvents)

        // The webinar button shows only for a positive related_webinar_id; both branches set
        // visibility because holders are reused for other rows.
        if (item.related_webinar_id > 0) {
            tvWebinar.visibility = View.VISIBLE
        } else {
            tvWebinar.visibility = View.GONE
        }

        // Only the exact empty string triggers the fallback text.
        tvLocation.text = if (item.location != "") {
            "${item.location}"
        } else {
            "To Be Determined"
        }

        // meeting_type 2 is labelled Field Trip; every other value, including 0, shows Events.
        tvEvents.text = if (item.meeting_type == 2) "Field Trip" else "Events"

        // Width depends on the size of the whole list, not on this item: with 3 entries on a 1080
        // px screen where dp_100 resolves to 300 px, each card is 780 px wide; with one entry it
        // is the screen width less dp_16.
        if (data.size > 1) {
            val lp = layout.layoutParams
            lp.width = ScreenshotUtils.getScreenSize(context)[0] - context.resources.getDimensionPixelSize(R.dimen.dp_100)
            layout.layoutParams = lp
        } else {
            val lp = layout.layoutParams
            lp.width = ScreenshotUtils.getScreenSize(context)[0] - context.resources.getDimensionPixelSize(R.dimen.dp_16)
            layout.layoutParams = lp
        }

        layout.setOnClickListener {
            // 防止穿透
        }

        textView.text = item.title
        if (item.is_uncertain) {
            // 暂无明确时间，展示月份
            tvTime.text = DateUtils.formatUnixTime(item.start_time, "MMM,yyyy '(GMT+8)'").toString()
        } else {
            tvTime.text = DateFormatter.formatRange(item.start_time, item.end_time)
        }
        textView.setTextColor(ColorUtil.getColor(context, R.color.txt_black))

        if (item.is_free == 1 && textView.text != "") {
            val tagFree = LayoutInflater.from(context).inflate(R.layout.tag_free, null)
            textView.addTag(tagFree, marginRight = 15)
        }

        // The link carries appointment_id as a query parameter and LinkUtils resolves it; the
        // button is hidden further down when that id is not positive.
        tvMeeting.setOnClickListener {
            val uri = "smminter://meetingmainpage?meeting_id=${item.appointment_id}"
            LinkUtils.handleLink(context, uri)
        }

        tvWebinar.setOnClickListener {
            NewLiveRoomActivity.start(context, item.related_webinar_id)
        }

        if (item.appointment_id > 0) {
            tvMeeting.visibility = View.VISIBLE
        } else {
            tvMeeting.visibility = View.GONE
        }


        val ivThumb = holder.getView<ImageView>(R.id.ivThumb)
        val ivSmallThumb = holder.getView<ImageView>(R.id.ivSmallThumb)
        val llThumb = holder.getView<LinearLayout>(R.id.llThumb)
        // Both thumbnails are hidden first so that a row without thumb shows neither. When thumb
        // exists, both views get the image and the list size picks the visible one: the small view
        // for more than one entry, the large view otherwise.
        ivThumb.visibility = View.GONE
        ivSmallThumb.visibility = View.GONE
        if (item.thumb != "") {
            // Tapping the thumbnail area opens pcUrl in the web activity, not the image URL.
            llThumb.setOnClickListener {
                WebSmmActivity.launch(context, item.pcUrl)
            }
            if (data.size > 1) {
                ivThumb.visibility = View.GONE
                ivSmallThumb.visibility = View.VISIBLE
            } else {
                ivThumb.visibility = View.VISIBLE
                ivSmallThumb.visibility = View.GONE
            }
            Glide.with(context).load(item.thumb).into(ivThumb)
            Glide.with(context).load(item.thumb).into(ivSmallThumb)
        }
    }
}
