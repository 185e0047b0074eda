/*
 * Dagger factory that produces the PermissionService. On each get it resolves a Context from its
 * provider and passes it to PermissionModule, which builds a fresh StoragePermissionService. A
 * null result is turned into a NullPointerException with the given message instead of being
 * returned.
 */
package permission;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionServiceFactory implements Factory<PermissionService> {
    private final Provider<Context> contextProvider;

    public PermissionServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PermissionServiceFactory create(Provider<Context> contextProvider) {
        return new PermissionServiceFactory(contextProvider);
    }

    /**
     * Usable without a factory instance. If the module ever returned null, checkNotNull would
     * throw rather than hand null to the injector.
     */
    public static PermissionService provideInstance(Context context) {
        return Preconditions.checkNotNull(PermissionModule.providePermissionService(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PermissionService get() {
        return provideInstance(contextProvider.get());
    }
}
