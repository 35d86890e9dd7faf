/*
 * Binds each upcoming-meeting user entry into an item_coming card in a BaseQuickAdapter list. Each
 * card shows either a confirmed-meeting layout or a plain "Meet" layout, and its buttons open the
 * detail, booking or chat screens or add a calendar reminder. convert runs for every row, reading
 * the item's meeting_user and meeting_detail together with the adapter's public flags, which
 * callers set before rows are bound. A follow tap goes to followListener when one is set.
 * Otherwise CollectionManager toggles the bookmark, and BookMarkCallback writes the result back
 * into matching rows and redraws the list.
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
import cn.lanlenix.en.meeting.activity.InitiateAppointmentActivity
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

class UpcomingUserAdapter2(data: ArrayList<UpcomingUserBean.UpcomingUserInfo>) :
    BaseQuickAdapter<UpcomingUserBean.UpcomingUserInfo, BaseViewHolder>(R.layout.item_coming, data) {

    /**
     * Only used for confirmed meetings, where it decides whether the calendar icon is visible.
     */
    var showCalendar: Boolean = false

    //追踪
    var followListener: OnFollowClickListener? = null

    //卡片点击
    var contentClickable: Boolean = true

    /**
     * Passed unchanged to every screen started from this adapter.
     */
    var source: String = ""

    /**
     * The appointment badge needs both this flag and a meeting_count above zero.
     */
    var showAppointmentNum: Boolean = true

    /**
     * When empty, setIdentityText shows the default identity description; otherwise only the codes
     * it checks change the label.
     */
    var identityTypes = arrayListOf<Int>()

    private fun onContentClick(info: UpcomingUserBean.UpcomingUserInfo, view: View) {
        UserInfoDetailsActivity.start(mContext, info.meeting_user, info.meeting_detail, source)
    }

    private fun onMeetClick(info: UpcomingUserBean.UpcomingUserInfo, view: View) {

        // A meeting counts as confirmed only when detail_id is positive and status equals the
        // CONFIRMED code. convert uses the same test, so the button label and its destination
        // agree. Any other row opens the booking screen with a null second argument.
        if (info.meeting_detail.detail_id > 0 && info.meeting_detail.status == Status.CONFIRMED.code) {
            AppointmentDetailsActivity.start(
                mContext,
                info.meeting_user,
                info.meeting_detail.detail_id,
                source
            )
        } else {
            InitiateAppointmentActivity.start(mContext, info.meeting_user, null, source)
        }
    }

    /**
     * - description: 聊天
     */
    private fun onChartClick(info: UpcomingUserBean.UpcomingUserInfo, view: View) {
        MessageDetailsActivity.start(mContext, "", info.meeting_user, source)
    }

    /**
     * - description: 关注
     */
    private fun onFollowClick(
        info: UpcomingUserBean.UpcomingUserInfo,
        helper: BaseViewHolder,
        view: View
    ) {
        // run returns the listener's Unit result, which is non-null, so the elvis branch runs only
        // when followListener is null. The listener receives the holder's current layoutPosition.
        followListener?.run {
            onFollowClick(info, helper.layoutPosition)
        } ?: CollectionManager
            .toggleCollection(info.meeting_user, BookMarkCallback(this@UpcomingUserAdapter2))
    }

    /**
     * - description: 日历日历请求
     */
    private fun onCalendarClick(info: UpcomingUserBean.UpcomingUserInfo, view: View) {
        MeetingReminderManager
            .bindCalendarAdd(mContext, info, info.meeting_user)
    }

    interface OnFollowClickListener {
        fun onFollowClick(item: UpcomingUserBean.UpcomingUserInfo, position: Int)
    }

    /**
     * - description: 书签回调
     */
    class BookMarkCallback(private val adapter: UpcomingUserAdapter2) : MeetingUserListener {
        /**
         * Every row whose user_id matches is updated, because one user can appear in several rows.
         * book_marked becomes 1 when marked and 0 otherwise, and then the whole list is redrawn.
         */
        override fun onMeetingUserChanged(userInfo: MeetingUserBean.MeetingUserInfo, isMarked: Boolean) {
            adapter.data.forEach {
                if (it.meeting_user.user_id == userInfo.user_id) {
                    if (isMarked) {
                        it.meeting_user.book_marked = 1
                    } else {
                        it.meeting_user.book_marked = 0
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }

    }

    private fun setIdentityText(view: TextView, info: MeetingUserBean.MeetingUserInfo) {
        view.visibility = View.VISIBLE
        // An empty identity description hides the label entirely.
        if (info.getIdentityDesc() == "") {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            // With a non-empty identityTypes list, the text is set only for codes 2 and 5. Code 5
            // is checked second, so [2, 5] ends up showing "Media". A list such as [3] sets no
            // text here.
            if (identityTypes.size > 0) {
                if (identityTypes.contains(2)) {
                    view.text = info.getIdentityDesc(true)
                }
                if (identityTypes.contains(5)) {
                    view.text = "Media"
                }

            } else {
                view.text = info.getIdentityDesc(true)
            }

        }
    }

    override fun convert(helper: BaseViewHolder, item: UpcomingUserBean.UpcomingUserInfo) {
        // The card click is attached only while contentClickable is true.
        if (contentClickable) {
            helper.getView<ConstraintLayout>(R.id.clContent).setOnClickListener { view ->
                onContentClick(
                    item,
                    view
                )
            }
        }



        helper.getView<LinearLayout>(R.id.llMeet).setOnClickListener { onMeetClick(item, it) }
        helper.getView<LinearLayout>(R.id.llChart).setOnClickListener { onChartClick(item, it) }
        helper.getView<LinearLayout>(R.id.llFollow).setOnClickListener { onFollowClick(item, helper, it) }
        // With meeting_count 3 and the flag on, the badge shows "3". In BaseViewHolder,
        // setGone(id, false) makes the view VISIBLE, while setVisible(id, false) makes it
        // INVISIBLE, so a hidden badge keeps its space.
        if (item.meeting_user.meeting_count > 0 && showAppointmentNum) {
            helper.setGone(R.id.tvAppointmentNum, false)
            helper.setText(
                R.id.tvAppointmentNum,
                item.meeting_user.meeting_count.toString()
            )
        } else {
            helper.setVisible(R.id.tvAppointmentNum, false)
        }


        if (item.meeting_detail.detail_id > 0 && item.meeting_detail.status == Status.CONFIRMED.code) {
            helper.getView<LinearLayout>(R.id.clTop).visibility =
                View.VISIBLE
            helper.getView<ImageView>(R.id.ivMeet).setImageResource(R.mipmap.icon_schedule)
            helper.getView<TextView>(R.id.tvMeetState).text = "Schedule"

            // Date and time are joined with a space to fit the "yyyy-MM-dd HH:mm" pattern before
            // the weekday/date text is formatted.
            helper.setText(
                R.id.tvTime, "Meet on " + DateUtils.formatWeekdayDateTime(
                    item.meeting_detail.appointment_date + " " + item.meeting_detail.appointment_time,
                    "yyyy-MM-dd HH:mm"
                )
            )

            // The calendar action is wired only for confirmed meetings, where the clTop section is
            // shown.
            helper.getView<ImageView>(R.id.ivSetCalendar)
                .setOnClickListener(View.OnClickListener { view: View ->
                    onCalendarClick(
                        item,
                        view
                    )
                })
            if (showCalendar) {
                helper.getView<ImageView>(R.id.ivSetCalendar).visibility =
                    View.VISIBLE
            } else {
                helper.getView<ImageView>(R.id.ivSetCalendar).visibility = View.GONE
            }

        } else {
            helper.getView<LinearLayout>(R.id.clTop).visibility =
                View.GONE
            helper.getView<ImageView>(R.id.ivMeet).setImageResource(R.mipmap.icon_meet)
            helper.getView<TextView>(R.id.tvMeetState).text = "Meet"

        }
        //关注
        if (item.meeting_user.isCollection) {
            helper.getView<ImageView>(R.id.ivFollow).setImageResource(R.mipmap.icon_follow_y)
            helper.getView<TextView>(R.id.tvFollowState).text = "Unfollow"
        } else {
            helper.getView<ImageView>(R.id.ivFollow).setImageResource(R.mipmap.icon_follow_n)
            helper.getView<TextView>(R.id.tvFollowState).text = "Follow"
        }

        // An empty job title or company is made INVISIBLE rather than GONE, so the layout keeps
        // its spacing.
        if (item.meeting_user.job_title == "") {
            helper.setVisible(R.id.tvUserPosition, false)
        } else {
            helper.setVisible(R.id.tvUserPosition, true)
            helper.setText(R.id.tvUserPosition, item.meeting_user.job_title)
        }
        if (item.meeting_user.companyShow == "") {
            helper.setVisible(R.id.tvUserCompany, false)
        } else {
            helper.setVisible(R.id.tvUserCompany, true)
            helper.setText(R.id.tvUserCompany, item.meeting_user.companyShow)
        }
        val tvHeadIdentity = helper.getView<TextView>(R.id.tvHeadIdentity)
        val tvInfoIdentity = helper.getView<TextView>(R.id.tvInfoIdentity)
        //头像
        if (item.meeting_user.avatar == "") {
            helper.getView<CircleImageView>(R.id.ivHead).visibility = View.GONE
            tvHeadIdentity.visibility = View.GONE
            setIdentityText(tvInfoIdentity, item.meeting_user)
        } else {
            // The default avatar drawable covers both the loading time and a failed load.
            Glide.with(mContext)
                .load(item.meeting_user.avatar)
                .placeholder(R.mipmap.touxing_default)
                .error(R.mipmap.touxing_default)
                .centerCrop()
                .into(helper.getView<ImageView>(R.id.ivHead))
            helper.getView<CircleImageView>(R.id.ivHead).visibility = View.VISIBLE
            tvInfoIdentity.visibility = View.GONE
            setIdentityText(tvHeadIdentity, item.meeting_user)

        }
        helper.setText(
            R.id.tvUserName,
            item.meeting_user.first_name + " " + item.meeting_user.last_name
        )

        // The session flag is read on every bind, so the chat button follows its current value
        // whenever rows are redrawn.
        if (!MeetingSession.messagesAllowed) {
            helper.getView<LinearLayout>(R.id.llChart).visibility = View.GONE
        } else {
            helper.getView<LinearLayout>(R.id.llChart).visibility = View.VISIBLE
        }

    }
}
