/*
 * Runs one-time device checks and keeps the results in static fields that the static getters read.
 * init builds an instance, checks Google and Huawei services, then emulator traits, then root
 * signs, and only then sets initialized. Until that point getStatus, isGoogleAvailable and
 * isRooted throw the error from notInitializedError. status is derived from the two service flags
 * by updateStatus, which checkServices calls once both flags are set.
 */
package app.coresdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.File;

public class CoreSdk {
  public static final int STATUS_ALL_AVAILABLE = 1;
  public static final int STATUS_HMS_MISSING_SAFE_DETECT = 2;
  public static final int STATUS_ALL_UNAVAILABLE = 0;

  public static boolean initialized = false;
  public static boolean debugEnabled = false;
  public static boolean googleAvailable = false;
  public static boolean huaweiAvailable = false;
  public static boolean rooted = false;
  public static boolean emulator = false;

  public static int status = 0;

  public final ServiceAvailabilityChecker checker = new ServiceAvailabilityChecker();

  public static int getStatus() {
    if (!isInitialized()) {
      throw notInitializedError();
    }

    return status;
  }

  /**
   * Initialize the SDK. You should call this method before using any other methods.
   *
   * @param context context used for the device checks
   */
  public static void init(Context context, boolean debugEnabled) {
    // A second call returns at once, so a later debugEnabled value or context has no effect once
    // initialization has finished.
    if (isInitialized()) {
      return;
    }

    CoreSdk.debugEnabled = debugEnabled;

    final CoreSdk sdk = new CoreSdk();
    sdk.checkServices(context);
    sdk.checkEmulator(context);
    sdk.checkRoot();

    // Set last, so during init checkGoogleServices and checkHuaweiServices skip their own
    // updateStatus and checkServices computes status once from both flags.
    initialized = true;
  }

  /**
   * Returns true if Google Play Services is available on this device.
   */
  public static boolean isGoogleAvailable() {
    if (!isInitialized()) {
      throw notInitializedError();
    }

    return googleAvailable;
  }

  public static boolean isInitialized() {
    return initialized;
  }

  public static boolean isRooted() {
    if (!isInitialized()) {
      throw notInitializedError();
    }

    return rooted;
  }

  public static IllegalStateException notInitializedError() {
    return new IllegalStateException("Core Mobile SDK has not been initialized.");
  }

  @SuppressLint("HardwareIds")
  public void checkEmulator(Context context) {
    // Any single trait marks an emulator, including a null android_id setting.
    emulator =
        Build.PRODUCT.contains("sdk")
            || Build.HARDWARE.contains("goldfish")
            || Build.HARDWARE.contains("ranchu")
            || Settings.Secure.getString(context.getContentResolver(), "android_id") == null;
  }

  public void checkGoogleServices(Context context) {
    googleAvailable = checker.isGoogleServicesAvailable(context);

    // After init, rechecking one service refreshes status at once.
    if (isInitialized()) {
      updateStatus();
    }
  }

  public void checkHuaweiServices(Context context) {
    // Huawei counts only when HMS reports usable and the EMUI check also passes.
    huaweiAvailable = checker.isHuaweiServicesAvailable(context) && checker.isEmuiDevice();

    if (isInitialized()) {
      updateStatus();
    }
  }

  public void checkServices(Context context) {
    checkGoogleServices(context);
    checkHuaweiServices(context);

    updateStatus();
  }

  public void checkRoot() {
    // test-keys in the build tags marks the device rooted without checking any files. Otherwise
    // the first existing su path ends the loop, and if none exists rooted keeps its previous
    // value.
    if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
      rooted = true;
      return;
    }

    for (String path :
        new String[] {
          "/system/app/Superuser.apk",
          "/sbin/su",
          "/system/bin/su",
          "/system/xbin/su",
          "/data/local/xbin/su",
          "/data/local/bin/su",
          "/system/sd/xbin/su",
          "/system/bin/failsafe/su",
          "/data/local/su",
          "/su/bin/su"
        }) {
      if (new File(path).exists()) {
        rooted = true;
        return;
      }
    }
  }

  public final void updateStatus() {
    if (huaweiAvailable) {
      // Example: Huawei and Google both true with debugEnabled false gives 2, and only with
      // debugEnabled true as well does it give 1. Huawei false with Google true gives 1, and both
      // false gives 0.
      status = debugEnabled && googleAvailable ? CoreSdk.STATUS_ALL_AVAILABLE : CoreSdk.STATUS_HMS_MISSING_SAFE_DETECT;
    } else if (googleAvailable) {
      status = CoreSdk.STATUS_ALL_AVAILABLE;
    } else {
      status = CoreSdk.STATUS_ALL_UNAVAILABLE;
    }
  }
}
