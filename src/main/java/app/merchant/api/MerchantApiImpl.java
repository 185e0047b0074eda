/*
 * Forwards merchant, menu, config, status and finance requests to two REST service objects,
 * attaching SessionUtil.getSettings() to most calls. For menu categories, menu items and item
 * updates, it reads SessionUtil.isSkuUsable() on every call to choose between the newer endpoint
 * and the legacy one, so a change in that flag affects the next request. Core config requests send
 * header maps built by SessionUtil instead of the settings. The class keeps no mutable state of
 * its own; each method returns the service's Single or Observable directly, so errors arrive
 * through those streams.
 */
package app.merchant.api;

import android.content.Context;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melrara.merchant.data.model.BaseApiResponse;
import com.melrara.merchant.data.model.config.CoreConfigApiResponse;
import com.melrara.merchant.data.model.config.ProfileConfigApiResponse;
import com.melrara.merchant.data.model.menu_item.MenuItemApiResponse;
import com.melrara.merchant.data.model.menu_item.MenuItemCategoryApiResponse;
import com.melrara.merchant.data.model.menu_item.MenuItemUpdateApiResponse;
import com.melrara.merchant.data.model.merchant_profile.MerchantProfileApiResponse;
import com.melrara.merchant.data.model.merchant_stats.MerchantStatApiResponse;
import com.melrara.merchant.data.model.my_finance.FinanceSummaryApiResponse;
import com.melrara.merchant.data.model.my_finance.FinanceTransactionsApiResponse;
import com.melrara.merchant.data.model.my_finance.MerchantBankInfoApiResponse;
import com.melrara.merchant.data.model.my_finance.MerchantTransferApiResponse;
import com.melrara.merchant.data.model.restaurant_status.RestaurantStatusApiResponse;
import com.melrara.merchant.data.model.restaurant_status.RestaurantUpdateStatusApiResponse;

import app.network.SessionUtil;

import java.util.Map;

import log.Logger;

import merchant.api.FinanceApi;
import merchant.api.RestaurantApi;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

public class MerchantApiImpl implements MerchantApi {

    /**
     * Serves the menu, profile, config, statistics, restaurant status and device token calls.
     */
    private final RestaurantApi mMerchantRestService;
    /**
     * Serves the transaction, summary, bank info, transfer and finance report calls.
     */
    private final FinanceApi mFinanceRestService;
    private final Gson mGson;
    private final SessionUtil mSessionUtil;

    public MerchantApiImpl(RestaurantApi mMerchantRestService,
                           FinanceApi mFinanceRestService,
                           Gson gson,
                           SessionUtil mSessionUtil) {
        this.mMerchantRestService = mMerchantRestService;
        this.mFinanceRestService = mFinanceRestService;
        this.mGson = gson;
        this.mSessionUtil = mSessionUtil;
    }

    @Override
    public Single<MenuItemCategoryApiResponse> getMenuCategories() {
        // The flag is read on each call rather than cached, so the endpoint choice always follows
        // the current session.
        if (mSessionUtil.isSkuUsable()) {
            return mMerchantRestService.getMenuCategories(mSessionUtil.getSettings());
        }
        return mMerchantRestService.getMenuCategoriesLegacy(mSessionUtil.getSettings());
    }

    @Override
    public Single<MenuItemUpdateApiResponse> updateMenuItem(Integer menuItemId, Integer autoOaCheck) {
        if (mSessionUtil.isSkuUsable()) {
            return mMerchantRestService.updateMenuItemV3(mSessionUtil.getSettings(), menuItemId, autoOaCheck);
        }
        return mMerchantRestService.updateMenuItem(mSessionUtil.getSettings(), menuItemId, autoOaCheck);
    }

    @Override
    public Single<MerchantProfileApiResponse> getMerchantProfile() {
        return mMerchantRestService.getMerchantProfile(mSessionUtil.getSettings());
    }

    @Override
    public Single<ProfileConfigApiResponse> getProfileConfig(Map<String, String> keyValue) {
        // Each map entry becomes one object holding a fixed client value of 1, the key as name and
        // the value as value. For example, {"a":"b"} becomes
        // [{"client":1,"name":"a","value":"b"}]. Entries appear in the map's iteration order.
        JsonArray statusRequest = new JsonArray();
        try {
            for (Map.Entry<String, String> entry : keyValue.entrySet()) {
                JsonObject jsonObj = new JsonObject();
                jsonObj.addProperty("client", 1);
                jsonObj.addProperty("name", entry.getKey());
                jsonObj.addProperty("value", entry.getValue());
                statusRequest.add(jsonObj);
            }
        } catch (Exception e) {
            // The error is only logged, and whatever the array holds at that point is still sent.
            // A null map throws inside the try, so an empty array is sent.
            Logger.d(e);
        }

        // Despite the getter name, the built array is posted through updateProfileConfig.
        return mMerchantRestService.updateProfileConfig(mSessionUtil.getSettings(), statusRequest);
    }

    @Override
    public Single<MenuItemApiResponse> getMenuItems() {
        if (mSessionUtil.isSkuUsable()) {
            return mMerchantRestService.getMenuListV3(mSessionUtil.getSettings());
        }
        return mMerchantRestService.getMenuList(mSessionUtil.getSettings());

    }

    /**
     * Sends headers built from the given Context, while getCoreConfig() sends app version headers.
     * Both use the same service call.
     */
    public Single<CoreConfigApiResponse> getCoreConfigWithContext(Context context) {
        Map<String, String> map = mSessionUtil.buildDeviceHeaders(context);
        return mMerchantRestService.getCoreConfig(map);
    }

    public Single<CoreConfigApiResponse> getCoreConfig() {
        Map<String, String> map = mSessionUtil.getAppVersionHeaders();
        return mMerchantRestService.getCoreConfig(map);
    }

    /**
     * startEndDates must be non-null. Its first value is passed before its second, after the JSON
     * filter.
     */
    public Observable<FinanceTransactionsApiResponse> getFinanceTransactionsWithFilter(JsonObject jsonParams, Pair<String, String> startEndDates) {
        return mFinanceRestService.listTransactionsByDate(mSessionUtil.getSettings(),
                jsonParams, startEndDates.first, startEndDates.second);
    }

    public Single<FinanceSummaryApiResponse> getFinanceSummary() {
        return mFinanceRestService.getTransactionSummary(mSessionUtil.getSettings());
    }

    public Observable<FinanceTransactionsApiResponse> getFinanceTransactions(JsonObject jsonParams) {
        return mFinanceRestService.listTransactions(mSessionUtil.getSettings(),
                jsonParams);
    }

    public Single<MerchantBankInfoApiResponse> getMerchantBankInfo() {
        return mFinanceRestService.getBankInfo(mSessionUtil.getSettings());
    }

    public Single<MerchantStatApiResponse> getMerchantStats(String filter) {
        return mMerchantRestService.getStatistics(mSessionUtil.getSettings(), filter);
    }

    /**
     * Reads the profile config with the constant 1, the same value written as the client field by
     * the map overload.
     */
    public Single<ProfileConfigApiResponse> getProfileConfig() {
        return mMerchantRestService.getProfileConfig(mSessionUtil.getSettings(),
                1);
    }

    public Single<RestaurantStatusApiResponse> getRestaurantStatus() {
        return mMerchantRestService.getRestaurantStatus(mSessionUtil.getSettings());
    }

    public Single<MerchantTransferApiResponse> getMerchantTransfer(String filter) {
        return mFinanceRestService.transferAmount(mSessionUtil.getSettings(), filter);
    }

    public Observable<BaseApiResponse> getFinanceReport(String from, String to, Integer merchantId) {
        return mFinanceRestService.getFinanceReport(mSessionUtil.getSettings(),
                from, to, merchantId);
    }

    /**
     * deviceType and token are passed through as given, followed by the constant 120.
     */
    public Single<BaseApiResponse> registerDeviceToken(int deviceType, String token) {
        return mMerchantRestService.registerDeviceToken(mSessionUtil.getSettings(),
                deviceType, token, 120);
    }

    public Single<RestaurantUpdateStatusApiResponse> updateRestaurantStatus(Integer status) {
        return mMerchantRestService.updateRestaurantStatus(mSessionUtil.getSettings(), status);
    }


}
