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
    /**
     * Forwarded to every child adapter through setSource on each bind.
     */
    var dateFormat: String = ""
    var expanded: Boolean = false

    override fun convert(helper: BaseViewHolder, item: SchedulesInfo) {
        helper.getView<TextView>(R.id.tvDate).setText(DateUtils.formatMonthDayYear(item.getDate(), "yyyy-MM-dd"))
        // A new child adapter and layout manager are created on every bind.
        val scheduleChildAdapter = ScheduleChildAdapter(buildScheduleItems(item))
        scheduleChildAdapter.setSource(dateFormat)
        scheduleChildAdapter.setHighlighted(expanded)
        val recyclerView = helper.getView<RecyclerView>(R.id.rvSchedule)
        val linearLayoutManager = LinearLayoutManager(mContext)
        recyclerView.setLayoutManager(linearLayoutManager)
        recyclerView.setAdapter(scheduleChildAdapter)
    }

    // Inserts a time header (type 0) before each group of meetings (type 1) sharing an appointment time.
    fun buildScheduleItems(info: SchedulesInfo): ArrayList<SchedulesChildInfo> {
        val result = ArrayList<SchedulesChildInfo>()
        var lastTime = ""
        val iterator = info.getMeetings().iterator()
        while (iterator.hasNext()) {
            val scheduleInfo = iterator.next()
            if (lastTime != scheduleInfo.getMeeting_detail().getAppointment_time()) {
                lastTime = scheduleInfo.getMeeting_detail().getAppointment_time()
                val scheduleChildInfo = SchedulesChildInfo()
                scheduleChildInfo.setTime(scheduleInfo.getMeeting_detail().getAppointment_time())
                scheduleChildInfo.setType(0)
                result.add(scheduleChildInfo)
            }
            val scheduleChildInfo2 = SchedulesChildInfo()
            scheduleChildInfo2.setMeetings(scheduleInfo)
            scheduleChildInfo2.setType(1)
            result.add(scheduleChildInfo2)
        }
        return result
    }
}
