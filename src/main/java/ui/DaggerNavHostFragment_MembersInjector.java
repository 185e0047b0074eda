/*
 * A static method assigns the given DispatchingAndroidInjector to a DaggerNavHostFragment's
 * childFragmentInjector field, in the same way as the injectors for the other fragment bases in
 * this package.
 */
package ui;

import androidx.fragment.app.Fragment;

import com.melrara.merchant.base.DaggerNavHostFragment;

import dagger.android.DispatchingAndroidInjector;

public final class DaggerNavHostFragment_MembersInjector {
  private javax.inject.Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  public static void injectChildFragmentInjector(DaggerNavHostFragment instance,
      DispatchingAndroidInjector<Object> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }
}
