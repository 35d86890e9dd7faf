/*
 * Base for SharedPreferences-backed stores: a subclass supplies the preferences object by
 * assigning prefs inside initPrefs, and every getter and setter reaches it through getPrefs, which
 * calls initPrefs lazily on first use. Each put writes with commit, so the write finishes
 * synchronously before the method returns, and most puts return this for chaining.
 */
package app.date;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public abstract class SharedPrefsStore {
    /**
     * Stays null until initPrefs assigns it; getPrefs returns whatever initPrefs leaves here.
     */
    public SharedPreferences prefs;

    public abstract void initPrefs();

    /**
     * A missing key yields a fresh empty HashSet rather than null.
     */
    public Set<String> getStringSet2(String key) {
        return getPrefs().getStringSet(key, new HashSet<String>());
    }
    /**
     * Unlike the other puts, this one returns nothing and cannot be chained.
     */
    public void putStringSet2(String key, Set<String> values) {
        getPrefs().edit().putStringSet(key, values).commit();
    }

    public boolean getBoolean2(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public SharedPrefsStore putBoolean2(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).commit();
        return this;
    }

    public SharedPreferences getPrefs() {
        // Runs initPrefs only while prefs is null, so a subclass that sets prefs there is
        // initialised once.
        if (prefs == null) {
            initPrefs();
        }
        return prefs;
    }

    public SharedPrefsStore putString2(String key, String value) {
        getPrefs().edit().putString(key, value).commit();
        return this;
    }

    /**
     * A missing key yields an empty string; use getStringWithDefault for another fallback.
     */
    public String getString2(String key) {
        return getPrefs().getString(key, "");
    }

    public String getStringWithDefault(String key, String defaultStr) {
        return getPrefs().getString(key, defaultStr);
    }

    public SharedPrefsStore putLong2(String key, long value) {
        getPrefs().edit().putLong(key, value).commit();
        return this;
    }

    public long getLong2(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    public SharedPrefsStore putInt2(String key, Integer value) {
        getPrefs().edit().putInt(key, value).commit();
        return this;
    }

    public int getInt2(String key, Integer defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public SharedPrefsStore putFloat2(String key, float value) {
        getPrefs().edit().putFloat(key, value).commit();
        return this;
    }

    public float getFloat2(String key, float defaultValue) {
        return getPrefs().getFloat(key, defaultValue);
    }

}
