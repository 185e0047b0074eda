/*
 * Static provider that creates a new FinanceExportViewImpl around the given Context on each call.
 */
package finance.export;

import android.content.Context;

public abstract class FinanceExportModule {

    public static FinanceExportView provideFinanceExportView(Context context) {
        return new FinanceExportViewImpl(context);
    }
}
