package app.availability;

import bitset.InstanceFactory;
import inject.InstanceProvider;
import sku.SkuService;

/**
 * Builds a new SkuAvailabilityViewModel on each get().
 */
public final class SkuAvailabilityViewModel_Factory implements InstanceFactory<SkuAvailabilityViewModel> {
  private final InstanceProvider<SkuService> skuRepoProvider;

  public SkuAvailabilityViewModel_Factory(InstanceProvider<SkuService> skuRepoProvider) {
    this.skuRepoProvider = skuRepoProvider;
  }

  public static SkuAvailabilityViewModel_Factory create(InstanceProvider<SkuService> skuRepoProvider) {
    return new SkuAvailabilityViewModel_Factory(skuRepoProvider);
  }

  @Override
  public SkuAvailabilityViewModel get() {
    // Asks the provider for a SkuService on every call.
    return new SkuAvailabilityViewModel(skuRepoProvider.get());
  }
}
