/*
 * Binds the finance screen's root ConstraintLayout to typed references for its layouts, app bar,
 * refresh button, title text and two view switchers. It also wraps two included sections in their
 * own binding objects. bind checks each ID in a fixed order. When an included section's view is
 * found, bind immediately hands that subtree to the section's own bind before going on. A caller
 * therefore gets either a holder whose every field is set, including the nested bindings, or an
 * exception from the first lookup or nested bind that fails.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melrara.merchant.live.R;

public final class FinanceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutItems;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A nested binding over the included summary section rather than a raw view. Its own child views
   * are reached through this object.
   */
  @NonNull
  public final FinanceSummaryDashboardBinding financeSummaryCard;

  /**
   * A nested binding over the included transactions section, built by
   * FinanceTransactionsBinding.bind during this class's bind.
   */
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

  public FinanceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutItems,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FinanceSummaryDashboardBinding financeSummaryCard,
      @NonNull FinanceTransactionsBinding financeTransactions,
      @NonNull ImageButton imageButtonRefresh, @NonNull AppBarLayout mainAppbar,
      @NonNull CollapsingToolbarLayout mainCollapsing, @NonNull TextView textView9,
      @NonNull ViewSwitcher viewswitcherFinanceSummary,
      @NonNull ViewSwitcher viewswitcherFinanceTransaction) {
    this.rootView = rootView;
    this.constraintLayoutItems = constraintLayoutItems;
    this.coordinatorLayout = coordinatorLayout;
    this.financeSummaryCard = financeSummaryCard;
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
  public static FinanceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below uses the same pattern. A null result breaks out of this block with id
    // naming the absent view, and the code after the block turns that into the error message.
    missingId: {
      id = R.id.constraintLayoutItems;
      ConstraintLayout constraintLayoutItems = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutItems == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.finance_summary_card;
      View financeSummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (financeSummaryCard == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found and before the later lookups. Any
      // exception it throws leaves this method at once. So a fault inside the summary section is
      // reported even when a later ID such as imageButtonRefresh is also missing.
      FinanceSummaryDashboardBinding binding_financeSummaryCard = FinanceSummaryDashboardBinding.bind(financeSummaryCard);

      id = R.id.finance_transactions;
      View financeTransactions = ViewBindings.findChildViewById(rootView, id);
      if (financeTransactions == null) {
        break missingId;
      }
      // As with the summary card, the transactions section is bound here, so its failures surface
      // before the refresh button and app bar lookups.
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

      // The root is cast only after every child and nested binding has been found. A root that is
      // not a ConstraintLayout therefore throws ClassCastException at this point, after all the
      // lookups have run.
      return new FinanceFragmentBinding((ConstraintLayout) rootView, constraintLayoutItems,
          coordinatorLayout, binding_financeSummaryCard, binding_financeTransactions,
          imageButtonRefresh, mainAppbar, mainCollapsing, textView9, viewswitcherFinanceSummary,
          viewswitcherFinanceTransaction);
    }
    // id still holds the last ID assigned before the break. For example, a missing main_appbar
    // gives a message ending in id/main_appbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
