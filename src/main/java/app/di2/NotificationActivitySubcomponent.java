/*
 * Declares the per-activity injector for NotificationActivity, built through an empty
 * AndroidInjector.Builder subclass.
 */
package app.di2;

import com.melrara.merchant.NotificationActivity;

import dagger.android.AndroidInjector;

public interface NotificationActivitySubcomponent
  extends AndroidInjector<NotificationActivity> {

  abstract class NotificationActivitySubcomponentBuilder
    extends AndroidInjector.Builder<NotificationActivity> {

  }
}
