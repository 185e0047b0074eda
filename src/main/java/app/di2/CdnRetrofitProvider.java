/*
 * Supplies the Retrofit for the CDN host. get() pulls a Gson and then an OkHttpClient from the two
 * injected providers and hands them to NetworkModule.provideCdnRetrofit, which builds a new
 * Retrofit each time.
 */
package app.di2;

public final class CdnRetrofitProvider implements dagger.internal.Factory<retrofit2.Retrofit> {
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  public CdnRetrofitProvider(javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    // Which client arrives here depends on how the injector binds okHttpClientProvider; this class
    // does not choose between the cached client and the API client.
    return proxyProvideCdnRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static CdnRetrofitProvider create(javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    return new CdnRetrofitProvider(gsonProvider, okHttpClientProvider);
  }

  public static retrofit2.Retrofit proxyProvideCdnRetrofit(com.google.gson.Gson gson, okhttp3.OkHttpClient okHttpClient) {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideCdnRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
