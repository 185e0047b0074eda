package app.perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class PerfComponent implements v8.b_2 {
  public og.a_2<d7.e_2> settingsProvider;

  public og.a_2<i8.b_2<h9.q_2>> loggerProvider;

  public og.a_2<j8.g_2> appStateMonitorProvider;

  public og.a_2<i8.b_2<e5.g_2>> remoteConfigListenerProvider;

  public og.a_2<RemoteConfigManager> remoteConfigManagerProvider;

  public og.a_2<u8.a_2> cacheManagerProvider;

  public og.a_2<SessionManager> sessionManagerProvider;

  public og.a_2<s8.e_2> perfConfigProvider;

  public PerfComponent(w8.a_2 perfModuleParam) {
    initialize(perfModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public s8.e_2 a() {
    return perfConfigProvider.get();
  }

  public final void initialize(w8.a_2 perfModuleParam) {
    this.settingsProvider = w8.c_2.a(perfModuleParam);
    this.loggerProvider = w8.e_2.a(perfModuleParam);
    this.appStateMonitorProvider = w8.d_2.a(perfModuleParam);
    this.remoteConfigListenerProvider = w8.h_2.a(perfModuleParam);
    this.remoteConfigManagerProvider = w8.f_2.a(perfModuleParam);
    this.cacheManagerProvider = w8.b_2.a(perfModuleParam);
    this.sessionManagerProvider = w8.g_2.a(perfModuleParam);
    // Every provider passed to s8.g_2.a is assigned above, so these assignments must stay before
    // this line; the result is then wrapped by cf.c_2.
    this.perfConfigProvider = cf.c_2.a(s8.g_2.a(settingsProvider, loggerProvider, appStateMonitorProvider, remoteConfigListenerProvider, remoteConfigManagerProvider, cacheManagerProvider, sessionManagerProvider));
  }

  public static final class Builder {
    public w8.a_2 perfModule;

    public Builder() {
    }

    public v8.b_2 build() {
      // The module goes through cf.h_2.a with its class before construction, so this check sees a
      // null module if setModule was never called.
      cf.h_2.a(perfModule, w8.a_2.class);
      return new PerfComponent(perfModule);
    }

    public Builder setModule(w8.a_2 perfModule) {
      this.perfModule = cf.h_2.b(perfModule);
      return this;
    }
  }
}
