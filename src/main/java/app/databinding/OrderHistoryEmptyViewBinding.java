/*
 * Wraps an already-inflated order-history empty state whose root is a ConstraintLayout, keeping an
 * image and two text views. There is no inflate here, so the only way in is bind on an existing
 * view. bind fetches each child by id, and the root is also stored as layoutOrderHistoryEmpty, so
 * that field and getRoot return the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderHistoryEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout layoutOrderHistoryEmpty;

  @NonNull
  public final TextView orderHistoryEmptyDesc;

  @NonNull
  public final TextView orderHistoryEmptyTitle;

  public OrderHistoryEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull ConstraintLayout layoutOrderHistoryEmpty,
      @NonNull TextView orderHistoryEmptyDesc, @NonNull TextView orderHistoryEmptyTitle) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.layoutOrderHistoryEmpty = layoutOrderHistoryEmpty;
    this.orderHistoryEmptyDesc = orderHistoryEmptyDesc;
    this.orderHistoryEmptyTitle = orderHistoryEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryEmptyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go image, description, then title. A view missing from that sequence stops the
    // block, and the later views are not checked.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // No lookup or null check is needed, because rootView is already non-null. The cast still
      // throws if the root is not a ConstraintLayout.
      ConstraintLayout layoutOrderHistoryEmpty = (ConstraintLayout) rootView;

      id = R.id.orderHistoryEmptyDesc;
      TextView orderHistoryEmptyDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryEmptyDesc == null) {
        break missingId;
      }

      id = R.id.orderHistoryEmptyTitle;
      TextView orderHistoryEmptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryEmptyTitle == null) {
        break missingId;
      }

      // rootView is passed twice in effect, as the private root and, already cast, as
      // layoutOrderHistoryEmpty.
      return new OrderHistoryEmptyViewBinding((ConstraintLayout) rootView, imageView3,
          layoutOrderHistoryEmpty, orderHistoryEmptyDesc, orderHistoryEmptyTitle);
    }
    // For example, with orderHistoryEmptyDesc absent but the image present, id is
    // R.id.orderHistoryEmptyDesc here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
