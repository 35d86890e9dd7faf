package cn.lanlenix.en.meeting.model

import cn.lanlenix.en.model.BaseModel

/**
 * Reply of the time check: data is true when the chosen date and time clash with another
 * appointment.
 */
class CheckDateBean : BaseModel() {
    var data: Boolean = false
}
