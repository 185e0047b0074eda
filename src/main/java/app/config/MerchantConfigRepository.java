/*
 * Wraps RestaurantApi calls that each take the session settings from SessionUtil. They validate
 * the app with a token, validate it with an encoded device description, and fetch cancel reasons.
 * isAppDeprecatedError inspects a failure from these calls by parsing the HTTP error body with
 * Gson.
 */
package app.config;

import android.os.Build;
import android.util.Base64;

import merchant.api.RestaurantApi;

import com.melrara.merchant.data.model.base_api.ErrorApiResponse;
import com.melrara.merchant.data.model.config.AppValidateApiResponse;
import com.melrara.merchant.data.model.config.OrderCancelReasonsApiResponse;

import app.coresdk.CoreSdk;

import com.google.gson.Gson;

import log.Logger;

import io.reactivex.rxjava3.core.Single;

import app.network.SessionUtil;

import org.json.JSONObject;

import retrofit2.HttpException;

import okhttp3.ResponseBody;

public class MerchantConfigRepository implements ConfigRepository {

  private final Gson mGson;
  private final RestaurantApi mMerchantRestService;
  private final SessionUtil mSessionUtil;

  public MerchantConfigRepository(RestaurantApi merchantRestService,
                                  SessionUtil sessionUtil, Gson gson) {
    this.mMerchantRestService = merchantRestService;
    this.mSessionUtil = sessionUtil;
    this.mGson = gson;
  }

  @Override
  public Single<ResponseBody> validateApp(String tokenId) {
    // Forwards tokenId with the session settings to sendPushTest and returns that Single
    // unchanged.
    return mMerchantRestService.sendPushTest(mSessionUtil.getSettings(), tokenId);
  }

  public final JSONObject buildDeviceInfo() {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("version", "2.27-LG");
      jsonObject.put("vc", 120);
      jsonObject.put("sdk", Build.VERSION.SDK_INT);
      jsonObject.put("make", Build.BRAND);
      jsonObject.put("model", Build.MODEL);

      try {
        // CoreSdk status 1 gives "GMS", 2 gives "HMS", and any other status leaves cms empty. The
        // inner catch takes any Throwable from CoreSdk, so the fields already put stay in the
        // object.
        String cms = "";
        switch (CoreSdk.getStatus()) {
          case 1:
            cms = "GMS";
            break;
          case 2:
            cms = "HMS";
            break;
          default:
            break;
        }
        jsonObject.put("cms", cms);
      } catch (Throwable e) {
        Logger.d(e);
      }
    } catch (Exception e) {
      Logger.d(e);
    }
    return jsonObject;
  }

  /**
   * Only an HTTP error whose body parses to an error code equal to 1005 tells that the app is
   * deprecated.
   */
  public boolean isAppDeprecatedError(Throwable throwable) {
    try {
      if (throwable instanceof HttpException) {
        // string() reads the whole error body, and OkHttp lets a body be read only once. A missing
        // body, unparsable JSON or a null error code throws here or below, lands in the catch and
        // yields false.
        String responseStr = ((HttpException) throwable).response().errorBody().string();
        ErrorApiResponse errorApiResponse
                = mGson.fromJson(responseStr, AppValidateApiResponse.class)
                .getError();
        if (errorApiResponse != null &&
                errorApiResponse.getErrorCode().equals(1005)) {
          return true;
        }
      }
    } catch (Exception e) {
      // The original throwable is kept as the cause, so the logged parse failure can be traced
      // back to the HTTP error.
      Logger.d(new Exception(e.getMessage(), throwable));
    }
    return false;
  }

  public Single<OrderCancelReasonsApiResponse> fetchCancelReasons() {
    return mMerchantRestService.getCancelReasons(mSessionUtil.getSettings(), mSessionUtil.getServiceGroupCode());
  }

  public Single<AppValidateApiResponse> validateAppWithDevice() {
    // The JSON text becomes bytes in the platform default charset, then Base64 with URL_SAFE,
    // which uses - and _ in place of + and /.
    String encodedDeviceInfo = Base64.encodeToString(buildDeviceInfo().toString().getBytes(),
            Base64.URL_SAFE);
    return mMerchantRestService.validateApp(mSessionUtil.getSettings(), encodedDeviceInfo);
  }

}
