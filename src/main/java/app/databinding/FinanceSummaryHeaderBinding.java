/*
 * Holds typed references to a card view and two text views found inside it, so callers can reach
 * them without repeated lookups. The static bind method takes a view that is already inflated and
 * requires it to be a CardView. It then finds both labels among its children and returns a
 * binding, or throws a NullPointerException naming the first id that was not found.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class FinanceSummaryHeaderBinding implements ViewBinding {
  private final CardView rootView;

  public final CardView cardViewFinanceSummaryDashboard;

  public final TextView textViewStartDateLabel1;

  public final TextView textViewStartDateLabel2;

  public FinanceSummaryHeaderBinding(CardView rootView,
      CardView cardViewFinanceSummaryDashboard, TextView textViewStartDateLabel1,
      TextView textViewStartDateLabel2) {
    this.rootView = rootView;
    this.cardViewFinanceSummaryDashboard = cardViewFinanceSummaryDashboard;
    this.textViewStartDateLabel1 = textViewStartDateLabel1;
    this.textViewStartDateLabel2 = textViewStartDateLabel2;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static FinanceSummaryHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      // The card is the root itself, so it is taken by casting rather than by a child lookup. A
      // root of another type fails here with a ClassCastException before any id is checked.
      CardView cardViewFinanceSummaryDashboard = (CardView) rootView;

      id = R.id.textViewStartDateLabel1;
      TextView textViewStartDateLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDateLabel1 == null) {
        break missingId;
      }

      id = R.id.textViewStartDateLabel2;
      TextView textViewStartDateLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDateLabel2 == null) {
        break missingId;
      }

      return new FinanceSummaryHeaderBinding((CardView) rootView, cardViewFinanceSummaryDashboard,
          textViewStartDateLabel1, textViewStartDateLabel2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
