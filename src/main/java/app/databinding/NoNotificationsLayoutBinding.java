/*
 * Wraps a layout with no looked-up children: bind rejects a null root, casts it to
 * ConstraintLayout and stores it both as the private root and as layoutNoNotifications.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class NoNotificationsLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutNoNotifications;

  public NoNotificationsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutNoNotifications) {
    this.rootView = rootView;
    this.layoutNoNotifications = layoutNoNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNotificationsLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored; here it
    // fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here; no resource lookup is made, so no id
    // can be reported.
    ConstraintLayout layoutNoNotifications = (ConstraintLayout) rootView;

    return new NoNotificationsLayoutBinding((ConstraintLayout) rootView, layoutNoNotifications);
  }
}
