/*
 * Binds the pending-orders fragment layout, rooted at a ConstraintLayout, to its ViewSwitcher and
 * to a nested PendingOrdersBinding2 built over the pendingOrdersLayout view. inflate builds the
 * views and hands the root to bind. bind finds both children by id, wraps the second through
 * PendingOrdersBinding2.bind, and throws if either is absent.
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

public final class PendingOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The spelling comes from the id pending_oders_view_switcher. A ViewSwitcher shows one child at
   * a time, and switching is left to the caller.
   */
  @NonNull
  public final ViewSwitcher pendingOdersViewSwitcher;

  /**
   * A nested binding rather than a View, so the inner views are reached through it.
   */
  @NonNull
  public final PendingOrdersBinding2 pendingOrdersLayout;

  public PendingOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSwitcher pendingOdersViewSwitcher,
      @NonNull PendingOrdersBinding2 pendingOrdersLayout) {
    this.rootView = rootView;
    this.pendingOdersViewSwitcher = pendingOdersViewSwitcher;
    this.pendingOrdersLayout = pendingOrdersLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by inflate itself; with attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_pending_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingOrdersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.pending_oders_view_switcher;
      ViewSwitcher pendingOdersViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (pendingOdersViewSwitcher == null) {
        break missingId;
      }

      id = R.id.pendingOrdersLayout;
      // Fetched as a plain View because its inner structure is handled by
      // PendingOrdersBinding2.bind.
      View pendingOrdersLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrdersLayout == null) {
        break missingId;
      }
      // Runs only after both lookups succeed, and anything it throws propagates out of this method
      // unchanged.
      PendingOrdersBinding2 binding_pendingOrdersLayout = PendingOrdersBinding2.bind(pendingOrdersLayout);

      return new PendingOrdersBinding((ConstraintLayout) rootView, pendingOdersViewSwitcher,
          binding_pendingOrdersLayout);
    }
    // Names whichever of the two ids was last assigned, for example pending_oders_view_switcher if
    // the switcher is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
