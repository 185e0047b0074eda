package ui;

import androidx.fragment.app.Fragment;

import com.melrara.merchant.base.DaggerNavHostFragment;

import dagger.android.DispatchingAndroidInjector;

public final class DaggerNavHostFragment_MembersInjector {
  private og.a_2<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * DaggerNavHostFragment sits in another package, so childFragmentInjector must stay public for
   * this assignment.
   */
  public static void injectChildFragmentInjector(DaggerNavHostFragment instance,
      DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }
}
