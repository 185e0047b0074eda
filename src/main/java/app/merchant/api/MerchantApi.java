package app.merchant.api;

import com.melrara.merchant.data.model.config.ProfileConfigApiResponse;
import com.melrara.merchant.data.model.menu_item.MenuItemApiResponse;
import com.melrara.merchant.data.model.menu_item.MenuItemCategoryApiResponse;
import com.melrara.merchant.data.model.menu_item.MenuItemUpdateApiResponse;
import com.melrara.merchant.data.model.merchant_profile.MerchantProfileApiResponse;

import java.util.Map;

import reactive.ApiObservable;

/**
 * Merchant menu, profile and config calls. The implementation picks a versioned or a legacy
 * endpoint based on whether the session is authenticated.
 */
public interface MerchantApi {

    ApiObservable<MenuItemCategoryApiResponse> getMenuCategories();

    ApiObservable<MenuItemUpdateApiResponse> updateMenuItem(Integer menuItemId, Integer autoOaCheck);

    ApiObservable<MerchantProfileApiResponse> getMerchantProfile();

    /**
     * Each map entry becomes one setting, and all entries are sent together in a single request.
     */
    ApiObservable<ProfileConfigApiResponse> updateProfileConfig(Map<String, String> keyValue);

    ApiObservable<MenuItemApiResponse> getMenuItems();

}
