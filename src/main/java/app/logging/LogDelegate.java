/*
 * Forwards messages to android.util.Log at verbose, debug, info and warn levels, all under the tag
 * "Logger". Its one shared DEFAULT instance is also what defaultDelegate returns.
 */
package app.logging;

import android.util.Log;

/**
 * Writes Logger's messages to logcat.
 */
public class LogDelegate {

    public static final String TAG = Logger.class.getSimpleName();
    public static final LogDelegate DEFAULT = new LogDelegate();

    public static LogDelegate defaultDelegate() {
        return DEFAULT;
    }

    public void verbose(String message) {
        Log.v(TAG, message);
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void info(String message) {
        Log.i(TAG, message);
    }

    public void warn(String message) {
        Log.w(TAG, message);
    }
}
