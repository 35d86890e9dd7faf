/*
 * Checks UserSession's persistence. Values put through the instance land in shared preferences
 * under PREFS_NAME, and the token is mirrored in the static token property. A restart is simulated
 * by clearing the private static instance field, so the next getInstance reloads from preferences.
 * Logout must clear the token and user id but keep the privacy consent.
 */
package app.util

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSessionTest {

    @Before
    fun newSession() {
        // Each test has a new application; drop the session bound to the previous one.
        UserSession::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The static token is reset too, so a value left by an earlier test cannot make this one
        // look signed in.
        UserSession.token = ""
    }

    /**
     * A restart reuses the same reset. The application and its preferences stay, so only what was
     * written to preferences survives.
     */
    private fun restart() = newSession()

    @Test
    fun consentIsStoredAndSurvivesRestart() {
        UserSession.getInstance().putBoolean(UserSession.KEY_PRIVACY_AGREED, true)
        restart()
        assertTrue(UserSession.getInstance().getBoolean(UserSession.KEY_PRIVACY_AGREED, false))
        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(UserSession.PREFS_NAME, Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean(UserSession.KEY_PRIVACY_AGREED, false))
    }

    @Test
    fun storedTokenSignsInAndAnEmptyOneSignsOut() {
        // Writing the raw key smm_token through the instance must also update the static token and
        // the logged-in check.
        UserSession.getInstance().putString("smm_token", "t-1")
        assertEquals("t-1", UserSession.token)
        assertTrue(UserSession.isLoggedIn())
        restart()
        // getInstance is called only for its effect: building the new instance must load the
        // stored token back into UserSession.token.
        UserSession.getInstance()
        assertEquals("t-1", UserSession.token)

        UserSession.getInstance().putString("smm_token", "")
        assertFalse(UserSession.isLoggedIn())
    }

    @Test
    fun logoutClearsTheSessionButKeepsConsent() {
        val session = UserSession.getInstance()
        session.putBoolean(UserSession.KEY_PRIVACY_AGREED, true)
        // put is used here instead of putString, and logout must still clear the token.
        session.put("smm_token", "t-2")
        session.putString(UserSession.KEY_USER_ID, "42")

        session.logout()

        assertFalse(UserSession.isLoggedIn())
        // After logout the user id reads as the string 0, not as an empty string.
        assertEquals("0", UserSession.getUserId())
        restart()
        assertEquals("", UserSession.getInstance().getString("smm_token"))
        assertTrue(UserSession.getInstance().getBoolean(UserSession.KEY_PRIVACY_AGREED, false))
    }
}
