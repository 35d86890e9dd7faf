/*
 * Binds meeting rows that show invitation direction, response status, the other user's profile and
 * the follow state. A card tap opens appointment details in meeting mode and the user's profile
 * otherwise. The message icon opens a chat, and the follow icon toggles collection through
 * CollectionManager. When the toggle reports back, UpcomingBookmarkListener updates every row for
 * that user and refreshes the whole list. The host sets isMeetingMode, type, clickable and source
 * before binding, and source is passed unchanged to each screen opened.
 */
package app.meeting.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.meeting.CollectionManager
import app.meeting.MeetingUserListener
import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.AppointmentDetailsActivity
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.activity.MessageDetailsActivity
import cn.lanlenix.en.meeting.activity.UserInfoDetailsActivity
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import cn.lanlenix.smmlib.view.CircleImageView

import com.bumptech.glide.Glide

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UpcomingAdapter(data: ArrayList<UpcomingUserBean.UpcomingUserInfo>) :
    BaseQuickAdapter<UpcomingUserBean.UpcomingUserInfo, BaseViewHolder>(R.layout.item_coming_history, data) {
    /**
     * Chooses what a card tap opens: true gives AppointmentDetailsActivity with the detail id,
     * false gives UserInfoDetailsActivity with the whole meeting_detail.
     */
    var isMeetingMode = false
    /**
     * 0 leaves each item's own type, while 1 or 2 overwrites item.type on every bound row, so
     * every row shows as sent (1) or received (2).
     */
    var type = 0
    /**
     * When false, convert sets no card click listener.
     */
    var clickable = true
    var source: String = ""

    override fun convert(helper: BaseViewHolder, item: UpcomingUserBean.UpcomingUserInfo) {
        if (clickable) {
            helper.getView<ConstraintLayout>(R.id.clContent)
                .setOnClickListener { v: View -> openAppointmentOrUserInfo(this, item, v) }
        }
        helper.getView<ImageView>(R.id.ivSendMsg)
            .setOnClickListener { v: View -> openMessageDetails(this, item, v) }
        // This writes into the data item itself, so the forced type stays on the item after
        // binding.
        if (type == 2) {
            item.type = 2
        } else if (type == 1) {
            item.type = 1
        }
        helper.setText(R.id.tvResponseState, item.meeting_detail.statusDesc)
        // Only type 1 counts as sent; 2, 0 or any other value shows as received, so type 2 gives
        // "Received Invitation" with the success icon.
        helper.setText(
            R.id.tvRequestState,
            if (item.type == 1) "Sent Invitation" else "Received Invitation"
        )
        helper.setImageResource(
            R.id.ivRequestState,
            if (item.type == 1) R.mipmap.icon_send else R.mipmap.icon_success
        )
        helper.getView<ImageView>(R.id.ivFollow)
            .setOnClickListener { v: View -> onFollowClick(item, this, v) }


        //是否收藏
        if (item.meeting_user.isCollection) {
            helper.getView<ImageView>(R.id.ivFollow).setImageResource(R.mipmap.icon_follow_y)
        } else {
            helper.getView<ImageView>(R.id.ivFollow).setImageResource(R.mipmap.icon_follow_n)
        }

        val tvHeadIdentity = helper.getView<TextView>(R.id.tvHeadIdentity)
        val tvInfoIdentity = helper.getView<TextView>(R.id.tvInfoIdentity)


        //头像
        if (item.meeting_user.avatar == "") {
            // With no avatar the identity tag moves from the head overlay to the info area, so at
            // most one of the two identity views is visible.
            helper.getView<CircleImageView>(R.id.ivHead).visibility = View.GONE
            tvHeadIdentity.visibility = View.GONE
            bindIdentity(tvInfoIdentity, item.meeting_user)
        } else {
            Glide.with(mContext).load(item.meeting_user.avatar).placeholder(R.mipmap.touxing_default)
                .error(R.mipmap.touxing_default).centerCrop()
                .into(
                    helper.getView<ImageView>(R.id.ivHead)
                )
            helper.getView<CircleImageView>(R.id.ivHead).visibility = View.VISIBLE
            tvInfoIdentity.visibility = View.GONE
            bindIdentity(tvHeadIdentity, item.meeting_user)
        }

        //名字
        helper.setText(
            R.id.tvUserName,
            item.meeting_user.first_name + " " + item.meeting_user.last_name
        )
        //公司职位
        if (item.meeting_user.job_title == "") {
            // In this library setGone(id, false) sets GONE and true sets VISIBLE, so an empty job
            // title or company name takes no space.
            helper.setGone(R.id.tvUserPosition, false)
        } else {
            helper.setGone(R.id.tvUserPosition, true)
            helper.setText(R.id.tvUserPosition, item.meeting_user.job_title)
        }
        //公司名
        if (item.meeting_user.companyShow == "") {
            helper.setGone(R.id.tvUserCompany, false)
        } else {
            helper.setGone(R.id.tvUserCompany, true)
            helper.setText(R.id.tvUserCompany, item.meeting_user.companyShow)
        }
        // The send-message icon shows only while MeetingSession.messagesAllowed is true.
        if (!MeetingSession.messagesAllowed) {
            helper.getView<ImageView>(R.id.ivSendMsg).visibility = View.GONE
        } else {
            helper.getView<ImageView>(R.id.ivSendMsg).visibility = View.VISIBLE
        }
    }

    /**
     * 身份提示
     */
    private fun bindIdentity(
        tvIdentity: TextView,
        info: MeetingUserBean.MeetingUserInfo
    ) {
        // An empty description hides the tag and any other text is shown as it is.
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
    class UpcomingBookmarkListener(private val adapter: UpcomingAdapter) :
        MeetingUserListener {
        override fun onMeetingUserChanged(userInfo: MeetingUserBean.MeetingUserInfo, isMarked: Boolean) {
            // Matches by user_id, so every row with that user, not just the tapped one, gets the
            // new book_marked value: isMarked true gives 1 and false gives 0.
            val list = adapter.data
            for (info in list) {
                if (info.meeting_user.user_id == userInfo.user_id) {
                    if (isMarked) {
                        info.meeting_user.book_marked = 1
                    } else {
                        info.meeting_user.book_marked = 0
                    }
                }
            }
            // A full refresh is used because several rows may have changed.
            adapter.notifyDataSetChanged()
        }
    }

    companion object {


        private fun openAppointmentOrUserInfo(
            adapter: UpcomingAdapter,
            info: UpcomingUserBean.UpcomingUserInfo,
            v: View
        ) {
            if (adapter.isMeetingMode) {
                AppointmentDetailsActivity.start(
                    adapter.mContext,
                    info.meeting_user,
                    info.meeting_detail.detail_id,adapter.source
                )
            } else {
                UserInfoDetailsActivity.start(
                    adapter.mContext,
                    info.meeting_user,
                    info.meeting_detail,adapter.source
                )
            }
        }

        private fun openMessageDetails(adapter: UpcomingAdapter, info: UpcomingUserBean.UpcomingUserInfo, v: View) {
            MessageDetailsActivity.start(adapter.mContext, "", info.meeting_user,adapter.source)
        }

        /**
         * The listener holds only the adapter, so the rows to update are found by user id and not
         * by row position.
         */
        private fun onFollowClick(info: UpcomingUserBean.UpcomingUserInfo, adapter: UpcomingAdapter, v: View) {
            CollectionManager.toggleCollection(
                info.meeting_user,
                UpcomingBookmarkListener(adapter)
            )
        }
    }
}
