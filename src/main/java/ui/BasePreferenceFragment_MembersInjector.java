package ui;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Injects members into {@link BasePreferenceFragment}.
 */
public final class BasePreferenceFragment_MembersInjector {
   private og.a_2<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

   /**
    * Assigns the public field directly, so it must stay visible to package ui.
    */
   public static void injectChildFragmentInjector(BasePreferenceFragment instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
      instance.childFragmentInjector = childFragmentInjector;
   }
}
