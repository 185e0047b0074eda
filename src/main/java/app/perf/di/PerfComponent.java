/*
 * Wires the Firebase Performance object graph by hand. The constructor runs initialize, which
 * builds one provider per FirebasePerformanceModule factory and then combines all seven into
 * perfConfigProvider. getFirebasePerformance reads that provider. Builder requires setModule
 * before build, because build rejects a missing module.
 */
package app.perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import dagger.internal.Providers;

public final class PerfComponent implements com.google.firebase.perf.injection.components.FirebasePerformanceComponent {
  /**
   * Supplies the module's FirebaseApp and is the first argument to the FirebasePerformance
   * factory.
   */
  public javax.inject.Provider<com.google.firebase.FirebaseApp> settingsProvider;

  /**
   * Holds a lazy com.google.firebase.inject.Provider of RemoteConfigComponent, not the component
   * itself.
   */
  public javax.inject.Provider<com.google.firebase.inject.Provider<com.google.firebase.remoteconfig.RemoteConfigComponent>> loggerProvider;

  /**
   * Supplies the FirebaseInstallationsApi from the module.
   */
  public javax.inject.Provider<com.google.firebase.installations.FirebaseInstallationsApi> appStateMonitorProvider;

  /**
   * Holds a lazy com.google.firebase.inject.Provider of the TransportFactory.
   */
  public javax.inject.Provider<com.google.firebase.inject.Provider<com.google.android.datatransport.TransportFactory>> remoteConfigListenerProvider;

  /**
   * Supplies the RemoteConfigManager from the module.
   */
  public javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * Supplies the ConfigResolver from the module.
   */
  public javax.inject.Provider<com.google.firebase.perf.config.ConfigResolver> cacheManagerProvider;

  /**
   * Supplies the SessionManager from the module.
   */
  public javax.inject.Provider<SessionManager> sessionManagerProvider;

  /**
   * Because DoubleCheck wraps it, the first get builds FirebasePerformance, and every later get on
   * this component returns that same instance.
   */
  public javax.inject.Provider<com.google.firebase.perf.FirebasePerformance> perfConfigProvider;

  /**
   * Every provider field is filled before the constructor returns, so the getter can be used on
   * any built component.
   */
  public PerfComponent(com.google.firebase.perf.injection.modules.FirebasePerformanceModule perfModuleParam) {
    initialize(perfModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public com.google.firebase.perf.FirebasePerformance getFirebasePerformance() {
    // Repeated calls return the one cached instance from the DoubleCheck wrapper.
    return perfConfigProvider.get();
  }

  public final void initialize(com.google.firebase.perf.injection.modules.FirebasePerformanceModule perfModuleParam) {
    this.settingsProvider = com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesFirebaseAppFactory.create(perfModuleParam);
    this.loggerProvider = com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesRemoteConfigComponentFactory.create(perfModuleParam);
    this.appStateMonitorProvider = com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesFirebaseInstallationsFactory.create(perfModuleParam);
    this.remoteConfigListenerProvider = com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesTransportFactoryProviderFactory.create(perfModuleParam);
    this.remoteConfigManagerProvider = com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesRemoteConfigManagerFactory.create(perfModuleParam);
    this.cacheManagerProvider = com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesConfigResolverFactory.create(perfModuleParam);
    this.sessionManagerProvider = com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesSessionManagerFactory.create(perfModuleParam);
    // Every provider passed to com.google.firebase.perf.FirebasePerformance_Factory.a is assigned above, so these assignments must stay before
    // this line; the result is then wrapped by dagger.internal.DoubleCheck.
    this.perfConfigProvider = dagger.internal.DoubleCheck.provider(com.google.firebase.perf.FirebasePerformance_Factory.create(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(appStateMonitorProvider), Providers.asDaggerProvider(remoteConfigListenerProvider), Providers.asDaggerProvider(remoteConfigManagerProvider), Providers.asDaggerProvider(cacheManagerProvider), Providers.asDaggerProvider(sessionManagerProvider)));
  }

  public static final class Builder {
    /**
     * Stays null until setModule is called.
     */
    public com.google.firebase.perf.injection.modules.FirebasePerformanceModule perfModule;

    public Builder() {
    }

    public com.google.firebase.perf.injection.components.FirebasePerformanceComponent build() {
      // The module goes through dagger.internal.Preconditions.a with its class before construction, so this check sees a
      // null module if setModule was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(perfModule, com.google.firebase.perf.injection.modules.FirebasePerformanceModule.class);
      // Each build call creates a new component with its own providers, so two components do not
      // share a FirebasePerformance instance.
      return new PerfComponent(perfModule);
    }

    public Builder setModule(com.google.firebase.perf.injection.modules.FirebasePerformanceModule perfModule) {
      // A null module fails here, when it is passed in, rather than later at build.
      this.perfModule = dagger.internal.Preconditions.checkNotNull(perfModule);
      return this;
    }
  }
}
