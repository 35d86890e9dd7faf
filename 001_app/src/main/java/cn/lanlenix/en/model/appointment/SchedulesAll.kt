/*
 * Splits schedules into invalid and valid day lists, both starting empty.
 */
package cn.lanlenix.en.model.appointment

import java.io.Serializable

class SchedulesAll : Serializable {

    var invalid_schedule: ArrayList<SchedulesInfo> = arrayListOf()

    var valid_schedule: ArrayList<SchedulesInfo> = arrayListOf()

}
