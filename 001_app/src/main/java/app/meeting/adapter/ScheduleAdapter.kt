/*
 * Shows schedules grouped by date. Each outer row displays a formatted date and hosts a nested
 * list built from that date's meetings. The source and isHistory values are copied into each child
 * adapter when the row binds, so they must be set before binding to take effect.
 */
package app.meeting.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.DateUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.model.appointment.SchedulesChildInfo
import cn.lanlenix.en.model.appointment.SchedulesInfo
import java.util.ArrayList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ScheduleAdapter(data: ArrayList<SchedulesInfo>) : BaseQuickAdapter<SchedulesInfo, BaseViewHolder>(R.layout.item_schedule, data) {
    var source: String = ""
    var isHistory: Boolean = false

    override fun convert(helper: BaseViewHolder, item: SchedulesInfo) {
        helper.getView<TextView>(R.id.tvDate).setText(DateUtils.formatMonthDayYear(item.date, "yyyy-MM-dd"))
        // Each bind creates a fresh child adapter and layout manager, so a recycled row's nested
        // list is rebuilt from the current item.
        val scheduleChildAdapter = ScheduleChildAdapter(buildScheduleItems(item))
        scheduleChildAdapter.source = source
        scheduleChildAdapter.isHistory = isHistory
        val recyclerView = helper.getView<RecyclerView>(R.id.rvSchedule)
        val linearLayoutManager = LinearLayoutManager(mContext)
        recyclerView.setLayoutManager(linearLayoutManager)
        recyclerView.setAdapter(scheduleChildAdapter)
    }

    // Inserts a time header (type 0) before each group of meetings (type 1) sharing an appointment time.
    fun buildScheduleItems(info: SchedulesInfo): ArrayList<SchedulesChildInfo> {
        val result = ArrayList<SchedulesChildInfo>()
        // Because this starts as the empty string, the first meeting gets a header unless its own
        // appointment time is empty.
        var lastTime = ""
        val iterator = info.meetings.iterator()
        while (iterator.hasNext()) {
            val scheduleInfo = iterator.next()
            // Only neighbouring meetings are compared, so a time that recurs after a different one
            // gets a second header. For example, times 9:00, 9:00, 10:00, 9:00 yield header,
            // meeting, meeting, header, meeting, header, meeting.
            if (lastTime != scheduleInfo.meeting_detail.appointment_time) {
                lastTime = scheduleInfo.meeting_detail.appointment_time
                val scheduleChildInfo = SchedulesChildInfo()
                scheduleChildInfo.time = scheduleInfo.meeting_detail.appointment_time
                scheduleChildInfo.type = ScheduleChildAdapter.TYPE_TIME
                result.add(scheduleChildInfo)
            }
            val scheduleChildInfo2 = SchedulesChildInfo()
            scheduleChildInfo2.meetings = scheduleInfo
            scheduleChildInfo2.type = ScheduleChildAdapter.TYPE_COMING
            result.add(scheduleChildInfo2)
        }
        return result
    }
}
