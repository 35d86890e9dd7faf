// Stand-in for the reCAPTCHA service's InitResult (com.google.android.gms.recaptchabase), which play-services does not serve; carries nothing.
package com.google.android.gms.recaptchabase;

public class InitResult {
}
