/*
 * Hands a PushReceiver its Gson instance and RxBus by assigning the receiver's fields directly.
 * The two static setters are independent and store whatever value is passed, null included.
 */
package injection;

import com.melrara.merchant.di.modules.service.PushReceiver;

import app.events.RxBus;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class PushReceiver_MembersInjector {
  private Provider<Gson> gsonProvider;

  private Provider<RxBus> rxBusProvider;

  /**
   * The gson field takes the Gson value as given.
   */
  public static void injectGson(PushReceiver instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectRxBus(PushReceiver instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
