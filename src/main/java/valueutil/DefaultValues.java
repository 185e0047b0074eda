package valueutil;

/**
 * Static facade: each method forwards its arguments unchanged to DefaultSettings or RawResponse,
 * so parsing and range rules are decided there, not here.
 */
public final class DefaultValues {

    /**
     * Delegates to {@link DefaultSettings#defaultInt()}.
     */
    public static final int defaultInt() {
        return DefaultSettings.defaultInt();
    }

    /**
     * Delegates to {@link RawResponse#intOrDefault(String, int, int, int)}.
     */
    public static final int intOrDefault(String intValue,
                                         int defaultValue,
                                         int min, int max) {
        // min and max are passed through as given; how out-of-range input is treated is set by
        // RawResponse.
        return RawResponse.intOrDefault(intValue, defaultValue, min, max);
    }

    /**
     * Delegates to {@link RawResponse#longOrDefault(String, long, long, long)}.
     */
    public static final long longOrDefault(String longValue,
                                           long defaultValue,
                                           long min, long max) {
        return RawResponse.longOrDefault(longValue, defaultValue, min, max);
    }

    /**
     * Delegates to {@link DefaultSettings#defaultString(String)}.
     */
    public static final String stringOrDefault(String defaultValue) {
        // Forwards to defaultString even though this method is named stringOrDefault.
        return DefaultSettings.defaultString(defaultValue);
    }

    /**
     * Delegates to {@link RawResponse#booleanOrDefault(String, boolean)}.
     */
    public static final boolean booleanOrDefault(String boolValue,
                                                 boolean defaultValue) {
        return RawResponse.booleanOrDefault(boolValue, defaultValue);
    }

    /**
     * Delegates to {@link RawResponse#intOrDefaultWith(String, int, int, int, int, Object)}.
     */
    public static int intOrDefaultWith(
            String intValue, int defaultValue, int min, int max,
            int failureCode, Object callback
    ) {
        // failureCode and callback are forwarded untouched; callback is typed Object, so its type
        // is not checked here.
        return RawResponse.intOrDefaultWith(intValue, defaultValue, min, max, failureCode, callback);
    }

    /**
     * Delegates to {@link RawResponse#longOrDefaultWith(String, long, long, long, int, Object)}.
     */
    public static long longOrDefaultWith(String longValue, long defaultValue,
                                         long min, long max, int failureCode, Object callback) {
        return RawResponse.longOrDefaultWith(longValue, defaultValue, min, max, failureCode, callback);
    }
}
