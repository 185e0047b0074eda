/*
 * Supplies DynamicUrlApi. get() takes a Retrofit from the injected provider, and NetworkModule
 * turns it into an interface proxy with retrofit.create.
 */
package app.di2;

import merchant.api.DynamicUrlApi;

public final class DynamicUrlApiProvider implements dagger.internal.Factory<DynamicUrlApi> {
  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  public DynamicUrlApiProvider(javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DynamicUrlApi get() {
    // The API's base host comes from whatever Retrofit the provider yields; nothing in this class
    // fixes which of the module's Retrofit builders is used.
    return proxyProvideDynamicUrlApi(retrofitProvider.get());
  }

  public static DynamicUrlApiProvider create(javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    return new DynamicUrlApiProvider(retrofitProvider);
  }

  public static DynamicUrlApi proxyProvideDynamicUrlApi(retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideDynamicUrlApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
