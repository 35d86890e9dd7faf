/*
 * Binds each upcoming meeting entry, a meeting_user plus meeting_detail pair, into an item_coming
 * row and lets the user add that meeting to the device calendar. The public flags are read inside
 * convert on every bind, so callers set them before the list binds or refresh the adapter after
 * changing them. Several visibility steps in convert run in sequence and later ones override
 * earlier ones, so their order decides what a row shows. Rows are recycled, so each branch sets
 * both the shown and hidden state of the views it touches. addCalendar asks for calendar
 * permission, inserts an event on grant, and reports the outcome with a toast.
 */
package cn.lanlenix.en.meeting.adapter

import android.Manifest
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.activity.MessageDetailsActivity
import cn.lanlenix.en.meeting.activity.UserInfoDetailsActivity
import cn.lanlenix.en.model.appointment.Status
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import app.util.CalendarUtils
import app.util.ActivityRxUtils
import app.util2.DateUtils

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.ArrayList

/**
 * The list passed in becomes the adapter's data. Defaults leave row clicks, reschedule labels and
 * count badges on, and highlighting and the calendar icon off; fromTag is handed unchanged to both
 * detail screens.
 */
class UpcomingUserAdapter(data: ArrayList<UpcomingUserBean.UpcomingUserInfo>): BaseQuickAdapter<UpcomingUserBean.UpcomingUserInfo, BaseViewHolder>(R.layout.item_coming, data) {
    /**
     * 高亮
     */
    var isHighlighted: Boolean = false
    /**
     * 日历
     */
    var isCalendar: Boolean = false
    /**
     * 是否点击事件
     */
    var isClick: Boolean = true

    /**
     * 跳转详情来源
     */
    var fromTag: String = ""

    /**
     * 显示改约标签
     */
    var isRescheduled: Boolean = true

    /**
     * 显示邀约数标签
     */
    var isAppointmentNum: Boolean = true

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: UpcomingUserBean.UpcomingUserInfo) {
        // When isClick is false no listener is attached to clContent in this bind.
        if (isClick) {
            holder.getView<ConstraintLayout>(R.id.clContent).setOnClickListener {
                UserInfoDetailsActivity.start(mContext, item.meeting_user, item.meeting_detail, fromTag)
            }
        }
        //跳转私信
        holder.getView<ImageView>(R.id.ivSendMsg).setOnClickListener {
            // The first argument is passed as an empty string; the user and fromTag come from this
            // item and adapter.
            MessageDetailsActivity.start(mContext, "", item.meeting_user, fromTag)
        }
        //显示邀约次数
        if (item.meeting_user.meeting_count > 0 && isAppointmentNum) {
            // The count badge is filled only when meeting_count is above zero and isAppointmentNum
            // is on; a count of 3 shows "3", while 0 hides the badge.
            holder.setGone(R.id.tvAppointmentNum, true)
            holder.setText(R.id.tvAppointmentNum, "${item.meeting_user.meeting_count}")
        } else {
            holder.setVisible(R.id.tvAppointmentNum, false)
        }

        // A detail_id of zero or below hides the clTop block; any positive id shows it.
        if (item.meeting_detail.detail_id <= 0) {
            holder.getView<ConstraintLayout>(R.id.clTop).visibility = View.GONE
        } else {
            holder.getView<ConstraintLayout>(R.id.clTop).visibility = View.VISIBLE
        }

        // Joins appointment_time, a comma, the formatted day, a space and the formatted month-day.
        // Both date parts parse appointment_date with the pattern yyyy-MM-dd, so a time of "10:30"
        // gives "10:30," followed by the two date parts.
        holder.setText(R.id.tvTime, "${item.meeting_detail.appointment_time}," +
                "${
                    DateUtils.formatDay(
                        item.meeting_detail.appointment_date,
                        "yyyy-MM-dd"
                    )
                } " +
                "${
                    DateUtils.formatMonthDay(
                        item.meeting_detail.appointment_date,
                        "yyyy-MM-dd"
                    )
                }")

        // The listener is set on every bind, while isCalendar below only controls whether the icon
        // is visible.
        holder.getView<ImageView>(R.id.ivSetCalendar).setOnClickListener {
            addCalendar(item)
        }

        if (isCalendar) {
            holder.getView<ImageView>(R.id.ivSetCalendar).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.ivSetCalendar).visibility = View.GONE
        }

        // appointment_location wins when non-empty; otherwise table_id 5 with table_name "Hall A"
        // gives "Table 5 at Hall A"; with neither the result is empty. addCalendar repeats this
        // rule, so changes must be made in both places.
        val location = if (item.meeting_detail.appointment_location != "") {
            item.meeting_detail.appointment_location
        } else {//桌子地址
            if (item.meeting_detail.table_name != "") {
                "Table ${item.meeting_detail.table_id} at ${item.meeting_detail.table_name}"
            } else {
                ""
            }
        }

        // Both location views start visible here; the status, empty-location and exhibitor steps
        // below may hide them again.
        holder.getView<ImageView>(R.id.ivLocation).visibility = View.VISIBLE
        holder.getView<TextView>(R.id.tvLocation).visibility = View.VISIBLE
        holder.setText(R.id.tvLocation, location)

        // The default avatar shows while loading and also when the load fails.
        Glide.with(mContext)
            .load(item.meeting_user.avatar)
            .placeholder(R.mipmap.touxing_default)
            .error(R.mipmap.touxing_default)
            .centerCrop()
            .into(holder.getView<ImageView>(R.id.ivHead))

        holder.setText(R.id.tvUserName, "${item.meeting_user.first_name} ${item.meeting_user.last_name}")
        holder.setText(R.id.tvUserPosition, item.meeting_user.job_title)
        holder.setText(R.id.tvUserCompany, item.meeting_user.company)

        // Yellow icons and text apply only when isHighlighted is on and the status is awaiting
        // reply or reschedule pending; every other case resets the normal icons and colour for
        // recycled rows.
        if (isHighlighted && (item.meeting_detail.status == Status.AWAITING_REPLY.code || item.meeting_detail.status == Status.RESCHEDULE_PENDING.code)) {
            holder.getView<ImageView>(R.id.ivTime).setImageResource(R.mipmap.icon_date_yellow)
            holder.getView<ImageView>(R.id.ivLocation).setImageResource(R.mipmap.icon_location_yellow)
            holder.getView<TextView>(R.id.tvTime).setTextColor(mContext.resources.getColor(R.color.s_FF9D2B))
            holder.getView<TextView>(R.id.tvLocation).setTextColor(mContext.resources.getColor(R.color.s_FF9D2B))
        } else {
            holder.getView<ImageView>(R.id.ivTime).setImageResource(R.mipmap.icon_meeting_time)
            holder.getView<ImageView>(R.id.ivLocation).setImageResource(R.mipmap.icon_meeting_location)
            holder.getView<TextView>(R.id.tvTime).setTextColor(mContext.resources.getColor(R.color.tv_061D3E))
            holder.getView<TextView>(R.id.tvLocation).setTextColor(mContext.resources.getColor(R.color.tv_061D3E))
        }

        // These two statuses hide the location icon whether or not highlighting is on, leaving
        // only the location text.
        if (item.meeting_detail.status == Status.AWAITING_REPLY.code || item.meeting_detail.status == Status.RESCHEDULE_PENDING.code) {
            holder.getView<ImageView>(R.id.ivLocation).visibility = View.GONE
        } else {
            holder.getView<ImageView>(R.id.ivLocation).visibility = View.VISIBLE
        }

        // The reschedule label needs both a non-empty rescheduledShow and isRescheduled; otherwise
        // it is hidden.
        if (item.meeting_detail.rescheduledShow != "" && isRescheduled) {
            holder.getView<TextView>(R.id.tvRescheduled).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tvRescheduled).text = item.meeting_detail.rescheduledShow
        } else {
            holder.getView<TextView>(R.id.tvRescheduled).visibility = View.GONE
        }

        // An empty location hides both location views, overriding the visible state set above.
        if (location == "") {
            holder.getView<ImageView>(R.id.ivLocation).visibility = View.GONE
            holder.getView<TextView>(R.id.tvLocation).visibility = View.GONE
        }

        //是否是演讲者、是否是参展商
        val tvIdentity = holder.getView<TextView>(R.id.tvIdentity)
        val tvExhibitorNumber = holder.getView<TextView>(R.id.tvExhibitorNumber)

        // recycled views may have been hidden by a previous item
        tvIdentity.visibility = View.VISIBLE
        // Cleared on each bind so a booth code from an earlier exhibitor row does not remain in a
        // recycled view.
        tvExhibitorNumber.text = ""
        // The speaker check runs first, so a user with identity 2 and identity_role 2 is labelled
        // Speaker and shows no booth code.
        if (item.meeting_user.identity == 2) {
            tvIdentity.text = "Speaker"
            tvIdentity.setBackgroundResource(R.drawable.shape_0a73d2)
        } else if (item.meeting_user.identity_role == 2) {
            tvIdentity.text = "Exhibitor"
            tvIdentity.setBackgroundResource(R.drawable.shape_0f9669)
            tvExhibitorNumber.text = item.meeting_user.booth_code

            // For exhibitors the empty-location views become INVISIBLE rather than GONE, so they
            // keep their space in the layout.
            if (location == "") {
                holder.getView<ImageView>(R.id.ivLocation).visibility = View.INVISIBLE
                holder.getView<TextView>(R.id.tvLocation).visibility = View.INVISIBLE
            }
        } else if (item.meeting_user.identity == 1) {
            tvIdentity.text = "Attendee"
            tvIdentity.setBackgroundResource(R.drawable.shape_1e5f87)
        } else {
            tvIdentity.visibility = View.GONE
        }

        //是否开放私信
        if (!MeetingSession.messagesAllowed) {
            // The message icon follows the session-wide messagesAllowed setting, not any value on
            // the item.
            holder.getView<ImageView>(R.id.ivSendMsg).visibility = View.GONE
        } else {
            holder.getView<ImageView>(R.id.ivSendMsg).visibility = View.VISIBLE
        }
    }

    /**
     * 添加日历
     */
    private fun addCalendar(info: UpcomingUserBean.UpcomingUserInfo) {
        // The context is cast to FragmentActivity, so this adapter must be bound in one or the
        // cast throws.
        val request = ActivityRxUtils.calendarPermission(
            mContext as FragmentActivity)
        // The callback runs with the permission result, and granted decides which branch runs.
        request.subscribe() {
            if (it.granted) {
                val location =
                    if (info.meeting_detail.appointment_location != "") {
                        info.meeting_detail.appointment_location
                    } else {//桌子
                        if (info.meeting_detail.table_name != "") {
                            "Table ${info.meeting_detail.table_id} at ${info.meeting_detail.table_name}"
                        } else {
                            ""
                        }
                    }

                // The title puts two spaces between first and last name. The description is "at "
                // plus the location, or empty. The start time parses appointment_date and
                // appointment_time joined by a space with the pattern yyyy-MM-dd HH:mm; 30 and 1
                // are passed through as they stand.
                val result = CalendarUtils.insertEvent(
                    mContext,
                    "Meet ${info.meeting_user.first_name}  ${info.meeting_user.last_name}",
                    "${
                        if (location != "") {
                            "at $location"
                        } else {
                            ""
                        }
                    }",
                    DateUtils.getLongDate(
                        "${info.meeting_detail.appointment_date} ${info.meeting_detail.appointment_time}",
                        "yyyy-MM-dd HH:mm"
                    ).toLong(),
                    30,
                    1
                )

                // insertEvent returns a boolean, and that value alone picks the success or failure
                // toast.
                if (result) {
                    Toast.makeText(
                        mContext,
                        "Add calendar success",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        mContext,
                        "Add calendar fail",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // When permission is denied, no event is inserted and only this toast is shown.
                Toast.makeText(
                    mContext,
                    "Please allow permission",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }
}
