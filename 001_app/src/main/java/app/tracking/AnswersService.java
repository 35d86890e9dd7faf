package app.tracking;

import android.app.Activity;
import android.os.Bundle;

import app.date.LogUtils;

/**
 * The app's analytics tracker, a plain stand-in: no analytics service is part of this build, so
 * events and screens are written to the log only.
 */
public class AnswersService {
    private static final String TAG = "Analytics";
    private static final AnswersService INSTANCE = new AnswersService();

    private String currentScreen;

    public static AnswersService getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        LogUtils.logDebug(TAG, name + " " + params);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        currentScreen = screenName;
    }

    public void logScreen(String screenName) {
        LogUtils.logDebug(TAG, "screen " + screenName + " (current " + currentScreen + ")");
    }
}
