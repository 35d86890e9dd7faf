package cn.lanlenix.en.meeting.activity

/**
 * Shared, mutable, process-wide state. pageIndex and pageSize start at -1 until assigned.
 */
object MeetingSession {

    var pageIndex = -1

    var pageSize = -1

    var userToken = ""

    var showPurchaseTag = true

    var showSalesTag = true

    var showTitle = true

    var enableNotify = true
}
