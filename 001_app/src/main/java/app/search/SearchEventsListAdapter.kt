/*
 * Binds event search results into a multi-type list with three row kinds: section title rows, and
 * two event layouts (with and without a thumbnail) that share one binding branch. The host sets
 * the public flags and keyword; convert reads cardStyle, showStyleSwitch, showWebinarEntry and
 * keyword on every bind, so changes take effect only when rows are rebound. Title rows may show a
 * style-switch icon that calls onStyleChangeClick, which leaves the host to flip cardStyle and
 * refresh. Event rows build a highlighted title with an optional live icon and free tag, meeting
 * and webinar entry buttons, a date line and, for the thumbnail layout, an image.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.DateUtils
import app.util.ColorUtil
import app.util.DateFormatter
import app.util.LinkUtils
import app.util.SpanBuilder
import cn.lanlenix.en.R
import cn.lanlenix.en.model.new_live.EventsListModel
import cn.lanlenix.en.new_live.activity.NewLiveRoomActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.view.text.span.GlideImageSpan
import com.view.text.view.TagTextView

class SearchEventsListAdapter(data: ArrayList<EventsListModel>) :
    BaseMultiItemQuickAdapter<EventsListModel, BaseViewHolder>(data) {
    /**
     * When true, event rows get a background chosen by position plus padding, so consecutive rows
     * read as one card.
     */
    var cardStyle: Boolean = false
    var showStyleSwitch: Boolean = false
    /**
     * Invoked when the style-switch icon on the title row is tapped; null means the tap does
     * nothing.
     */
    var onStyleChangeClick: (() -> Unit)? = null

    /**
     * Gates the webinar entry; even when true, it shows only for events whose related_webinar_id
     * is positive.
     */
    var showWebinarEntry: Boolean = true
    /**
     * Search term whose occurrences in titles are coloured; empty disables highlighting.
     */
    var keyword: String = ""

    /**
     * Maps each item's type to its row layout; both event layouts must contain tvName, tvDate,
     * tvMeeting, tvWebinar, ivLive and ll, because the shared event branch looks these up for
     * either.
     */
    init {
        addItemType(EventsListModel.TITLE, R.layout.item_events_state)
        addItemType(EventsListModel.LIVE, R.layout.item_search_events)
        addItemType(EventsListModel.NO_THUMB, R.layout.item_search_events_list_no_thumb)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: EventsListModel
    ) {
        when (item.type) {
            EventsListModel.TITLE -> {
                val tvType = helper.getView(R.id.tvType) as TextView?
                val ivChangeStyle = helper.getView(R.id.ivChangeStyle) as ImageView?

                helper.setText(R.id.tvType, item.data)
                // The switch icon appears only on a title row sitting directly after any header
                // views, and only when showStyleSwitch is set; with one header, that is layout
                // position 1.
                if (helper.getLayoutPosition() == headerLayoutCount && showStyleSwitch) {
                    ivChangeStyle!!.visibility = View.VISIBLE
                    ivChangeStyle.setImageResource(R.mipmap.ic_events_style)
                    ivChangeStyle.setOnClickListener { v: View? ->
                        if (onStyleChangeClick != null) {
                            onStyleChangeClick!!.invoke()
                        }
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so title rows keep the
                    // same layout whether or not the switch shows.
                    ivChangeStyle!!.visibility = View.INVISIBLE
                }
            }

            // Both event view types share this branch; parts that need a thumbnail are guarded
            // further down by the view type.
            1, 2 -> {
                // Event rows require liveData; a null value throws here.
                val liveData = item.liveData!!
                val tvName = helper.getView(R.id.tvName) as TagTextView?
                val tvDate = helper.getView(R.id.tvDate) as TextView?
                val tvMeeting = helper.getView(R.id.tvMeeting) as TextView?
                val tvWebinar = helper.getView(R.id.tvWebinar) as TextView?
                val ivLive = helper.getView(R.id.ivLive) as ImageView?
                val ll = helper.getView(R.id.ll) as LinearLayout?

                if (cardStyle) {
                    val clData = helper.getView(R.id.clData) as ConstraintLayout?
                    val position = helper.getLayoutPosition()
                    // Position 0 gets the rounded top and position data.size-1 the rounded bottom;
                    // a lone item is at position 0, so it only gets the top shape because the
                    // first branch wins.
                    if (position == 0) {
                        // 第一个
                        clData!!.setBackgroundResource(R.drawable.shape_white_8_top)
                    } else if (position == data.size-1) {
                        // 最后一个
                        clData!!.setBackgroundResource(R.drawable.shape_white_8_bottom)
                    } else {
                        // 中间部分
                        clData!!.setBackgroundColor(ColorUtil.getColor(mContext, R.color.bg_ff_1a))
                    }
                    // These values are raw pixels, as setPadding takes them.
                    clData.setPadding(
                        48,
                        60,
                        48,
                        0
                    )
                }

                tvName!!.setTextColor(ColorUtil.getColor(mContext, R.color.txt_black))
                // This plain or highlighted title is what most rows keep; for a live event the
                // text is replaced below by a version that carries the icon.
                if (keyword.isNotEmpty()) {
                    tvName.text = SpanBuilder.from(liveData.title)
                        .foregroundColorAll(mContext.getColor(R.color.s_D7000F), keyword)
                        .spannable
                } else {
                    tvName.text = liveData.title
                }

                // Clearing the Glide request and the drawable stops a recycled row from showing a
                // previous event's image.
                Glide.with(mContext).clear(ivLive!!)
                ivLive.setImageDrawable(null)

                // Only LIVE-type rows whose live_status is "1" get the icon: an image span sized
                // 24x24 covers the leading placeholder "A" (index 0 to 1), so the row reads as
                // icon, two spaces, then the title, with keyword colouring applied to the same
                // text.
                if (item.type == EventsListModel.LIVE && liveData.live_status == "1") {
                    val span = GlideImageSpan(tvName, R.drawable.ic_live_list)
                    span.setVerticalAlignment(1)
                    span.setSize(24, 24)
                    val spanBuilder = SpanBuilder.from("A  ${liveData.title}")
                    if (keyword.isNotEmpty()) {
                        spanBuilder.foregroundColorAll(mContext.getColor(R.color.s_D7000F), keyword)
                    }
                    spanBuilder.applySpan(
                        span, 0, 1
                    )
                    tvName.text = spanBuilder.spannable

                } else  {
                    ivLive?.visibility = View.GONE
                }

                // The meeting deep link carries appointment_id; trimIndent strips the raw string's
                // blank edge lines and indentation.
                tvMeeting!!.setOnClickListener { v: View? ->
                    val url = """
                                            smminter://meetingmainpage?meeting_id=${liveData.appointment_id}
                                            """.trimIndent()
                    LinkUtils.handleLink(mContext, url)
                }

                // The free tag is added only when the title already has text.
                if (liveData.is_free == 1 && tvName.text != "") {
                    val tagView: View =
                        LayoutInflater.from(mContext).inflate(R.layout.tag_free, null)
                    tvName.addTag(
                        tagView,
                        marginRight = 15
                    )
                }
                if (showWebinarEntry && liveData.related_webinar_id > 0) {
                    tvWebinar!!.visibility = View.VISIBLE
                } else {
                    tvWebinar!!.visibility = View.GONE
                }
                tvWebinar.setOnClickListener { v: View? ->
                    NewLiveRoomActivity.start(
                        mContext,
                        liveData.related_webinar_id
                    )
                }

                if (liveData.appointment_id > 0) {
                    tvMeeting.visibility = View.VISIBLE
                } else {
                    tvMeeting.visibility = View.GONE
                }
                // The button row ll collapses only when both entries are gone: webinar GONE with
                // meeting VISIBLE keeps it VISIBLE, and only both GONE hides it.
                if (tvWebinar.visibility == View.GONE) {
                    if (tvMeeting.visibility == View.GONE) {
                        ll!!.visibility = View.GONE
                    } else {
                        ll!!.visibility = View.VISIBLE
                    }
                } else {
                    ll!!.visibility = View.VISIBLE
                }

                // Uncertain dates show only the month and year of start_time; otherwise the
                // start-to-end range is formatted.
                if (liveData.is_uncertain) {
                    tvDate!!.text = DateUtils.formatUnixTime(
                        liveData.start_time,
                        "MMM,yyyy '(GMT+8)'"
                    ).toString()
                } else {
                    tvDate!!.text = DateFormatter.formatRange(liveData.start_time, liveData.end_time)
                }
                // Meeting type 3 overrides either date text with a range rendered in GMT+8.
                if (liveData.meeting_type == 3) {
                    tvDate.text = DateFormatter.formatRangeInZone(
                        liveData.start_time,
                        liveData.end_time,
                        "GMT+8"
                    )
                }
                // View type 2 uses the layout without tvEventsType and ivThumb, so those lookups
                // run only for other types.
                if (helper.getItemViewType() != 2) {
                    // 不是无缩略图列表
                    val tvEventsType = helper.getView(R.id.tvEventsType) as TextView
                    tvEventsType.visibility = View.GONE

                    val ivThumb = helper.getView(R.id.ivThumb) as ImageView
                    tvEventsType.text = liveData.showMeetingType()

                    // Falls back to meeting_thumb when thumb is empty; if both are empty, the
                    // image view is hidden.
                    val thumb = if (liveData.thumb != "") liveData.thumb else liveData.meeting_thumb

                    tvEventsType.visibility = View.VISIBLE

                    if (thumb == "") {
                        ivThumb.visibility = View.GONE
                    } else {
                        ivThumb.visibility = View.VISIBLE
                        Glide.with(mContext).load(thumb)
                            .into(ivThumb)
                    }
                }
            }

            else -> {}
        }
    }
}
