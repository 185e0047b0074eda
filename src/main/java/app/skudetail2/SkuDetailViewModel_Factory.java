/*
 * Builds SkuDetailViewModel instances for dependency injection: get() creates a new view model on
 * each call and fills its skuRepository from the provider through
 * SkuDetailViewModel_MembersInjector.
 */
package app.skudetail2;

import sku.SkuService;

public final class SkuDetailViewModel_Factory implements dagger.internal.Factory<SkuDetailViewModel> {
	private final javax.inject.Provider<SkuService> skuRepositoryProvider;

	public SkuDetailViewModel_Factory(javax.inject.Provider<SkuService> skuRepositoryProvider) {
		this.skuRepositoryProvider = skuRepositoryProvider;
	}

	@Override
	public SkuDetailViewModel get() {
		SkuDetailViewModel instance = new SkuDetailViewModel();
		// The repository is taken from the provider on each call, so every instance gets whatever
		// the provider returns at that moment.
		SkuDetailViewModel_MembersInjector.injectSkuRepository(instance, skuRepositoryProvider.get());
		return instance;
	}

	public static SkuDetailViewModel_Factory create(javax.inject.Provider<SkuService> skuRepositoryProvider) {
		return new SkuDetailViewModel_Factory(skuRepositoryProvider);
	}
}
