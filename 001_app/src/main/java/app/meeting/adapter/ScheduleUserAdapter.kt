/*
 * Binds each upcoming-meeting entry to a row of item_schedule_coming and sends row taps to screen
 * launches, a calendar action or a bookmark toggle. The list framework calls convert for each
 * visible row. convert attaches the click listeners, then sets every view from the entry's
 * meeting_user and meeting_detail, the adapter settings calendarVisible, identityTypes and
 * referrer, and the session-wide MeetingSession.messagesAllowed flag. A follow tap goes through
 * CollectionManager, whose result reaches BookmarkCallback; the callback writes book_marked on the
 * same entry and rebinds the row.
 */
package app.meeting.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.util2.DateUtils
import app.meeting.CollectionManager
import app.meeting.MeetingReminderManager
import app.meeting.MeetingUserListener

import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.AppointmentDetailsActivity
import cn.lanlenix.en.meeting.activity.MessageDetailsActivity
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.Status
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import cn.lanlenix.smmlib.view.CircleImageView

import com.bumptech.glide.Glide

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 排期信息列表
 * */
class ScheduleUserAdapter(data: java.util.ArrayList<UpcomingUserBean.UpcomingUserInfo>) : BaseQuickAdapter<UpcomingUserBean.UpcomingUserInfo, BaseViewHolder>(
    R.layout.item_schedule_coming, data) {

    var listener: OnItemActionListener? = null

    interface OnItemActionListener {
        fun onItemAction(item: UpcomingUserBean.UpcomingUserInfo, position: Int)
    }

    var active: Boolean = true
    /**
     * Read on every bind: for a confirmed meeting, true shows the header's calendar icon and false
     * hides it.
     */
    var calendarVisible: Boolean = false
    /**
     * Codes consulted by bindIdentity; an empty list means the label shows getIdentityDesc(true).
     */
    var identityTypes: java.util.ArrayList<Int> = java.util.ArrayList()
    var referrer: String = ""
    var showButtons: Boolean = true


   private fun openAppointmentDetails(info: UpcomingUserBean.UpcomingUserInfo, view: View) {
        // Opens the details screen keyed by the entry's meeting_user and meeting_detail id,
        // passing referrer as the last argument.
        AppointmentDetailsActivity.start(mContext, info.meeting_user, info.meeting_detail.detail_id, this.referrer)
    }

   private fun openMessage(info: UpcomingUserBean.UpcomingUserInfo, view: View) {
        MessageDetailsActivity.start(mContext, "", info.meeting_user, this.referrer)
    }

     private fun toggleFollow(info: UpcomingUserBean.UpcomingUserInfo, holder: BaseViewHolder, view: View) {
        // The callback keeps the entry and holder so CollectionManager's answer can be written
        // back to this row.
        val bookmarkCallback = BookmarkCallback(info, this, holder)
        CollectionManager.toggleCollection(info.meeting_user, bookmarkCallback)
    }

    class BookmarkCallback(private val info: UpcomingUserBean.UpcomingUserInfo, private val adapter: ScheduleUserAdapter, private val holder: BaseViewHolder) : MeetingUserListener {
        override fun onMeetingUserChanged(userInfo: MeetingUserBean.MeetingUserInfo, isBookmarked: Boolean) {
            // true stores 1 and false stores 0 on the entry object held in the adapter's list, so
            // the next bind sees the new value.
            if (isBookmarked) {
                info.meeting_user.book_marked = 1
            } else {
                info.meeting_user.book_marked = 0
            }
            // layoutPosition is read when the callback fires, not at tap time, so the refresh
            // reaches the row's current position even if rows moved; this re-runs convert for it.
            adapter.notifyItemChanged(holder.layoutPosition)
        }
    }

   private fun addToCalendar(info: UpcomingUserBean.UpcomingUserInfo, view: View) {
        // Hands the whole entry and its meeting_user to MeetingReminderManager; convert attaches
        // this only in the confirmed-meeting branch.
        MeetingReminderManager.bindCalendarAdd(mContext, info, info.meeting_user)
    }

    /**
     * An empty getIdentityDesc() hides the label; otherwise the label is shown. With codes
     * present, 2 sets getIdentityDesc(true) and 5 then sets "Media", so for [2, 5] the label reads
     * Media.
     */
    fun bindIdentity(view: TextView, info: MeetingUserBean.MeetingUserInfo) {
        view.setVisibility(View.VISIBLE)
        if (info.getIdentityDesc() == "") {
            view.setVisibility(View.GONE)
        } else {
            view.setVisibility(View.VISIBLE)
            if (identityTypes.size > 0) {
                if (identityTypes.contains(2)) {
                    view.setText(info.getIdentityDesc(true))
                }
                if (identityTypes.contains(5)) {
                    view.setText("Media")
                }
            } else {
                view.setText(info.getIdentityDesc(true))
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: UpcomingUserBean.UpcomingUserInfo) {
        // Listeners are set again on every bind because row views are reused, and each lambda
        // captures the current item and holder.
        val clContent = helper.getView<ConstraintLayout>(R.id.clContent)
        clContent.setOnClickListener { view: View ->
            openAppointmentDetails(item, view)
        }
        val ivSendMsg = helper.getView<ImageView>(R.id.ivSendMsg)
        ivSendMsg.setOnClickListener { view: View ->
            openMessage(item, view)
        }
        val ivFollow = helper.getView<ImageView>(R.id.ivFollow)
        ivFollow.setOnClickListener { view: View ->
            toggleFollow(item, helper, view)
        }
        val clTop = helper.getView<LinearLayout>(R.id.clTop)
        // The header shows only for a positive detail id whose status equals
        // Status.CONFIRMED.code. Date and time are joined with a space and parsed as yyyy-MM-dd
        // HH:mm before formatting.
        if (item.meeting_detail.detail_id > 0 && item.meeting_detail.status == Status.CONFIRMED.code) {
            clTop.setVisibility(View.VISIBLE)
            helper.setText(R.id.tvTime, "Meet on " + DateUtils.formatWeekdayDateTime(item.meeting_detail.appointment_date + " " + item.meeting_detail.appointment_time, "yyyy-MM-dd HH:mm"))
            val ivSetCalendar = helper.getView<ImageView>(R.id.ivSetCalendar)
            ivSetCalendar.setOnClickListener { view: View ->
                addToCalendar(item, view)
            }
            // Both branches set visibility explicitly so a reused row does not keep the previous
            // item's icon state.
            if (this.calendarVisible) {
                helper.getView<ImageView>(R.id.ivSetCalendar).setVisibility(View.VISIBLE)
            } else {
                helper.getView<ImageView>(R.id.ivSetCalendar).setVisibility(View.GONE)
            }
        } else {
            clTop.setVisibility(View.GONE)
        }
        if (item.meeting_user.isCollection) {
            helper.getView<ImageView>(R.id.ivFollow).setImageResource(R.mipmap.icon_follow_y)
        } else {
            helper.getView<ImageView>(R.id.ivFollow).setImageResource(R.mipmap.icon_follow_n)
        }
        val tvHeadIdentity = helper.getView<TextView>(R.id.tvHeadIdentity)
        val tvInfoIdentity = helper.getView<TextView>(R.id.tvInfoIdentity)
        // No avatar hides the head image and head label and fills the info label. Otherwise Glide
        // loads a center-cropped avatar with the default image as placeholder and error image, and
        // the head label is filled. At most one identity label is ever visible.
        if (item.meeting_user.avatar == "") {
            helper.getView<CircleImageView>(R.id.ivHead).setVisibility(View.GONE)
            tvHeadIdentity.setVisibility(View.GONE)
            bindIdentity(tvInfoIdentity, item.meeting_user)
        } else {
            Glide.with(mContext).load(item.meeting_user.avatar).placeholder(R.mipmap.touxing_default).error(R.mipmap.touxing_default).centerCrop().into(helper.getView<ImageView>(R.id.ivHead))
            helper.getView<CircleImageView>(R.id.ivHead).setVisibility(View.VISIBLE)
            tvInfoIdentity.setVisibility(View.GONE)
            bindIdentity(tvHeadIdentity, item.meeting_user)
        }
        helper.setText(R.id.tvUserName, item.meeting_user.first_name + " " + item.meeting_user.last_name)
        // In BaseViewHolder.setGone the boolean means visible: false hides the view, so an empty
        // job title or company hides that line.
        if (item.meeting_user.job_title == "") {
            helper.setGone(R.id.tvUserPosition, false)
        } else {
            helper.setGone(R.id.tvUserPosition, true)
            helper.setText(R.id.tvUserPosition, item.meeting_user.job_title)
        }
        if (item.meeting_user.companyShow == "") {
            helper.setGone(R.id.tvUserCompany, false)
        } else {
            helper.setGone(R.id.tvUserCompany, true)
            helper.setText(R.id.tvUserCompany,  item.meeting_user.companyShow)
        }
        // Re-read on each bind from the session-wide flag.
        if (!MeetingSession.messagesAllowed) {
            ivSendMsg.setVisibility(View.GONE)
        } else {
            ivSendMsg.setVisibility(View.VISIBLE)
        }
    }
}
