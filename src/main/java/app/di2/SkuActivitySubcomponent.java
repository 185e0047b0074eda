/*
 * Declares the per-activity injector for SkuActivity, built through an empty
 * AndroidInjector.Builder subclass.
 */
package app.di2;

import com.melrara.merchant.feature.sku_manager.SkuActivity;

import dagger.android.AndroidInjector;

public interface SkuActivitySubcomponent
  extends AndroidInjector<SkuActivity> {

  abstract class SkuActivitySubcomponentBuilder
    extends AndroidInjector.Builder<SkuActivity> {

  }
}
