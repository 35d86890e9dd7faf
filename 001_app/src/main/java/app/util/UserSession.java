package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;

import cn.lanlenix.en.base.SmmEnApp;

/**
 * The signed-in session and the app's stored settings, both kept in one SharedPreferences file.
 * The token lives under "smm_token"; {@link #token} mirrors it for the request code.
 */
public class UserSession {
    public static final String PREFS_NAME = "smm_en_session";
    public static final String KEY_TOKEN = "smm_token";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_PRIVACY_AGREED = "privacy_agreed";
    public static final String SELECTED_METALS_KEY = "selected_metals";
    public static final String SEARCH_HISTORY = "search_history";
    public static final String NEWS_SEARCH_HISTORY = "news_search_history";
    public static final String KEY_COLLECTION_SEARCH_HISTORY = "collection_search_history";
    public static final String SUPPLY_SEARCH_HISTORY = "supply_search_history";
    public static final String KEY_FAVOR_TYPES = SELECTED_METALS_KEY;
    public static final String KEY_RESET_FLAG = "reset_flag";
    /** Sent as X-API-KEY; empty, as the backend issues no key to this build. */
    public static final String API_KEY = "";

    /** The signed-in user's token, "" when signed out. */
    public static String token = "";
    /** Info id of the meeting the user last entered. */
    public static String meetingId = "";

    private static UserSession instance;

    private final SharedPreferences prefs;

    private UserSession(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        token = prefs.getString(KEY_TOKEN, "");
    }

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession(SmmEnApp.getAppContext());
        }
        return instance;
    }

    public static boolean isLoggedIn() {
        return token != null && !token.isEmpty();
    }

    /** The stored user id, "0" when none is known. */
    public static String getUserId() {
        return getInstance().getString(KEY_USER_ID, "0");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        if (KEY_TOKEN.equals(key)) {
            token = value == null ? "" : value;
        }
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public Set<String> getStringSet(String key) {
        return prefs.getStringSet(key, Collections.emptySet());
    }

    public void putStringSet(String key, Set<String> value) {
        prefs.edit().putStringSet(key, value).apply();
    }

    /** Stores the value as text, to be read back with getString. */
    public void put(String key, Object value) {
        putString(key, value == null ? null : String.valueOf(value));
    }

    /** Signs out: forgets the token and the user id; settings and the consent flag stay. */
    public void logout() {
        prefs.edit().remove(KEY_TOKEN).remove(KEY_USER_ID).apply();
        token = "";
    }
}
