/*
 * Static field injectors for RestaurantStatusViewModel: each method writes one dependency straight
 * into the view model's public field and overwrites any earlier value.
 * RestaurantStatusViewModelFactory calls all four right after constructing the view model. The
 * view model's methods dereference these fields, so the fields a method reads must be set before
 * that method runs. The four calls do not depend on one another, so their order does not matter.
 */
package app.restaurant.status;

import app.analytics.EventTracker;
import app.merchant.api.MerchantApiImpl;
import app.merchant.repository.MerchantRepositoryImpl;
import app.network.SessionUtil;
import javax.inject.Provider;

public final class RestaurantStatusInjector {
    private Provider<MerchantApiImpl> mRestaurantRepositoryProvider;

    private Provider<MerchantRepositoryImpl> mUserRepositoryProvider;

    private Provider<EventTracker> mAnalyticsRepoProvider;

    private Provider<SessionUtil> sessionUtilProvider;

    public static void injectAnalyticsRepo(RestaurantStatusViewModel restaurantStatusViewModel,
                                           EventTracker eventTracker) {
        restaurantStatusViewModel.mAnalyticsRepo = eventTracker;
    }

    public static void injectRestaurantRepository(
            RestaurantStatusViewModel restaurantStatusViewModel, MerchantApiImpl merchantApiImpl) {
        restaurantStatusViewModel.mRestaurantRepository = merchantApiImpl;
    }

    public static void injectUserRepository(RestaurantStatusViewModel restaurantStatusViewModel,
                                            MerchantRepositoryImpl merchantRepositoryImpl) {
        restaurantStatusViewModel.mUserRepository = merchantRepositoryImpl;
    }

    public static void injectSessionUtil(RestaurantStatusViewModel restaurantStatusViewModel,
                                         SessionUtil sessionUtil) {
        restaurantStatusViewModel.sessionUtil = sessionUtil;
    }
}
