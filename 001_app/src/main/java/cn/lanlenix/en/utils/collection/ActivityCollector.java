package cn.lanlenix.en.utils.collection;

import android.app.Activity;

import java.util.ArrayList;

import cn.lanlenix.en.base.SmmEnApp;

/**
 * Finishes the app's open activities, e.g. after sign-in, so the back stack starts anew.
 */
public class ActivityCollector {
    private static final ActivityCollector INSTANCE = new ActivityCollector();

    public static ActivityCollector getInstance() {
        return INSTANCE;
    }

    /** Finishes every activity alive now. */
    public void clear() {
        for (Activity activity : new ArrayList<>(SmmEnApp.getInstance().activityList)) {
            activity.finish();
        }
    }
}
