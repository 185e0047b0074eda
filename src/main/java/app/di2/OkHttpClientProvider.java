/*
 * Supplies the API HTTP client. Each get() takes an ApiInterceptor from the injected provider and
 * passes it to NetworkModule.provideOkHttpClient, null-checking the result.
 */
package app.di2;

import app.network.ApiInterceptor;

public final class OkHttpClientProvider implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  private final javax.inject.Provider<ApiInterceptor> httpInterceptorProvider;

  public OkHttpClientProvider(javax.inject.Provider<ApiInterceptor> httpInterceptorProvider) {
    this.httpInterceptorProvider = httpInterceptorProvider;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // Every get() reaches provideOkHttpClient, so calling it twice makes the module report a
    // second API client.
    return proxyProvideOkHttpClient(httpInterceptorProvider.get());
  }

  public static OkHttpClientProvider create(javax.inject.Provider<ApiInterceptor> httpInterceptorProvider) {
    return new OkHttpClientProvider(httpInterceptorProvider);
  }

  public static okhttp3.OkHttpClient proxyProvideOkHttpClient(ApiInterceptor httpInterceptor) {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideOkHttpClient(httpInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
