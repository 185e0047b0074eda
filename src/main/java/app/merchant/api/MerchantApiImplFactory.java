/*
 * Supplies MerchantApiImpl objects through Dagger's Factory interface. It holds one Provider for
 * each constructor dependency and resolves them when get() is called.
 */
package app.merchant.api;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import merchant.api.FinanceApi;
import merchant.api.RestaurantApi;

import app.network.SessionUtil;

public final class MerchantApiImplFactory implements Factory<MerchantApiImpl> {
  private final Provider<RestaurantApi> merchantRestServiceProvider;

  private final Provider<FinanceApi> financeRestServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  /**
   * Provider order must match the MerchantApiImpl constructor: restaurant service, finance
   * service, Gson, then SessionUtil.
   */
  public MerchantApiImplFactory(Provider<RestaurantApi> merchantRestServiceProvider,
      Provider<FinanceApi> financeRestServiceProvider, Provider<Gson> gsonProvider,
      Provider<SessionUtil> sessionUtilProvider) {
    this.merchantRestServiceProvider = merchantRestServiceProvider;
    this.financeRestServiceProvider = financeRestServiceProvider;
    this.gsonProvider = gsonProvider;
    this.sessionUtilProvider = sessionUtilProvider;
  }

  @Override
  public MerchantApiImpl get() {
    // Every call builds a new MerchantApiImpl from whatever each provider returns at that moment.
    // Whether those dependencies are shared between instances depends on the providers.
    return new MerchantApiImpl(merchantRestServiceProvider.get(), financeRestServiceProvider.get(), gsonProvider.get(), sessionUtilProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It gives callers a static entry point that takes the
   * same four providers.
   */
  public static MerchantApiImplFactory create(Provider<RestaurantApi> merchantRestServiceProvider,
      Provider<FinanceApi> financeRestServiceProvider, Provider<Gson> gsonProvider,
      Provider<SessionUtil> sessionUtilProvider) {
    return new MerchantApiImplFactory(merchantRestServiceProvider, financeRestServiceProvider, gsonProvider, sessionUtilProvider);
  }
}
