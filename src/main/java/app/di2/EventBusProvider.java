package app.di2;

import app.events.RxBus;
import app.network.SessionEvents;

/**
 * Each get() reads the bus provider and wraps the result in a new SessionEventsImpl; nothing is
 * cached.
 */
public final class EventBusProvider implements cf.d_2<SessionEvents> {
  private final og.a_2<RxBus> rxBusProvider;

  public EventBusProvider(og.a_2<RxBus> rxBusProvider) {
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public SessionEvents get() {
    return proxyProvideEventBus(rxBusProvider.get());
  }

  public static EventBusProvider create(og.a_2<RxBus> rxBusProvider) {
    return new EventBusProvider(rxBusProvider);
  }

  public static SessionEvents proxyProvideEventBus(RxBus rxBus) {
    return cf.h_2.c(NetworkModule.provideEventBus(rxBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
