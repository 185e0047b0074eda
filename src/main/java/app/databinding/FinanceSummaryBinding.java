/*
 * Holds direct references to the views of a finance summary layout rooted at a ConstraintLayout,
 * so callers reach them without repeating id lookups. The static bind method looks up each
 * required child under a given root in a fixed order. It wraps the two included sub-layouts in
 * their own binding objects and constructs the instance only when every lookup succeeds. If a
 * child is absent, it throws a NullPointerException naming the first missing resource id. All
 * fields are final and are set once in the constructor, so a binding keeps pointing at the tree it
 * was bound to.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FinanceSummaryBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private so that getRoot is the only accessor that exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutItems;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Binding for the view found under finance_filter_sum_card, built by that binding's own bind
   * from the included view.
   */
  @NonNull
  public final DashboardFinanceSummaryBinding financeFilterSumCard;

  @NonNull
  public final FinanceTransactionsBinding financeTransactions;

  @NonNull
  public final ImageButton imageButtonRefresh;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ViewSwitcher viewswitcherFinanceSummary;

  @NonNull
  public final ViewSwitcher viewswitcherFinanceTransaction;

  /**
   * Stores each reference as given, with no checks. Only bind guarantees that none is null, so a
   * direct caller must supply views from one consistent tree.
   */
  public FinanceSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutItems,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull DashboardFinanceSummaryBinding financeFilterSumCard,
      @NonNull FinanceTransactionsBinding financeTransactions,
      @NonNull ImageButton imageButtonRefresh, @NonNull AppBarLayout mainAppbar,
      @NonNull CollapsingToolbarLayout mainCollapsing, @NonNull TextView textView9,
      @NonNull ViewSwitcher viewswitcherFinanceSummary,
      @NonNull ViewSwitcher viewswitcherFinanceTransaction) {
    this.rootView = rootView;
    this.constraintLayoutItems = constraintLayoutItems;
    this.coordinatorLayout = coordinatorLayout;
    this.financeFilterSumCard = financeFilterSumCard;
    this.financeTransactions = financeTransactions;
    this.imageButtonRefresh = imageButtonRefresh;
    this.mainAppbar = mainAppbar;
    this.mainCollapsing = mainCollapsing;
    this.textView9 = textView9;
    this.viewswitcherFinanceSummary = viewswitcherFinanceSummary;
    this.viewswitcherFinanceTransaction = viewswitcherFinanceTransaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceSummaryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break out of the labeled block, the
    // exception can then name exactly the view that was not found.
    int id;
    // A failed lookup breaks out of this block instead of returning, which skips the constructor
    // and falls through to the throw below. For example, if main_appbar is absent, id still equals
    // R.id.main_appbar and that name is reported, while the ids after it are never checked.
    missingId: {
      id = R.id.constraintLayoutItems;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // yields null when nothing matches.
      ConstraintLayout constraintLayoutItems = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutItems == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.finance_filter_sum_card;
      View financeFilterSumCard = ViewBindings.findChildViewById(rootView, id);
      if (financeFilterSumCard == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining ids here are looked up. Any failure
      // inside the included layout therefore surfaces ahead of a later missing view in this one.
      DashboardFinanceSummaryBinding binding_financeFilterSumCard = DashboardFinanceSummaryBinding.bind(financeFilterSumCard);

      id = R.id.finance_transactions;
      View financeTransactions = ViewBindings.findChildViewById(rootView, id);
      if (financeTransactions == null) {
        break missingId;
      }
      FinanceTransactionsBinding binding_financeTransactions = FinanceTransactionsBinding.bind(financeTransactions);

      id = R.id.imageButtonRefresh;
      ImageButton imageButtonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonRefresh == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.viewswitcher_finance_summary;
      ViewSwitcher viewswitcherFinanceSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherFinanceSummary == null) {
        break missingId;
      }

      id = R.id.viewswitcherFinanceTransaction;
      ViewSwitcher viewswitcherFinanceTransaction = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherFinanceTransaction == null) {
        break missingId;
      }

      // rootView is cast only here, after all ten lookups pass. A root of another type therefore
      // fails with ClassCastException rather than with the missing-view error.
      return new FinanceSummaryBinding((ConstraintLayout) rootView, constraintLayoutItems,
          coordinatorLayout, binding_financeFilterSumCard, binding_financeTransactions,
          imageButtonRefresh, mainAppbar, mainCollapsing, textView9, viewswitcherFinanceSummary,
          viewswitcherFinanceTransaction);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
