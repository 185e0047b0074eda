/*
 * Binds a finance summary card whose root is a CardView, looking up a divider and four text views
 * by id beneath it. The static bind method fills every field or throws a NullPointerException
 * naming the first id it could not find. The root card is exposed both through getRoot and through
 * cardViewFinanceSummaryDashboard.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FinanceSummaryDashboardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind assigns both from a single cast of the root.
   */
  @NonNull
  public final CardView cardViewFinanceSummaryDashboard;

  @NonNull
  public final View divider8;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textViewDailyEarnings;

  @NonNull
  public final TextView textViewDailyEarningsTitle;

  @NonNull
  public final TextView textViewWalletBalance;

  public FinanceSummaryDashboardBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewFinanceSummaryDashboard, @NonNull View divider8,
      @NonNull TextView textView18, @NonNull TextView textViewDailyEarnings,
      @NonNull TextView textViewDailyEarningsTitle, @NonNull TextView textViewWalletBalance) {
    this.rootView = rootView;
    this.cardViewFinanceSummaryDashboard = cardViewFinanceSummaryDashboard;
    this.divider8 = divider8;
    this.textView18 = textView18;
    this.textViewDailyEarnings = textViewDailyEarnings;
    this.textViewDailyEarningsTitle = textViewDailyEarningsTitle;
    this.textViewWalletBalance = textViewWalletBalance;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceSummaryDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast up front, before any lookup, because findChildViewById searches only
      // below the root and could never return the card itself. A root that is not a CardView
      // throws ClassCastException here, before any child is checked.
      CardView cardViewFinanceSummaryDashboard = (CardView) rootView;

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textViewDailyEarnings;
      TextView textViewDailyEarnings = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyEarnings == null) {
        break missingId;
      }

      id = R.id.textViewDailyEarningsTitle;
      TextView textViewDailyEarningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyEarningsTitle == null) {
        break missingId;
      }

      id = R.id.textViewWalletBalance;
      TextView textViewWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewWalletBalance == null) {
        break missingId;
      }

      return new FinanceSummaryDashboardBinding((CardView) rootView,
          cardViewFinanceSummaryDashboard, divider8, textView18, textViewDailyEarnings,
          textViewDailyEarningsTitle, textViewWalletBalance);
    }
    // Reached only through a break, when id still holds the identifier whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
