package app.di2;

import app.error.ErrorMapper;

/**
 * Stateless, so create() always returns one shared provider; get() still returns a new
 * RestErrorMapper.
 */
public final class UtilityProvider implements cf.d_2<ErrorMapper> {
  private static final UtilityProvider INSTANCE = new UtilityProvider();

  @Override
  public ErrorMapper get() {
    return proxyProvideUtility();
  }

  public static UtilityProvider create() {
    return INSTANCE;
  }

  public static ErrorMapper proxyProvideUtility() {
    return cf.h_2.c(NetworkModule.provideUtility(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
