/*
 * Writes one timed event and its alert reminder into the device calendar provider through the
 * ContentResolver. The first calendar's id is looked up, the event is inserted into it, and the
 * new row's id is read from the returned uri to attach the reminder.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

public class CalendarUtils {

    /**
     * Adds an event of durationMinutes from startMillis to the device's first calendar, with an
     * alert reminderMinutes before it. Needs the calendar permissions; false when there is no
     * calendar or the insert fails.
     */
    public static boolean insertEvent(Context context, String title, String description, long startMillis,
                                      int durationMinutes, int reminderMinutes) {
        ContentResolver resolver = context.getContentResolver();
        // Stays -1 when the query gives a null cursor or no rows, which ends the method with
        // false.
        long calendarId = -1;
        try (Cursor c = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                calendarId = c.getLong(0);
            }
        } catch (RuntimeException e) {
            return false;
        }
        if (calendarId < 0) {
            return false;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, startMillis);
        // Minutes become milliseconds in long arithmetic: 90 minutes ends the event startMillis +
        // 5,400,000.
        event.put(CalendarContract.Events.DTEND, startMillis + durationMinutes * 60_000L);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        try {
            Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (uri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // The new event's id is the uri's last segment, so ".../events/42" gives 42; a segment
            // that is not a number throws NumberFormatException, which the catch below turns into
            // false.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
            reminder.put(CalendarContract.Reminders.MINUTES, reminderMinutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // True only when both inserts succeed; when the reminder insert fails, the event stays
            // in the calendar without it.
            return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
