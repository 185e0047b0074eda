package transfer;

import app.merchant.api.MerchantApiImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new TransferViewModel on each get and then assigns its repository
 * through TransferViewModelInjector. The assignment happens after construction because the view
 * model's constructor takes no arguments. The repository is drawn from the provider on every call,
 * so whether instances share it depends on that provider's scope.
 */
public final class TransferViewModelFactory implements Factory<TransferViewModel> {
    private final Provider<MerchantApiImpl> mRestaurantRepositoryProvider;

    public TransferViewModelFactory(Provider<MerchantApiImpl> mRestaurantRepositoryProvider) {
        this.mRestaurantRepositoryProvider = mRestaurantRepositoryProvider;
    }

    public static TransferViewModelFactory create(Provider<MerchantApiImpl> mRestaurantRepositoryProvider) {
        return new TransferViewModelFactory(mRestaurantRepositoryProvider);
    }

    @Override
    public TransferViewModel get() {
        final TransferViewModel transferViewModel = new TransferViewModel();
        // Must run before the view model is returned, because its request methods dereference the
        // repository field.
        TransferViewModelInjector.injectRepository(transferViewModel, mRestaurantRepositoryProvider.get());
        return transferViewModel;
    }
}
