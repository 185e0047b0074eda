/*
 * Supplies FinanceApi. Each get() fetches a Retrofit from the injected provider and has
 * NetworkModule create the FinanceApi proxy from it. If the module ever returns null, it throws a
 * NullPointerException with the fixed message, and create() builds a new factory on each call.
 */
package app.di2;

import merchant.api.FinanceApi;

public final class FinanceApiProvider implements dagger.internal.Factory<FinanceApi> {
  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  public FinanceApiProvider(javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FinanceApi get() {
    return proxyProvideFinanceApi(retrofitProvider.get());
  }

  public static FinanceApiProvider create(javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    return new FinanceApiProvider(retrofitProvider);
  }

  public static FinanceApi proxyProvideFinanceApi(retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideFinanceApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
