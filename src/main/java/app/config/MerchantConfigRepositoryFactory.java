/*
 * Dagger factory for MerchantConfigRepository that keeps three providers. On each get() it pulls
 * an API service, a SessionUtil and a Gson from them and builds the repository. Nothing is cached
 * here, so every get() returns a new object.
 */
package app.config;

import merchant.api.RestaurantApi;

import dagger.internal.Factory;

import com.google.gson.Gson;

import app.network.SessionUtil;

import javax.inject.Provider;

public final class MerchantConfigRepositoryFactory implements Factory<MerchantConfigRepository> {
  private final Provider<RestaurantApi> merchantRestServiceProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<Gson> gsonProvider;

  public MerchantConfigRepositoryFactory(Provider<RestaurantApi> merchantRestServiceProvider,
      Provider<SessionUtil> sessionUtilProvider, Provider<Gson> gsonProvider) {
    this.merchantRestServiceProvider = merchantRestServiceProvider;
    this.sessionUtilProvider = sessionUtilProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MerchantConfigRepositoryFactory create(
      Provider<RestaurantApi> merchantRestServiceProvider,
      Provider<SessionUtil> sessionUtilProvider, Provider<Gson> gsonProvider) {
    return new MerchantConfigRepositoryFactory(merchantRestServiceProvider, sessionUtilProvider, gsonProvider);
  }

  @Override
  public MerchantConfigRepository get() {
    // The providers are queried here, not in the constructor, so the dependencies are resolved
    // only when a repository is requested.
    return new MerchantConfigRepository(merchantRestServiceProvider.get(), sessionUtilProvider.get(), gsonProvider.get());
  }
}
