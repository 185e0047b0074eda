/*
 * Dagger Factory for the controller: get() and provide() each build a new controller through
 * TelbeLixFactory, and checkNotNull rejects a null result.
 */
package telbelix;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelbeLixProvider implements Factory<TelbeLixController> {

   private static final TelbeLixProvider INSTANCE= new TelbeLixProvider();

    public static TelbeLixController provide() {
        return Preconditions.checkNotNull(TelbeLixFactory.create(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TelbeLixController get() {

        return TelbeLixProvider.provide();
    }
}
