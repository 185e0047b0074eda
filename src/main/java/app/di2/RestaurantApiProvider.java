/*
 * Supplies RestaurantApi. get() takes a Retrofit from the injected provider and has NetworkModule
 * build the interface proxy with retrofit.create.
 */
package app.di2;

import merchant.api.RestaurantApi;

public final class RestaurantApiProvider implements dagger.internal.Factory<RestaurantApi> {
  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  public RestaurantApiProvider(javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestaurantApi get() {
    // The base URL the API calls go to is that of whichever Retrofit the provider yields; this
    // class does not choose it.
    return proxyProvideRestaurantApi(retrofitProvider.get());
  }

  public static RestaurantApiProvider create(javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    return new RestaurantApiProvider(retrofitProvider);
  }

  public static RestaurantApi proxyProvideRestaurantApi(retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideRestaurantApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
