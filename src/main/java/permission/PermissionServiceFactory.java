package permission;

import android.content.Context;

import cf.d_2;
import cf.h_2;

import og.a_2;

/**
 * Supplies PermissionService through PermissionModule, using the context taken from
 * contextProvider.
 */
public final class PermissionServiceFactory implements d_2<PermissionService> {
    private final a_2<Context> contextProvider;

    public PermissionServiceFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PermissionServiceFactory create(a_2<Context> contextProvider) {
        return new PermissionServiceFactory(contextProvider);
    }

    public static PermissionService provideInstance(Context context) {
        return h_2.c(PermissionModule.providePermissionService(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PermissionService get() {
        // Each get() reads the provider again and builds a fresh service. Nothing is cached here.
        return provideInstance(contextProvider.get());
    }
}
