/*
 * Binds each upcoming-meeting entry to a row of item_coming: a row tap opens the user's profile,
 * the chat area opens messages and the follow area follows the user. convert runs for each visible
 * row, attaching listeners and setting every view from the entry's meeting_user and meeting_detail
 * plus the shared MeetingSession values. Follow taps go to an external OnFollowClickListener when
 * one is set. When none is set, they go through CollectionManager and BookmarkCallback, which
 * writes book_marked on the entry and rebinds the row.
 */
package app.meeting.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.meeting.CollectionManager
import app.meeting.MeetingUserListener

import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.MessageDetailsActivity
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.activity.UserInfoDetailsActivity
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.Status
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import cn.lanlenix.smmlib.view.CircleImageView

import com.bumptech.glide.Glide

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UpcomingUserAdapter(data: java.util.ArrayList<UpcomingUserBean.UpcomingUserInfo>) : BaseQuickAdapter<UpcomingUserBean.UpcomingUserInfo, BaseViewHolder>(
    R.layout.item_coming, data) {
    /**
     * When set, it takes over follow taps; the adapter then neither changes book_marked nor
     * refreshes the row itself.
     */
    var listener : OnFollowClickListener?=null
    interface OnFollowClickListener{
        fun onFollowClick(userInfo: MeetingUserBean.MeetingUserInfo,position:Int)
    }
    /**
     * Reads getIdentityDesc() once: an empty string hides the label, otherwise the label is shown
     * with that text.
     */
    private fun bindIdentity(view: TextView, info: MeetingUserBean.MeetingUserInfo) {
        val identityDesc = info.getIdentityDesc()
        if (identityDesc == "") {
            view.setVisibility(View.GONE)
        } else {
            view.setVisibility(View.VISIBLE)
            view.setText(identityDesc)
        }
    }

    private fun openUserInfo(info: UpcomingUserBean.UpcomingUserInfo, view: View) {
        // The profile launch is keyed by the session's current meetingId, converted to a string.
        UserInfoDetailsActivity.start(mContext, info.meeting_user, meetingId = MeetingSession.meetingId.toString())
    }

    // Follow button: delegates to the listener if one is set, otherwise toggles the bookmark itself
    private fun onFollowClick(item: UpcomingUserBean.UpcomingUserInfo, helper: BaseViewHolder, view: View) {
        // The mutable property is copied to a local val so the null check smart-casts and cannot
        // change between check and call.
        val listener = this.listener
        if (listener == null) {
            val bookmarkCallback = BookmarkCallback(item, this, helper)
            CollectionManager.toggleCollection(item.meeting_user, bookmarkCallback)
        } else {
            listener.onFollowClick(item.meeting_user,helper.layoutPosition)
        }
    }

    private fun openMessage(info: UpcomingUserBean.UpcomingUserInfo, view: View) {
        // Uses the same session meetingId as the profile launch, with an empty string as the
        // second argument.
        MessageDetailsActivity.start(mContext, "", info.meeting_user, MeetingSession.meetingId.toString())
    }

    internal class BookmarkCallback(private val info: UpcomingUserBean.UpcomingUserInfo, private val adapter: UpcomingUserAdapter, private val holder: BaseViewHolder) : MeetingUserListener {
        override fun onMeetingUserChanged(userInfo: MeetingUserBean.MeetingUserInfo, isBookmarked: Boolean) {
            if (isBookmarked) {
                this.info.meeting_user.book_marked = 1
            } else {
                this.info.meeting_user.book_marked = 0
            }
            // The position is read when the callback fires, so the refresh targets the row's
            // current position; convert then redraws the follow icon and label.
            this.adapter.notifyItemChanged(this.holder.getLayoutPosition())
        }
    }


    override fun convert(helper: BaseViewHolder, item: UpcomingUserBean.UpcomingUserInfo) {
        // Listeners are reattached on every bind because rows are reused, so each one captures the
        // item currently shown.
        val clContent = helper.getView<ConstraintLayout>(R.id.clContent)
        clContent.setOnClickListener { view: View ->
            openUserInfo(
                item,
                view
            )
        }
        val llChart = helper.getView<LinearLayout>(R.id.llChart)
        llChart.setOnClickListener { view: View ->
            openMessage(
                item,
                view
            )
        }
        val clTop = helper.getView<LinearLayout>(R.id.clTop)
        // The header shows only for a positive detail id with the confirmed status code. The other
        // branch also resets the meet icon and the Meet label, while the confirmed branch leaves
        // them unchanged.
        if (item.meeting_detail.detail_id > 0 && item.meeting_detail.status == Status.CONFIRMED.code) {
            clTop.visibility = View.VISIBLE
        } else {
            clTop.visibility = View.GONE
            helper.getView<ImageView>(R.id.ivMeet)
                .setImageResource(R.mipmap.icon_meet)
            helper.getView<TextView>(R.id.tvMeetState).setText("Meet")
        }
        val llFollow = helper.getView<LinearLayout>(R.id.llFollow)
        llFollow.setOnClickListener { view: View ->
            onFollowClick(
                item,
                helper,
                view
            )
        }
        // The icon and label both follow isCollection: Unfollow for a followed user, Follow
        // otherwise.
        if (item.meeting_user.isCollection) {
            helper.getView<ImageView>(R.id.ivFollow)
                .setImageResource(R.mipmap.icon_follow_y)
            helper.getView<TextView>(R.id.tvFollowState).setText("Unfollow")
        } else {
            helper.getView<ImageView>(R.id.ivFollow)
                .setImageResource(R.mipmap.icon_follow_n)
            helper.getView<TextView>(R.id.tvFollowState).setText("Follow")
        }
        // setGone's boolean means visible, so false hides the line when the job title or company
        // is empty.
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
             helper.setText(R.id.tvUserCompany, item.meeting_user.companyShow)
        }
        val tvHead = helper.getView<TextView>(R.id.tvHeadIdentity)
        val tvIdentity = helper.getView<TextView>(R.id.tvInfoIdentity)
        // With no avatar, the head image and head label are hidden and the info label is filled.
        // Otherwise Glide loads a center-cropped avatar with the default image as placeholder and
        // error image, the info label is hidden and the head label is filled.
        if (item.meeting_user.avatar == "") {
            helper.getView<CircleImageView>(R.id.ivHead)
                .setVisibility(View.GONE)
            tvHead.setVisibility(View.GONE)
           bindIdentity(tvIdentity, item.meeting_user)
        } else {
            Glide.with(mContext).load(item.meeting_user.avatar).placeholder(R.mipmap.touxing_default).error(R.mipmap.touxing_default).centerCrop().into(
                helper.getView<ImageView>(R.id.ivHead)
            )
            helper.getView<CircleImageView>(R.id.ivHead)
                .setVisibility(View.VISIBLE)
            tvIdentity.setVisibility(View.GONE)
            bindIdentity(tvHead, item.meeting_user)
        }


        helper.setText(R.id.tvUserName, item.meeting_user.first_name + " " + item.meeting_user.last_name)
        // The whole chat area follows MeetingSession.messagesAllowed on each bind.
        if (!MeetingSession.messagesAllowed) {
            llChart.setVisibility(View.GONE)
        } else {
            llChart.setVisibility(View.VISIBLE)
        }
    }

}
