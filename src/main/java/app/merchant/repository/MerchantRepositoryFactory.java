package app.merchant.repository;

import cf.d_2;

import og.a_2;

import app.network.SessionUtil;

import merchant.api.RestaurantApi;

/**
 * Every get() builds a new MerchantRepositoryImpl; no instance is shared between callers.
 */
public final class MerchantRepositoryFactory implements d_2<MerchantRepositoryImpl> {
  private final a_2<RestaurantApi> merchantRestServiceProvider;

  private final a_2<SessionUtil> sessionUtilProvider;

  public MerchantRepositoryFactory(a_2<RestaurantApi> merchantRestServiceProvider,
      a_2<SessionUtil> sessionUtilProvider) {
    this.merchantRestServiceProvider = merchantRestServiceProvider;
    this.sessionUtilProvider = sessionUtilProvider;
  }

  public static MerchantRepositoryFactory create(
      a_2<RestaurantApi> merchantRestServiceProvider,
      a_2<SessionUtil> sessionUtilProvider) {
    return new MerchantRepositoryFactory(merchantRestServiceProvider, sessionUtilProvider);
  }

  @Override
  public MerchantRepositoryImpl get() {
    // Both providers are resolved at each get(), so each repository gets whatever they supply at
    // that moment.
    return new MerchantRepositoryImpl(merchantRestServiceProvider.get(), sessionUtilProvider.get());
  }
}
