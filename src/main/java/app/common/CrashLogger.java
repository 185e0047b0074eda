/*
 * Forwards log lines, exceptions, custom keys and the user id to Firebase Crashlytics through
 * static helpers. The key setters check for null first and, for a null value, record the literal
 * text "NULL" under the key.
 */
package app.common;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashLogger {
    public static boolean isNotNull(String key, Object value) {
        // A null value is still recorded, as the string "NULL", so reports show that the key was
        // set without a value.
        if (value == null) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, "NULL");
            return false;
        } else {
            return true;
        }
    }

    public static void logWithLevel(int level, String message) {
        String logLevel;
        // ERROR, WARN and INFO get a prefix and other levels such as DEBUG do not; for example,
        // Log.WARN with "timeout" logs "WARN: timeout".
        switch (level) {
            case android.util.Log.ERROR: {
                logLevel = "ERROR: ";
                break;
            }
            case android.util.Log.WARN: {
                logLevel = "WARN: ";
                break;
            }
            case android.util.Log.INFO: {
                logLevel = "INFO: ";
                break;
            }
            default: {
                logLevel = "";
                break;
            }
        }
        String formattedMessage = logLevel + message;
        FirebaseCrashlytics.getInstance().log(formattedMessage);
    }

    public static void logException(Throwable exception) {
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    public static void logInteger(String key, Integer value) {
        // The null check also guards the unboxing of value into the int setter, which would
        // otherwise throw.
        if (isNotNull(key, value)) FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void logString(String key, String value) {
        if (isNotNull(key, value)) FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void setUserId(String userId) {
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }
}
