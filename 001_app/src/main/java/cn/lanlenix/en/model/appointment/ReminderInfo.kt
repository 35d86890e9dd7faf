package cn.lanlenix.en.model.appointment

/**
 * The user's meeting reminder switches: in-app meeting reminders, e-mails and push messages.
 */
class ReminderInfo {
    var meeting_notification: Boolean = false
    var email_notification: Boolean = false
    var message_notification: Boolean = false
}
