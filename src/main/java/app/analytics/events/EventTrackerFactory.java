/*
 * Dagger factory that builds an EventTracker from a SessionUtil provider.
 */
package app.analytics.events;

import dagger.internal.Factory;

import app.network.SessionUtil;

import javax.inject.Provider;

public final class EventTrackerFactory implements Factory<EventTracker> {
  private final Provider<SessionUtil> sessionUtilProvider;

  public EventTrackerFactory(Provider<SessionUtil> sessionUtilProvider) {
    this.sessionUtilProvider = sessionUtilProvider;
  }

  public static EventTrackerFactory create(Provider<SessionUtil> sessionUtilProvider) {
    return new EventTrackerFactory(sessionUtilProvider);
  }

  @Override
  public EventTracker get() {
    // The provider is queried on each call, and each call returns a new tracker.
    return new EventTracker(sessionUtilProvider.get());
  }
}
