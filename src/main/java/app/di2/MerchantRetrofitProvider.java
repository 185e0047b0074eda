package app.di2;

/**
 * Each get() reads gson and the client from their providers and builds a new merchant instance;
 * nothing is cached in this class.
 */
public final class MerchantRetrofitProvider implements cf.d_2<fj.u_2> {
  private final og.a_2<k9.f_2> gsonProvider;

  private final og.a_2<vh.z_2> okHttpClientProvider;

  public MerchantRetrofitProvider(og.a_2<k9.f_2> gsonProvider,
      og.a_2<vh.z_2> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public fj.u_2 get() {
    return proxyProvideMerchantRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static MerchantRetrofitProvider create(og.a_2<k9.f_2> gsonProvider,
      og.a_2<vh.z_2> okHttpClientProvider) {
    return new MerchantRetrofitProvider(gsonProvider, okHttpClientProvider);
  }

  public static fj.u_2 proxyProvideMerchantRetrofit(k9.f_2 gson, vh.z_2 okHttpClient) {
    return cf.h_2.c(NetworkModule.provideMerchantRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
