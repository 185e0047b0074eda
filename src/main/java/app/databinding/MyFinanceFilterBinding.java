/*
 * Binds a scrollable finance filter layout whose root is a NestedScrollView. It holds a search
 * button, a CalendarPickerView, a guideline, a tip text view and an included summary card wrapped
 * in DashboardFinanceSummaryBinding. inflate creates it from fragment_my_finance_filter and hands
 * it to bind. bind resolves the five children in order and throws a NullPointerException naming
 * the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.melrara.merchant.live.R;
import com.savvi.rangedatepicker.CalendarPickerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyFinanceFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonSearch;

  @NonNull
  public final CalendarPickerView calendarView;

  /**
   * Same binding type and same id as the card included in FinanceSummaryBinding, but resolved
   * under this layout's root.
   */
  @NonNull
  public final DashboardFinanceSummaryBinding financeFilterSumCard;

  @NonNull
  public final Guideline guideline46;

  @NonNull
  public final TextView textViewSelectionTip;

  public MyFinanceFilterBinding(@NonNull NestedScrollView rootView, @NonNull Button buttonSearch,
      @NonNull CalendarPickerView calendarView,
      @NonNull DashboardFinanceSummaryBinding financeFilterSumCard,
      @NonNull Guideline guideline46, @NonNull TextView textViewSelectionTip) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.calendarView = calendarView;
    this.financeFilterSumCard = financeFilterSumCard;
    this.guideline46 = guideline46;
    this.textViewSelectionTip = textViewSelectionTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFinanceFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonSearch;
      Button buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      // findChildViewById is generic, so the cast happens at this assignment. If the view under
      // calendar_view is some other class, a ClassCastException is thrown here instead of a break.
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.finance_filter_sum_card;
      View financeFilterSumCard = ViewBindings.findChildViewById(rootView, id);
      if (financeFilterSumCard == null) {
        break missingId;
      }
      // The nested bind runs before guideline46 and the tip text are checked, so its failures are
      // reported first.
      DashboardFinanceSummaryBinding binding_financeFilterSumCard = DashboardFinanceSummaryBinding.bind(financeFilterSumCard);

      id = R.id.guideline46;
      Guideline guideline46 = ViewBindings.findChildViewById(rootView, id);
      if (guideline46 == null) {
        break missingId;
      }

      id = R.id.textViewSelectionTip;
      TextView textViewSelectionTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectionTip == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all lookups pass, so a mismatched root
      // throws ClassCastException rather than the missing-view error.
      return new MyFinanceFilterBinding((NestedScrollView) rootView, buttonSearch, calendarView,
          binding_financeFilterSumCard, guideline46, textViewSelectionTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MyFinanceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the scroll view root. It is added to the parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_finance_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
