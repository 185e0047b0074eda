package app.di2;

import merchant.api.RestaurantApi;

/**
 * Each get() reads the retrofit provider anew and creates a new RestaurantApi; nothing is cached
 * here.
 */
public final class RestaurantApiProvider implements cf.d_2<RestaurantApi> {
  private final og.a_2<fj.u_2> retrofitProvider;

  public RestaurantApiProvider(og.a_2<fj.u_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestaurantApi get() {
    return proxyProvideRestaurantApi(retrofitProvider.get());
  }

  public static RestaurantApiProvider create(og.a_2<fj.u_2> retrofitProvider) {
    return new RestaurantApiProvider(retrofitProvider);
  }

  public static RestaurantApi proxyProvideRestaurantApi(fj.u_2 retrofit) {
    return cf.h_2.c(NetworkModule.provideRestaurantApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
