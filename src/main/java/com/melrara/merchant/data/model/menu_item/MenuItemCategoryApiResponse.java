/*
 * Response envelope whose "data" array becomes a list of MenuCategory. getData() returns null, not
 * an empty list, when the array is absent.
 */
package com.melrara.merchant.data.model.menu_item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.BaseApiResponse;

import menu.MenuCategory;

import java.util.List;

public class MenuItemCategoryApiResponse extends BaseApiResponse {
    @Expose
    @SerializedName("data")
    private List<MenuCategory> data = null;

    public List<MenuCategory> getData() {
        return data;
    }

}
