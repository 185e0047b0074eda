/*
 * Dagger Factory that builds a RestaurantStatusViewModel and fills its four dependencies through
 * RestaurantStatusInjector. It holds one provider per dependency and asks each provider for a
 * value on every get(). Whether the instances are shared therefore depends on how the providers
 * are scoped.
 */
package app.restaurant.status;

import app.analytics.EventTracker;
import app.merchant.api.MerchantApiImpl;
import app.merchant.repository.MerchantRepositoryImpl;
import app.network.SessionUtil;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RestaurantStatusViewModelFactory implements Factory<RestaurantStatusViewModel> {
    private final Provider<MerchantApiImpl> mRestaurantRepositoryProvider;

    private final Provider<MerchantRepositoryImpl> mUserRepositoryProvider;

    private final Provider<EventTracker> mAnalyticsRepoProvider;

    private final Provider<SessionUtil> sessionUtilProvider;

    public RestaurantStatusViewModelFactory(Provider<MerchantApiImpl> mRestaurantRepositoryProvider,
                                            Provider<MerchantRepositoryImpl> mUserRepositoryProvider, Provider<EventTracker> mAnalyticsRepoProvider, Provider<SessionUtil> sessionUtilProvider) {
        this.mRestaurantRepositoryProvider = mRestaurantRepositoryProvider;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
        this.mAnalyticsRepoProvider = mAnalyticsRepoProvider;
        this.sessionUtilProvider = sessionUtilProvider;
    }

    /**
     * Static entry point that does the same as the constructor; it runs no null checks on the
     * providers.
     */
    public static RestaurantStatusViewModelFactory create(
            Provider<MerchantApiImpl> mRestaurantRepositoryProvider,
            Provider<MerchantRepositoryImpl> mUserRepositoryProvider,
            Provider<EventTracker> mAnalyticsRepoProvider,
            Provider<SessionUtil> sessionUtilProvider) {
        return new RestaurantStatusViewModelFactory(mRestaurantRepositoryProvider, mUserRepositoryProvider, mAnalyticsRepoProvider, sessionUtilProvider);
    }

    @Override
    public RestaurantStatusViewModel get() {
        // Each get() returns a new view model; the no-argument constructor leaves all four public
        // fields null until the injector calls below run.
        RestaurantStatusViewModel restaurantStatusViewModel = new RestaurantStatusViewModel();
        RestaurantStatusInjector.injectRestaurantRepository(restaurantStatusViewModel, mRestaurantRepositoryProvider.get());
        RestaurantStatusInjector.injectUserRepository(restaurantStatusViewModel, mUserRepositoryProvider.get());
        RestaurantStatusInjector.injectAnalyticsRepo(restaurantStatusViewModel, mAnalyticsRepoProvider.get());
        // SessionUtil is injected last, but none of these calls reads a field, so their order can
        // change freely.
        RestaurantStatusInjector.injectSessionUtil(restaurantStatusViewModel, sessionUtilProvider.get());
        return restaurantStatusViewModel;
    }
}
