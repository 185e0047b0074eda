/*
 * Forwards typed system property reads to the kotlinx-coroutines SystemPropsKt.systemProp
 * overloads, which Java picks by the argument types: int and long reads take a default and a
 * min..max range, boolean reads take only a default. The two With variants first fill in min and
 * max from a Kotlin-style default mask and then make the same call.
 */
package valueutil;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Typed system property reads with defaults and ranges, from kotlinx-coroutines' SystemPropsKt.
 */
public final class RawResponse {

    public static int intOrDefault(String propertyName, int defaultValue, int min, int max) {
        return SystemPropsKt.systemProp(propertyName, defaultValue, min, max);
    }

    public static long longOrDefault(String propertyName, long defaultValue, long min, long max) {
        return SystemPropsKt.systemProp(propertyName, defaultValue, min, max);
    }

    public static boolean booleanOrDefault(String propertyName, boolean defaultValue) {
        return SystemPropsKt.systemProp(propertyName, defaultValue);
    }

    /**
     * The marker is not read, and mask bits other than 4 and 8 change nothing. With mask 4, min 0
     * and max 10, the call gets the range 1..10. With mask 12, any passed range becomes
     * 1..Integer.MAX_VALUE.
     */
    public static int intOrDefaultWith(String propertyName, int defaultValue, int min, int max,
                                       int mask, Object marker) {
        // Kotlin default arguments: mask bit 4 sets min to 1, bit 8 sets max to the type maximum.
        if ((mask & 4) != 0) {
            min = 1;
        }
        if ((mask & 8) != 0) {
            max = Integer.MAX_VALUE;
        }
        return SystemPropsKt.systemProp(propertyName, defaultValue, min, max);
    }

    /**
     * This is the long form of the mask handling above, except that bit 8 widens max to
     * Long.MAX_VALUE.
     */
    public static long longOrDefaultWith(String propertyName, long defaultValue, long min, long max,
                                         int mask, Object marker) {
        if ((mask & 4) != 0) {
            min = 1;
        }
        if ((mask & 8) != 0) {
            max = Long.MAX_VALUE;
        }
        return SystemPropsKt.systemProp(propertyName, defaultValue, min, max);
    }
}
