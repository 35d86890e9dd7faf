package app.meeting

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.api.AppointmentApi
import app.appointment.reschedule.AppointmentReceiveDialog
import app.util2.DateUtils
import app.util.ActivityRxUtils
import app.util.CalendarUtils
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.model.NotReadMessageBean
import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import com.tbruyelle.rxpermissions.Permission

object MeetingReminderManager {
    private var popup: AppointmentReceiveDialog? = null
    private var msgIds: String = ""

    fun show(context: Context) {
        if (popup == null) {
            msgIds = ""
            popup = AppointmentReceiveDialog(context)
        }
        popup!!.setOnConfirmListener { view: View -> onPopupClick(view) }
        AppointmentApi.getNotReadMessages(MeetingSession.meetingId.toString())
            .subscribe({ bean: NotReadMessageBean? -> onNotReadLoaded(bean!!) }) { error: Throwable? ->
                error!!.printStackTrace()
            }
    }

    fun dismiss() {
        if (popup != null) {
            popup!!.dismissTipsDialog()
            popup = null
        }
    }

    fun bindCalendarAdd(
        mContext: Context,
        upcomingInfo: UpcomingUserBean.UpcomingUserInfo,
        userInfo: MeetingUserBean.MeetingUserInfo
    ) {
        ActivityRxUtils.calendarPermission(mContext as FragmentActivity)
            .subscribe { permission: Permission? ->
                addCalendarEvent(upcomingInfo, mContext, userInfo, permission!!)
            }
    }

    private fun addCalendarEvent(
        upcomingInfo: UpcomingUserBean.UpcomingUserInfo,
        context: Context,
        userInfo: MeetingUserBean.MeetingUserInfo,
        permission: Permission
    ) {
        if (permission.granted) {
            var desc = ""
            val location: String?
            location = if (upcomingInfo.meeting_detail.detail_id > 0) {
                if (upcomingInfo.meeting_location_en != "") {
                    upcomingInfo.meeting_detail.table_name + "(" + upcomingInfo.meeting_location_en + ")"
                } else {
                    upcomingInfo.meeting_detail.table_name
                }
            } else {
                upcomingInfo.meeting_detail.appointment_location
            }
            val title = "Meet " + userInfo.first_name + "  " + userInfo.last_name
            if (location != "") {
                desc = "at $location"
            }

            //例：2022-11-01 20:00
            val startTime = DateUtils.parseToMillis(
                upcomingInfo.meeting_detail.appointment_date + " " + upcomingInfo.meeting_detail.appointment_time,
                "yyyy-MM-dd HH:mm"
            )
            val result = CalendarUtils.insertEvent(context, title, desc, startTime.toLong(), 30, 1)
            if (result) {
                Toast.makeText(context, "Add calendar success", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "Add calendar fail", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, "Please allow permission", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onPopupClick(view: View) {
        // the second parameter keeps its default value
        AppointmentApi.setMessagesRead(MeetingSession.meetingId.toString(), msgIds = msgIds)
            .subscribe({ result: BaseModel? ->
                onReadResult(
                    result!!
                )
            }) { throwable: Throwable? -> throwable!!.printStackTrace() }
    }

    private fun onNotReadLoaded(bean: NotReadMessageBean) {
        if (bean.success() && bean.data.not_read_count > 0 && bean.data.notify_not_read_list.size > 0) {
            val list = ArrayList<UpcomingUserBean.UpcomingUserInfo>()
            for (message in bean.data.notify_not_read_list) {
                msgIds = msgIds + "," + message.msg_id
                list.add(message)
            }
            popup!!.setMessages(list)
            // drop the leading separator, keep the ones between ids
            msgIds = msgIds!!.removePrefix(",")
        }
    }

    private fun onReadResult(model: BaseModel) {
        model.success()
    }
}
