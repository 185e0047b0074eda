package app.di2;

import merchant.api.DynamicUrlApi;

/**
 * Each get() reads the retrofit provider anew and creates a new DynamicUrlApi; nothing is cached
 * here.
 */
public final class DynamicUrlApiProvider implements cf.d_2<DynamicUrlApi> {
  private final og.a_2<fj.u_2> retrofitProvider;

  public DynamicUrlApiProvider(og.a_2<fj.u_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DynamicUrlApi get() {
    return proxyProvideDynamicUrlApi(retrofitProvider.get());
  }

  public static DynamicUrlApiProvider create(og.a_2<fj.u_2> retrofitProvider) {
    return new DynamicUrlApiProvider(retrofitProvider);
  }

  public static DynamicUrlApi proxyProvideDynamicUrlApi(fj.u_2 retrofit) {
    return cf.h_2.c(NetworkModule.provideDynamicUrlApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
