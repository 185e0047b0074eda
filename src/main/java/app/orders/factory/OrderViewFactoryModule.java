package app.orders.factory;

import android.content.Context;

/**
 * Dagger module for providing OrderViewFactory.
 */
public abstract class OrderViewFactoryModule {

    /**
     * Provides the default OrderViewFactory implementation.
     *
     * @param context context for the factory
     * @return OrderViewFactory instance
     */
    public static OrderViewFactory createOrderViewFactory(Context context) {
        // Every call returns a new DefaultOrderViewFactory bound to the given context.
        return new DefaultOrderViewFactory(context);
    }
}
