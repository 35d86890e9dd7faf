// Stand-in for the reCAPTCHA SDK's RecaptchaTasksClient (com.google.android.recaptcha): yields no token.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** executeTask fails (no service), unless a test sets {@link #testToken}. */
public class RecaptchaTasksClient {
    /** The token the next executeTask yields; set only by tests. */
    public static volatile String testToken;

    RecaptchaTasksClient() {
    }

    public Task<String> executeTask(RecaptchaAction action) {
        String token = testToken;
        return token != null ? Tasks.forResult(token)
                : Tasks.forException(new IllegalStateException("reCAPTCHA is not available"));
    }
}
