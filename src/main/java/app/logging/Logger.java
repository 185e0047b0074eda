/*
 * Wraps a LogDelegate behind an on/off switch. Each verbose, debug, info and warn call, plain or
 * formatted, reaches the delegate only while enabled is true, and enabled starts out false.
 * getInstance creates a process-wide instance lazily.
 */
package app.logging;

import java.util.Locale;

public class Logger {

    /**
     * Volatile so that the double-checked null test in getInstance never sees a half-built Logger;
     * the lock is taken only while no instance exists.
     */
    public static volatile Logger instance;
    public final LogDelegate delegate;
    public boolean enabled = false;
    public Logger(LogDelegate delegate) {
        // A null delegate, including the one the no-argument constructor passes, falls back to
        // LogDelegate.defaultDelegate().
        this.delegate = delegate == null ? LogDelegate.defaultDelegate() : delegate;
    }

    public Logger() {
        this(null);
    }


    public static Logger getInstance() {
        if (instance == null) {
            synchronized (Logger.class) {
                if (instance == null) {
                    instance = new Logger();
                }
            }
        }
        return instance;
    }

    public void verbose(String message) {
        if (enabled) {
            delegate.verbose(message);
        }
    }

    public void verboseFormat(String message, Object... args) {
        if (enabled) {
            // Formatting happens only while enabled, with Locale.ENGLISH, so "%.2f" of 1.5 gives
            // 1.50 whatever the device locale.
            delegate.verbose(String.format(Locale.ENGLISH, message, args));
        }
    }

    public void debug(String message) {
        if (enabled) {
            delegate.debug(message);
        }
    }

    public void debugFormat(String message, Object... args) {
        if (enabled) {
            delegate.debug(String.format(Locale.ENGLISH, message, args));
        }
    }

    public void info(String message) {
        if (enabled) {
            delegate.info(message);
        }
    }

    public void infoFormat(String message, Object... args) {
        if (enabled) {
            delegate.info(String.format(Locale.ENGLISH, message, args));
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void warn(String message) {
        if (enabled) {
            delegate.warn(message);
        }
    }

    public void warnFormat(String message, Object... args) {
        if (enabled) {
            delegate.warn(String.format(Locale.ENGLISH, message, args));
        }
    }
}
