/*
 * Binds a confirmed pending-order list item, rooted at a LinearLayout, to typed references for its
 * alert icons, delay and prep-time sections, progress bar, tag container and order text views.
 * inflate builds the item from its layout and passes the root to bind. bind looks up every child
 * in a fixed order and either returns a binding holding all of them or throws naming the first one
 * absent. Several layout ids are snake_case while the fields are camelCase, so a field name and
 * its id can differ. The binding only holds references and sets no text, visibility or listeners.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.melrara.merchant.live.R;

public final class PendingOrderConfirmedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * alertIcon and alertIcon1 come from the separate ids alert_icon and alert_icon1 and are
   * distinct views; only the suffix tells them apart.
   */
  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final ImageView alertIcon1;

  /**
   * Found among the root's descendants, so this is a separate LinearLayout from the one getRoot
   * returns, even though both share the type.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The delay and prep-time containers and their text views are bound as flat fields, not through
   * nested bindings, so each is reached directly from this object.
   */
  @NonNull
  public final ConstraintLayout orderDelayLayout;

  @NonNull
  public final TextView orderDelayPercentageText;

  @NonNull
  public final TextView orderDelayText;

  @NonNull
  public final ConstraintLayout preptimeLayout;

  @NonNull
  public final TextView preptimeText;

  /**
   * No visibility or progress is set here; the bar starts in whatever state the layout gives it.
   */
  @NonNull
  public final ProgressBar progressConfirmOrder;

  /**
   * A FlexboxLayout from the flexbox library. This class adds no children to it, so any tag views
   * are the caller's to add.
   */
  @NonNull
  public final FlexboxLayout tags;

  @NonNull
  public final TextView textViewIncludeOrderStatus;

  @NonNull
  public final TextView textViewNewTagPrep;

  @NonNull
  public final TextView textViewNthOrder;

  @NonNull
  public final TextView textViewOrderSubType;

  @NonNull
  public final TextView textViewPendingOrderConfirmOrderPhone;

  @NonNull
  public final TextView textViewPendingOrderConfirmOrderTime;

  @NonNull
  public final TextView textViewPendingOrderConfirmedOrderId;

  @NonNull
  public final TextView textViewPendingOrderConfirmedOrderIdLabel;

  @NonNull
  public final TextView txtOrderReady;

  @NonNull
  public final TextView txtUpdateOrder;

  /**
   * Arguments go in by position, and many share the TextView type. Swapping two compiles and
   * silently crosses fields; bind passes them in declaration order.
   */
  public PendingOrderConfirmedBinding(@NonNull LinearLayout rootView, @NonNull ImageView alertIcon,
      @NonNull ImageView alertIcon1, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout orderDelayLayout, @NonNull TextView orderDelayPercentageText,
      @NonNull TextView orderDelayText, @NonNull ConstraintLayout preptimeLayout,
      @NonNull TextView preptimeText, @NonNull ProgressBar progressConfirmOrder,
      @NonNull FlexboxLayout tags, @NonNull TextView textViewIncludeOrderStatus,
      @NonNull TextView textViewNewTagPrep, @NonNull TextView textViewNthOrder,
      @NonNull TextView textViewOrderSubType, @NonNull TextView textViewPendingOrderConfirmOrderPhone,
      @NonNull TextView textViewPendingOrderConfirmOrderTime,
      @NonNull TextView textViewPendingOrderConfirmedOrderId,
      @NonNull TextView textViewPendingOrderConfirmedOrderIdLabel,
      @NonNull TextView txtOrderReady, @NonNull TextView txtUpdateOrder) {
    // No null checks run here; @NonNull is an annotation only.
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.alertIcon1 = alertIcon1;
    this.linearLayout = linearLayout;
    this.orderDelayLayout = orderDelayLayout;
    this.orderDelayPercentageText = orderDelayPercentageText;
    this.orderDelayText = orderDelayText;
    this.preptimeLayout = preptimeLayout;
    this.preptimeText = preptimeText;
    this.progressConfirmOrder = progressConfirmOrder;
    this.tags = tags;
    this.textViewIncludeOrderStatus = textViewIncludeOrderStatus;
    this.textViewNewTagPrep = textViewNewTagPrep;
    this.textViewNthOrder = textViewNthOrder;
    this.textViewOrderSubType = textViewOrderSubType;
    this.textViewPendingOrderConfirmOrderPhone = textViewPendingOrderConfirmOrderPhone;
    this.textViewPendingOrderConfirmOrderTime = textViewPendingOrderConfirmOrderTime;
    this.textViewPendingOrderConfirmedOrderId = textViewPendingOrderConfirmedOrderId;
    this.textViewPendingOrderConfirmedOrderIdLabel = textViewPendingOrderConfirmedOrderIdLabel;
    this.txtOrderReady = txtOrderReady;
    this.txtUpdateOrder = txtUpdateOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to the constructor, typed narrowly so no cast is needed.
    return rootView;
  }

  @NonNull
  public static PendingOrderConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout parameters. Attaching happens below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pending_order_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingOrderConfirmedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // The id constants carry the layout's own names, such as alert_icon, while the local and the
      // field are alertIcon. Searching the code by field name will not find the id.
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_icon1;
      ImageView alertIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon1 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Lookups follow constructor order. If both delay views were missing, only
      // order_delay_layout would be reported and the text views would never be checked.
      id = R.id.order_delay_layout;
      ConstraintLayout orderDelayLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDelayLayout == null) {
        break missingId;
      }

      id = R.id.order_delay_percentage_text;
      TextView orderDelayPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (orderDelayPercentageText == null) {
        break missingId;
      }

      id = R.id.order_delay_text;
      TextView orderDelayText = ViewBindings.findChildViewById(rootView, id);
      if (orderDelayText == null) {
        break missingId;
      }

      id = R.id.preptime_layout;
      ConstraintLayout preptimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (preptimeLayout == null) {
        break missingId;
      }

      id = R.id.preptime_text;
      TextView preptimeText = ViewBindings.findChildViewById(rootView, id);
      if (preptimeText == null) {
        break missingId;
      }

      id = R.id.progress_confirm_order;
      ProgressBar progressConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirmOrder == null) {
        break missingId;
      }

      id = R.id.tags;
      // findChildViewById returns whatever type the variable declares. If the view under this id
      // is not a FlexboxLayout, the assignment throws ClassCastException instead of the
      // missing-view error.
      FlexboxLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.textViewIncludeOrderStatus;
      TextView textViewIncludeOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncludeOrderStatus == null) {
        break missingId;
      }

      id = R.id.textViewNewTagPrep;
      TextView textViewNewTagPrep = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewTagPrep == null) {
        break missingId;
      }

      id = R.id.textViewNthOrder;
      TextView textViewNthOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewNthOrder == null) {
        break missingId;
      }

      id = R.id.textViewOrderSubType;
      TextView textViewOrderSubType = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderSubType == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderConfirmOrderPhone;
      TextView textViewPendingOrderConfirmOrderPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderConfirmOrderPhone == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderConfirmOrderTime;
      TextView textViewPendingOrderConfirmOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderConfirmOrderTime == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderConfirmedOrderId;
      TextView textViewPendingOrderConfirmedOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderConfirmedOrderId == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderConfirmedOrderIdLabel;
      TextView textViewPendingOrderConfirmedOrderIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderConfirmedOrderIdLabel == null) {
        break missingId;
      }

      id = R.id.txtOrderReady;
      TextView txtOrderReady = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderReady == null) {
        break missingId;
      }

      // Last required lookup; passing it means every child exists and the constructor call below
      // gets no null.
      id = R.id.txtUpdateOrder;
      TextView txtUpdateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateOrder == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have already passed.
      return new PendingOrderConfirmedBinding((LinearLayout) rootView, alertIcon, alertIcon1,
          linearLayout, orderDelayLayout, orderDelayPercentageText, orderDelayText, preptimeLayout,
          preptimeText, progressConfirmOrder, tags, textViewIncludeOrderStatus, textViewNewTagPrep,
          textViewNthOrder, textViewOrderSubType, textViewPendingOrderConfirmOrderPhone,
          textViewPendingOrderConfirmOrderTime, textViewPendingOrderConfirmedOrderId,
          textViewPendingOrderConfirmedOrderIdLabel, txtOrderReady, txtUpdateOrder);
    }
    // The message carries the resource name, not the field name. A missing first icon reports a
    // name ending in id/alert_icon, not alertIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
