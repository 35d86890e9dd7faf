/*
 * Inflates the live room's video overlay binding in a plain activity and drives MediaController's
 * countdown on the main looper's virtual clock, so seconds pass without real waiting. Each test
 * counts callback runs in a one-element array that the lambda can change. It then checks which
 * overlays are VISIBLE or GONE as time passes.
 */
package i9;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.VideoBinding;

import cn.lanlenix.en.base.SmmEnApp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The live room's video overlays: the start countdown and the tips shown with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class MediaControllerTest {

    @Test
    public void aBreakCountdownKeepsItsTipAndCallsBackOnceAtZero() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoBinding video = VideoBinding.inflate(LayoutInflater.from(activity));
        MediaController controller = new MediaController(activity, video);
        int[] finished = {0};

        controller.showTips("Break Time!");
        controller.startCountdown(90, () -> finished[0]++, true);
        // After 30 of the 90 seconds, about 60 remain, shown as minute 01, and both the countdown
        // and the tip are still showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.VISIBLE, video.liveDownTime.getRoot().getVisibility());
        assertEquals(View.VISIBLE, video.videoNotice.getVisibility());
        assertEquals("01", video.liveDownTime.tvMinute.getText().toString());

        // 61 more seconds make 91 in all, past the 90-second end, so the callback has run exactly
        // once and the countdown is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(1, finished[0]);
        assertEquals(View.GONE, video.liveDownTime.getRoot().getVisibility());
    }

    @Test
    public void aCountdownBeforeTheStartDropsTheTipAndStopsWhenCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoBinding video = VideoBinding.inflate(LayoutInflater.from(activity));
        MediaController controller = new MediaController(activity, video);
        int[] finished = {0};

        controller.showTips("Our sincerest apologies for the delay.");
        // With false as the last argument, the tip is hidden as soon as the countdown starts.
        controller.startCountdown(10, () -> finished[0]++, false);
        assertEquals(View.GONE, video.videoNotice.getVisibility());
        controller.stopCountdown();
        // 20 seconds runs past the 10-second end, so a countdown still running would have called
        // back; once stopped, it never does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(0, finished[0]);
        assertEquals(View.GONE, video.liveDownTime.getRoot().getVisibility());
    }
}
