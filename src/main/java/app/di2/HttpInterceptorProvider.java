package app.di2;

import app.network.ApiInterceptor;
import app.network.SessionUtil;

/**
 * Each get() reads SessionUtil and gson from their providers, so the interceptor gets whatever
 * those providers hand out at that moment.
 */
public final class HttpInterceptorProvider implements cf.d_2<ApiInterceptor> {
  private final og.a_2<SessionUtil> sessionUtilProvider;

  private final og.a_2<k9.f_2> gsonProvider;

  public HttpInterceptorProvider(og.a_2<SessionUtil> sessionUtilProvider,
      og.a_2<k9.f_2> gsonProvider) {
    this.sessionUtilProvider = sessionUtilProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiInterceptor get() {
    return proxyProvideHttpInterceptor(sessionUtilProvider.get(), gsonProvider.get());
  }

  public static HttpInterceptorProvider create(og.a_2<SessionUtil> sessionUtilProvider,
      og.a_2<k9.f_2> gsonProvider) {
    return new HttpInterceptorProvider(sessionUtilProvider, gsonProvider);
  }

  public static ApiInterceptor proxyProvideHttpInterceptor(SessionUtil HttpSessionUtility,
      k9.f_2 gson) {
    return cf.h_2.c(NetworkModule.provideHttpInterceptor(HttpSessionUtility, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
