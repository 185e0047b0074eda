/*
 * Dagger factory that creates a PushTestViewModel with no constructor arguments. It then sets its
 * repository and Gson fields through PushTestViewModelInjector.
 */
package app.settings.viewmodels;

import dagger.internal.Factory;

import com.google.gson.Gson;

import app.config.ConfigRepository;

import javax.inject.Provider;

public final class PushTestViewModelFactory implements Factory<PushTestViewModel> {
  private final Provider<ConfigRepository> commonRepositoryProvider;

  private final Provider<Gson> mGsonProvider;

  public PushTestViewModelFactory(Provider<ConfigRepository> commonRepositoryProvider,
      Provider<Gson> mGsonProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static PushTestViewModelFactory create(
      Provider<ConfigRepository> commonRepositoryProvider, Provider<Gson> mGsonProvider) {
    return new PushTestViewModelFactory(commonRepositoryProvider, mGsonProvider);
  }

  @Override
  public PushTestViewModel get() {
    // A new instance is made on every get call, and each provider is queried once per call.
    PushTestViewModel instance = new PushTestViewModel();
    // Both fields must be set before the view model's sendPushTest is used; this happens here,
    // before the instance is returned.
    PushTestViewModelInjector.injectCommonRepository(instance, commonRepositoryProvider.get());
    PushTestViewModelInjector.injectGson(instance, mGsonProvider.get());
    return instance;
  }
}
