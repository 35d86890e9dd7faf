// Stand-in for the Umeng-wrapped Facebook SDK's FacebookCallback (com.umeng.facebook): how a sign-in ended.
package com.umeng.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
