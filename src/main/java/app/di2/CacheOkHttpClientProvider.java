package app.di2;

import android.app.Application;

/**
 * Each get() builds a new client with a new cache object over the application's cache directory;
 * this is not counted.
 */
public final class CacheOkHttpClientProvider implements cf.d_2<vh.z_2> {
  private final og.a_2<Application> applicationProvider;

  public CacheOkHttpClientProvider(og.a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public vh.z_2 get() {
    return proxyProvideCacheOkHttpClient(applicationProvider.get());
  }

  public static CacheOkHttpClientProvider create(og.a_2<Application> applicationProvider) {
    return new CacheOkHttpClientProvider(applicationProvider);
  }

  public static vh.z_2 proxyProvideCacheOkHttpClient(Application application) {
    return cf.h_2.c(NetworkModule.provideCacheOkHttpClient(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
