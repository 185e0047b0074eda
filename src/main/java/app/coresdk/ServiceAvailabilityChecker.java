/*
 * Probes Google Play services, Huawei Mobile Services and the EMUI API level. Each probe runs
 * inside a try block that turns any Throwable, including a class missing at runtime, into false.
 */
package app.coresdk;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.huawei.hms.api.HuaweiApiAvailability;

import java.lang.reflect.Method;

public class ServiceAvailabilityChecker {

  public boolean isGoogleServicesAvailable(Context context) {
    boolean google = false;
    try {
      final GoogleApiAvailabilityLight gmsAvailability = GoogleApiAvailabilityLight.getInstance();
      final int result = gmsAvailability.isGooglePlayServicesAvailable(context);
      // An update-required or updating result counts as available, alongside SUCCESS.
      google =
          result == ConnectionResult.SUCCESS
              || result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
              || result == ConnectionResult.SERVICE_UPDATING;
    } catch (Throwable e) {
    }

    return google;
  }

  public boolean isEmuiDevice() {
    boolean isEmui = false;
    try {
      // Reads a hidden platform property through reflection. The default of 0 applies when the
      // property is absent, so such a device fails the check, which needs a level above 10.
      final Class<?> systemProperties = Class.forName("android.os.SystemProperties");
      final Method getIntMethod =
          systemProperties.getDeclaredMethod("getInt", String.class, Integer.TYPE);
      if (((Integer)
                      getIntMethod.invoke(systemProperties, "ro.build.hw_emui_api_level", 0))
                  .intValue()
              > 10) {
        isEmui = true;
      }
    } catch (Throwable e) {
    }

    return isEmui;
  }

  public boolean isHuaweiServicesAvailable(Context context) {
    boolean huawei = false;
    try {
      final int mobileServicesAvailable =
          HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context);
      // Any one of the three listed result codes counts as available, and every other code gives
      // false.
      huawei =
          0 == mobileServicesAvailable
              || 9004 == mobileServicesAvailable
              || 2 == mobileServicesAvailable;
    } catch (Throwable e) {
    }

    return huawei;
  }
}
