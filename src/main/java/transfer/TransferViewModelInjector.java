/*
 * Assigns the MerchantApiImpl repository to a TransferViewModel's public field after the view
 * model has been constructed.
 */
package transfer;

import app.merchant.api.MerchantApiImpl;

import javax.inject.Provider;

public final class TransferViewModelInjector {

    private Provider<MerchantApiImpl> mRestaurantRepositoryProvider;

    public static void injectRepository(TransferViewModel instance, MerchantApiImpl merchantApi) {
        instance.mRestaurantRepository = merchantApi;
    }
}
