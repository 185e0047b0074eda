/*
 * Wraps an already-inflated empty-state view tree whose root is a ConstraintLayout, keeping typed
 * references to its refresh button, image and two text views so callers skip repeated id lookups.
 * The static bind method is the only way to build one: it finds each child by id, casts it, and
 * passes them all to the constructor, or throws naming the first id it could not find. The root is
 * exposed both through getRoot and as layoutFinanceEmpty, and both point at the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FinanceEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonRefreshPendingOrders;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout layoutFinanceEmpty;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  public FinanceEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonRefreshPendingOrders, @NonNull ImageView imageView3,
      @NonNull ConstraintLayout layoutFinanceEmpty, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.buttonRefreshPendingOrders = buttonRefreshPendingOrders;
    this.imageView3 = imageView3;
    this.layoutFinanceEmpty = layoutFinanceEmpty;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceEmptyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump past the return while id still holds the id
    // that failed; a full pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.button_refresh_pending_orders;
      ImageButton buttonRefreshPendingOrders = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonRefreshPendingOrders == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // This field is the root itself, not a child found by lookup, so it needs no null check and
      // is the same object getRoot returns; the cast throws ClassCastException if bind gets a root
      // that is not a ConstraintLayout.
      ConstraintLayout layoutFinanceEmpty = (ConstraintLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new FinanceEmptyViewBinding((ConstraintLayout) rootView, buttonRefreshPendingOrders,
          imageView3, layoutFinanceEmpty, textView3, textView4);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    // For example, if button_refresh_pending_orders is absent, the message names only that id,
    // even if the views checked after it are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
