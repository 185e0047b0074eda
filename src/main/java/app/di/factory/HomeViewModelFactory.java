/*
 * Builds a SplashViewModel from five providers. Each get() pulls one object from every provider
 * and passes them to the constructor in a fixed order. It then sets the userRepository field
 * through HomeViewModelMembersInjector, using a second call to the user repository provider.
 * Nothing is cached, so every get() returns a new view model, and create only wraps the same five
 * providers in a new factory.
 */
package app.di.factory;

import app.config.MerchantConfigRepository;
import app.merchant.api.MerchantApiImpl;
import app.merchant.profile2.MerchantProfileLoader;
import app.merchant.repository.MerchantRepositoryImpl;
import app.network.SessionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory<SplashViewModel> {

    private final Provider<MerchantRepositoryImpl> userRepositoryProvider;
    private final Provider<MerchantProfileLoader> splashRepositoryProvider;
    private final Provider<SessionUtil> sessionUtilProvider;
    private final Provider<MerchantApiImpl> restaurantRepositoryProvider;
    private final Provider<MerchantConfigRepository> commonRepositoryProvider;

    public HomeViewModelFactory(Provider<MerchantRepositoryImpl> userRepositoryProvider,
                                Provider<MerchantProfileLoader> splashRepositoryProvider,
                                Provider<SessionUtil> sessionUtilProvider,
                                Provider<MerchantApiImpl> restaurantRepositoryProvider,
                                Provider<MerchantConfigRepository> commonRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.splashRepositoryProvider = splashRepositoryProvider;
        this.sessionUtilProvider = sessionUtilProvider;
        this.restaurantRepositoryProvider = restaurantRepositoryProvider;
        this.commonRepositoryProvider = commonRepositoryProvider;
    }

    /**
     * The provider for the user repository is asked twice per call, once for the constructor and
     * once for field injection, so the two values agree only if that provider returns the same
     * object.
     */
    @Override
    public SplashViewModel get() {

        // Argument order must match the SplashViewModel constructor: user repository, profile
        // loader, session util, merchant API, then config repository.
        SplashViewModel instance = new SplashViewModel(
                userRepositoryProvider.get(),
                splashRepositoryProvider.get(),
                sessionUtilProvider.get(),
                restaurantRepositoryProvider.get(),
                commonRepositoryProvider.get());

        // Member injection
        HomeViewModelMembersInjector.injectUserRepository(instance, userRepositoryProvider.get());

        return instance;
    }

    /**
     * Static entry point equivalent to the constructor, keeping the same provider order.
     */
    public static HomeViewModelFactory create(Provider<MerchantRepositoryImpl> userRepositoryProvider,
                                              Provider<MerchantProfileLoader> splashRepositoryProvider,
                                              Provider<SessionUtil> sessionUtilProvider,
                                              Provider<MerchantApiImpl> restaurantRepositoryProvider,
                                              Provider<MerchantConfigRepository> commonRepositoryProvider) {
        return new HomeViewModelFactory(
                userRepositoryProvider,
                splashRepositoryProvider,
                sessionUtilProvider,
                restaurantRepositoryProvider,
                commonRepositoryProvider);
    }
}
