/*
 * Holds typed references to the children of the item_pending_order_ready layout: a LinearLayout
 * root and eighteen views found by id. These are three LinearLayouts, a ConstraintLayout, a
 * FlexboxLayout, an ImageView and twelve text views. inflate builds the tree with the parent's
 * layout params and hands it to bind. bind resolves every id in turn and only then constructs the
 * holder, whose fields are final. Any absent id aborts bind with a NullPointerException naming
 * that id, so an instance returned by bind has all eighteen references set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.melrara.merchant.live.R;

public final class PendingOrderReadyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id alert_icon1. Several ids in this layout are snake_case (arrived_layout,
   * delay_time, eta_layout and others) while the fields are camelCase, so search the layout by id.
   */
  @NonNull
  public final ImageView alertIcon1;

  @NonNull
  public final LinearLayout arrivedLayout;

  @NonNull
  public final TextView confirmedOrderPercentageText;

  @NonNull
  public final TextView delayTime;

  @NonNull
  public final LinearLayout etaLayout;

  @NonNull
  public final TextView etaText;

  @NonNull
  public final LinearLayout orderDelayLayout;

  /**
   * Typed as ConstraintLayout although the root is a LinearLayout. The generic result of
   * findChildViewById is assigned to this type, so a view of another class under
   * self_pickup_layout fails with ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout selfPickupLayout;

  @NonNull
  public final TextView tagDriverEta;

  @NonNull
  public final TextView tagNthOrder;

  /**
   * A FlexboxLayout found under id tags. Its own children have no fields here and must be reached
   * through this container.
   */
  @NonNull
  public final FlexboxLayout tags;

  @NonNull
  public final TextView textViewNewTagReady;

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
  public final TextView txtOrderPickedUp;

  /**
   * Assigns each argument to the field of the same name with no lookup or check. Argument order
   * matches the order in which bind resolves the ids.
   */
  public PendingOrderReadyBinding(@NonNull LinearLayout rootView, @NonNull ImageView alertIcon1,
      @NonNull LinearLayout arrivedLayout, @NonNull TextView confirmedOrderPercentageText,
      @NonNull TextView delayTime, @NonNull LinearLayout etaLayout, @NonNull TextView etaText,
      @NonNull LinearLayout orderDelayLayout, @NonNull ConstraintLayout selfPickupLayout,
      @NonNull TextView tagDriverEta, @NonNull TextView tagNthOrder, @NonNull FlexboxLayout tags,
      @NonNull TextView textViewNewTagReady, @NonNull TextView textViewOrderSubType,
      @NonNull TextView textViewPendingOrderConfirmOrderPhone,
      @NonNull TextView textViewPendingOrderConfirmOrderTime,
      @NonNull TextView textViewPendingOrderConfirmedOrderId,
      @NonNull TextView textViewPendingOrderConfirmedOrderIdLabel,
      @NonNull TextView txtOrderPickedUp) {
    this.rootView = rootView;
    this.alertIcon1 = alertIcon1;
    this.arrivedLayout = arrivedLayout;
    this.confirmedOrderPercentageText = confirmedOrderPercentageText;
    this.delayTime = delayTime;
    this.etaLayout = etaLayout;
    this.etaText = etaText;
    this.orderDelayLayout = orderDelayLayout;
    this.selfPickupLayout = selfPickupLayout;
    this.tagDriverEta = tagDriverEta;
    this.tagNthOrder = tagNthOrder;
    this.tags = tags;
    this.textViewNewTagReady = textViewNewTagReady;
    this.textViewOrderSubType = textViewOrderSubType;
    this.textViewPendingOrderConfirmOrderPhone = textViewPendingOrderConfirmOrderPhone;
    this.textViewPendingOrderConfirmOrderTime = textViewPendingOrderConfirmOrderTime;
    this.textViewPendingOrderConfirmedOrderId = textViewPendingOrderConfirmedOrderId;
    this.textViewPendingOrderConfirmedOrderIdLabel = textViewPendingOrderConfirmedOrderIdLabel;
    this.txtOrderPickedUp = txtOrderPickedUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent with a null parent makes addView throw NullPointerException. A null
   * parent is only allowed with attaching off.
   */
  @NonNull
  public static PendingOrderReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's own root, which bind casts to
    // LinearLayout. Attaching is then done by addView, after inflation and before the lookups.
    View root = inflater.inflate(R.layout.item_pending_order_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingOrderReadyBinding bind(@NonNull View rootView) {
    // Starts unset. Each step below stores its id before the lookup, so the code after the
    // labelled block can report exactly which view caused the break.
    int id;
    missingId: {
      id = R.id.alert_icon1;
      ImageView alertIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon1 == null) {
        break missingId;
      }

      id = R.id.arrived_layout;
      LinearLayout arrivedLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrivedLayout == null) {
        break missingId;
      }

      id = R.id.confirmed_order_percentage_text;
      TextView confirmedOrderPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (confirmedOrderPercentageText == null) {
        break missingId;
      }

      id = R.id.delay_time;
      TextView delayTime = ViewBindings.findChildViewById(rootView, id);
      if (delayTime == null) {
        break missingId;
      }

      id = R.id.eta_layout;
      LinearLayout etaLayout = ViewBindings.findChildViewById(rootView, id);
      if (etaLayout == null) {
        break missingId;
      }

      id = R.id.eta_text;
      TextView etaText = ViewBindings.findChildViewById(rootView, id);
      if (etaText == null) {
        break missingId;
      }

      id = R.id.order_delay_layout;
      LinearLayout orderDelayLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDelayLayout == null) {
        break missingId;
      }

      id = R.id.self_pickup_layout;
      ConstraintLayout selfPickupLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfPickupLayout == null) {
        break missingId;
      }

      id = R.id.tagDriverEta;
      TextView tagDriverEta = ViewBindings.findChildViewById(rootView, id);
      if (tagDriverEta == null) {
        break missingId;
      }

      id = R.id.tagNthOrder;
      TextView tagNthOrder = ViewBindings.findChildViewById(rootView, id);
      if (tagNthOrder == null) {
        break missingId;
      }

      // Lookups stop at the first null. If tags were absent, the remaining seven ids would go
      // unchecked and the message would name only tags.
      id = R.id.tags;
      FlexboxLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.textViewNewTagReady;
      TextView textViewNewTagReady = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewTagReady == null) {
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

      id = R.id.txtOrderPickedUp;
      TextView txtOrderPickedUp = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderPickedUp == null) {
        break missingId;
      }

      // The root cast happens last, so a non-LinearLayout root with every child present fails with
      // ClassCastException rather than the missing-id NullPointerException.
      return new PendingOrderReadyBinding((LinearLayout) rootView, alertIcon1, arrivedLayout,
          confirmedOrderPercentageText, delayTime, etaLayout, etaText, orderDelayLayout,
          selfPickupLayout, tagDriverEta, tagNthOrder, tags, textViewNewTagReady,
          textViewOrderSubType, textViewPendingOrderConfirmOrderPhone,
          textViewPendingOrderConfirmOrderTime, textViewPendingOrderConfirmedOrderId,
          textViewPendingOrderConfirmedOrderIdLabel, txtOrderPickedUp);
    }
    // Resolves the stored id to its full resource name, for example one ending in id/eta_text. The
    // message then gives the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
