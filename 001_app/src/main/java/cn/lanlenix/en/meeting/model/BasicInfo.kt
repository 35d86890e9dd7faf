/*
 * Holds a flag, three Long timestamps starting at 0, and phone and email strings starting empty.
 */
package cn.lanlenix.en.meeting.model

import cn.lanlenix.en.model.BaseModel

class BasicInfo : BaseModel() {
    var allow_first_letter_select = false
    var end_time: Long = 0L
    var open_time: Long = 0L
    var server_time_stamp: Long = 0L
    var phone_number = ""
    var email = ""
}
