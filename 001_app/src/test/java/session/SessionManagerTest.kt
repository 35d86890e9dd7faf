/*
 * Loads a user profile from a mock server through SessionManager, then signs out the way the Me
 * tab does. It then checks that the cached profile and both user-id readings return to their
 * signed-out values. setUp starts the server and resets ApiFactory; tearDown logs out and shuts
 * the server down.
 */
package session

import app.http.TestBackend
import app.network.ApiFactory
import app.util.UserSession
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {

    private lateinit var server: MockWebServer

    @Before
    fun setUp() {
        server = TestBackend.start()
        ApiFactory.reset()
    }

    @After
    fun tearDown() {
        UserSession.getInstance().logout()
        server.shutdown()
    }

    @Test
    fun signOutForgetsTheLoadedProfile() {
        // A token is stored first; every reply then returns a profile with user_id 7.
        UserSession.getInstance().putString("smm_token", "t-1")
        // Every request gets the profile, so a request left over from an earlier test takes none away.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody("{\"code\":0,\"data\":{\"user_id\":7,\"email\":\"a@b.example\"}}")
        }
        TestBackend.await(SessionManager.getInstance().getUserInfo())
        assertEquals(7, SessionManager.getInstance().getUserId())
        // The same id reads as the number 7 from SessionManager and as the string "7" from
        // UserSession.
        assertEquals("7", UserSession.getUserId())

        // As the Me tab signs out.
        UserSession.getInstance().logout()
        ApiFactory.reset()

        assertNull(SessionManager.getInstance().userInfo)
        assertEquals(-1, SessionManager.getInstance().getUserId())
        assertEquals("0", UserSession.getUserId())
    }
}
