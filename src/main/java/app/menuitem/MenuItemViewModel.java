/*
 * Holds the menu screen's state as LiveData: category and item lists loaded through the menu
 * fetcher, and item status changes sent through the merchant API. A failed fetch publishes an
 * empty list, and a failed item fetch also emits a mapped error event. A status update posts a
 * (code, message) result; on full success it then sends an analytics event and posts the item id
 * with its new status and label. All subscriptions go into one CompositeDisposable, which
 * onCleared clears before dropping the context.
 */
package app.menuitem;

import android.content.Context;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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

public class MenuItemViewModel extends ViewModel {

    /**
     * Only used to resolve status labels in postLastUpdatedMenuItem; onCleared sets it to null, so
     * that method relies on running before clearing.
     */
    private Context mContext;

    private final MerchantApi mRestaurantRepository;
    private io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable;
    private final ErrorMapper restExceptionHandler;
    private MutableLiveData<List<MenuItem2>> menuItemListMutableLiveData = new MutableLiveData<>();
    /**
     * Update results as (code, message): 1 for success, 2 when the server rejected the item change
     * or sent no item result, 3 for a request error, a missing response or a non-success request
     * status with its error text.
     */
    private SingleEventLiveData<Pair<Integer, String>> menuItemApiResponsePairMutableLiveData = new SingleEventLiveData<>();
    private MutableLiveData<List<MenuCategory>> menuCategoriesListMutableLiveData = new MutableLiveData<>();
    private final MenuItemFetcher menuManagerRepo;

    /**
     * After a successful update, emits (item id, (new status, status label)).
     */
    private SingleEventLiveData<Pair<Integer, Pair<Integer, String>>> lastUpdatedMenuItem = new SingleEventLiveData<>();
    /**
     * Gets the mapped error from a failed item fetch only; category fetch errors are mapped but
     * not emitted.
     */
    private SingleEventLiveData<Pair<Integer, String>> errorEventSingleLiveEvent = new SingleEventLiveData<>();

    public MenuItemViewModel(Context context, MerchantApi restaurantRepository, MenuItemFetcher menuManagerRepo, ErrorMapper restExceptionHandler) {
        this.mContext = context;
        this.mRestaurantRepository = restaurantRepository;
        this.menuManagerRepo = menuManagerRepo;
        this.restExceptionHandler = restExceptionHandler;
        this.compositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Clearing disposes pending subscriptions so their callbacks no longer fire into this
        // cleared model.
        if (compositeDisposable != null)
            compositeDisposable.clear();
        mContext = null;
    }

    /**
     * Null here differs from the empty list a failed fetch sets, so observers can tell a cleared
     * list from an empty one.
     */
    public void clearMenuCategories() {
        this.menuCategoriesListMutableLiveData.setValue(null);
    }

    public void clearMenuItems() {
        this.menuItemListMutableLiveData.setValue(null);
    }

    public void fetchMenuCategories() {
        io.reactivex.rxjava3.core.MaybeObserver<MenuItemCategoryApiResponse> responseObserver = new io.reactivex.rxjava3.core.MaybeObserver<MenuItemCategoryApiResponse>() {
            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                // Registering the subscription lets onCleared dispose it.
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(MenuItemCategoryApiResponse menuItemCategoryApiResponse) {
                // LiveData setValue must run on the main thread, so this callback has to be
                // delivered there.
                menuCategoriesListMutableLiveData.setValue(menuItemCategoryApiResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
                restExceptionHandler.mapError(e);
                // The mapped error is discarded; the empty list still gives observers a value
                // after a failure.
                menuCategoriesListMutableLiveData.setValue(new ArrayList<>());
            }

            // A Maybe that completes with no value leaves the current category list untouched.
            @Override
            public void onComplete() {
            }
        };
        menuManagerRepo.getMenuItemCategories(responseObserver);
    }

    public void fetchMenuItems() {

        io.reactivex.rxjava3.core.MaybeObserver<MenuItemApiResponse> responseObserver = new io.reactivex.rxjava3.core.MaybeObserver<MenuItemApiResponse>() {
            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(MenuItemApiResponse menuItemApiResponse) {
                List<MenuItem2> menuItems = menuItemApiResponse.getMenuItemList();
                menuItemListMutableLiveData.setValue(menuItems);
            }

            @Override
            public void onError(Throwable e) {
                // The error event is set before the empty list, and setValue dispatches at once,
                // so active observers see the error first.
                errorEventSingleLiveEvent.setValue(restExceptionHandler.mapError(e));
                menuItemListMutableLiveData.setValue(new ArrayList<MenuItem2>());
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

    public MutableLiveData<List<MenuCategory>> getMenuCategoriesLiveData() {
        return menuCategoriesListMutableLiveData;
    }

    public SingleEventLiveData<Pair<Integer, String>> getMenuItemApiResponseLiveData() {
        return menuItemApiResponsePairMutableLiveData;
    }

    /**
     * Returns the current value: null before the first fetch result or after clearMenuItems.
     */
    public List<MenuItem2> getMenuItems() {
        return menuItemListMutableLiveData.getValue();
    }

    public MutableLiveData<List<MenuItem2>> getMenuItemListLiveData() {
        return menuItemListMutableLiveData;
    }

    /**
     * The previous status comes from the item passed in, which this model never changes, so it is
     * the status before the update; the new one is the requested code.
     */
    public final void trackItemEdit(MenuItem2 mItem, int updatedItem) {
        CleverTapManager.getInstance().newEvent("item_edit")
                .addMerchantId()
                .addMerchantName()
                .put("item_name", mItem.getItemName())
                .put("item_id", mItem.getItemId())
                .put("previous_itemStatus", mItem.getItemStatus())
                .put("updated_itemStatus", updatedItem)
                .put("path", "Food Manager")
                .send();

    }

    /**
     * Maps 0, 1 and 2 to the unavailable, available and sold-out labels; any other code keeps an
     * empty label. Example: (42, 2) posts (42, (2, sold-out label)).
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
        lastUpdatedMenuItem.setValue(Pair.create(menuItemId, Pair.create(updatedMenuItem, menuItemUpdated)));
    }

    /**
     * The request runs on the IO scheduler and its result is observed on the main thread, where
     * setValue is allowed.
     */
    public void updateMenuItemStatus(final MenuItem2 item, final Integer updatedMenuItem) {

        io.reactivex.rxjava3.disposables.Disposable disposable = mRestaurantRepository.updateMenuItem(item.getItemId(), updatedMenuItem)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(
                        new io.reactivex.rxjava3.observers.DisposableSingleObserver<MenuItemUpdateApiResponse>() {
                            @Override
                            public void onSuccess(MenuItemUpdateApiResponse menuItemUpdateApiResponse) {
                                // Any other exception while reading the response is only logged,
                                // and no result is posted.
                                try {
                                    // Full success needs the response's request status and its
                                    // item result status both equal to "success"; each failed
                                    // check posts its own code.
                                    if (menuItemUpdateApiResponse != null)
                                        if ("success".equals(menuItemUpdateApiResponse.getReqStatus())) {
                                            if (menuItemUpdateApiResponse.getMenuUpdateItem() != null) {
                                                if ("success".equals(menuItemUpdateApiResponse.getMenuUpdateItem().getStatus())) {

                                                    menuItemApiResponsePairMutableLiveData.setValue(Pair.create(1, "Menu Updated Successfully!"));
                                                    // Analytics and the last-updated post run only on
                                                    // full success, after the result message is set.
                                                    trackItemEdit(item, updatedMenuItem);
                                                    postLastUpdatedMenuItem(item.getItemId(), updatedMenuItem);
                                                } else {
                                                    menuItemApiResponsePairMutableLiveData.setValue(Pair.create(2, "Menu Update Failed!"));
                                                }
                                            } else {
                                                //Invalid menu item data
                                                menuItemApiResponsePairMutableLiveData.setValue(Pair.create(2, "Menu Update Failed!"));
                                            }
                                        } else {
                                            //Error- errorMsg
                                            menuItemApiResponsePairMutableLiveData.setValue(Pair.create(3, menuItemUpdateApiResponse.getError() != null
                                                    ? menuItemUpdateApiResponse.getError().getErrorDesc() : "Oops! Something went wrong!"));
                                        }
                                    else {
                                        //"Null"
                                        menuItemApiResponsePairMutableLiveData.setValue(Pair.create(3, "Oops! Something went wrong!"));
                                    }
                                } catch (Exception e) {
                                    Logger.d(e);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network or server errors from the update call land here and post
                                // code 3 with the generic message.
                                Logger.d(e);
                                menuItemApiResponsePairMutableLiveData.setValue(Pair.create(3, "Oops! Something went wrong!"));
                            }
                        }
                );
        // Adding to the shared disposable lets onCleared cancel an update still in flight.
        compositeDisposable.add(disposable);
    }

}
