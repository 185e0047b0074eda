/*
 * Holds typed references for a transactions view made of a nested empty-state layout and a
 * RecyclerView under a ConstraintLayout root. bind finds the nested view by id and delegates to
 * FinanceEmptyViewBinding.bind. The empty-state children are therefore checked as part of this
 * binding and exposed as a sub-binding rather than as a bare View.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FinanceTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FinanceEmptyViewBinding financeEmpty;

  @NonNull
  public final RecyclerView reyclerViewTransactionItems;

  public FinanceTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FinanceEmptyViewBinding financeEmpty,
      @NonNull RecyclerView reyclerViewTransactionItems) {
    this.rootView = rootView;
    this.financeEmpty = financeEmpty;
    this.reyclerViewTransactionItems = reyclerViewTransactionItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTransactionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and the first one that returns null breaks out with id set to
    // that id.
    missingId: {
      id = R.id.finance_empty;
      View financeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (financeEmpty == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException, naming the missing inner id, before
      // the RecyclerView is looked up at all.
      FinanceEmptyViewBinding binding_financeEmpty = FinanceEmptyViewBinding.bind(financeEmpty);

      id = R.id.reyclerViewTransactionItems;
      RecyclerView reyclerViewTransactionItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reyclerViewTransactionItems == null) {
        break missingId;
      }

      // The root cast requires bind to receive a ConstraintLayout; any other root type fails here
      // with ClassCastException, after every lookup has already passed.
      return new FinanceTransactionsBinding((ConstraintLayout) rootView, binding_financeEmpty,
          reyclerViewTransactionItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
