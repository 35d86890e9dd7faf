/*
 * Holds a date string, its position index and a selected flag.
 */
package cn.lanlenix.en.model.appointment

class SchedulesDate(
    var date: String,
    var position: Int,
    var isSelect: Boolean
)
