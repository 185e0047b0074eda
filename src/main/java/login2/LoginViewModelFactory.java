/*
 * Supplies LoginViewModel instances by calling the no-argument constructor and then filling the
 * repository and session fields through LoginViewModelInjector. Each get() builds a new model and
 * asks both providers for their current values, so the model is fully wired before it is returned.
 */
package login2;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.network.SessionUtil;
import app.merchant.repository.MerchantRepositoryImpl;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
    private final Provider<MerchantRepositoryImpl> userRepositoryProvider;
    private final Provider<SessionUtil> mSessionUtilProvider;

    public LoginViewModelFactory(Provider<MerchantRepositoryImpl> userRepositoryProvider, Provider<SessionUtil> mSessionUtilProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.mSessionUtilProvider = mSessionUtilProvider;
    }

    public static LoginViewModelFactory create(Provider<MerchantRepositoryImpl> userRepositoryProvider, Provider<SessionUtil> mSessionUtilProvider) {
        return new LoginViewModelFactory(userRepositoryProvider, mSessionUtilProvider);
    }

    @Override
    public LoginViewModel get() {
        // The injections must run before the instance is handed out, because login() and
        // handleLoginSuccess read these fields directly.
        login2.LoginViewModel instance = new LoginViewModel();
        LoginViewModelInjector.injectUserRepository(instance, userRepositoryProvider.get());
        LoginViewModelInjector.injectSessionUtil(instance, mSessionUtilProvider.get());
        return instance;
    }
}
