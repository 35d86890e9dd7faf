/*
 * Extends BaseModel with a ReminderInfo payload that starts as a fresh instance.
 */
package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.model.BaseModel

class RemindersBean : BaseModel() {
    var data: ReminderInfo = ReminderInfo()
}
