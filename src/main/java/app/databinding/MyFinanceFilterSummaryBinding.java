/*
 * Binds the filter summary fragment, a ConstraintLayout root with a ViewSwitcher and an included
 * layout bound through FinanceSummaryBinding. The whole finance summary tree is therefore resolved
 * as a nested binding. inflate builds it from fragment_my_finance_filter_summary. bind fails with
 * a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyFinanceFilterSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FinanceSummaryBinding financeFilterSumDashboard;

  @NonNull
  public final ViewSwitcher viewswitcherBottomfragmentMyFinance;

  public MyFinanceFilterSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FinanceSummaryBinding financeFilterSumDashboard,
      @NonNull ViewSwitcher viewswitcherBottomfragmentMyFinance) {
    this.rootView = rootView;
    this.financeFilterSumDashboard = financeFilterSumDashboard;
    this.viewswitcherBottomfragmentMyFinance = viewswitcherBottomfragmentMyFinance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFinanceFilterSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.finance_filter_sum_dashboard;
      View financeFilterSumDashboard = ViewBindings.findChildViewById(rootView, id);
      if (financeFilterSumDashboard == null) {
        break missingId;
      }
      // FinanceSummaryBinding.bind performs ten lookups inside the included view, so its
      // missing-id exception can name an id from the included layout. It casts that included root
      // to ConstraintLayout only after those lookups.
      FinanceSummaryBinding binding_financeFilterSumDashboard = FinanceSummaryBinding.bind(financeFilterSumDashboard);

      id = R.id.viewswitcher_bottomfragment_my_finance;
      ViewSwitcher viewswitcherBottomfragmentMyFinance = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherBottomfragmentMyFinance == null) {
        break missingId;
      }

      return new MyFinanceFilterSummaryBinding((ConstraintLayout) rootView,
          binding_financeFilterSumDashboard, viewswitcherBottomfragmentMyFinance);
    }
    // Reached only when one of this layout's own lookups broke out, with id still set to that
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MyFinanceFilterSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is false so the fragment root comes back from inflate for bind. attachToParent alone
    // decides whether it is added to parent.
    View root = inflater.inflate(R.layout.fragment_my_finance_filter_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
