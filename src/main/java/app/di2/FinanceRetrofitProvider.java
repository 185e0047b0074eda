/*
 * Supplies the Retrofit for the finance host. get() resolves a Gson and then an OkHttpClient from
 * its providers and passes both to NetworkModule.provideFinanceRetrofit, which builds a new
 * Retrofit with RxJava 3 call adapters and Gson conversion.
 */
package app.di2;

public final class FinanceRetrofitProvider implements dagger.internal.Factory<retrofit2.Retrofit> {
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  public FinanceRetrofitProvider(javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    return proxyProvideFinanceRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static FinanceRetrofitProvider create(javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    return new FinanceRetrofitProvider(gsonProvider, okHttpClientProvider);
  }

  /**
   * The base URL inside can be replaced by the merchant.api.url system property through
   * NetworkModule.baseUrl, and a null return trips checkNotNull.
   */
  public static retrofit2.Retrofit proxyProvideFinanceRetrofit(com.google.gson.Gson gson, okhttp3.OkHttpClient okHttpClient) {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideFinanceRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
