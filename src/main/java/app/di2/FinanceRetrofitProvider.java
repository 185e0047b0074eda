package app.di2;

/**
 * Each get() reads gson and the client from their providers and builds a new finance instance;
 * nothing is cached in this class.
 */
public final class FinanceRetrofitProvider implements cf.d_2<fj.u_2> {
  private final og.a_2<k9.f_2> gsonProvider;

  private final og.a_2<vh.z_2> okHttpClientProvider;

  public FinanceRetrofitProvider(og.a_2<k9.f_2> gsonProvider,
      og.a_2<vh.z_2> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public fj.u_2 get() {
    return proxyProvideFinanceRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static FinanceRetrofitProvider create(og.a_2<k9.f_2> gsonProvider,
      og.a_2<vh.z_2> okHttpClientProvider) {
    return new FinanceRetrofitProvider(gsonProvider, okHttpClientProvider);
  }

  public static fj.u_2 proxyProvideFinanceRetrofit(k9.f_2 gson, vh.z_2 okHttpClient) {
    return cf.h_2.c(NetworkModule.provideFinanceRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
