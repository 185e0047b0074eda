package app.availability;

import android.content.Context;

import cf.d_2;

import og.a_2;

/**
 * Each get() builds a new PrintingViewModel; nothing is cached here.
 */
public final class PrintingViewModel_Factory implements d_2<PrintingViewModel> {
  private final a_2<Context> contextProvider;

  public PrintingViewModel_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrintingViewModel get() {
    return new PrintingViewModel(contextProvider.get());
  }

  public static PrintingViewModel_Factory create(a_2<Context> contextProvider) {
    return new PrintingViewModel_Factory(contextProvider);
  }
}
