// Stand-in for the Umeng-wrapped Facebook SDK's LoginManager (com.umeng.facebook.login): no Facebook is reached.
package com.umeng.facebook.login;

import android.app.Activity;

import com.umeng.facebook.CallbackManager;
import com.umeng.facebook.FacebookCallback;

import java.util.Collection;

/** A sign-in yields no account (the callback hears onCancel) unless a test sets {@link #testResult}. */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    /** The account the next sign-in yields; set only by tests. */
    public static volatile LoginResult testResult;

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (callback == null) return;
        LoginResult result = testResult;
        if (result != null) {
            callback.onSuccess(result);
        } else {
            callback.onCancel();
        }
    }
}
