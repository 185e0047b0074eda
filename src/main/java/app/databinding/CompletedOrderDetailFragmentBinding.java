/*
 * Binds the fragment_completed_orderdetail layout, a ConstraintLayout root holding a ViewSwitcher
 * and an included detail layout. bind finds the included view and hands it to
 * CompletedOrderDetailLayoutBinding.bind to get a nested binding, then finds the switcher. inflate
 * builds the tree and calls bind. A missing id at either level ends in a NullPointerException that
 * names it.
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

public final class CompletedOrderDetailFragmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view, so the included layout's children are reached through
   * this object's own fields.
   */
  @NonNull
  public final CompletedOrderDetailLayoutBinding completedOrderDetailLayout;

  @NonNull
  public final ViewSwitcher viewswitcherCompletedOrderdetail;

  public CompletedOrderDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompletedOrderDetailLayoutBinding completedOrderDetailLayout,
      @NonNull ViewSwitcher viewswitcherCompletedOrderdetail) {
    this.rootView = rootView;
    this.completedOrderDetailLayout = completedOrderDetailLayout;
    this.viewswitcherCompletedOrderdetail = viewswitcherCompletedOrderdetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedOrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_completed_orderdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedOrderDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.completedOrderDetailLayout;
      // Fetched as a plain View because its concrete type is fixed only when the nested bind casts
      // its own root.
      View completedOrderDetailLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (completedOrderDetailLayout == null) {
        break missingId;
      }
      // The nested bind applies its own checks, so a child missing inside the included layout
      // throws from there, naming that child, before the switcher below is looked up.
      CompletedOrderDetailLayoutBinding binding_completedOrderDetailLayout = CompletedOrderDetailLayoutBinding.bind(completedOrderDetailLayout);

      id = R.id.viewswitcher_completed_orderdetail;
      ViewSwitcher viewswitcherCompletedOrderdetail = (ViewSwitcher) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherCompletedOrderdetail == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast here throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new CompletedOrderDetailFragmentBinding((ConstraintLayout) rootView,
          binding_completedOrderDetailLayout, viewswitcherCompletedOrderdetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
