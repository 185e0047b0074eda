/*
 * Declares an injector for ConnectionAlertActivity, with an empty builder that takes its seed and
 * build steps from AndroidInjector.Builder.
 */
package app.di2;

import com.melrara.merchant.feature.connection_alert.ConnectionAlertActivity;

import dagger.android.AndroidInjector;

public interface ConnectionAlertActivitySubcomponent
  extends AndroidInjector<ConnectionAlertActivity> {

  abstract class ConnectionAlertActivitySubcomponentBuilder
    extends AndroidInjector.Builder<ConnectionAlertActivity> {

  }
}
