/*
 * Response wrapper whose data is a list of EventsInfo, empty by default.
 */
package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.model.BaseModel

class EventsBean : BaseModel() {
    var data = ArrayList<EventsInfo>()
}
