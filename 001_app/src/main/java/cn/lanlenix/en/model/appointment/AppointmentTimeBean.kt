/*
 * Response wrapper listing dates, where each DateList groups its SchedulesTimeInfo meetings under
 * one date string.
 */
package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.model.BaseModel

class AppointmentTimeBean : BaseModel() {
    var data = ArrayList<DateList>()

    class DateList {
        var date: String = ""
        var meetings = ArrayList<SchedulesTimeBean.SchedulesTimeInfo>()
    }

}
