/*
 * Exposes a ConstraintLayout root with a ProgressBar, a RecyclerView and a TextView, each found by
 * id. inflate creates the tree and bind checks all three before building the holder with final
 * fields. Which of the three is visible is left to callers, since nothing here changes visibility.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class PendingOrderSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarPendingOrderSearchResultSearching;

  /**
   * The RecyclerView is only located here. No adapter or layout manager is set, so callers attach
   * both before it can display items.
   */
  @NonNull
  public final RecyclerView recyclerViewPendingOrderSearch;

  @NonNull
  public final TextView textViewPendingOrderSearchNoResults;

  public PendingOrderSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarPendingOrderSearchResultSearching,
      @NonNull RecyclerView recyclerViewPendingOrderSearch,
      @NonNull TextView textViewPendingOrderSearchNoResults) {
    this.rootView = rootView;
    this.progressBarPendingOrderSearchResultSearching = progressBarPendingOrderSearchResultSearching;
    this.recyclerViewPendingOrderSearch = recyclerViewPendingOrderSearch;
    this.textViewPendingOrderSearchNoResults = textViewPendingOrderSearchNoResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingOrderSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated ConstraintLayout itself, which bind needs for its
    // cast. With true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.include_layout_pending_order_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingOrderSearchResultBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. Breaking out of the labelled block on the first null
    // leaves it on the missing view. For example, it stays at recyclerViewPendingOrderSearch when
    // the progress bar was found but the list was not.
    int id;
    missingId: {
      id = R.id.progressBarPendingOrderSearchResultSearching;
      ProgressBar progressBarPendingOrderSearchResultSearching = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPendingOrderSearchResultSearching == null) {
        break missingId;
      }

      id = R.id.recyclerViewPendingOrderSearch;
      RecyclerView recyclerViewPendingOrderSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPendingOrderSearch == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderSearchNoResults;
      TextView textViewPendingOrderSearchNoResults = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderSearchNoResults == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type throws ClassCastException after all three
      // children were found.
      return new PendingOrderSearchResultBinding((ConstraintLayout) rootView,
          progressBarPendingOrderSearchResultSearching, recyclerViewPendingOrderSearch,
          textViewPendingOrderSearchNoResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
