/*
 * Binds event entries into a RecyclerView through a multi-type quick adapter, where section titles
 * and event rows each inflate their own layout. convert switches on the item type and fills either
 * a section header, with an optional style-toggle button, or an event row with its title, live
 * icon, free tag, date text, meeting and webinar buttons and an optional thumbnail. The public
 * fields below are read only inside convert, so a change to them shows only on rows bound after
 * it.
 */
package app.live.adapter

import app.util2.DateUtils
import app.util.DateFormatter
import app.util.LinkUtils
import app.util.SpanBuilder
import cn.lanlenix.en.R
import cn.lanlenix.en.model.new_live.EventsListModel
import cn.lanlenix.en.new_live.activity.NewLiveRoomActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.view.text.span.GlideImageSpan
import com.view.text.view.TagTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EventsListAdapter(data: ArrayList<EventsListModel>) :
    BaseMultiItemQuickAdapter<EventsListModel, BaseViewHolder>(data) {

    /**
     * When true, event rows get a white card background chosen by adapter position: a top-rounded
     * shape, a bottom-rounded shape, or a flat colour.
     */
    var cardBackground: Boolean = false

    /**
     * Each item's type selects which of these layouts the base adapter inflates for it.
     */
    init {
        addItemType(EventsListModel.TITLE, R.layout.item_events_state)
        addItemType(EventsListModel.LIVE, R.layout.item_events_list)
        addItemType(EventsListModel.NO_THUMB, R.layout.item_events_list_no_thumb)
    }

    var changeStyleVisible = false
    /**
     * Called when the style toggle on the first section title is tapped.
     */
    var changeStyleListener: (() -> Unit)? = null
    /**
     * When false, the webinar button stays hidden even if an event has a related webinar.
     */
    var webinarEnabled = true
    /**
     * A non-empty keyword is passed to SpanBuilder when the plain title is set; an empty string
     * shows the title unchanged.
     */
    var highlightKeyword: String = ""

    override fun convert(helper: BaseViewHolder, item: EventsListModel) {
        when (item.type) {
            EventsListModel.TITLE -> {
                // 状态头部
                val tvType = helper.getView<TextView>(R.id.tvType)
                val ivChangeStyle = helper.getView<ImageView>(R.id.ivChangeStyle)
                helper.setText(R.id.tvType, item.data)
                // layoutPosition counts header views, so only the title right after the headers
                // can show the toggle. INVISIBLE on the other titles keeps the icon's space, so
                // all titles keep the same layout.
                if (helper.layoutPosition == headerLayoutCount && changeStyleVisible) {
                    ivChangeStyle.visibility = View.VISIBLE
                    ivChangeStyle.setImageResource(R.mipmap.ic_events_style)
                    ivChangeStyle.setOnClickListener {
                        changeStyleListener?.invoke()
                    }
                } else {
                    ivChangeStyle.visibility = View.INVISIBLE
                }
            }
            1, 2 -> {
                // Rows of these view types must carry liveData; a null value throws here.
                val eventsData = item.liveData!!
                val tvName = helper.getView<TagTextView>(R.id.tvName)
                val tvDate = helper.getView<TextView>(R.id.tvDate)
                val tvMeeting = helper.getView<TextView>(R.id.tvMeeting)
                val tvWebinar = helper.getView<TextView>(R.id.tvWebinar)
                val ivEvents = helper.getView<ImageView>(R.id.ivLive)
                val llIcon = helper.getView<LinearLayout>(R.id.ll)

                // 白底和圆角
                if (cardBackground) {
                    val clData = helper.getView<ConstraintLayout>(R.id.clData)
                    // With no header views and five items, position 0 gets the top shape, position
                    // 4 the bottom shape and positions 1 to 3 the flat colour. A single item takes
                    // the top shape because that check comes first.
                    val p = helper.layoutPosition
                    if (p == 0) {
                        clData.setBackgroundResource(R.drawable.shape_white_8_top)
                    } else if (p == data.size - 1) {
                        clData.setBackgroundResource(R.drawable.shape_white_8_bottom)
                    } else {
                        clData.setBackgroundColor(skin.support.content.res.SkinCompatResources.getColor(mContext, R.color.bg_color_2))
                    }
                }

                tvName.setTextColor(skin.support.content.res.SkinCompatResources.getColor(mContext, R.color.txt_black))

                if (highlightKeyword.isNotEmpty()) {
                    tvName.text = SpanBuilder.from(eventsData.title)
                        .foregroundColorAll(mContext.getColor(R.color.s_D7000F), highlightKeyword)
                        .spannable
                } else {
                    tvName.text = eventsData.title
                }
                // Rows are recycled, so the pending Glide load and the old drawable are cleared
                // before this item is bound.
                Glide.with(mContext).clear(ivEvents)
                ivEvents.setImageDrawable(null)

                if (item.type == EventsListModel.LIVE && eventsData.live_status == "1") {
                    val span = GlideImageSpan(tvName, R.drawable.ic_live_list)
                    span.setVerticalAlignment(1)
                    span.setSize(24, 24)
                    // The icon span replaces the placeholder character at index 0 and the two
                    // spaces separate it from the title. This text replaces the title set above.
                    val spanBuilder = SpanBuilder.from("A  " + eventsData.title)
                    spanBuilder.applySpan(span, 0, 1)
                    tvName.text = spanBuilder.spannable
                } else {
                    ivEvents.visibility = View.GONE
                }
                // Listeners are set on every bind so that a recycled view opens the item it
                // currently shows.
                tvMeeting.setOnClickListener {
                    LinkUtils.handleLink(
                        mContext,
                        "smminter://meetingmainpage?meeting_id=${eventsData.appointment_id}"
                    )
                }
                // The free tag is skipped when the title is empty or meeting_type is 2.
                if (eventsData.is_free == 1
                    && tvName.text != ""
                    && eventsData.meeting_type != 2
                ) {
                    val freeTag =
                        LayoutInflater.from(mContext).inflate(R.layout.tag_free, null) as View
                    tvName.addTag(freeTag, 0, 0, 0, 15)
                }
                if (webinarEnabled && eventsData.related_webinar_id > 0) {
                    tvWebinar.visibility = View.VISIBLE
                } else {
                    tvWebinar.visibility = View.GONE
                }
                tvWebinar.setOnClickListener {
                    NewLiveRoomActivity.start(mContext, eventsData.related_webinar_id)
                }

                if (eventsData.appointment_id > 0) {
                    tvMeeting.visibility = View.VISIBLE
                } else {
                    tvMeeting.visibility = View.GONE
                }

                // The icon row is hidden only when both the webinar and the meeting buttons are
                // gone.
                if (tvWebinar.visibility == View.GONE) {
                    if (tvMeeting.visibility == View.GONE) {
                        llIcon.visibility = View.GONE
                    } else {
                        llIcon.visibility = View.VISIBLE
                    }
                } else {
                    llIcon.visibility = View.VISIBLE
                }
                // Uncertain dates show only month and year with a fixed GMT+8 label; other events
                // show a start-to-end range.
                if (eventsData.is_uncertain) {
                    tvDate.text =
                        DateUtils.formatUnixTime(
                            eventsData.start_time, "MMM,yyyy '(GMT+8)'"
                        ).toString()
                } else {
                    tvDate.text = DateFormatter.formatRange(
                        eventsData.start_time, eventsData.end_time
                    )
                }

                // For meeting_type 3 this replaces the date text set above, whatever is_uncertain
                // is.
                if (eventsData.meeting_type == 3) {
                    tvDate.text = DateFormatter.formatRangeInZone(
                        eventsData.start_time, eventsData.end_time, "GMT+8"
                    )
                }

                // Only rows whose view type is not 2 look up tvEventsType and ivThumb, so only
                // their layout needs those views.
                if (helper.itemViewType != 2) {
                    val tvType = helper.getView<TextView>(R.id.tvEventsType)
                    tvType.visibility = View.GONE
                    val ivThum = helper.getView<ImageView>(R.id.ivThumb)
                    tvType.text = eventsData.showMeetingType()

                    // thumb falls back to meeting_thumb when thumb is empty. If both are empty,
                    // the thumbnail is hidden.
                    val thumb: String
                    if (eventsData.thumb != "") {
                        thumb = eventsData.thumb
                    } else {
                        thumb = eventsData.meeting_thumb
                    }
                    tvType.visibility = View.VISIBLE
                    if (thumb == "") {
                        ivThum.visibility = View.GONE
                    } else {
                        ivThum.visibility = View.VISIBLE
                        Glide.with(mContext).load(thumb).into(ivThum)
                    }
                }
            }
        }
    }
}
