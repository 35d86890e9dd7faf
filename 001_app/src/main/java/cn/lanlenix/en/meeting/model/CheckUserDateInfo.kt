package cn.lanlenix.en.meeting.model

/**
 * One date on which the other user can still be met.
 */
class CheckUserDateInfo
