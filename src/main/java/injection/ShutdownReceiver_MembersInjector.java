/*
 * Stores an EventTracker in a ShutdownReceiver's firebaseRepository field through one static
 * setter, without checking or copying the value.
 */
package injection;

import com.melrara.merchant.di.modules.service.ShutdownReceiver;

import app.analytics.events.EventTracker;

import javax.inject.Provider;

public final class ShutdownReceiver_MembersInjector {
  private Provider<EventTracker> firebaseRepositoryProvider;

  public static void injectFirebaseRepository(ShutdownReceiver instance,
      EventTracker firebaseRepository) {
    instance.firebaseRepository = firebaseRepository;
  }
}
