/*
 * Dagger factory that resolves a Context from its provider on each get() and builds a new
 * DefaultOrderViewFactory through OrderViewFactoryModule.
 */
package app.orders.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderViewFactoryProvider implements Factory<OrderViewFactory> {
    private Provider<Context> contextProvider;

    public OrderViewFactoryProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public OrderViewFactory get() {
        return provideOrderViewFactory(contextProvider.get());
    }

    public static OrderViewFactory provideOrderViewFactory(Context context) {
        // Throws NullPointerException with this message if the module returns null, so injected
        // OrderViewFactory values are never null.
        return Preconditions.checkNotNull(
                OrderViewFactoryModule.createOrderViewFactory(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
