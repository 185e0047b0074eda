/*
 * Declares the per-activity injector for ScreenSaverActivity, built through an empty
 * AndroidInjector.Builder subclass.
 */
package app.di2;

import com.melrara.merchant.feature.screen_saver.ScreenSaverActivity;

import dagger.android.AndroidInjector;

public interface ScreenSaverActivitySubcomponent
  extends AndroidInjector<ScreenSaverActivity> {

  abstract class ScreenSaverActivitySubcomponentBuilder
    extends AndroidInjector.Builder<ScreenSaverActivity> {

  }
}
