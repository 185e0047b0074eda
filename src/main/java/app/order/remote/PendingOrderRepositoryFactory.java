/*
 * Builds PendingOrderRepositoryImpl for Dagger from three providers. Each get call asks every
 * provider for its current value and constructs a new repository around the service, Gson and the
 * session helper. The static create method only forwards to the constructor, so callers get the
 * same wiring either way.
 */
package app.order.remote;

import dagger.internal.Factory;

import app.network.SessionUtil;

import com.google.gson.Gson;

import merchant.api.RestaurantApi;

public final class PendingOrderRepositoryFactory implements Factory<PendingOrderRepositoryImpl> {
  private final javax.inject.Provider<RestaurantApi> merchantRestServiceProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<SessionUtil> sessionUtilProvider;

  public PendingOrderRepositoryFactory(javax.inject.Provider<RestaurantApi> merchantRestServiceProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<SessionUtil> sessionUtilProvider) {
    this.merchantRestServiceProvider = merchantRestServiceProvider;
    this.gsonProvider = gsonProvider;
    this.sessionUtilProvider = sessionUtilProvider;
  }

  @Override
  public PendingOrderRepositoryImpl get() {
    // Arguments follow the constructor order: service first, then Gson, then the session helper.
    return new PendingOrderRepositoryImpl(merchantRestServiceProvider.get(), gsonProvider.get(), sessionUtilProvider.get());
  }

  public static PendingOrderRepositoryFactory create(
      javax.inject.Provider<RestaurantApi> merchantRestServiceProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<SessionUtil> sessionUtilProvider) {
    return new PendingOrderRepositoryFactory(merchantRestServiceProvider, gsonProvider, sessionUtilProvider);
  }
}
