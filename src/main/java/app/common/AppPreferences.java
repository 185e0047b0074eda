/*
 * Wraps one SharedPreferences file behind typed get and put methods. It also keeps two
 * process-wide instances, one per preference type, which the static lookups hand out. init must
 * run first, because it opens both files in private mode and fills the static slots that
 * getPreferences and getUserPreferences read; before that, both lookups return null. Reads pass
 * straight through with the caller's default. Every write opens its own editor and applies it, so
 * the change is visible in memory at once and reaches disk asynchronously.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppPreferences {

    /**
     * Set only by init, so it stays null until init has run.
     */
    private static AppPreferences INSTANCE_USER;

    private static AppPreferences INSTANCE_GENERAL;

    private final SharedPreferences mSharedPreferences;

    public static final int PREF_USER = 0;

    public static final int PREF_GENERAL = 1;

    @IntDef({PREF_USER, PREF_GENERAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PreferenceType {
    }

    public static AppPreferences getUserPreferences() {
        return getPreferences(PREF_USER);
    }

    /**
     * PREF_USER maps to the user instance and PREF_GENERAL to the general one; any other value,
     * for example 2, throws IllegalArgumentException instead of returning null.
     */
    public static AppPreferences getPreferences(@PreferenceType int type) {
        switch (type) {
            case PREF_USER:
                return INSTANCE_USER;
            case PREF_GENERAL:
                return INSTANCE_GENERAL;
            default:
                throw new IllegalArgumentException("No Preferences associated with the type " + type + ".");
        }
    }

    @Deprecated
    public static void init(@NonNull Context context) {
        // A second call to init replaces both static instances, and references obtained before
        // that call are not updated.
        INSTANCE_USER = new AppPreferences(context.getSharedPreferences("restmanager-prefs", Context.MODE_PRIVATE));
        INSTANCE_GENERAL = new AppPreferences(context.getSharedPreferences("general-prefs", Context.MODE_PRIVATE));
    }

    //<editor-fold desc="CONSTRUCTOR">

    /**
     * Constructor with a Non-Null shared preference as parameter
     */
    public AppPreferences(SharedPreferences preferences) {
        // The preferences object is stored as given, and every method below dereferences it, so it
        // must not be null.
        mSharedPreferences = preferences;
    }

    //</editor-fold>

    /**
     * To clear all values from the shared preference.
     */
    public void clear2() {
        // Removes every key in this file, including keys not written through this wrapper, in one
        // applied edit.
        mSharedPreferences.edit().clear().apply();
    }

    public int getInt(String key, int defaultValue) {
        return mSharedPreferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return mSharedPreferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return mSharedPreferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mSharedPreferences.getBoolean(key, defaultValue);
    }


    /**
     * Each put commits its own separate edit, so a sequence of puts is never grouped into one
     * atomic change.
     */
    public void putInt2(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    public void putLong2(String key, long value) {
        mSharedPreferences.edit().putLong(key, value).apply();
    }

    public void putString2(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public void putBoolean2(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void remove2(String key) {
        mSharedPreferences.edit().remove(key).apply();
    }
}
