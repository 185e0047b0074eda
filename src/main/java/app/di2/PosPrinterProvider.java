package app.di2;

import android.content.Context;

import jpos.POSPrinter;

/**
 * Each get() builds a new POSPrinter from whatever Context the provider returns at that time.
 */
public final class PosPrinterProvider implements cf.d_2<POSPrinter> {
  private final og.a_2<Context> contextProvider;

  public PosPrinterProvider(og.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public POSPrinter get() {
    return proxyProvidePosPrinter(contextProvider.get());
  }

  public static PosPrinterProvider create(og.a_2<Context> contextProvider) {
    return new PosPrinterProvider(contextProvider);
  }

  public static POSPrinter proxyProvidePosPrinter(Context context) {
    return cf.h_2.c(NetworkModule.providePosPrinter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
