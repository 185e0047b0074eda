package valueutil;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Processor count and plain system property reads, from kotlinx-coroutines' SystemPropsKt.
 */
public final class DefaultSettings {

    public static int defaultInt() {
        return SystemPropsKt.getAVAILABLE_PROCESSORS();
    }

    public static String defaultString(String propertyName) {
        return SystemPropsKt.systemProp(propertyName);
    }
}
