/*
 * Dagger factory for RingtoneSettingViewModel. It holds one provider for each of the three
 * injectable fields and fills a new instance with them on each get call.
 */
package app.settings.viewmodels;

import dagger.internal.Factory;

import com.google.gson.Gson;

import app.merchant.api.MerchantApi;
import app.config.ConfigRepository;

import javax.inject.Provider;

/**
 * Creates no objects until get is called; whether providers hand back shared or new objects
 * depends on how they are bound.
 */
public final class RingtoneSettingViewModelFactory implements Factory<RingtoneSettingViewModel> {
  private final Provider<MerchantApi> restaurantRepositoryProvider;

  private final Provider<ConfigRepository> commonRepositoryProvider;

  private final Provider<Gson> mGsonProvider;

  public RingtoneSettingViewModelFactory(
      Provider<MerchantApi> restaurantRepositoryProvider,
      Provider<ConfigRepository> commonRepositoryProvider,
      Provider<Gson> mGsonProvider) {
    this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static RingtoneSettingViewModelFactory create(
      Provider<MerchantApi> restaurantRepositoryProvider,
      Provider<ConfigRepository> commonRepositoryProvider,
      Provider<Gson> mGsonProvider) {
    return new RingtoneSettingViewModelFactory(restaurantRepositoryProvider, commonRepositoryProvider, mGsonProvider);
  }

  @Override
  public RingtoneSettingViewModel get() {
    // Fields are set in the order restaurant repository, common repository, Gson; none are read
    // during construction, so the order does not matter to the view model.
    RingtoneSettingViewModel instance = new RingtoneSettingViewModel();
    RingtoneSettingViewModelInjector.injectRestaurantRepository(instance, restaurantRepositoryProvider.get());
    RingtoneSettingViewModelInjector.injectCommonRepository(instance, commonRepositoryProvider.get());
    RingtoneSettingViewModelInjector.injectGson(instance, mGsonProvider.get());
    return instance;
  }
}
