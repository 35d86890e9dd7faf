/*
 * Wraps a response whose data carries the new detail_id and a msg string.
 */
package cn.lanlenix.en.meeting.model

import cn.lanlenix.en.model.BaseModel

class AddAppointmentBean : BaseModel() {
    var data = AddAppointmentInfo()

    class AddAppointmentInfo {
        var detail_id = ""
        var msg = ""
    }
}
