/*
 * Declares the merchant backend calls made through this type: menu categories and items, a menu
 * item update, the merchant profile, and a profile config write. Each call returns an RxJava
 * Single, which delivers one response or an error.
 */
package app.merchant.api;

import com.melrara.merchant.data.model.config.ProfileConfigApiResponse;
import com.melrara.merchant.data.model.menu_item.MenuItemApiResponse;
import com.melrara.merchant.data.model.menu_item.MenuItemCategoryApiResponse;
import com.melrara.merchant.data.model.menu_item.MenuItemUpdateApiResponse;
import com.melrara.merchant.data.model.merchant_profile.MerchantProfileApiResponse;

import java.util.Map;

import io.reactivex.rxjava3.core.Single;

public interface MerchantApi {

    Single<MenuItemCategoryApiResponse> getMenuCategories();

    /**
     * The implementation passes menuItemId and autoOaCheck through unchanged to whichever update
     * endpoint it picks.
     */
    Single<MenuItemUpdateApiResponse> updateMenuItem(Integer menuItemId, Integer autoOaCheck);

    Single<MerchantProfileApiResponse> getMerchantProfile();

    /**
     * Each key and value in keyValue becomes one config entry in the request body.
     */
    Single<ProfileConfigApiResponse> getProfileConfig(Map<String, String> keyValue);

    Single<MenuItemApiResponse> getMenuItems();

}
