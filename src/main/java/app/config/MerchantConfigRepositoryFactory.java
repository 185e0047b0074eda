package app.config;

import merchant.api.RestaurantApi;

import cf.d_2;

import json.f_2;

import app.network.SessionUtil;

import og.a_2;

/**
 * Builds MerchantConfigRepository from three providers.
 */
public final class MerchantConfigRepositoryFactory implements d_2<MerchantConfigRepository> {
  private final a_2<RestaurantApi> merchantRestServiceProvider;

  private final a_2<SessionUtil> sessionUtilProvider;

  private final a_2<f_2> gsonProvider;

  public MerchantConfigRepositoryFactory(a_2<RestaurantApi> merchantRestServiceProvider,
      a_2<SessionUtil> sessionUtilProvider, a_2<f_2> gsonProvider) {
    this.merchantRestServiceProvider = merchantRestServiceProvider;
    this.sessionUtilProvider = sessionUtilProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static shortcut for the constructor, with the same arguments.
   */
  public static MerchantConfigRepositoryFactory create(
      a_2<RestaurantApi> merchantRestServiceProvider,
      a_2<SessionUtil> sessionUtilProvider, a_2<f_2> gsonProvider) {
    return new MerchantConfigRepositoryFactory(merchantRestServiceProvider, sessionUtilProvider, gsonProvider);
  }

  /**
   * Every call builds a new repository and asks each provider again. Nothing is cached, so callers
   * that need one shared instance must keep it.
   */
  @Override
  public MerchantConfigRepository get() {
    return new MerchantConfigRepository(merchantRestServiceProvider.get(), sessionUtilProvider.get(), gsonProvider.get());
  }
}
