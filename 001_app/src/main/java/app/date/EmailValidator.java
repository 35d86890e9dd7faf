package app.date;

import android.util.Patterns;

public class EmailValidator {

    /** True when the whole text is one e-mail address (name@domain.tld); null or empty is false. */
    public static boolean isValid(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isEmail(CharSequence email) {
        return isValid(email);
    }

    public static boolean isValidEmail(CharSequence email) {
        return isValid(email);
    }
}
