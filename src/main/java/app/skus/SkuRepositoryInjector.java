/*
 * Sets the SkuService on the view model's public field; the factory calls this right after
 * construction.
 */
package app.skus;

import javax.inject.Provider;
import sku.SkuService;

public final class SkuRepositoryInjector {
    private Provider<SkuService> skuRepositoryProvider;

    public static void injectSkuRepository(SkuListViewModel viewModel, SkuService skuService) {
        viewModel.skuRepository = skuService;
    }
}
