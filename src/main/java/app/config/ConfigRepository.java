/*
 * Validation contract: validateApp yields a raw HTTP ResponseBody as a Single.
 */
package app.config;

import io.reactivex.rxjava3.core.Single;

import okhttp3.ResponseBody;

public interface ConfigRepository {

  Single<ResponseBody> validateApp(String tokenId);
}
