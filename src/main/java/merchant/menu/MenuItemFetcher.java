/*
 * Declares the two menu lookups; each delivers its response to a caller-supplied MaybeObserver
 * instead of returning a stream.
 */
package merchant.menu;

import com.melrara.merchant.data.model.menu_item.MenuItemApiResponse;
import com.melrara.merchant.data.model.menu_item.MenuItemCategoryApiResponse;

import io.reactivex.rxjava3.core.MaybeObserver;

public interface MenuItemFetcher {
    void getMenuItems(MaybeObserver<MenuItemApiResponse> observer);
    void getMenuItemCategories(MaybeObserver<MenuItemCategoryApiResponse> observer);
}
