/*
 * Supplies the ErrorMapper, a new RestErrorMapper on each get(). The factory holds no state, so
 * create() hands out one shared INSTANCE.
 */
package app.di2;

import app.error.ErrorMapper;

public final class UtilityProvider implements dagger.internal.Factory<ErrorMapper> {
  private static final UtilityProvider INSTANCE = new UtilityProvider();

  @Override
  public ErrorMapper get() {
    return proxyProvideUtility();
  }

  public static UtilityProvider create() {
    return INSTANCE;
  }

  public static ErrorMapper proxyProvideUtility() {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideUtility(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
