/*
 * Holds the fixed string keys that tag app events, from "login" and "currency" to "refSchedule"
 * and "favorEmpty". The constants are read statically, and INSTANCE carries no state of its own.
 */
package app.util;

final public class EventKeys {
    public static final EventKeys INSTANCE = new EventKeys();
    @androidx.annotation.NonNull
    public final static String LOGIN_EVENT = "login";
    @androidx.annotation.NonNull
    public final static String CURRENCY_EVENT = "currency";
    @androidx.annotation.NonNull
    public final static String THEME_CHANGE_EVENT = "themeChange";
    @androidx.annotation.NonNull
    public final static String COLLECTION_EVENT = "collection";
    @androidx.annotation.NonNull
    public final static String REF_SCHEDULE_EVENT = "refSchedule";
    @androidx.annotation.NonNull
    public final static String FAVOR_EMPTY_EVENT = "favorEmpty";
}
