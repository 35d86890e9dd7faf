// Stand-in for Umeng share's ShareAction (com.umeng.socialize): posts nowhere; reports the outcome through the listener.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/** share() reports onStart, then a cancelled share, unless a test sets {@link #outcome}. */
public class ShareAction {
    /** What share() reports after onStart. Tests may set it; the stand-in never changes it. */
    public enum Outcome { CANCEL, RESULT, ERROR }

    public static volatile Outcome outcome = Outcome.CANCEL;

    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) return;
        listener.onStart(platform);
        switch (outcome) {
            case RESULT:
                listener.onResult(platform);
                break;
            case ERROR:
                listener.onError(platform, new IllegalStateException("sharing is not available"));
                break;
            default:
                listener.onCancel(platform);
        }
    }
}
