/*
 * Response wrapper whose data lists IndustryTypeInfo entries, empty by default.
 */
package cn.lanlenix.en.meeting.model

import cn.lanlenix.en.model.BaseModel

import java.util.ArrayList

class IndustryTypeData : BaseModel() {
    var data = ArrayList<IndustryTypeInfo>()
}
