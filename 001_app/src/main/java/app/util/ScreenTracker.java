/*
 * Records a screen view three ways: it sets the current screen for the activity on the app-wide
 * analytics object, logs it through AnswersService, and writes an info log line.
 */
package app.util;

import android.app.Activity;

import cn.lanlenix.en.base.SmmEnApp;

import app.date.LogUtils;
import app.tracking.AnswersService;

/**
 * Helper class to track screen analytics.
 */
public class ScreenTracker {
    public static void trackScreen(Activity activity, String screenName) {
        SmmEnApp.getInstance().getAnalytics()
                .setCurrentScreen(activity, screenName, null);
        AnswersService.getInstance().logScreen(screenName);
        LogUtils.logInfo("AnalyticsUtil-screen", screenName);
    }
}
