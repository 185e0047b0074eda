/*
 * Response envelope for a menu item update. Its "data" is an object that holds a single "status"
 * string.
 */
package com.melrara.merchant.data.model.menu_item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.BaseApiResponse;

public class MenuItemUpdateApiResponse extends BaseApiResponse {
    @Expose
    @SerializedName("data")
    private MenuUpdateItem menuUpdateItem;

    public class MenuUpdateItem {
        @Expose
        @SerializedName("status")
        private String success;

        /**
         * The JSON "status" value is stored in the field named success and returned unchanged.
         */
        public String getStatus() {
            return success;
        }
    }

    public MenuUpdateItem getMenuUpdateItem() {
        return menuUpdateItem;
    }
}
