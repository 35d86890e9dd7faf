package app.meeting.ui

/**
 * Told by MeetingListFragment whether its page of meetings came back with rows.
 */
fun interface MeetingListener {
    fun onDataLoaded(hasData: Boolean)
}
