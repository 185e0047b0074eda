package merchant.menu;

import com.melrara.merchant.data.model.menu_item.MenuItemApiResponse;
import com.melrara.merchant.data.model.menu_item.MenuItemCategoryApiResponse;

import mf.i_2;

/**
 * Loads menu items and menu categories, delivering each response to the supplied observer.
 */
public interface MenuItemFetcher {
    void getMenuItems(i_2<MenuItemApiResponse> observer);
    void getMenuItemCategories(i_2<MenuItemCategoryApiResponse> observer);
}
