package app.di2;

import merchant.api.SkuApi;

/**
 * Each get() reads the retrofit provider anew and creates a new SkuApi; nothing is cached.
 */
public final class SkuApiProvider implements cf.d_2<SkuApi> {
  private final og.a_2<fj.u_2> retrofitProvider;

  public SkuApiProvider(og.a_2<fj.u_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SkuApi get() {
    return proxyProvideSkuApi(retrofitProvider.get());
  }

  public static SkuApiProvider create(og.a_2<fj.u_2> retrofitProvider) {
    return new SkuApiProvider(retrofitProvider);
  }

  public static SkuApi proxyProvideSkuApi(fj.u_2 retrofit) {
    return cf.h_2.c(NetworkModule.provideSkuApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
