/*
 * Binds a schedule list that mixes two row kinds, time headers and upcoming meeting cards, with
 * each item's type picking one of the layouts registered in init. Meeting cards show the other
 * user's avatar, identity tag, name, job title and company. Each card wires three taps: the card
 * opens appointment details, the message icon opens a chat, and the follow icon toggles collection
 * through CollectionManager. When that toggle reports back, ScheduleChildBookmarkListener writes
 * book_marked on the same item and asks the adapter to rebind that one row. The source string set
 * by the host is forwarded unchanged to both detail screens.
 */
package app.meeting.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.util2.DateUtils
import app.meeting.CollectionManager
import app.meeting.MeetingUserListener
import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.AppointmentDetailsActivity
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.activity.MessageDetailsActivity
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.SchedulesChildInfo
import cn.lanlenix.smmlib.view.CircleImageView

import com.bumptech.glide.Glide

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 预约日程时间
 */
class ScheduleChildAdapter(scheduleChildData: ArrayList<SchedulesChildInfo>) :
    BaseMultiItemQuickAdapter<SchedulesChildInfo, BaseViewHolder>(scheduleChildData) {

    /**
     * When false, time headers get the red text colour and the red clock icon; when true, convert
     * leaves the layout's own colour and icon untouched.
     */
    var isHistory = false
    /**
     * Passed as the last argument to AppointmentDetailsActivity and MessageDetailsActivity; it
     * stays empty unless the host assigns it before rows are bound.
     */
    var source: String = ""

    init {

        // The type constants must match the item type each SchedulesChildInfo reports, or the
        // library cannot map an item to either layout.
        addItemType(TYPE_TIME, R.layout.item_schedule_child_time)
        addItemType(TYPE_COMING, R.layout.item_schedule_coming)
    }

    override fun convert(helper: BaseViewHolder, item: SchedulesChildInfo) {
        when (helper.itemViewType) {
            TYPE_TIME -> {
                val tvTime = helper.getView<TextView>(R.id.tvTime)
                val ivTime = helper.getView<ImageView>(R.id.ivTime)
                if (!isHistory) {
                    tvTime.setTextColor(mContext.resources.getColor(R.color.s_D7000F))
                    ivTime.setImageResource(R.mipmap.icon_meeting_time_red)
                }
                helper.setText(R.id.tvTime, DateUtils.formatTime12(item.time,"HH:mm"))
            }
            TYPE_COMING -> {
                // Listeners are set again on every bind, so a recycled row always acts on the item
                // it currently shows.
                helper.getView<ConstraintLayout>(R.id.clContent)
                    .setOnClickListener { v: View -> openAppointmentDetails(this, item, v) }
                helper.getView<ImageView>(R.id.ivSendMsg)
                    .setOnClickListener { v: View ->
                        openMessageDetails(
                            this,
                            item,
                            v
                        )
                    }
                helper.getView<ImageView>(R.id.ivFollow)
                    .setOnClickListener { v: View -> onFollowClick(item, this, helper, v) }
                // In this library setGone(id, false) sets the view to GONE, so the top block of
                // the card is always hidden in this list.
                helper.setGone(R.id.clTop, false)

                //是否收藏
                if (item.meetings.meeting_user.isCollection) {
                    helper.getView<ImageView>(R.id.ivFollow).setImageResource(R.mipmap.icon_follow_y)
                } else {
                    helper.getView<ImageView>(R.id.ivFollow).setImageResource(R.mipmap.icon_follow_n)
                }
                val tvHeadIdentity = helper.getView<TextView>(R.id.tvHeadIdentity)
                val tvInfoIdentity = helper.getView<TextView>(R.id.tvInfoIdentity)

                //头像
                if (item.meetings.meeting_user.avatar == "") {
                    // With no avatar the identity tag moves from the head overlay to the info
                    // area, so at most one of the two identity views is visible.
                    helper.getView<CircleImageView>(R.id.ivHead).visibility = View.GONE
                    tvHeadIdentity.visibility = View.GONE
                    bindIdentity(tvInfoIdentity, item.meetings.meeting_user)
                } else {
                    // The default picture is shown while the avatar loads and is kept if the load
                    // fails.
                    Glide.with(mContext).load(item.meetings.meeting_user.avatar).placeholder(R.mipmap.touxing_default)
                        .error(R.mipmap.touxing_default).centerCrop()
                        .into(
                            helper.getView<ImageView>(R.id.ivHead)
                        )
                    helper.getView<CircleImageView>(R.id.ivHead).visibility = View.VISIBLE
                    tvInfoIdentity.visibility = View.GONE
                    bindIdentity(tvHeadIdentity, item.meetings.meeting_user)
                }

                //名字
                helper.setText(
                    R.id.tvUserName,
                    item.meetings.meeting_user.first_name + " " + item.meetings.meeting_user.last_name
                )
                //公司职位
                if (item.meetings.meeting_user.job_title == "") {
                    // setGone with false removes the field so an empty job title leaves no blank
                    // line; true makes it visible again on a row recycled from an empty one.
                    helper.setGone(R.id.tvUserPosition, false)
                } else {
                    helper.setGone(R.id.tvUserPosition, true)
                    helper.setText(R.id.tvUserPosition, item.meetings.meeting_user.job_title)
                }
                //公司名
                if (item.meetings.meeting_user.companyShow == "") {
                    helper.setGone(R.id.tvUserCompany, false)
                } else {
                    helper.setGone(R.id.tvUserCompany, true)
                    helper.setText(R.id.tvUserCompany, item.meetings.meeting_user.companyShow)
                }
                // The send-message icon shows only while MeetingSession.messagesAllowed is
                // true.
                if (!MeetingSession.messagesAllowed) {
                    helper.getView<ImageView>(R.id.ivSendMsg).visibility = View.GONE
                } else {
                    helper.getView<ImageView>(R.id.ivSendMsg).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 身份提示
     */
    private fun bindIdentity(
        tvIdentity: TextView,
        info: MeetingUserBean.MeetingUserInfo
    ) {
        // An empty description hides the tag and any other text is shown as it is; convert decides
        // which of the two identity views is passed in.
        if (info.getIdentityDesc() == "") {
            tvIdentity.visibility = View.GONE
        } else {
            tvIdentity.visibility = View.VISIBLE
            tvIdentity.text = info.getIdentityDesc()
        }
    }

    /**
     * 收藏关注
     */
    class ScheduleChildBookmarkListener(
        private val info: SchedulesChildInfo,
        private val adapter: ScheduleChildAdapter,
        private val holder: BaseViewHolder
    ) :
        MeetingUserListener {
        /**
         * Runs after CollectionManager finishes a toggle: isMarked true gives book_marked 1 and
         * false gives 0, on the captured item only and not on other rows for the same user.
         */
        override fun onMeetingUserChanged(userInfo: MeetingUserBean.MeetingUserInfo, isMarked: Boolean) {
            if (isMarked) {
                info.meetings.meeting_user.book_marked = 1
            } else {
                info.meetings.meeting_user.book_marked = 0
            }
            // layoutPosition is read when the callback runs, so the row is refreshed where it sits
            // now even if the list shifted after the tap.
            adapter.notifyItemChanged(holder.layoutPosition)
        }


    }

    companion object {
        const val TYPE_TIME = 0
        const val TYPE_COMING = 1

        private fun openAppointmentDetails(
            adapter: ScheduleChildAdapter,
            info: SchedulesChildInfo,
            v: View
        ) {
            AppointmentDetailsActivity.start(
                adapter.mContext,
                info.meetings.meeting_user,
                info.meetings.meeting_detail.detail_id,adapter.source
            )
        }

        private fun openMessageDetails(
            adapter: ScheduleChildAdapter,
            info: SchedulesChildInfo,
            v: View
        ) {
            MessageDetailsActivity.start(adapter.mContext, "", info.meetings.meeting_user,adapter.source)
        }

        private fun onFollowClick(
            info: SchedulesChildInfo,
            adapter: ScheduleChildAdapter,
            helper: BaseViewHolder,
            v: View
        ) {
            // A new listener tied to this item and holder is created for each tap, and the result
            // reaches the adapter only through it.
            CollectionManager.toggleCollection(
                info.meetings.meeting_user,
                ScheduleChildBookmarkListener(info, adapter, helper)
            )
        }
    }
}
