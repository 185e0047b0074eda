/*
 * Dagger factory that creates SkuListViewModel with its no-argument constructor and then sets its
 * repository through SkuRepositoryInjector, taking a value from the provider on each get().
 */
package app.skus;

import dagger.internal.Factory;
import javax.inject.Provider;
import sku.SkuService;

public final class SkuListViewModelFactory implements Factory<SkuListViewModel> {
    private final Provider<SkuService> skuRepositoryProvider;

    public SkuListViewModelFactory(Provider<SkuService> skuRepositoryProvider) {
        this.skuRepositoryProvider = skuRepositoryProvider;
    }

    @Override
    public SkuListViewModel get() {
        SkuListViewModel skuListViewModel = new SkuListViewModel();
        // Set before returning, since the view model uses skuRepository for every load and update.
        SkuRepositoryInjector.injectSkuRepository(skuListViewModel, this.skuRepositoryProvider.get());
        return skuListViewModel;
    }

    public static SkuListViewModelFactory create(Provider<SkuService> skuRepositoryProvider) {
        return new SkuListViewModelFactory(skuRepositoryProvider);
    }
}
