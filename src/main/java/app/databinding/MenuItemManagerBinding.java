/*
 * Binds the menu item manager screen, a ConstraintLayout with a view switcher and an included menu
 * item list section. inflate builds fragment_menuitem_manager and calls bind. bind finds the
 * included section, binds it through MenuItemsBinding.bind, then finds the switcher. The result
 * holds both, or bind throws naming the first absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class MenuItemManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included list section. Its children are reached through this object
   * rather than this class.
   */
  @NonNull
  public final MenuItemsBinding layoutMenuItems;

  @NonNull
  public final ViewSwitcher viewswitcherMenuitemManager;

  public MenuItemManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuItemsBinding layoutMenuItems,
      @NonNull ViewSwitcher viewswitcherMenuitemManager) {
    this.rootView = rootView;
    this.layoutMenuItems = layoutMenuItems;
    this.viewswitcherMenuitemManager = viewswitcherMenuitemManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own view for bind. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_menuitem_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_menu_items;
      View layoutMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuItems == null) {
        break missingId;
      }
      // The nested bind runs before the switcher lookup, so an exception from it leaves this
      // method before viewswitcher_menuitem_manager is checked.
      MenuItemsBinding binding_layoutMenuItems = MenuItemsBinding.bind(layoutMenuItems);

      id = R.id.viewswitcher_menuitem_manager;
      ViewSwitcher viewswitcherMenuitemManager = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherMenuitemManager == null) {
        break missingId;
      }

      return new MenuItemManagerBinding((ConstraintLayout) rootView, binding_layoutMenuItems,
          viewswitcherMenuitemManager);
    }
    // id names whichever lookup returned null. With the switcher missing, the message ends with
    // id/viewswitcher_menuitem_manager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
