/*
 * Response wrapper whose data is a list of CheckUserDateInfo, empty by default.
 */
package cn.lanlenix.en.meeting.model

import cn.lanlenix.en.model.BaseModel

import java.util.ArrayList

class CheckUserDateResult : BaseModel() {
    var data = ArrayList<CheckUserDateInfo>()
}
