/*
 * Response wrapper whose data is one HistoryAppointmentInfo, built by default.
 */
package cn.lanlenix.en.meeting.model

import cn.lanlenix.en.model.BaseModel

class HistoryAppointmentBean : BaseModel() {
    var data = HistoryAppointmentInfo()
}
