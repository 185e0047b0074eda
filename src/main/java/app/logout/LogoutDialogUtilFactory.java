/*
 * Dagger factory for LogoutDialogUtil: get delegates to the static provider, which builds one
 * through LogoutDialogProvider and throws a NullPointerException with the given message if that
 * returns null.
 */
package app.logout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogoutDialogUtilFactory implements Factory<LogoutDialogUtil> {
    private static final LogoutDialogUtilFactory INSTANCE = new LogoutDialogUtilFactory();

    @Override
    public LogoutDialogUtil get() {
        return provideLogoutDialogUtil();
    }

    public static LogoutDialogUtil provideLogoutDialogUtil() {
        return Preconditions.checkNotNull(LogoutDialogProvider.createLogoutDialogUtil(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
