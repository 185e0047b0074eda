package merchant.api;

import okhttp3.Interceptor;

/**
 * Adds no members; everything it offers comes from Interceptor.
 */
public class DefaultApiConfig implements Interceptor {
}
