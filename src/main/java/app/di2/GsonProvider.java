package app.di2;

/**
 * Stateless, so create() always hands back one shared provider, yet get() builds new each time.
 */
public final class GsonProvider implements cf.d_2<k9.f_2> {
  private static final GsonProvider INSTANCE = new GsonProvider();

  @Override
  public k9.f_2 get() {
    return proxyProvideGson();
  }

  public static GsonProvider create() {
    return INSTANCE;
  }

  public static k9.f_2 proxyProvideGson() {
    return cf.h_2.c(NetworkModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
