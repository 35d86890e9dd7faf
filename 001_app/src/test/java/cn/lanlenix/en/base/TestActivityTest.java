/*
 * Starts TestActivity against the backend and calls its test handler directly. It then polls the
 * main looper for up to 10 seconds of real time until an INFO log line mentions Copper, one of the
 * metals the server sends. Finally it checks that the activity still holds a subscription in its
 * subscriptions container.
 */
package cn.lanlenix.en.base;

import android.os.Looper;
import android.util.Log;

import app.http.TestBackend;
import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The test screen fetches the news metals from the server and logs them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class TestActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void testButtonLogsTheNewsMetals() throws Exception {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();

        // Calls the button's handler directly, passing no view.
        activity.test(null);
        boolean logged = false;
        // Each pass idles the main looper so the reply's callback can run, then scans every log
        // entry so far for an INFO line that contains "Copper".
        for (long end = System.currentTimeMillis() + 10_000; !logged && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                logged |= item.type == Log.INFO && item.msg.contains("Copper");
            }
            Thread.sleep(10);
        }

        assertTrue(logged);
        // The activity must still hold the request's subscription in its subscriptions container.
        assertTrue(activity.subscriptions.hasSubscriptions());
    }
}
