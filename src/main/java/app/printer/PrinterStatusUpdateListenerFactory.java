/*
 * Dagger-style factory that builds the printer StatusUpdateListener from a provided Context via
 * PrinterStatusUpdateListenerModule.
 */
package app.printer;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jpos.events.StatusUpdateListener;

public final class PrinterStatusUpdateListenerFactory implements Factory<StatusUpdateListener> {

    private Provider<Context> contextProvider;

    public PrinterStatusUpdateListenerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public StatusUpdateListener get() {
        // A new listener is made on each call, with a Context freshly taken from the provider.
        return provideStatusUpdateListener(contextProvider.get());
    }

    public static StatusUpdateListener provideStatusUpdateListener(Context context) {
        // A null result from the module raises an error with this message rather than being
        // returned.
        return Preconditions.checkNotNull(PrinterStatusUpdateListenerModule.provideStatusUpdateListener(context),"Cannot return null from a non-@Nullable @Provides method");
    }
    
}
