/*
 * Supplies SkuApi. Each get() takes a Retrofit from the injected provider and lets NetworkModule
 * create the SkuApi proxy from it, throwing a NullPointerException with the fixed message if that
 * returns null.
 */
package app.di2;

import merchant.api.SkuApi;

public final class SkuApiProvider implements dagger.internal.Factory<SkuApi> {
  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  public SkuApiProvider(javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SkuApi get() {
    return proxyProvideSkuApi(retrofitProvider.get());
  }

  public static SkuApiProvider create(javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    return new SkuApiProvider(retrofitProvider);
  }

  public static SkuApi proxyProvideSkuApi(retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideSkuApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
