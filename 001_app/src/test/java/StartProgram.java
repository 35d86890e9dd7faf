import android.content.Intent;
import android.os.Looper;

import app.http.TestBackend;

import backend.Backend;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.MainActivity;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.base.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program: the backend replacement, then the launcher screen under Robolectric; waits out
 * the splash, confirms the consent dialog, opens the screen the splash starts and prints what it shows.
 * Run: mvn -q test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class StartProgram {

    @Test
    public void start() throws Throwable {
        Backend backend = Backend.start(TestBackend.port());
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_alertDialog_sure).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            Intent next = shadowOf(splash).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Backend: " + backend.url());
            System.out.println("Shown: " + main.getClass().getSimpleName() + ", tab "
                    + main.tabs.get(main.selectedPosition).tabName + " selected of " + main.tabs.size());
        } finally {
            backend.stop();
        }
    }
}
