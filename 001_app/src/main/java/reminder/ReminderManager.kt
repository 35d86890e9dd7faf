package reminder

import android.content.Context
import android.provider.CalendarContract
import app.event.RemindToggleEvent
import app.util.CalendarUtils
import app.util.RxBus
import cn.lanlenix.en.model.new_live.LiveDetailsResult

/**
 * Calendar reminders for live rooms: the room ids with a reminder are kept in preferences, the
 * calendar entry itself goes through CalendarUtils. Each change is posted as a RemindToggleEvent (the room's bell).
 */
object ReminderManager {
    private const val PREFS = "live_reminders"
    private const val REMIND_MINUTES = 15

    private fun prefs(context: Context) =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun hasReminder(context: Context, liveId: Int): Boolean =
        prefs(context).getBoolean(liveId.toString(), false)

    fun addReminder(context: Context, live: LiveDetailsResult.LiveDetailsInfo) {
        val minutes = ((live.end_time - live.start_time) / 60L).toInt().coerceAtLeast(1)
        CalendarUtils.insertEvent(context, live.name, live.live_brief, live.start_time * 1000L, minutes, REMIND_MINUTES)
        prefs(context).edit().putBoolean(live.id.toString(), true).apply()
        RxBus.getInstance().post(RemindToggleEvent(true))
    }

    fun removeReminder(context: Context, live: LiveDetailsResult.LiveDetailsInfo) {
        try {
            context.contentResolver.delete(
                CalendarContract.Events.CONTENT_URI,
                "${CalendarContract.Events.TITLE}=? AND ${CalendarContract.Events.DTSTART}=?",
                arrayOf(live.name, (live.start_time * 1000L).toString())
            )
        } catch (e: RuntimeException) {
            // Without calendar access only the stored mark is cleared.
        }
        prefs(context).edit().remove(live.id.toString()).apply()
        RxBus.getInstance().post(RemindToggleEvent(false))
    }
}
