package cn.lanlenix.en.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.util.SystemBarUtils;
import app.util.ThemeHelper;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens: holds the screen's Rx subscriptions until onDestroy and styles the
 * system bars for the day or night theme.
 */
public class BaseActivity extends AppCompatActivity {
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isBaseSetupEnabled()) {
            resetStatusBar(this);
        }
    }

    /** Screens that style their own window (e.g. the splash) return false. */
    public boolean isBaseSetupEnabled() {
        return true;
    }

    /** Applies the stored day/night theme and the matching status and navigation bar style. */
    public static void resetStatusBar(Activity activity) {
        boolean night = ThemeHelper.applyNightModeSetting(activity);
        SystemBarUtils.applyBarStyle(activity.getWindow(), activity, !night);
    }

    /** Keeps the subscription until the screen is destroyed. */
    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }
}
