/*
 * Supplies the ApiInterceptor for the API client. get() resolves a SessionUtil and a Gson from its
 * two providers and passes them, in that order, to NetworkModule.provideHttpInterceptor, which
 * constructs a new ApiInterceptor on each call.
 */
package app.di2;

import app.network.ApiInterceptor;
import app.network.SessionUtil;

public final class HttpInterceptorProvider implements dagger.internal.Factory<ApiInterceptor> {
  private final javax.inject.Provider<SessionUtil> sessionUtilProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public HttpInterceptorProvider(javax.inject.Provider<SessionUtil> sessionUtilProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    this.sessionUtilProvider = sessionUtilProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiInterceptor get() {
    return proxyProvideHttpInterceptor(sessionUtilProvider.get(), gsonProvider.get());
  }

  public static HttpInterceptorProvider create(javax.inject.Provider<SessionUtil> sessionUtilProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    return new HttpInterceptorProvider(sessionUtilProvider, gsonProvider);
  }

  /**
   * The parameter order matches provideHttpInterceptor, with the session utility first and Gson
   * second; the two types differ, so swapping the arguments would not compile.
   */
  public static ApiInterceptor proxyProvideHttpInterceptor(SessionUtil HttpSessionUtility,
      com.google.gson.Gson gson) {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideHttpInterceptor(HttpSessionUtility, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
