/*
 * Binds event entries into a staggered-grid RecyclerView as full-width section titles and masonry
 * event cards. convert first sets each item's span, then fills either a title with its style
 * toggle and divider, or a card with its background, title, live icon, free tag, buttons, date and
 * images. For images, a vertical picture comes first; otherwise a thumbnail is shown over a
 * blurred copy of itself. The public fields are read only at bind time.
 */
package app.live.adapter

import app.util2.DateUtils
import app.util.DateFormatter
import app.util.LinkUtils
import app.util.SpanBuilder
import app.util.ThemeHelper
import cn.lanlenix.en.R
import cn.lanlenix.en.model.new_live.EventsListModel
import cn.lanlenix.en.new_live.activity.NewLiveRoomActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.view.text.span.GlideImageSpan
import com.view.text.view.TagTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EventsMasonryLayoutAdapter(data: ArrayList<EventsListModel>) :
        BaseMultiItemQuickAdapter<EventsListModel, BaseViewHolder>(data) {

	/**
	 * When true, cards get a position-based white background and fixed padding.
	 */
	var cardBackground: Boolean = false
	/**
	 * Only the title and live types are given layouts here.
	 */
	init {
		addItemType(EventsListModel.TITLE, R.layout.item_events_state)
		addItemType(EventsListModel.LIVE, R.layout.item_events_masonry_layout_list)
	}

	var changeStyleVisible = false
	var changeStyleListener: (() -> Unit)? = null
	var webinarEnabled = true
	var highlightKeyword: String = ""

	override fun convert(helper: BaseViewHolder, item: EventsListModel) {
		// isFullSpan is set on every bind, true for titles and false otherwise, because a recycled
		// holder keeps the last value it was given.
		val lp = helper.itemView.layoutParams
		if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = item.type == EventsListModel.TITLE
		}
		when (item.type) {
			EventsListModel.TITLE -> {
				// 状态头部
				val tvType = helper.getView<TextView>(R.id.tvType)
				val ivChangeStyle = helper.getView<ImageView>(R.id.ivChangeStyle)
				val line3=helper.getView<View>(R.id.line3)
				helper.setText(R.id.tvType, item.data)
				// The first title after the header views always shows the toggle and hides its
				// divider line3. Later titles show the divider and keep the toggle's space as
				// INVISIBLE.
				if (helper.layoutPosition == headerLayoutCount) {
					ivChangeStyle.visibility = View.VISIBLE
					ivChangeStyle.setImageResource(R.mipmap.ic_price_table)
					ivChangeStyle.setOnClickListener {
						changeStyleListener?.invoke()
					}
					line3.visibility=View.GONE
				} else {
					ivChangeStyle.visibility = View.INVISIBLE
					line3.visibility=View.VISIBLE
				}
			}
			EventsListModel.LIVE -> {
				val eventsData = item.liveData!!

				val llBg = helper.getView<LinearLayout>(R.id.llBg)
				val tvName = helper.getView<TagTextView>(R.id.tvName)
				val tvDate = helper.getView<TextView>(R.id.tvDate)
				val tvMeeting = helper.getView<TextView>(R.id.tvMeeting) // meet
				val tvWebinar = helper.getView<TextView>(R.id.tvWebinar) // webi
				val ivEvents = helper.getView<ImageView>(R.id.ivLive)
				val llIcon = helper.getView<LinearLayout>(R.id.ll)
				tvName.setTextColor(skin.support.content.res.SkinCompatResources.getColor(mContext, R.color.txt_black))

				// In night mode the card background is cleared with resource 0; otherwise the
				// masonry bitmap is used.
				if (ThemeHelper.isNightModeThemeEnabled(mContext)) {
					llBg.setBackgroundResource(0)
				} else {
					llBg.setBackgroundResource(R.mipmap.bg_masonry)
				}
				// 白底和圆角
				if (cardBackground){
					val clData = helper.getView<ConstraintLayout>(R.id.clData)
					val p = helper.layoutPosition
					// layoutPosition includes header views. With no headers and three items,
					// position 0 gets the top shape, position 2 the bottom shape and position 1
					// plain white.
					if (p == 0) {
						clData.setBackgroundResource(R.drawable.shape_white_8_top)
					} else if (p == data.size - 1) {
						clData.setBackgroundResource(R.drawable.shape_white_8_bottom)
					} else {
						clData.setBackgroundColor(skin.support.content.res.SkinCompatResources.getColor(mContext, R.color.white))
					}
					// setPadding takes pixels, so the inset is in raw pixels.
					clData.setPadding(24,32,24,0)
				}

				if (highlightKeyword.isNotEmpty()){
					tvName.text = SpanBuilder.from(eventsData.title)
							.foregroundColorAll(mContext.getColor(R.color.s_D7000F), highlightKeyword)
							.spannable
				}else{
					tvName.text = eventsData.title
				}

				// The recycled view's pending Glide load and old image are cleared before binding
				// this item.
				Glide.with(mContext).clear(ivEvents)
				ivEvents.setImageDrawable(null)

				if (item.type == EventsListModel.LIVE && eventsData.live_status == "1") {
					val span = GlideImageSpan(tvName, R.drawable.ic_live_list)
					span.setVerticalAlignment(1)
					span.setSize(24, 24)
					// The icon span covers the placeholder "A" at index 0 and the two spaces
					// follow it. This text replaces the title set above, including any highlight.
					val spanBuilder = SpanBuilder.from("A  " + eventsData.title)
					spanBuilder.applySpan(span, 0, 1)
					tvName.text = spanBuilder.spannable
				} else {
					ivEvents.visibility = View.GONE
				}
				tvMeeting.setOnClickListener {
					LinkUtils.handleLink(
							mContext,
							"smminter://meetingmainpage?meeting_id=${eventsData.appointment_id}"
					)
				}
				// The free tag depends only on is_free and a non-empty title.
				if (eventsData.is_free == 1
						&& tvName.text != ""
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

				// The icon row is hidden only when both buttons are gone.
				if (tvWebinar.visibility == View.GONE) {
					if (tvMeeting.visibility == View.GONE) {
						llIcon.visibility = View.GONE
					} else {
						llIcon.visibility = View.VISIBLE
					}
				} else {
					llIcon.visibility = View.VISIBLE
				}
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

				// For meeting_type 3 the GMT+8 range replaces either date text set above.
				if (eventsData.meeting_type == 3) {
					tvDate.text = DateFormatter.formatRangeInZone(
							eventsData.start_time, eventsData.end_time, "GMT+8"
					)
				}

				if (helper.itemViewType != 2) {
					val tvType = helper.getView<TextView>(R.id.tvEventsType) // 标签
					tvType.visibility = View.GONE
					val ivThum = helper.getView<ImageView>(R.id.ivThumb)
					val ivThumBlur = helper.getView<ImageView>(R.id.ivThumbBlur) // 直播背景
					tvType.text = eventsData.showMeetingType()
					var thumb: String? = if (eventsData.thumb != "") {
						eventsData.thumb
					} else {
						eventsData.meeting_thumb
					}
					// A non-empty app_vertical_image wins and is stretched with FIT_XY to fill the
					// view, with no blurred backdrop.
					if (eventsData.app_vertical_image != ""){ //优先显示当前竖版图片
						ivThumBlur.visibility = View.GONE
						ivThum.visibility = View.VISIBLE
						ivThum.scaleType = ImageView.ScaleType.FIT_XY
						Glide.with(mContext).load(eventsData.app_vertical_image).into(ivThum)
					}else{
						if (thumb == ""){
							ivThum.visibility = View.GONE
							ivThumBlur.visibility = View.GONE
						}else{
							// The thumbnail is drawn with FIT_CENTER over a copy of itself blurred
							// by BlurTransformation with radius 25 and sampling 6.
							ivThum.visibility = View.VISIBLE
							ivThumBlur.visibility = View.VISIBLE
							ivThum.scaleType= ImageView.ScaleType.FIT_CENTER
							Glide.with(mContext).load(thumb).into(ivThum)
							Glide.with(mContext).load(thumb)
									.transform(jp.wasabeef.glide.transformations.BlurTransformation(25, 6))
									.into(ivThumBlur)
						}
					}
				}
			}
		}
	}
}
