/*
 * Holds typed references to a finance summary card and its five date label text views, taken from
 * a card layout that already exists. Callers pass the card's root view to bind. It looks up each
 * required child in a fixed order and either returns a fully filled holder or throws, naming the
 * first ID it could not find. The constructor only stores what bind found, and getRoot hands back
 * the card for the caller to place or show.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class DashboardFinanceSummaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewFinanceSummaryDashboard;

  @NonNull
  public final TextView textViewEndDateLabel1;

  @NonNull
  public final TextView textViewEndDateLabel2;

  @NonNull
  public final TextView textViewEndDateLabel3;

  @NonNull
  public final TextView textViewStartDateLabel1;

  @NonNull
  public final TextView textViewStartDateLabel2;

  public DashboardFinanceSummaryBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewFinanceSummaryDashboard, @NonNull TextView textViewEndDateLabel1,
      @NonNull TextView textViewEndDateLabel2, @NonNull TextView textViewEndDateLabel3,
      @NonNull TextView textViewStartDateLabel1, @NonNull TextView textViewStartDateLabel2) {
    this.rootView = rootView;
    this.cardViewFinanceSummaryDashboard = cardViewFinanceSummaryDashboard;
    this.textViewEndDateLabel1 = textViewEndDateLabel1;
    this.textViewEndDateLabel2 = textViewEndDateLabel2;
    this.textViewEndDateLabel3 = textViewEndDateLabel3;
    this.textViewStartDateLabel1 = textViewStartDateLabel1;
    this.textViewStartDateLabel2 = textViewStartDateLabel2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFinanceSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID that was
    // being sought. Java keeps labels and local variables in separate namespaces, so the label and
    // the later String can both be named missingId.
    missingId: {
      // The root card itself is the summary card view
      CardView cardViewFinanceSummaryDashboard = (CardView) rootView;

      id = R.id.textViewEndDateLabel1;
      TextView textViewEndDateLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDateLabel1 == null) {
        break missingId;
      }

      id = R.id.textViewEndDateLabel2;
      TextView textViewEndDateLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDateLabel2 == null) {
        break missingId;
      }

      id = R.id.textViewEndDateLabel3;
      TextView textViewEndDateLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDateLabel3 == null) {
        break missingId;
      }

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

      return new DashboardFinanceSummaryBinding((CardView) rootView,
          cardViewFinanceSummaryDashboard, textViewEndDateLabel1, textViewEndDateLabel2,
          textViewEndDateLabel3, textViewStartDateLabel1, textViewStartDateLabel2);
    }
    // getResources().getResourceName returns package:type/name. If textViewEndDateLabel3 is
    // absent, id was last set to R.id.textViewEndDateLabel3, so the message ends with
    // id/textViewEndDateLabel3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
