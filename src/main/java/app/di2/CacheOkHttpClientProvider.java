/*
 * Supplies the caching HTTP client to the injector. Each get() asks the Application provider for
 * the current instance and passes it to NetworkModule.provideCacheOkHttpClient, so every call
 * builds a fresh client with its own disk cache.
 */
package app.di2;

import android.app.Application;

public final class CacheOkHttpClientProvider implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  private final javax.inject.Provider<Application> applicationProvider;

  public CacheOkHttpClientProvider(javax.inject.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    return proxyProvideCacheOkHttpClient(applicationProvider.get());
  }

  public static CacheOkHttpClientProvider create(javax.inject.Provider<Application> applicationProvider) {
    return new CacheOkHttpClientProvider(applicationProvider);
  }

  public static okhttp3.OkHttpClient proxyProvideCacheOkHttpClient(Application application) {
    // If the module method returns null, this fails with a NullPointerException carrying this
    // message.
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideCacheOkHttpClient(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
