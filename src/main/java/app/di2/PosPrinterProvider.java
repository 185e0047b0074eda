/*
 * Supplies a POSPrinter. get() takes the Context from the injected provider and passes it to
 * NetworkModule.providePosPrinter, which constructs a new printer on each call. A null result
 * would stop at checkNotNull with a NullPointerException.
 */
package app.di2;

import android.content.Context;

import jpos.POSPrinter;

public final class PosPrinterProvider implements dagger.internal.Factory<POSPrinter> {
  private final javax.inject.Provider<Context> contextProvider;

  public PosPrinterProvider(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public POSPrinter get() {
    return proxyProvidePosPrinter(contextProvider.get());
  }

  public static PosPrinterProvider create(javax.inject.Provider<Context> contextProvider) {
    return new PosPrinterProvider(contextProvider);
  }

  public static POSPrinter proxyProvidePosPrinter(Context context) {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.providePosPrinter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
