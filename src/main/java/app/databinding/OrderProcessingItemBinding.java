/*
 * View binding for the item_order_processing layout. It holds typed references to three text
 * views, a progress bar and six guidelines. inflate builds the view tree and passes it to bind.
 * bind finds each child by id and fails fast if any one is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

/**
 * Each public field is a non-null view found under rootView when bind succeeds.
 */
public final class OrderProcessingItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot.
   */
  private final ConstraintLayout rootView;

  public final Guideline guideline;

  public final Guideline guideline2;

  public final Guideline guideline3;

  public final Guideline guideline4;

  public final Guideline guideline51;

  public final Guideline guideline6;

  public final ProgressBar progressBar2;

  public final TextView textViewPendOrderNewOrderId;

  public final TextView textViewPendingOrderIdTitle;

  public final TextView textViewPendingOrderNewOrderTime;

  public OrderProcessingItemBinding(ConstraintLayout rootView,
      Guideline guideline, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, Guideline guideline51, Guideline guideline6,
      ProgressBar progressBar2, TextView textViewPendOrderNewOrderId,
      TextView textViewPendingOrderIdTitle,
      TextView textViewPendingOrderNewOrderTime) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline51 = guideline51;
    this.guideline6 = guideline6;
    this.progressBar2 = progressBar2;
    this.textViewPendOrderNewOrderId = textViewPendOrderNewOrderId;
    this.textViewPendingOrderIdTitle = textViewPendingOrderIdTitle;
    this.textViewPendingOrderNewOrderTime = textViewPendingOrderNewOrderTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OrderProcessingItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so root is the layout's own top view rather than
    // the parent. bind therefore searches the right tree, and the view is added to the parent by
    // hand afterwards.
    View root = inflater.inflate(R.layout.item_order_processing, parent, false);
    // A null parent here would make addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up one at a time in a fixed order. Each lookup first stores its id in id, so
   * after a failed lookup id names the first missing view.
   */
  public static OrderProcessingItemBinding bind(View rootView) {
    int id;
    // A break from this labelled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline51;
      Guideline guideline51 = ViewBindings.findChildViewById(rootView, id);
      if (guideline51 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.textViewPendOrderNewOrderId;
      TextView textViewPendOrderNewOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendOrderNewOrderId == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderIdTitle;
      TextView textViewPendingOrderIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderIdTitle == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderNewOrderTime;
      TextView textViewPendingOrderNewOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderNewOrderTime == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OrderProcessingItemBinding((ConstraintLayout) rootView, guideline, guideline2,
          guideline3, guideline4, guideline51, guideline6, progressBar2, textViewPendOrderNewOrderId,
          textViewPendingOrderIdTitle, textViewPendingOrderNewOrderTime);
    }
    // Converts the failing id into its resource name, for example "package:id/progressBar2", so
    // the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
