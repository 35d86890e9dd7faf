package cn.lanlenix.en.meeting.model

/**
 * Counts of a supply/demand search; total is the number of matches.
 */
class CountInfo {
    var total: Int = 0
}
