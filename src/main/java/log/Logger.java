/*
 * Each method forwards straight to Timber at a fixed level and adds nothing, so several names
 * reach the same level. The debug, log and print names write debug; the info names write info; the
 * warn names write warn; and the error, exception and report names write error. Output depends on
 * which Timber trees are planted; with none, every call does nothing.
 */
package log;

import timber.log.Timber;

public class Logger {

    public static void d(Throwable throwable) {
        Timber.d(throwable);
    }

    /**
     * Timber applies String.format rules to the message only when at least one argument is passed,
     * so a literal percent sign needs escaping only then.
     */
    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void print(String message) {
        Timber.d(message);
    }

    public static void i(String message) {
        Timber.i(message);
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void logInfo(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void warn(Throwable throwable) {
        Timber.w(throwable);
    }

    public static void warning(Throwable throwable) {
        Timber.w(throwable);
    }

    public static void logWarning(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void logWarning(Throwable throwable) {
        Timber.w(throwable);
    }

    public static void e(String message) {
        Timber.e(message);
    }

    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void error(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void logError(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void exception(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void logException(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void report(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void reportException(Throwable throwable) {
        Timber.e(throwable);
    }
}
