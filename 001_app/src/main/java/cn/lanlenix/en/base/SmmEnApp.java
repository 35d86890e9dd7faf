package cn.lanlenix.en.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import app.tracking.AnswersService;
import app.util.RecaptchaHelper;
import app.util.UserSession;

import com.core.AppHolder;

import skin.support.SkinCompatManager;

/**
 * The application. The SDKs start only once the user has agreed to the privacy policy: at start
 * when the consent is stored, otherwise when SplashActivity calls {@link #initSdk()}.
 */
public class SmmEnApp extends Application {
    private static SmmEnApp instance;

    /** Distance in pixels a touch may move before it counts as a drag. */
    public static int touchSlop;

    /** The activities alive now, oldest first. */
    public final List<Activity> activityList = new ArrayList<>();

    private boolean sdkStarted;

    public static SmmEnApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // The night skin (assets/skins/night.skin) is loaded through skin-support.
        SkinCompatManager.init(this);
        // The utilities (ScreenUtils, ResourceHelper) read the application from AppHolder.
        AppHolder.INSTANCE.init(this);
        if (UserSession.getInstance().getBoolean(UserSession.KEY_PRIVACY_AGREED, false)) {
            initSdk();
        }
    }

    /** Starts the SDKs; runs once, and only after consent. */
    public void initSdk() {
        if (sdkStarted) {
            return;
        }
        sdkStarted = true;
        RecaptchaHelper.initialize(this, null);
    }

    /** The analytics tracker that EventTracker and ScreenTracker send to. */
    public AnswersService getAnalytics() {
        return AnswersService.getInstance();
    }


    private final class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityList.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityList.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
