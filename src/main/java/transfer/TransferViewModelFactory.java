package transfer;

import app.merchant.api.MerchantApiImpl;

import cf.d_2;

import og.a_2;

public final class TransferViewModelFactory implements d_2<TransferViewModel> {
    private final a_2<MerchantApiImpl> mRestaurantRepositoryProvider;

    public TransferViewModelFactory(a_2<MerchantApiImpl> mRestaurantRepositoryProvider) {
        this.mRestaurantRepositoryProvider = mRestaurantRepositoryProvider;
    }

    public static TransferViewModelFactory create(a_2<MerchantApiImpl> mRestaurantRepositoryProvider) {
        return new TransferViewModelFactory(mRestaurantRepositoryProvider);
    }

    @Override
    public TransferViewModel get() {
        // A new view model is built on every get(). Its repository is assigned before it is
        // returned, so the caller always receives it with a repository set.
        final TransferViewModel transferViewModel = new TransferViewModel();
        TransferViewModelInjector.injectRepository(transferViewModel, mRestaurantRepositoryProvider.get());
        return transferViewModel;
    }
}
