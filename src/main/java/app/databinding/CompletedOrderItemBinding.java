/*
 * Ties the item_completed_order layout to typed references for its thirteen named child views and
 * its ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks up each
 * child by resource ID and calls the constructor only after every lookup succeeds, so a built
 * instance holds no null view. If any child is absent, bind throws a NullPointerException naming
 * the first one it failed to find. Callers then reach the views through the public final fields
 * and the tree through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.melrara.merchant.live.R;

/**
 * Every field is final and set once in the constructor, so one instance stays tied to the single
 * view tree it was bound to.
 */
public final class CompletedOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidline;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final FlexboxLayout tags;

  @NonNull
  public final TextView textViewCompletedOrderCancelReason;

  @NonNull
  public final TextView textViewCompletedOrderConfirmOrderItemCount;

  @NonNull
  public final TextView textViewCompletedOrderConfirmOrderItemTotal;

  @NonNull
  public final TextView textViewCompletedOrderConfirmOrderStatus;

  @NonNull
  public final TextView textViewCompletedOrderConfirmOrderTime;

  @NonNull
  public final TextView textViewCompletedOrderId;

  @NonNull
  public final TextView textViewCompletedOrderIdTitle;

  @NonNull
  public final TextView textViewNthOrder;

  @NonNull
  public final TextView textViewOrderType;

  @NonNull
  public final TextView txtCancelOwner;

  /**
   * Stores the given views without checking them; bind is what ensures each argument was actually
   * found, so direct callers must supply non-null views from this layout themselves.
   */
  public CompletedOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidline, @NonNull LinearLayout linearLayout2,
      @NonNull FlexboxLayout tags, @NonNull TextView textViewCompletedOrderCancelReason,
      @NonNull TextView textViewCompletedOrderConfirmOrderItemCount,
      @NonNull TextView textViewCompletedOrderConfirmOrderItemTotal,
      @NonNull TextView textViewCompletedOrderConfirmOrderStatus,
      @NonNull TextView textViewCompletedOrderConfirmOrderTime,
      @NonNull TextView textViewCompletedOrderId, @NonNull TextView textViewCompletedOrderIdTitle,
      @NonNull TextView textViewNthOrder, @NonNull TextView textViewOrderType,
      @NonNull TextView txtCancelOwner) {
    this.rootView = rootView;
    this.guidline = guidline;
    this.linearLayout2 = linearLayout2;
    this.tags = tags;
    this.textViewCompletedOrderCancelReason = textViewCompletedOrderCancelReason;
    this.textViewCompletedOrderConfirmOrderItemCount = textViewCompletedOrderConfirmOrderItemCount;
    this.textViewCompletedOrderConfirmOrderItemTotal = textViewCompletedOrderConfirmOrderItemTotal;
    this.textViewCompletedOrderConfirmOrderStatus = textViewCompletedOrderConfirmOrderStatus;
    this.textViewCompletedOrderConfirmOrderTime = textViewCompletedOrderConfirmOrderTime;
    this.textViewCompletedOrderId = textViewCompletedOrderId;
    this.textViewCompletedOrderIdTitle = textViewCompletedOrderIdTitle;
    this.textViewNthOrder = textViewNthOrder;
    this.textViewOrderType = textViewOrderType;
    this.txtCancelOwner = txtCancelOwner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets LayoutInflater build LayoutParams for the
    // root from parent, while the attach itself waits for the check below.
    View root = inflater.inflate(R.layout.item_completed_order, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind on the new tree means a layout without any required ID fails here rather than
    // later, when a field is first used.
    return bind(root);
  }

  @NonNull
  public static CompletedOrderItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call while id
    // still holds the ID just tried.
    missingId: {
      // Lookups run in field order, so if both tags and txtCancelOwner were absent, id stops at
      // tags and only that name is reported.
      id = R.id.guidline;
      Guideline guidline = ViewBindings.findChildViewById(rootView, id);
      if (guidline == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tags;
      FlexboxLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.textViewCompletedOrderCancelReason;
      TextView textViewCompletedOrderCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedOrderCancelReason == null) {
        break missingId;
      }

      id = R.id.textViewCompletedOrderConfirmOrderItemCount;
      TextView textViewCompletedOrderConfirmOrderItemCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedOrderConfirmOrderItemCount == null) {
        break missingId;
      }

      id = R.id.textViewCompletedOrderConfirmOrderItemTotal;
      TextView textViewCompletedOrderConfirmOrderItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedOrderConfirmOrderItemTotal == null) {
        break missingId;
      }

      id = R.id.textViewCompletedOrderConfirmOrderStatus;
      TextView textViewCompletedOrderConfirmOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedOrderConfirmOrderStatus == null) {
        break missingId;
      }

      id = R.id.textViewCompletedOrderConfirmOrderTime;
      TextView textViewCompletedOrderConfirmOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedOrderConfirmOrderTime == null) {
        break missingId;
      }

      id = R.id.textViewCompletedOrderId;
      TextView textViewCompletedOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedOrderId == null) {
        break missingId;
      }

      id = R.id.textViewCompletedOrderIdTitle;
      TextView textViewCompletedOrderIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedOrderIdTitle == null) {
        break missingId;
      }

      id = R.id.textViewNthOrder;
      TextView textViewNthOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewNthOrder == null) {
        break missingId;
      }

      id = R.id.textViewOrderType;
      TextView textViewOrderType = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderType == null) {
        break missingId;
      }

      id = R.id.txtCancelOwner;
      TextView txtCancelOwner = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelOwner == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new CompletedOrderItemBinding((ConstraintLayout) rootView, guidline, linearLayout2,
          tags, textViewCompletedOrderCancelReason, textViewCompletedOrderConfirmOrderItemCount,
          textViewCompletedOrderConfirmOrderItemTotal, textViewCompletedOrderConfirmOrderStatus,
          textViewCompletedOrderConfirmOrderTime, textViewCompletedOrderId,
          textViewCompletedOrderIdTitle, textViewNthOrder, textViewOrderType, txtCancelOwner);
    }
    // getResourceName turns the numeric id into its package:type/entry name; the local variable
    // can share the label's name because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resolved name, for example one ending in id/tags when that view is
    // absent; an unchecked exception needs no throws clause at call sites.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
