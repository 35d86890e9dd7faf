/*
 * Writes a share poster with BitmapUtils.createShareEventImage and passes its file path to
 * ShareActivity as the "bitmap" extra. It then checks that the screen starts a chooser for a
 * result, wrapping an ACTION_SEND whose stream is a content URI under the app's file provider
 * authority, and that the screen finishes once the chooser returns.
 */
package cn.lanlenix.en.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.util.BitmapUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A share poster is written to a file and handed to the system share sheet through the app's file provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class ShareActivityTest {

    @Test
    public void posterGoesToTheShareSheetAndTheScreenClosesAfterwards() {
        // A blank 40 × 30 cover is enough, since only the written file and its path are checked.
        Bitmap cover = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        String path = BitmapUtils.createShareEventImage("Year-end conference", cover, "Dec 1, 2027", "Shanghai",
                RuntimeEnvironment.getApplication());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("bitmap", path);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();

        ShadowActivity.IntentForResult sheet = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, sheet.intent.getAction());
        Intent send = sheet.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("cn.lanlenix.en.fileprovider", stream.getAuthority());
        // Only the file name is compared, because the provider URI maps the directory to a name of
        // its own and only keeps the file name the same.
        assertTrue(stream.getPath().endsWith(path.substring(path.lastIndexOf('/'))));

        // Even a cancelled share must finish the screen, so the activity does not wait for a
        // successful send.
        shadowOf(share).receiveResult(sheet.intent, Activity.RESULT_CANCELED, null);
        assertTrue(share.isFinishing());
    }
}
