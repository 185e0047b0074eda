/*
 * Wraps an already inflated SKU list view tree whose root is a SwipeRefreshLayout. The root also
 * serves as the skuListSwipeRefresh field. It exposes the list, an empty-state container and that
 * container's image and text as typed fields. Only bind is offered, so the caller supplies the
 * inflated root. bind either returns a binding with every field set or throws on the first missing
 * child.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class SkuListFragmentBinding implements ViewBinding {
  /**
   * After bind this is the same object as skuListSwipeRefresh, since both are taken from the view
   * passed to bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ConstraintLayout skuListEmpty;

  @NonNull
  public final RecyclerView skuListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout skuListSwipeRefresh;

  @NonNull
  public final TextView textView16;

  public SkuListFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView imageView6, @NonNull ConstraintLayout skuListEmpty,
      @NonNull RecyclerView skuListRecyclerView,
      @NonNull SwipeRefreshLayout skuListSwipeRefresh, @NonNull TextView textView16) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.skuListEmpty = skuListEmpty;
    this.skuListRecyclerView = skuListRecyclerView;
    this.skuListSwipeRefresh = skuListSwipeRefresh;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuListFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.skuListEmpty;
      ConstraintLayout skuListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (skuListEmpty == null) {
        break missingId;
      }

      id = R.id.skuListRecyclerView;
      RecyclerView skuListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (skuListRecyclerView == null) {
        break missingId;
      }

      // The cast sits between the list and text lookups. A root of the wrong type therefore fails
      // with ClassCastException only after the first three children were found, and id still holds
      // R.id.skuListRecyclerView.
      SwipeRefreshLayout skuListSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // rootView and skuListSwipeRefresh are passed as two arguments, but both are the same view.
      return new SkuListFragmentBinding((SwipeRefreshLayout) rootView, imageView6, skuListEmpty,
          skuListRecyclerView, skuListSwipeRefresh, textView16);
    }
    // Worked case: imageView6 and skuListEmpty are found but skuListRecyclerView is absent. The
    // break runs before the root cast, and the message names skuListRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
