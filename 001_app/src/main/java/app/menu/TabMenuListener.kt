package app.menu

/**
 * Told by a list page whether the Events tab's floating "My events" button should show.
 */
interface TabMenuListener {
    fun setEventsIconVisible(visible: Boolean)
}
