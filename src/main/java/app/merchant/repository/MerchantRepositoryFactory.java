/*
 * Dagger factory that builds MerchantRepositoryImpl from providers of its two dependencies. create
 * is a static alias for the constructor. The providers are stored and read only when get is
 * called.
 */
package app.merchant.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.SessionUtil;

import merchant.api.RestaurantApi;

public final class MerchantRepositoryFactory implements Factory<MerchantRepositoryImpl> {
  private final Provider<RestaurantApi> merchantRestServiceProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  public MerchantRepositoryFactory(Provider<RestaurantApi> merchantRestServiceProvider,
      Provider<SessionUtil> sessionUtilProvider) {
    this.merchantRestServiceProvider = merchantRestServiceProvider;
    this.sessionUtilProvider = sessionUtilProvider;
  }

  public static MerchantRepositoryFactory create(
      Provider<RestaurantApi> merchantRestServiceProvider,
      Provider<SessionUtil> sessionUtilProvider) {
    return new MerchantRepositoryFactory(merchantRestServiceProvider, sessionUtilProvider);
  }

  @Override
  public MerchantRepositoryImpl get() {
    // Each call reads both providers again and returns a new repository, so the factory itself
    // caches nothing.
    return new MerchantRepositoryImpl(merchantRestServiceProvider.get(), sessionUtilProvider.get());
  }
}
