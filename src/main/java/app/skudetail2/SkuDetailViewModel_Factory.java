package app.skudetail2;

import sku.SkuService;

/**
 * Each get builds a new view model and then injects the repository. The field is null until
 * injection finishes.
 */
public final class SkuDetailViewModel_Factory implements cf.d_2<SkuDetailViewModel> {
	private final og.a_2<SkuService> skuRepositoryProvider;

	public SkuDetailViewModel_Factory(og.a_2<SkuService> skuRepositoryProvider) {
		this.skuRepositoryProvider = skuRepositoryProvider;
	}

	@Override
	public SkuDetailViewModel get() {
		SkuDetailViewModel instance = new SkuDetailViewModel();
		SkuDetailViewModel_MembersInjector.injectSkuRepository(instance, skuRepositoryProvider.get());
		return instance;
	}

	public static SkuDetailViewModel_Factory create(og.a_2<SkuService> skuRepositoryProvider) {
		return new SkuDetailViewModel_Factory(skuRepositoryProvider);
	}
}
