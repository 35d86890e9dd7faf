// Stand-in for the Umeng-wrapped Facebook SDK's CallbackManager (com.umeng.facebook): no sign-in screen answers, so it handles no result.
package com.umeng.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
