package injection;

import com.melrara.merchant.di.modules.service.PushReceiver;

import app.events.RxBus;

import json.f_2;

import og.a_2;

/**
 * Each static method sets one field on PushReceiver.
 */
public final class PushReceiver_MembersInjector {
  private a_2<f_2> gsonProvider;

  private a_2<RxBus> rxBusProvider;

  /**
   * The gson field takes the f_2 value as given.
   */
  public static void injectGson(PushReceiver instance, f_2 gson) {
    instance.gson = gson;
  }

  public static void injectRxBus(PushReceiver instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
