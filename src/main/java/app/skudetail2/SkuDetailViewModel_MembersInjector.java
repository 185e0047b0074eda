/*
 * Assigns a SkuService to the view model's public skuRepository field; SkuDetailViewModel_Factory
 * calls it right after construction.
 */
package app.skudetail2;

import sku.SkuService;

public final class SkuDetailViewModel_MembersInjector {
	private javax.inject.Provider<SkuService> skuRepositoryProvider;

	public static void injectSkuRepository(SkuDetailViewModel skuDetailViewModel,
			SkuService skuRepository) {
		skuDetailViewModel.skuRepository = skuRepository;
	}
}
