/*
 * Wraps an already inflated inbox content view tree and exposes its view switcher, empty-state
 * section and list as typed fields. Only bind is offered, so callers pass a view they inflated or
 * found themselves, usually the include found by FragmentAppInboxBinding. The root must itself be
 * a ConstraintLayout and also serves as the layoutAppInbox field. The empty-state section is bound
 * through NoNotificationsLayoutBinding, so that layout's own required views are checked during the
 * same call.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class AppInboxContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAppInbox;

  @NonNull
  public final ViewSwitcher layoutAppInboxViewswitcher;

  @NonNull
  public final NoNotificationsLayoutBinding layoutNoNotifications;

  @NonNull
  public final RecyclerView recyclerViewAppInbox;

  public AppInboxContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutAppInbox, @NonNull ViewSwitcher layoutAppInboxViewswitcher,
      @NonNull NoNotificationsLayoutBinding layoutNoNotifications,
      @NonNull RecyclerView recyclerViewAppInbox) {
    this.rootView = rootView;
    this.layoutAppInbox = layoutAppInbox;
    this.layoutAppInboxViewswitcher = layoutAppInboxViewswitcher;
    this.layoutNoNotifications = layoutNoNotifications;
    this.recyclerViewAppInbox = recyclerViewAppInbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInboxContentBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      // No lookup is needed for the root, so id is left unset here; a root of another class fails
      // at this cast with ClassCastException instead of the missing-view message below.
      ConstraintLayout layoutAppInbox = (ConstraintLayout) rootView;

      id = R.id.layout_app_inbox_viewswitcher;
      ViewSwitcher layoutAppInboxViewswitcher = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppInboxViewswitcher == null) {
        break missingId;
      }

      id = R.id.layoutNoNotifications;
      View layoutNoNotifications = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNotifications == null) {
        break missingId;
      }
      // This nested bind runs only after the child was found; a view missing inside it throws from
      // that call, naming an id of the empty-state layout rather than one checked here.
      NoNotificationsLayoutBinding binding_layoutNoNotifications = NoNotificationsLayoutBinding.bind(layoutNoNotifications);

      id = R.id.recyclerViewAppInbox;
      RecyclerView recyclerViewAppInbox = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAppInbox == null) {
        break missingId;
      }

      return new AppInboxContentBinding((ConstraintLayout) rootView, layoutAppInbox,
          layoutAppInboxViewswitcher, binding_layoutNoNotifications, recyclerViewAppInbox);
    }
    // id still holds the identifier whose lookup failed. For example, if only recyclerViewAppInbox
    // is absent, the first two checks pass, and the message names recyclerViewAppInbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
