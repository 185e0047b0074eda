/*
 * Supplies the Retrofit for the plus host. get() resolves a Gson and then an OkHttpClient from its
 * providers and hands both to NetworkModule.providePlusRetrofit, which builds a new Retrofit on
 * each call.
 */
package app.di2;

public final class PlusRetrofitProvider implements dagger.internal.Factory<retrofit2.Retrofit> {
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  public PlusRetrofitProvider(javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    return proxyProvidePlusRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static PlusRetrofitProvider create(javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    return new PlusRetrofitProvider(gsonProvider, okHttpClientProvider);
  }

  /**
   * The host inside can be replaced by the merchant.api.url system property, and a null result
   * fails here with a NullPointerException instead of reaching an injection site.
   */
  public static retrofit2.Retrofit proxyProvidePlusRetrofit(com.google.gson.Gson gson, okhttp3.OkHttpClient okHttpClient) {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.providePlusRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
