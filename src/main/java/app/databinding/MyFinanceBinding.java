/*
 * Binds the finance fragment layout, a ConstraintLayout holding a ViewSwitcher and an included
 * dashboard wrapped in FinanceFragmentBinding. inflate creates it from fragment_my_finance. bind
 * resolves both children or throws a NullPointerException naming the missing id.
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

public final class MyFinanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FinanceFragmentBinding financeDashboard;

  @NonNull
  public final ViewSwitcher viewswitcherMyFinance;

  public MyFinanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FinanceFragmentBinding financeDashboard,
      @NonNull ViewSwitcher viewswitcherMyFinance) {
    this.rootView = rootView;
    this.financeDashboard = financeDashboard;
    this.viewswitcherMyFinance = viewswitcherMyFinance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFinanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.finance_dashboard;
      View financeDashboard = ViewBindings.findChildViewById(rootView, id);
      if (financeDashboard == null) {
        break missingId;
      }
      // The nested bind runs before the switcher lookup, so a failure inside the included
      // dashboard surfaces first.
      FinanceFragmentBinding binding_financeDashboard = FinanceFragmentBinding.bind(financeDashboard);

      id = R.id.viewswitcher_my_finance;
      ViewSwitcher viewswitcherMyFinance = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherMyFinance == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of another type throws
      // ClassCastException here.
      return new MyFinanceBinding((ConstraintLayout) rootView, binding_financeDashboard,
          viewswitcherMyFinance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MyFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the fragment root. The optional addView then attaches it
    // without changing what bind receives.
    View root = inflater.inflate(R.layout.fragment_my_finance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
