package app.common;

import tracing.Tracer;

public class CrashLogger {
    public static boolean isNotNull(String key, Object value) {
        if (value == null) {
            Tracer.getInstance().logValue(key, "NULL");
            return false;
        } else {
            return true;
        }
    }

    public static void logWithLevel(int level, String message) {
        String logLevel;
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
        Tracer.getInstance().logLine(formattedMessage);
    }

    public static void logException(Throwable exception) {
        Tracer.getInstance().logException(exception);
    }

    public static void logInteger(String key, Integer value) {
        if (isNotNull(key, value)) Tracer.getInstance().logInteger(key, value);
    }

    public static void logString(String key, String value) {
        if (isNotNull(key, value)) Tracer.getInstance().logValue(key, value);
    }

    public static void logMessage(String line) {
        Tracer.getInstance().logMessage(line);
    }
}
