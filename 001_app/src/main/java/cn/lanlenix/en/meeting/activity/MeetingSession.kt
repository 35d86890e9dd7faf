package cn.lanlenix.en.meeting.activity

/**
 * Shared, mutable, process-wide state. infoId and meetingId start at -1 until assigned.
 */
object MeetingSession {

    var infoId = -1

    var meetingId = -1

    var userAvatar = ""

    var messagesAllowed = true

    var requestsAllowed = true

    var hasMeetingAccess = true

    var enableNotify = true
}
