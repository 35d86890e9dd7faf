/*
 * Sends a notification-clicked push broadcast to the app's package and delivers it by idling the
 * main looper. It captures System.out while doing so, then checks that the receiver printed its
 * prefix and the notification's content, and that no activity was started.
 */
package cn.lanlenix.en.receiver;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.lanlenix.en.base.SmmEnApp;

import com.tencent.android.tpush.XGPushBaseReceiver;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A pushed notification's click, broadcast to the manifest's MessageReceiver: it is logged and opens nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class MessageReceiverTest {

    @Test
    public void aClickedNotificationIsLoggedAndOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Keeps the real System.out so the finally block can restore it, even if the broadcast
        // throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // Setting the package sends the broadcast to the app's own receivers, where the
            // manifest's MessageReceiver picks it up.
            app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_NOTIFICATION_CLICKED).setPackage(app.getPackageName())
                    .putExtra("title", "Copper").putExtra("content", "Premiums steady"));
            // Idling the looper delivers the broadcast to the receiver on the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setOut(out);
        }
        // The printed text must contain the receiver's prefix and the content extra in the form
        // content='…'.
        assertTrue(printed.toString().contains("推送内容：") && printed.toString().contains("content='Premiums steady'"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
