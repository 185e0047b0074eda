/*
 * Binds the inbox screen. inflate builds fragment_app_inbox and hands the root to bind. bind finds
 * the included content section and a view switcher, and wraps both under a ConstraintLayout root.
 * The content section is bound in turn by AppInboxContentBinding. A missing view at either level
 * therefore throws before any binding is returned, and callers never receive a partly filled
 * object.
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

public final class FragmentAppInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppInboxContentBinding layoutAppInbox;

  @NonNull
  public final ViewSwitcher viewswitcherAppInbox;

  public FragmentAppInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppInboxContentBinding layoutAppInbox,
      @NonNull ViewSwitcher viewswitcherAppInbox) {
    this.rootView = rootView;
    this.layoutAppInbox = layoutAppInbox;
    this.viewswitcherAppInbox = viewswitcherAppInbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the parent supply layout params. The root
    // that bind receives stays the inflated layout itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_app_inbox, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The root is added before bind
      // runs, so if bind throws, the view is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppInboxBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.layoutAppInbox;
      View layoutAppInbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppInbox == null) {
        break missingId;
      }
      // The found child must be a ConstraintLayout, because AppInboxContentBinding.bind casts the
      // view it is given to that type.
      AppInboxContentBinding binding_layoutAppInbox = AppInboxContentBinding.bind(layoutAppInbox);

      id = R.id.viewswitcher_app_inbox;
      ViewSwitcher viewswitcherAppInbox = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherAppInbox == null) {
        break missingId;
      }

      return new FragmentAppInboxBinding((ConstraintLayout) rootView, binding_layoutAppInbox,
          viewswitcherAppInbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
