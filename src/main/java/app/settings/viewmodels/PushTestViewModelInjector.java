/*
 * Static helpers that write dependencies straight into PushTestViewModel's public fields.
 */
package app.settings.viewmodels;

import com.google.gson.Gson;

import app.config.ConfigRepository;

import javax.inject.Provider;

public final class PushTestViewModelInjector {
  private Provider<ConfigRepository> commonRepositoryProvider;

  private Provider<Gson> mGsonProvider;

  /**
   * Performs plain field assignment; it neither validates nor copies the argument.
   */
  public static void injectCommonRepository(PushTestViewModel instance,
      ConfigRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  public static void injectGson(PushTestViewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
