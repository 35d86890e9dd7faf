package app.util;

import java.util.Locale;

public class LocationUtils {

    /** The country of the device's locale in English (e.g. "United States"); "" when the locale names none. */
    public static String getLocation() {
        return Locale.getDefault().getDisplayCountry(Locale.ENGLISH);
    }
}
