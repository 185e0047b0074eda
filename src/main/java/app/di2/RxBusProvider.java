/*
 * Supplies the RxBus from NetworkModule.provideRxBus. The factory holds no state, so create()
 * always returns the shared INSTANCE.
 */
package app.di2;

import app.events.RxBus;

public final class RxBusProvider implements dagger.internal.Factory<RxBus> {
  private static final RxBusProvider INSTANCE = new RxBusProvider();

  @Override
  public RxBus get() {
    return proxyProvideRxBus();
  }

  public static RxBusProvider create() {
    return INSTANCE;
  }

  public static RxBus proxyProvideRxBus() {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
