/*
 * Binds a menu items screen rooted at a ConstraintLayout, made up of a RecyclerView, a
 * SwipeRefreshLayout and three included sub-layouts. Each included sub-layout is wrapped in its
 * own binding, so callers reach the views inside it through nested fields. bind checks the ids in
 * declaration order and builds the instance only when all six are present. Otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutItems;

  @NonNull
  public final ItemSearchBinding includeFilterOne;

  @NonNull
  public final MenuItemCategoryBinding includeFilterTwo;

  /**
   * Binding for the layout found under layout_no_items. Its inner views are reached through this
   * nested object, not through fields of this class.
   */
  @NonNull
  public final MenuItemsEmptyBinding layoutNoItems;

  @NonNull
  public final RecyclerView reyclerViewMenuItems;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMenuItems;

  public MenuItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutItems,
      @NonNull ItemSearchBinding includeFilterOne,
      @NonNull MenuItemCategoryBinding includeFilterTwo,
      @NonNull MenuItemsEmptyBinding layoutNoItems, @NonNull RecyclerView reyclerViewMenuItems,
      @NonNull SwipeRefreshLayout swipeRefreshMenuItems) {
    this.rootView = rootView;
    this.constraintLayoutItems = constraintLayoutItems;
    this.includeFilterOne = includeFilterOne;
    this.includeFilterTwo = includeFilterTwo;
    this.layoutNoItems = layoutNoItems;
    this.reyclerViewMenuItems = reyclerViewMenuItems;
    this.swipeRefreshMenuItems = swipeRefreshMenuItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayoutItems;
      ConstraintLayout constraintLayoutItems = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutItems == null) {
        break missingId;
      }

      id = R.id.includeFilterOne;
      // Included views are fetched as plain View and then passed to the nested binding's bind,
      // which resolves their inner children.
      View includeFilterOne = ViewBindings.findChildViewById(rootView, id);
      if (includeFilterOne == null) {
        break missingId;
      }
      ItemSearchBinding binding_includeFilterOne = ItemSearchBinding.bind(includeFilterOne);

      id = R.id.includeFilterTwo;
      View includeFilterTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeFilterTwo == null) {
        break missingId;
      }
      MenuItemCategoryBinding binding_includeFilterTwo = MenuItemCategoryBinding.bind(includeFilterTwo);

      id = R.id.layout_no_items;
      View layoutNoItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoItems == null) {
        break missingId;
      }
      MenuItemsEmptyBinding binding_layoutNoItems = MenuItemsEmptyBinding.bind(layoutNoItems);

      id = R.id.reyclerViewMenuItems;
      RecyclerView reyclerViewMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (reyclerViewMenuItems == null) {
        break missingId;
      }

      id = R.id.swipeRefreshMenuItems;
      SwipeRefreshLayout swipeRefreshMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshMenuItems == null) {
        break missingId;
      }

      // There is no partial binding: construction happens only after every lookup and every nested
      // bind has completed.
      return new MenuItemsBinding((ConstraintLayout) rootView, constraintLayoutItems,
          binding_includeFilterOne, binding_includeFilterTwo, binding_layoutNoItems,
          reyclerViewMenuItems, swipeRefreshMenuItems);
    }
    // id names the lookup that broke out, so the message points at the first missing view in
    // declaration order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
