/*
 * Writes a DispatchingAndroidInjector into InjectableFragment's public field, which
 * androidInjector then returns for child fragments; no null check is made.
 */
package ui;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Injects members into {@link InjectableFragment}.
 */
public final class InjectableFragment_MembersInjector {
    private javax.inject.Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

    public static void injectChildFragmentInjector(InjectableFragment instance, DispatchingAndroidInjector<Object> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }
}
