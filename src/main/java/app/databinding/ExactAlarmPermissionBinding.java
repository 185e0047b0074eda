/*
 * Binds the exact-alarm permission layout, rooted at a ConstraintLayout, to typed fields for its
 * description, guideline, image, settings button and title. inflate builds the views from that
 * layout and passes the root to bind. bind finds each child by id in a fixed order and throws if
 * any is missing. inflate always takes an explicit parent and attach flag; pass null and false to
 * get an unattached root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melrara.merchant.live.R;

public final class ExactAlarmPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * A Guideline is a zero-size ConstraintLayout helper, but it is still a required child here, so
   * deleting it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton settingsBtn;

  @NonNull
  public final TextView title;

  public ExactAlarmPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Guideline guideline17, @NonNull ImageView image,
      @NonNull MaterialButton settingsBtn, @NonNull TextView title) {
    // Only stores references; bind is the path that guarantees each one was actually found.
    this.rootView = rootView;
    this.description = description;
    this.guideline17 = guideline17;
    this.image = image;
    this.settingsBtn = settingsBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExactAlarmPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, and parent is passed only so the root's layout
    // parameters fit it. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_permission_exact_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExactAlarmPermissionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
      if (guideline17 == null) {
        break missingId;
      }

      // The lookup succeeds only if the view's id in the layout has that same value.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.settingsBtn;
      MaterialButton settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all lookups. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException rather than the missing-view error.
      return new ExactAlarmPermissionBinding((ConstraintLayout) rootView, description, guideline17,
          image, settingsBtn, title);
    }
    // For a missing title the message ends in id/title, resolved from the numeric id at the moment
    // the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
