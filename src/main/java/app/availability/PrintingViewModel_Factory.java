/*
 * Builds a PrintingViewModel for Dagger, asking the provider for a Context on each get call, so
 * every call returns a new view model.
 */
package app.availability;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrintingViewModel_Factory implements Factory<PrintingViewModel> {
  private final Provider<Context> contextProvider;

  public PrintingViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrintingViewModel get() {
    return new PrintingViewModel(contextProvider.get());
  }

  public static PrintingViewModel_Factory create(Provider<Context> contextProvider) {
    return new PrintingViewModel_Factory(contextProvider);
  }
}
