/*
 * Checks that an update check answered with a newer version opens the update dialog, filled in
 * from the server's reply. Each test starts a fresh server through TestBackend and resets
 * Robolectric's record of dialogs, so getLatestDialog can only return a dialog this test opened.
 * The reply is queued before checkUpdate runs because the request may go out during that call. The
 * server is shut down after each test.
 */
package cn.lanlenix.en.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import app.dialog.UpdateDialog;
import app.http.TestBackend;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A newer version on the server brings up the update dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class UpdateUtilTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        ShadowDialog.reset();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"update\":true,\"force\":false,"
                + "\"version\":\"4.1.0\",\"desc\":\"Faster charts\",\"link\":\"https://example.com/app.apk\"}}"));
        // A bare activity is enough as the dialog's host; setup() takes it to the resumed state so
        // a dialog can be shown on it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        UpdateUtil.checkUpdate(activity);
        Dialog dialog = null;
        // The reply arrives off the main thread, so the loop runs the main looper's queued tasks
        // every 10 ms until a dialog appears or 10 seconds pass; if time runs out, dialog stays
        // null and the instanceof check fails.
        for (long end = System.currentTimeMillis() + 10_000; dialog == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }

        assertTrue(dialog instanceof UpdateDialog);
        // The dialog prefixes "V" to the version from the reply, so 4.1.0 shows as V4.1.0.
        assertEquals("V4.1.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("Faster charts", ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());
    }
}
