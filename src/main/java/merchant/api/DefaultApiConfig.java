/*
 * OkHttp interceptor that neither rewrites the request nor inspects the response; proceed's result
 * goes back as is.
 */
package merchant.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Passes every request on unchanged.
 */
public class DefaultApiConfig implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
