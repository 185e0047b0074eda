/*
 * Declares the per-activity injector for OrderDetailActivity, built through an empty
 * AndroidInjector.Builder subclass.
 */
package app.di2;

import com.melrara.merchant.feature.merchant_orders.jalvavia.OrderDetailActivity;

import dagger.android.AndroidInjector;

public interface OrderDetailActivitySubcomponent
  extends AndroidInjector<OrderDetailActivity> {

  abstract class OrderDetailActivitySubcomponentBuilder
    extends AndroidInjector.Builder<OrderDetailActivity> {

  }
}
