/*
 * Adds and then removes a reminder for one live event through ReminderManager, and after each step
 * checks whether a reminder exists for id 42.
 */
package reminder

import org.robolectric.RuntimeEnvironment
import android.content.Context
import cn.lanlenix.en.model.new_live.LiveDetailsResult
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReminderManagerTest {
    @Test
    fun reminderIsSetAndCleared() {
        val context = RuntimeEnvironment.getApplication() as Context
        val live = LiveDetailsResult.LiveDetailsInfo(id = 42, name = "Webinar", start_time = 1_800_000_000L, end_time = 1_800_003_600L)
        // Checked first, so the true result after addReminder shows that the add worked rather
        // than that a reminder was left over.
        assertFalse(ReminderManager.hasReminder(context, 42))
        ReminderManager.addReminder(context, live)
        assertTrue(ReminderManager.hasReminder(context, 42))
        ReminderManager.removeReminder(context, live)
        assertFalse(ReminderManager.hasReminder(context, 42))
    }
}
