/*
 * Declares the per-activity injector for MainActivity, built through an empty
 * AndroidInjector.Builder subclass.
 */
package app.di2;

import com.melrara.merchant.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent
  extends AndroidInjector<MainActivity> {

    abstract class MainActivitySubcomponentBuilder
      extends AndroidInjector.Builder<MainActivity> {

    }
}
