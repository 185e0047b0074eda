/*
 * Binds the fragment_permission_notification layout: a ConstraintLayout root holding two text
 * views, an ImageView and a MaterialButton, each looked up by id in bind. inflate creates the tree
 * and delegates to bind. bind throws a NullPointerException naming the first absent id. No click
 * handling is set on settingsBtn here, so callers attach their own listener.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melrara.merchant.live.R;

public final class PermissionNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * A MaterialButton from the Material Components library. bind assigns the found view to this
   * type, so a view of another class under id settingsBtn fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton settingsBtn;

  @NonNull
  public final TextView title;

  public PermissionNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView image,
      @NonNull MaterialButton settingsBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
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
  public static PermissionNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_permission_notification, parent, false);
    // A non-null parent is required when attachToParent is true. addView runs after inflation with
    // attachToRoot false, so bind receives the new root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionNotificationBinding bind(@NonNull View rootView) {
    // Set before each lookup so the message after the block names the missing view. For example,
    // it names title when only the last of the four lookups returned null.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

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

      return new PermissionNotificationBinding((ConstraintLayout) rootView, description, image,
          settingsBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
