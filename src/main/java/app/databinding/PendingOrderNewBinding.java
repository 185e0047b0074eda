/*
 * Holds typed references to the children of the item_pending_order_new layout: a LinearLayout root
 * and twelve views found by id below it. inflate creates the tree and passes it to bind, which
 * resolves every child by id before building the holder with final fields. Once bind returns, a
 * caller can set text and progress without further lookups. If any of the twelve ids is missing,
 * bind throws instead of returning a partly filled object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class PendingOrderNewBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot with its LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout incomingOrderProgressLayout;

  /**
   * Looked up under the snake_case id incoming_percentage_text. The field name is only its
   * camelCase form, so search the layout by the id, not the field name.
   */
  @NonNull
  public final TextView incomingPercentageText;

  /**
   * Bound from the snake_case id progress_incoming_new. A view of another class under that id
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ProgressBar progressIncomingNew;

  @NonNull
  public final LinearLayout textArea;

  @NonNull
  public final TextView textViewNthOrder;

  @NonNull
  public final TextView textViewOrderStatusNew;

  @NonNull
  public final TextView textViewOrderSubType;

  @NonNull
  public final TextView textViewPendOrderNewOrderId;

  @NonNull
  public final TextView textViewPendingOrderIdTitle;

  @NonNull
  public final TextView textViewPendingOrderNewOrderPhone;

  @NonNull
  public final TextView textViewPendingOrderNewOrderTime;

  @NonNull
  public final TextView txtQuickAccept;

  /**
   * Stores each view as given without checking it. bind is the path that verifies each one was
   * found before calling this.
   */
  public PendingOrderNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout incomingOrderProgressLayout,
      @NonNull TextView incomingPercentageText, @NonNull ProgressBar progressIncomingNew,
      @NonNull LinearLayout textArea, @NonNull TextView textViewNthOrder,
      @NonNull TextView textViewOrderStatusNew, @NonNull TextView textViewOrderSubType,
      @NonNull TextView textViewPendOrderNewOrderId,
      @NonNull TextView textViewPendingOrderIdTitle,
      @NonNull TextView textViewPendingOrderNewOrderPhone,
      @NonNull TextView textViewPendingOrderNewOrderTime, @NonNull TextView txtQuickAccept) {
    this.rootView = rootView;
    this.incomingOrderProgressLayout = incomingOrderProgressLayout;
    this.incomingPercentageText = incomingPercentageText;
    this.progressIncomingNew = progressIncomingNew;
    this.textArea = textArea;
    this.textViewNthOrder = textViewNthOrder;
    this.textViewOrderStatusNew = textViewOrderStatusNew;
    this.textViewOrderSubType = textViewOrderSubType;
    this.textViewPendOrderNewOrderId = textViewPendOrderNewOrderId;
    this.textViewPendingOrderIdTitle = textViewPendingOrderIdTitle;
    this.textViewPendingOrderNewOrderPhone = textViewPendingOrderNewOrderPhone;
    this.textViewPendingOrderNewOrderTime = textViewPendingOrderNewOrderTime;
    this.txtQuickAccept = txtQuickAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent with a null parent makes addView throw NullPointerException. Pass a null
   * parent only with false to get a detached tree.
   */
  @NonNull
  public static PendingOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new LinearLayout rather than the parent,
    // which bind needs because it casts its argument to LinearLayout. The parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.item_pending_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingOrderNewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a break exits the labelled block it names the view
    // that was not found. The twelve lookups run in constructor-argument order and stop at the
    // first miss.
    int id;
    missingId: {
      id = R.id.incomingOrderProgressLayout;
      LinearLayout incomingOrderProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomingOrderProgressLayout == null) {
        break missingId;
      }

      id = R.id.incoming_percentage_text;
      TextView incomingPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (incomingPercentageText == null) {
        break missingId;
      }

      id = R.id.progress_incoming_new;
      ProgressBar progressIncomingNew = ViewBindings.findChildViewById(rootView, id);
      if (progressIncomingNew == null) {
        break missingId;
      }

      id = R.id.textArea;
      LinearLayout textArea = ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }

      id = R.id.textViewNthOrder;
      TextView textViewNthOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewNthOrder == null) {
        break missingId;
      }

      id = R.id.textViewOrderStatusNew;
      TextView textViewOrderStatusNew = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderStatusNew == null) {
        break missingId;
      }

      id = R.id.textViewOrderSubType;
      TextView textViewOrderSubType = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderSubType == null) {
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

      id = R.id.textViewPendingOrderNewOrderPhone;
      TextView textViewPendingOrderNewOrderPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderNewOrderPhone == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderNewOrderTime;
      TextView textViewPendingOrderNewOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderNewOrderTime == null) {
        break missingId;
      }

      id = R.id.txtQuickAccept;
      TextView txtQuickAccept = ViewBindings.findChildViewById(rootView, id);
      if (txtQuickAccept == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a LinearLayout. Any other root type raises
      // ClassCastException here, after all lookups have passed.
      return new PendingOrderNewBinding((LinearLayout) rootView, incomingOrderProgressLayout,
          incomingPercentageText, progressIncomingNew, textArea, textViewNthOrder,
          textViewOrderStatusNew, textViewOrderSubType, textViewPendOrderNewOrderId,
          textViewPendingOrderIdTitle, textViewPendingOrderNewOrderPhone,
          textViewPendingOrderNewOrderTime, txtQuickAccept);
    }
    // Turns the numeric id into its resource name, for example one ending in id/txtQuickAccept
    // when only that last lookup failed. The message then points at the layout entry rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
