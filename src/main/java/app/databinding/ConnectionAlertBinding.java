/*
 * Binds the connection-alert layout, rooted at a ConstraintLayout, to typed references for its
 * progress bar, refresh button, image and text views. A caller either uses an inflate overload,
 * which builds the views and then calls bind, or passes an existing root straight to bind. The
 * root doubles as the connectionAlert field, so only children are searched for. A missing child
 * makes bind throw instead of returning.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class ConnectionAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and stores it in both fields.
   */
  @NonNull
  public final ConstraintLayout connectionAlert;

  @NonNull
  public final ProgressBar connectionAlertProgressBar;

  @NonNull
  public final ImageButton imageButtonRefresh;

  @NonNull
  public final ImageView imgConnection;

  @NonNull
  public final TextView offlineText;

  @NonNull
  public final TextView txtNetworkDescription;

  @NonNull
  public final TextView txtNetworkTitle;

  public ConnectionAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout connectionAlert, @NonNull ProgressBar connectionAlertProgressBar,
      @NonNull ImageButton imageButtonRefresh, @NonNull ImageView imgConnection,
      @NonNull TextView offlineText, @NonNull TextView txtNetworkDescription,
      @NonNull TextView txtNetworkTitle) {
    this.rootView = rootView;
    this.connectionAlert = connectionAlert;
    this.connectionAlertProgressBar = connectionAlertProgressBar;
    this.imageButtonRefresh = imageButtonRefresh;
    this.imgConnection = imgConnection;
    this.offlineText = offlineText;
    this.txtNetworkDescription = txtNetworkDescription;
    this.txtNetworkTitle = txtNetworkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent. As LayoutInflater does when given no root, the layout_ attributes on the
    // root element are dropped, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always told not to attach. parent is still passed so the root's layout parameters are built
    // for that container, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_connection_alert, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionAlertBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // No lookup is made for the root itself. This cast throws ClassCastException when the root
      // is not a ConstraintLayout, before any child is checked.
      ConstraintLayout connectionAlert = (ConstraintLayout) rootView;

      id = R.id.connectionAlertProgressBar;
      ProgressBar connectionAlertProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (connectionAlertProgressBar == null) {
        break missingId;
      }

      id = R.id.imageButtonRefresh;
      ImageButton imageButtonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonRefresh == null) {
        break missingId;
      }

      id = R.id.imgConnection;
      ImageView imgConnection = ViewBindings.findChildViewById(rootView, id);
      if (imgConnection == null) {
        break missingId;
      }

      id = R.id.offlineText;
      TextView offlineText = ViewBindings.findChildViewById(rootView, id);
      if (offlineText == null) {
        break missingId;
      }

      id = R.id.txtNetworkDescription;
      TextView txtNetworkDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtNetworkDescription == null) {
        break missingId;
      }

      id = R.id.txtNetworkTitle;
      TextView txtNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNetworkTitle == null) {
        break missingId;
      }

      return new ConnectionAlertBinding((ConstraintLayout) rootView, connectionAlert,
          connectionAlertProgressBar, imageButtonRefresh, imgConnection, offlineText,
          txtNetworkDescription, txtNetworkTitle);
    }
    // The message names the first absent child. If only the refresh button is missing, it ends in
    // id/imageButtonRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
