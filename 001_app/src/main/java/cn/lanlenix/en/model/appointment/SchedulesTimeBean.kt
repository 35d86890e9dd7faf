/*
 * Extends BaseModel with a flat list of time slots plus dateList, which groups slots under a date;
 * each slot has an id, flag, allow code, date and time.
 */
package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.model.BaseModel

class SchedulesTimeBean : BaseModel() {

    var data: ArrayList<SchedulesTimeInfo> = arrayListOf()

    var dateList: ArrayList<DateList> = arrayListOf()

    class DateList {

        var date: String = ""

        var time: ArrayList<SchedulesTimeInfo> = arrayListOf()
    }

    class SchedulesTimeInfo {

        var info_id: Int = 0

        var flag: Int = 0 //0-未选中 1-选中

        var allow: Int = 0 //0-占用 1-可用

        var date:String = ""

        var time: String = ""

        /**
         * True only for allow == 1, so 0 or any unknown code yields false.
         */
        val isAllow: Boolean
            get() {
                return allow == 1
            }

    }
}
