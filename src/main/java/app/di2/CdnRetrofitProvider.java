package app.di2;

/**
 * Each get() reads gson and the client from their providers and builds a new instance; nothing is
 * cached here.
 */
public final class CdnRetrofitProvider implements cf.d_2<fj.u_2> {
  private final og.a_2<k9.f_2> gsonProvider;

  private final og.a_2<vh.z_2> okHttpClientProvider;

  public CdnRetrofitProvider(og.a_2<k9.f_2> gsonProvider,
      og.a_2<vh.z_2> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public fj.u_2 get() {
    return proxyProvideCdnRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static CdnRetrofitProvider create(og.a_2<k9.f_2> gsonProvider,
      og.a_2<vh.z_2> okHttpClientProvider) {
    return new CdnRetrofitProvider(gsonProvider, okHttpClientProvider);
  }

  /**
   * Static, so callers can build one without a provider object.
   */
  public static fj.u_2 proxyProvideCdnRetrofit(k9.f_2 gson, vh.z_2 okHttpClient) {
    return cf.h_2.c(NetworkModule.provideCdnRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
