/*
 * Static factory that builds a new LogoutDialogUtilImpl on every call.
 */
package app.logout;

public abstract class LogoutDialogProvider {
    public static LogoutDialogUtil createLogoutDialogUtil() {
        return new LogoutDialogUtilImpl();
    }
}
