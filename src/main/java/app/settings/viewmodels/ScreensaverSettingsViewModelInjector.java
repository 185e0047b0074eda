/*
 * Static helper that sets ScreensaverSettingsViewModel's repository field.
 */
package app.settings.viewmodels;

import app.merchant.api.MerchantApi;

import javax.inject.Provider;

public final class ScreensaverSettingsViewModelInjector {
  private Provider<MerchantApi> restaurantRepositoryProvider;

  /**
   * Direct assignment; a null here would make every update method throw.
   */
  public static void injectRestaurantRepository(ScreensaverSettingsViewModel instance,
      MerchantApi restaurantRepository) {
    instance.restaurantRepository = restaurantRepository;
  }
}
