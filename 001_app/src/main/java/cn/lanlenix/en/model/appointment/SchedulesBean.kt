/*
 * Extends BaseModel with a SchedulesAll payload holding valid and invalid schedules.
 */
package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.model.BaseModel

class SchedulesBean : BaseModel() {

    var data: SchedulesAll = SchedulesAll()

}
