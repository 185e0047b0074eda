package app.di2;

import merchant.api.FinanceApi;

/**
 * Each get() reads the retrofit provider anew and creates a new FinanceApi; nothing is cached
 * here.
 */
public final class FinanceApiProvider implements cf.d_2<FinanceApi> {
  private final og.a_2<fj.u_2> retrofitProvider;

  public FinanceApiProvider(og.a_2<fj.u_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FinanceApi get() {
    return proxyProvideFinanceApi(retrofitProvider.get());
  }

  public static FinanceApiProvider create(og.a_2<fj.u_2> retrofitProvider) {
    return new FinanceApiProvider(retrofitProvider);
  }

  public static FinanceApi proxyProvideFinanceApi(fj.u_2 retrofit) {
    return cf.h_2.c(NetworkModule.provideFinanceApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
