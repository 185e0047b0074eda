/*
 * Binds fragment_home_dashboard, whose root is a DrawerLayout holding a NavigationView, a toolbar,
 * a SwitchCompat, an image view and two containers. inflate builds the tree and optionally
 * attaches it, then calls bind. bind looks up each required view in a fixed order and also returns
 * the root itself as drawerLayout. The first absent id is reported through a NullPointerException,
 * so a returned binding has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.melrara.merchant.live.R;

public final class HomeDashboardFragmentBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Unlike the other bindings here the root is a DrawerLayout, so getRoot() returns that type and
   * the fragment hands a DrawerLayout to its host.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView autoAccept;

  /**
   * Set from the root in bind, so this field and getRoot() are the same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout homeDashboardParent;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout restaurantStatusContainer;

  @NonNull
  public final SwitchCompat switchOnlineOffline;

  @NonNull
  public final Toolbar toolbar;

  public HomeDashboardFragmentBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView autoAccept, @NonNull DrawerLayout drawerLayout,
      @NonNull ConstraintLayout homeDashboardParent, @NonNull NavigationView navView,
      @NonNull LinearLayout restaurantStatusContainer, @NonNull SwitchCompat switchOnlineOffline,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.autoAccept = autoAccept;
    this.drawerLayout = drawerLayout;
    this.homeDashboardParent = homeDashboardParent;
    this.navView = navView;
    this.restaurantStatusContainer = restaurantStatusContainer;
    this.switchOnlineOffline = switchOnlineOffline;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates every required id before the caller can use the binding.
    return bind(root);
  }

  @NonNull
  public static HomeDashboardFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // autoAccept is looked up before the root is cast, so a missing autoAccept is reported even
      // when the root has the wrong type.
      id = R.id.autoAccept;
      ImageView autoAccept = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoAccept == null) {
        break missingId;
      }

      // Reusing the root means a non-DrawerLayout root throws ClassCastException here, after
      // autoAccept was already found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.home_dashboard_parent;
      ConstraintLayout homeDashboardParent = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeDashboardParent == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // Cast to the material NavigationView; any other class under nav_view fails with
      // ClassCastException instead of the missing-view message.
      NavigationView navView = (NavigationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.restaurantStatusContainer;
      LinearLayout restaurantStatusContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (restaurantStatusContainer == null) {
        break missingId;
      }

      id = R.id.switchOnlineOffline;
      // Must be the appcompat SwitchCompat or a subclass for this cast to succeed.
      SwitchCompat switchOnlineOffline = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchOnlineOffline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All six lookups passed; the root cast repeats the one used for drawerLayout, so both
      // fields end up with the same object.
      return new HomeDashboardFragmentBinding((DrawerLayout) rootView, autoAccept, drawerLayout,
          homeDashboardParent, navView, restaurantStatusContainer, switchOnlineOffline, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
