package ui;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Injects members into {@link InjectableFragment}.
 */
public final class InjectableFragment_MembersInjector {
    private og.a_2<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    /**
     * Assigns the field directly, so it must stay visible to package ui.
     */
    public static void injectChildFragmentInjector(InjectableFragment instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }
}
