/*
 * Sets the userRepository field of a SplashViewModel after it has been constructed.
 */
package app.di.factory;

import app.merchant.repository.MerchantRepositoryImpl;

import javax.inject.Provider;

/**
 * Injects the member fields of a {@link SplashViewModel}.
 */
public final class HomeViewModelMembersInjector {
    private Provider<MerchantRepositoryImpl> userRepositoryProvider;

    /**
     * Writes the field directly, so that field must stay accessible from this package.
     */
    public static void injectUserRepository(SplashViewModel instance, MerchantRepositoryImpl userRepository) {
        instance.userRepository = userRepository;
    }
}
