// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize): no service is reached; no sign-in is held.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Nothing is stored for any platform, so there is nothing to remove. */
    public void deleteOauth(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
    }
}
