package app.di2;

import app.network.ApiInterceptor;

/**
 * Every get() runs provideOkHttpClient, which bumps its static counter, so a second get() triggers
 * the multiple-instance report.
 */
public final class OkHttpClientProvider implements cf.d_2<vh.z_2> {
  private final og.a_2<ApiInterceptor> httpInterceptorProvider;

  public OkHttpClientProvider(og.a_2<ApiInterceptor> httpInterceptorProvider) {
    this.httpInterceptorProvider = httpInterceptorProvider;
  }

  @Override
  public vh.z_2 get() {
    return proxyProvideOkHttpClient(httpInterceptorProvider.get());
  }

  public static OkHttpClientProvider create(og.a_2<ApiInterceptor> httpInterceptorProvider) {
    return new OkHttpClientProvider(httpInterceptorProvider);
  }

  public static vh.z_2 proxyProvideOkHttpClient(ApiInterceptor httpInterceptor) {
    return cf.h_2.c(NetworkModule.provideOkHttpClient(httpInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
