package finance.export;

import android.content.Context;

import cf.d_2;
import cf.h_2;

import og.a_2;

public final class FinanceExportViewFactory implements d_2<FinanceExportView> {
  private a_2<Context> contextProvider;

  @Override
  public FinanceExportView get() {
    // Every get() builds a new view from the current Context.
    return provideFinanceExportView(contextProvider.get());
  }

  public static FinanceExportView provideFinanceExportView(Context context) {
    return h_2.c(FinanceExportModule.provideFinanceExportView(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
