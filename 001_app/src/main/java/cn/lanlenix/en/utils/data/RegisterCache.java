package cn.lanlenix.en.utils.data;

/**
 * Remembers that the user registered for a live event in this run of the app.
 */
public class RegisterCache {
    private static boolean registered;

    public static void setRegistered(boolean value) {
        registered = value;
    }
}
