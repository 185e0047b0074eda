/*
 * Response envelope whose "data" array becomes the list of MenuItem2 objects returned by
 * getMenuItemList(). A missing array leaves the list null.
 */
package com.melrara.merchant.data.model.menu_item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.BaseApiResponse;

import menu.MenuItem2;

import java.util.List;

public class MenuItemApiResponse extends BaseApiResponse {

    @Expose
    @SerializedName("data")
    private List<MenuItem2> menuItemList = null;


    public List<MenuItem2> getMenuItemList() {
        return menuItemList;
    }


}
