/*
 * Static setters that fill RingtoneSettingViewModel's public dependency fields after construction.
 */
package app.settings.viewmodels;

import com.google.gson.Gson;

import app.merchant.api.MerchantApi;
import app.config.ConfigRepository;

import javax.inject.Provider;

public final class RingtoneSettingViewModelInjector {
  private Provider<MerchantApi> restaurantRepositoryProvider;

  private Provider<ConfigRepository> commonRepositoryProvider;

  private Provider<Gson> mGsonProvider;

  /**
   * Must run before updateRingtone is called, because that method dereferences
   * restaurantRepository.
   */
  public static void injectRestaurantRepository(RingtoneSettingViewModel instance,
      MerchantApi restaurantRepository) {
    instance.restaurantRepository = restaurantRepository;
  }

  public static void injectCommonRepository(RingtoneSettingViewModel instance,
      ConfigRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  public static void injectGson(RingtoneSettingViewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
