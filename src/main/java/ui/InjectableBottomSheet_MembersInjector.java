/*
 * Writes a DispatchingAndroidInjector into InjectableBottomSheet's public field, which
 * androidInjector then returns for child fragments; no null check is made.
 */
package ui;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Injects members into {@link InjectableBottomSheet}.
 */
public final class InjectableBottomSheet_MembersInjector {
    private javax.inject.Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

    public static void injectChildFragmentInjector(InjectableBottomSheet instance, DispatchingAndroidInjector<Object> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }
}
