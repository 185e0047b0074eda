/*
 * Supplies Gson from NetworkModule.provideGson. The factory holds no state, so create() hands out
 * one shared INSTANCE, while each get() still builds a new Gson.
 */
package app.di2;

public final class GsonProvider implements dagger.internal.Factory<com.google.gson.Gson> {
  private static final GsonProvider INSTANCE = new GsonProvider();

  @Override
  public com.google.gson.Gson get() {
    return proxyProvideGson();
  }

  public static GsonProvider create() {
    return INSTANCE;
  }

  public static com.google.gson.Gson proxyProvideGson() {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
