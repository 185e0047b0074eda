/*
 * Dagger factory that builds a new SkuAvailabilityViewModel on each get call, passing the
 * SkuService obtained from its provider at that moment.
 */
package app.availability;

import dagger.internal.Factory;
import javax.inject.Provider;
import sku.SkuService;

public final class SkuAvailabilityViewModel_Factory implements Factory<SkuAvailabilityViewModel> {
  private final Provider<SkuService> skuRepoProvider;

  public SkuAvailabilityViewModel_Factory(Provider<SkuService> skuRepoProvider) {
    this.skuRepoProvider = skuRepoProvider;
  }

  public static SkuAvailabilityViewModel_Factory create(Provider<SkuService> skuRepoProvider) {
    return new SkuAvailabilityViewModel_Factory(skuRepoProvider);
  }

  @Override
  public SkuAvailabilityViewModel get() {
    return new SkuAvailabilityViewModel(skuRepoProvider.get());
  }
}
