/*
 * Holds static setters that write a repository or SessionUtil straight into a LoginViewModel's
 * public fields. LoginViewModelFactory.get() calls them before returning the model.
 */
package login2;

import javax.inject.Provider;
import app.network.SessionUtil;
import app.merchant.repository.MerchantRepositoryImpl;

public final class LoginViewModelInjector {
    private Provider<SessionUtil> mSessionUtilProvider;
    private Provider<MerchantRepositoryImpl> userRepositoryProvider;

    public static void injectSessionUtil(LoginViewModel target, SessionUtil mSessionUtil) {
        target.mSessionUtil = mSessionUtil; 
    }
    
    public static void injectUserRepository(LoginViewModel target, MerchantRepositoryImpl userRepository) {
        target.userRepository = userRepository; 
    }
}
