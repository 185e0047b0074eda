/*
 * Supplies SessionEvents by wrapping the RxBus from the injected provider in a new
 * SessionEventsImpl on each get(). The result is null-checked, so a null from the module fails at
 * once instead of reaching an injection site.
 */
package app.di2;

import app.events.RxBus;
import app.network.SessionEvents;

public final class EventBusProvider implements dagger.internal.Factory<SessionEvents> {
  private final javax.inject.Provider<RxBus> rxBusProvider;

  public EventBusProvider(javax.inject.Provider<RxBus> rxBusProvider) {
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public SessionEvents get() {
    return proxyProvideEventBus(rxBusProvider.get());
  }

  public static EventBusProvider create(javax.inject.Provider<RxBus> rxBusProvider) {
    return new EventBusProvider(rxBusProvider);
  }

  public static SessionEvents proxyProvideEventBus(RxBus rxBus) {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideEventBus(rxBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
