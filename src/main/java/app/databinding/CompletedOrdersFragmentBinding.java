/*
 * Binds fragment_completed_orders, a ConstraintLayout root with a ViewSwitcher and an included
 * list layout. inflate builds and optionally attaches the tree, then calls bind. bind looks up the
 * switcher, then the included view, and turns the included view into a
 * CompletedOrdersLayoutBinding whose own bind checks its list, refresh and nested views. Failure
 * at either level raises a NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrara.merchant.live.R;

public final class CompletedOrdersFragmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewSwitcher completedOdersViewSwitcher;

  /**
   * A nested binding, so the list and refresh views are reached as completedOrdersLayout's fields.
   */
  @NonNull
  public final CompletedOrdersLayoutBinding completedOrdersLayout;

  public CompletedOrdersFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSwitcher completedOdersViewSwitcher,
      @NonNull CompletedOrdersLayoutBinding completedOrdersLayout) {
    this.rootView = rootView;
    this.completedOdersViewSwitcher = completedOdersViewSwitcher;
    this.completedOrdersLayout = completedOrdersLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedOrdersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same two-step pattern: inflate unattached, then add to parent only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_completed_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedOrdersFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The switcher is checked first, so when it and the included layout are both absent the
      // message names completed_oders_view_switcher.
      id = R.id.completed_oders_view_switcher;
      ViewSwitcher completedOdersViewSwitcher = (ViewSwitcher) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (completedOdersViewSwitcher == null) {
        break missingId;
      }

      id = R.id.completedOrdersLayout;
      View completedOrdersLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (completedOrdersLayout == null) {
        break missingId;
      }
      // Delegating here means the nested checks, including its OrderHistoryEmptyViewBinding and
      // OrderFilterBinding, all run before this binding is built.
      CompletedOrdersLayoutBinding binding_completedOrdersLayout = CompletedOrdersLayoutBinding.bind(completedOrdersLayout);

      return new CompletedOrdersFragmentBinding((ConstraintLayout) rootView,
          completedOdersViewSwitcher, binding_completedOrdersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
