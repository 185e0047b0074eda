/*
 * Fetches a caller-supplied absolute URL; @Streaming leaves the body unbuffered for incremental
 * reading.
 */
package merchant.api;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public interface DynamicUrlApi {
    @GET
    @Streaming
    Observable<ResponseBody> fetchUrl(@Url String url);
}
