/*
 * Dagger factory that takes a Context from its provider on each get() and passes it to
 * FinanceExportModule, throwing with the standard Preconditions message if the result is null.
 * Each call yields a new FinanceExportViewImpl, because the module creates one per call.
 */
package finance.export;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinanceExportViewFactory implements Factory<FinanceExportView> {
  private Provider<Context> contextProvider;

  public FinanceExportViewFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FinanceExportView get() {
    return provideFinanceExportView(contextProvider.get());
  }

  public static FinanceExportView provideFinanceExportView(Context context) {
    return Preconditions.checkNotNull(FinanceExportModule.provideFinanceExportView(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
