package app.util;

/**
 * String keys for bus events. Each value must stay distinct, or two event kinds become
 * indistinguishable.
 */
final public class EventKeys {
    public static final EventKeys INSTANCE = new EventKeys();
    @nullness.NonNull
    public final static String LOGIN_EVENT = "login";
    @nullness.NonNull
    public final static String CURRENCY_EVENT = "currency";
    @nullness.NonNull
    public final static String THEME_CHANGE_EVENT = "themeChange";
    @nullness.NonNull
    public final static String COLLECTION_EVENT = "collection";
    @nullness.NonNull
    public final static String REF_SCHEDULE_EVENT = "refSchedule";
    @nullness.NonNull
    public final static String FAVOR_EMPTY_EVENT = "favorEmpty";
}
