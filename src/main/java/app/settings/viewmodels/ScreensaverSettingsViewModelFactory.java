/*
 * Dagger factory that builds ScreensaverSettingsViewModel and injects its single repository field.
 */
package app.settings.viewmodels;

import dagger.internal.Factory;

import app.merchant.api.MerchantApi;

import javax.inject.Provider;

public final class ScreensaverSettingsViewModelFactory implements Factory<ScreensaverSettingsViewModel> {
  private final Provider<MerchantApi> restaurantRepositoryProvider;

  public ScreensaverSettingsViewModelFactory(
      Provider<MerchantApi> restaurantRepositoryProvider) {
    this.restaurantRepositoryProvider = restaurantRepositoryProvider;
  }

  public static ScreensaverSettingsViewModelFactory create(
      Provider<MerchantApi> restaurantRepositoryProvider) {
    return new ScreensaverSettingsViewModelFactory(restaurantRepositoryProvider);
  }

  @Override
  public ScreensaverSettingsViewModel get() {
    // Each get returns a new view model whose repository is set before the caller can trigger any
    // update.
    ScreensaverSettingsViewModel instance = new ScreensaverSettingsViewModel();
    ScreensaverSettingsViewModelInjector.injectRestaurantRepository(instance, restaurantRepositoryProvider.get());
    return instance;
  }
}
