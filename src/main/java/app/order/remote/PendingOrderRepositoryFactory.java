package app.order.remote;

import cf.d_2;

import app.network.SessionUtil;

import json.f_2;

import merchant.api.RestaurantApi;

/**
 * A new PendingOrderRepositoryImpl comes from every get(). Nothing is cached here, so sharing one
 * instance is up to whoever holds this factory.
 */
public final class PendingOrderRepositoryFactory implements d_2<PendingOrderRepositoryImpl> {
  private final og.a_2<RestaurantApi> merchantRestServiceProvider;

  private final og.a_2<f_2> gsonProvider;

  private final og.a_2<SessionUtil> sessionUtilProvider;

  public PendingOrderRepositoryFactory(og.a_2<RestaurantApi> merchantRestServiceProvider,
      og.a_2<f_2> gsonProvider, og.a_2<SessionUtil> sessionUtilProvider) {
    this.merchantRestServiceProvider = merchantRestServiceProvider;
    this.gsonProvider = gsonProvider;
    this.sessionUtilProvider = sessionUtilProvider;
  }

  @Override
  public PendingOrderRepositoryImpl get() {
    // Each dependency is taken from its provider on every get(), not at construction.
    return new PendingOrderRepositoryImpl(merchantRestServiceProvider.get(), gsonProvider.get(), sessionUtilProvider.get());
  }

  public static PendingOrderRepositoryFactory create(
      og.a_2<RestaurantApi> merchantRestServiceProvider, og.a_2<f_2> gsonProvider,
      og.a_2<SessionUtil> sessionUtilProvider) {
    return new PendingOrderRepositoryFactory(merchantRestServiceProvider, gsonProvider, sessionUtilProvider);
  }
}
