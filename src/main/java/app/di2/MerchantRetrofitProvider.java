/*
 * Supplies the Retrofit for the main merchant host. get() resolves Gson and OkHttpClient from its
 * providers and passes them to NetworkModule.provideMerchantRetrofit, which returns a new Retrofit
 * wired with RxJava 3 call adapters and Gson conversion.
 */
package app.di2;

public final class MerchantRetrofitProvider implements dagger.internal.Factory<retrofit2.Retrofit> {
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  public MerchantRetrofitProvider(javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    return proxyProvideMerchantRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static MerchantRetrofitProvider create(javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    return new MerchantRetrofitProvider(gsonProvider, okHttpClientProvider);
  }

  /**
   * A null from the module stops here with a NullPointerException, so injected fields never
   * receive null; the merchant.api.url system property can redirect the host.
   */
  public static retrofit2.Retrofit proxyProvideMerchantRetrofit(com.google.gson.Gson gson, okhttp3.OkHttpClient okHttpClient) {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideMerchantRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
