/*
 * Dagger-style factory that produces the printer ErrorListener by handing a Context from its
 * provider to PrinterErrorListenerModule.
 */
package app.printer;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jpos.events.ErrorListener;

public final class PrinterErrorListenerFactory implements Factory<ErrorListener> {

    private Provider<Context> contextProvider;

    public PrinterErrorListenerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ErrorListener get() {
        // Every call fetches a Context and builds a new listener; nothing is cached.
        return provideErrorListener(contextProvider.get());
    }

    public static ErrorListener provideErrorListener(Context context) {
        // Throws with the given message if the module returns null, instead of handing null to the
        // caller.
        return Preconditions.checkNotNull(PrinterErrorListenerModule.provideErrorListener(context),"Cannot return null from a non-@Nullable @Provides method");
    }

}
