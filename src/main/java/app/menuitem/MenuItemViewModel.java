package app.menuitem;

import android.content.Context;
import android.util.Pair;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.u0_2;

import app.common.CleverTapManager;

import app.error.ErrorMapper;

import app.merchant.api.MerchantApi;

import com.melrara.merchant.data.model.menu_item.MenuItemApiResponse;
import com.melrara.merchant.data.model.menu_item.MenuItemCategoryApiResponse;
import com.melrara.merchant.data.model.menu_item.MenuItemUpdateApiResponse;
import com.melrara.merchant.live.R;

import menu.MenuCategory;
import menu.MenuItem2;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import merchant.menu.MenuItemFetcher;

import ui.SingleEventLiveData;

/**
 * Holds the menu categories, menu items and item-status update results for the menu screen. Every
 * subscription is added to compositeDisposable.
 */
public class MenuItemViewModel extends u0_2 {

    private Context mContext;

    private final MerchantApi mRestaurantRepository;
    private nf.a_2 compositeDisposable;
    private final ErrorMapper restExceptionHandler;
    private g0_2<List<MenuItem2>> menuItemListMutableLiveData = new g0_2<>();
    private SingleEventLiveData<Pair<Integer, String>> menuItemApiResponsePairMutableLiveData = new SingleEventLiveData<>();
    private g0_2<List<MenuCategory>> menuCategoriesListMutableLiveData = new g0_2<>();
    private final MenuItemFetcher menuManagerRepo;

    private SingleEventLiveData<Pair<Integer, Pair<Integer, String>>> lastUpdatedMenuItem = new SingleEventLiveData<>();
    private SingleEventLiveData<Pair<Integer, String>> errorEventSingleLiveEvent = new SingleEventLiveData<>();

    public MenuItemViewModel(Context context, MerchantApi restaurantRepository, MenuItemFetcher menuManagerRepo, ErrorMapper restExceptionHandler) {
        this.mContext = context;
        this.mRestaurantRepository = restaurantRepository;
        this.menuManagerRepo = menuManagerRepo;
        this.restExceptionHandler = restExceptionHandler;
        this.compositeDisposable = new nf.a_2();
    }

    @Override
    public void d() {
        super.d();
        if (compositeDisposable != null)
            compositeDisposable.e();
        mContext = null;
    }

    public void clearMenuCategories() {
        // Observers get null here, whereas a failed fetch gives an empty list.
        this.menuCategoriesListMutableLiveData.o(null);
    }

    public void clearMenuItems() {
        this.menuItemListMutableLiveData.o(null);
    }

    public void fetchMenuCategories() {
        mf.i_2<MenuItemCategoryApiResponse> responseObserver = new mf.i_2<MenuItemCategoryApiResponse>() {
            @Override
            public void a(nf.c_2 disposable) {
                // Tracked so that d() can release this request.
                compositeDisposable.a(disposable);
            }

            @Override
            public void onSuccess(MenuItemCategoryApiResponse menuItemCategoryApiResponse) {
                menuCategoriesListMutableLiveData.o(menuItemCategoryApiResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
                // The mapped error is not published here, unlike in fetchMenuItems; observers only
                // see an empty category list.
                restExceptionHandler.mapError(e);
                menuCategoriesListMutableLiveData.o(new ArrayList<>());
            }

            @Override
            public void onComplete() {
            }
        };
        menuManagerRepo.getMenuItemCategories(responseObserver);
    }

    public void fetchMenuItems() {

        mf.i_2<MenuItemApiResponse> responseObserver = new mf.i_2<MenuItemApiResponse>() {
            @Override
            public void a(nf.c_2 disposable) {
                compositeDisposable.a(disposable);
            }

            @Override
            public void onSuccess(MenuItemApiResponse menuItemApiResponse) {
                List<MenuItem2> menuItems = menuItemApiResponse.getMenuItemList();
                menuItemListMutableLiveData.o(menuItems);
            }

            @Override
            public void onError(Throwable e) {
                // A failure is published as an error event, and the list becomes empty rather than
                // null.
                errorEventSingleLiveEvent.o(restExceptionHandler.mapError(e));
                menuItemListMutableLiveData.o(new ArrayList<MenuItem2>());
                Logger.d(e);
            }

            @Override
            public void onComplete() {

            }
        };

        menuManagerRepo.getMenuItems(responseObserver);
    }


    public SingleEventLiveData<Pair<Integer, Pair<Integer, String>>> getLastUpdatedMenuItemLiveData() {
        return lastUpdatedMenuItem;
    }

    public g0_2<List<MenuCategory>> getMenuCategoriesLiveData() {
        return menuCategoriesListMutableLiveData;
    }

    public SingleEventLiveData<Pair<Integer, String>> getMenuItemApiResponseLiveData() {
        return menuItemApiResponsePairMutableLiveData;
    }

    public List<MenuItem2> getMenuItems() {
        // Null before the first load and after clearMenuItems.
        return menuItemListMutableLiveData.e();
    }

    public g0_2<List<MenuItem2>> getMenuItemListLiveData() {
        return menuItemListMutableLiveData;
    }

    /**
     * Sends the status the item still holds as the previous status and the requested status as the
     * updated one.
     */
    public final void trackItemEdit(MenuItem2 mItem, int updatedItem) {
        CleverTapManager.getInstance().newEvent("item_edit")
                .addDefaultProperties()
                .addSessionProperties()
                .addProperty("item_name", mItem.getItemName())
                .addProperty("item_id", mItem.getItemId())
                .addProperty("previous_itemStatus", mItem.getItemStatus())
                .addProperty("updated_itemStatus", updatedItem)
                .addProperty("path", "Food Manager")
                .send();

    }

    /**
     * Status codes map to labels: 0 unavailable, 1 available, 2 sold out. Any other code gets an
     * empty label. The result is posted as (itemId, (code, label)), for example (42, (2, sold-out
     * text)).
     */
    public final void postLastUpdatedMenuItem(Integer menuItemId, Integer updatedMenuItem) {
        String menuItemUpdated = "";
        switch (updatedMenuItem) {
            case 0:
                menuItemUpdated = mContext.getString(R.string.menuitem_unavailable);
                break;
            case 1:
                menuItemUpdated = mContext.getString(R.string.menuitem_available);
                break;
            case 2:
                menuItemUpdated = mContext.getString(R.string.menuitem_soldout);
                break;
        }
        lastUpdatedMenuItem.o(Pair.create(menuItemId, Pair.create(updatedMenuItem, menuItemUpdated)));
    }

    /**
     * Result codes posted to menuItemApiResponsePairMutableLiveData: 1 is success, 2 means the
     * item update itself failed, 3 carries a request-level or unknown error message.
     */
    public void updateMenuItemStatus(final MenuItem2 item, final Integer updatedMenuItem) {

        nf.c_2 disposable = mRestaurantRepository.updateMenuItem(item.getItemId(), updatedMenuItem)
                .o(fg.a_2.b())
                .l(lf.b_2.c())
                .p(
                        new cg.c_2<MenuItemUpdateApiResponse>() {
                            @Override
                            public void onSuccess(MenuItemUpdateApiResponse menuItemUpdateApiResponse) {
                                // Any exception while reading the response, such as a null status
                                // or null error object, is only logged, and no result is posted.
                                try {
                                    if (menuItemUpdateApiResponse != null)
                                        if (menuItemUpdateApiResponse.getReqStatus().equals("success")) {
                                            if (menuItemUpdateApiResponse.getMenuUpdateItem() != null) {
                                                if (menuItemUpdateApiResponse.getMenuUpdateItem().getStatus().equals("success")) {

                                                    // Only a fully successful update is tracked and
                                                    // reported as the last updated item.
                                                    menuItemApiResponsePairMutableLiveData.o(Pair.create(1, "Menu Updated Successfully!"));
                                                    trackItemEdit(item, updatedMenuItem);
                                                    postLastUpdatedMenuItem(item.getItemId(), updatedMenuItem);
                                                } else {
                                                    menuItemApiResponsePairMutableLiveData.o(Pair.create(2, "Menu Update Failed!"));
                                                }
                                            } else {
                                                //Invalid menu item data
                                                menuItemApiResponsePairMutableLiveData.o(Pair.create(2, "Menu Update Failed!"));
                                            }
                                        } else {
                                            //Error- errorMsg
                                            menuItemApiResponsePairMutableLiveData.o(Pair.create(3, menuItemUpdateApiResponse.getError().getMessage()));
                                        }
                                    else {
                                        //"Null"
                                        menuItemApiResponsePairMutableLiveData.o(Pair.create(3, "Oops! Something went wrong!"));
                                    }
                                } catch (Exception e) {
                                    Logger.d(e);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.d(e);
                                // Transport failures always produce code 3 with generic text,
                                // never the server's message.
                                menuItemApiResponsePairMutableLiveData.o(Pair.create(3, "Oops! Something went wrong!"));
                            }
                        }
                );
        // Tracked so that d() disposes it if the view model is cleared before the call completes.
        compositeDisposable.a(disposable);
    }

}
