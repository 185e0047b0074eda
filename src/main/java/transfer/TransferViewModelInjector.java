package transfer;

import app.merchant.api.MerchantApiImpl;

import og.a_2;

public final class TransferViewModelInjector {

    private a_2<MerchantApiImpl> mRestaurantRepositoryProvider;

    /**
     * Assigns the public field directly. A later call replaces the earlier repository.
     */
    public static void injectRepository(TransferViewModel instance, MerchantApiImpl merchantApi) {
        instance.mRestaurantRepository = merchantApi;
    }
}
