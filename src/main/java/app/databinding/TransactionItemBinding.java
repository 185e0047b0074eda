/*
 * Binds a transaction row laid out in a ConstraintLayout: an image, a divider, three guidelines,
 * and text views for the date, description, job id and total amount. inflate builds the row from
 * its layout, adds it to the parent only when asked, and passes the row's own root to bind. bind
 * stores each id before looking it up and leaves the labelled block at the first null result. It
 * converts that id to a resource name for the NullPointerException it throws. A successful bind
 * returns one object holding all nine children plus the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class TransactionItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView appCompatImageView2;

  public final View dividerItem;

  /**
   * Guidelines are looked up and required like any other child, so removing one from the layout
   * makes bind fail even if no code reads the field.
   */
  public final Guideline guideline35;

  public final Guideline guideline36;

  public final Guideline guideline38;

  public final TextView textViewTransactionDate;

  public final TextView textViewTransactionDescription;

  public final TextView textViewTransactionJobId;

  public final TextView textViewTransactionTotalAmount;

  public TransactionItemBinding(ConstraintLayout rootView, AppCompatImageView appCompatImageView2,
      View dividerItem, Guideline guideline35, Guideline guideline36, Guideline guideline38,
      TextView textViewTransactionDate, TextView textViewTransactionDescription,
      TextView textViewTransactionJobId, TextView textViewTransactionTotalAmount) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.dividerItem = dividerItem;
    this.guideline35 = guideline35;
    this.guideline36 = guideline36;
    this.guideline38 = guideline38;
    this.textViewTransactionDate = textViewTransactionDate;
    this.textViewTransactionDescription = textViewTransactionDescription;
    this.textViewTransactionJobId = textViewTransactionJobId;
    this.textViewTransactionTotalAmount = textViewTransactionTotalAmount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TransactionItemBinding bind(View rootView) {
    // Declared outside the labelled block so the code after it can still read the id that was
    // being looked up when the block was left.
    int id;
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.dividerItem;
      View dividerItem = ViewBindings.findChildViewById(rootView, id);
      if (dividerItem == null) {
        break missingId;
      }

      id = R.id.guideline35;
      Guideline guideline35 = ViewBindings.findChildViewById(rootView, id);
      if (guideline35 == null) {
        break missingId;
      }

      id = R.id.guideline36;
      Guideline guideline36 = ViewBindings.findChildViewById(rootView, id);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.guideline38;
      Guideline guideline38 = ViewBindings.findChildViewById(rootView, id);
      if (guideline38 == null) {
        break missingId;
      }

      id = R.id.textViewTransactionDate;
      TextView textViewTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionDate == null) {
        break missingId;
      }

      id = R.id.textViewTransactionDescription;
      TextView textViewTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionDescription == null) {
        break missingId;
      }

      id = R.id.textViewTransactionJobId;
      TextView textViewTransactionJobId = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionJobId == null) {
        break missingId;
      }

      id = R.id.textViewTransactionTotalAmount;
      TextView textViewTransactionTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionTotalAmount == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, so the cast root and the nine children
      // land in their matching fields.
      return new TransactionItemBinding((ConstraintLayout) rootView, appCompatImageView2, dividerItem,
          guideline35, guideline36, guideline38, textViewTransactionDate,
          textViewTransactionDescription, textViewTransactionJobId, textViewTransactionTotalAmount);
    }
    // For example, a row without the date text view stops at that lookup, and the message ends
    // with the resource name for textViewTransactionDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TransactionItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflated root is bound directly; passing false keeps the returned view the row itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_my_finance_simple_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
