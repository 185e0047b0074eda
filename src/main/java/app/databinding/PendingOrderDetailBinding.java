/*
 * Holds direct references to the views of one order-detail layout so callers can reach them
 * without repeated id lookups. The static bind method walks the hierarchy under a given root and
 * looks up each required child by its R.id value in a fixed order. It wraps the nested
 * order_detail_body view in its own CompletedOrderDetailBinding and passes everything to the
 * constructor. If any lookup returns null, bind stops at that id and throws an exception naming
 * it. Once built the object does not change: every reference is a final field, and getRoot returns
 * the ConstraintLayout that bind was given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ncorti.slidetoact.SlideToActView;
import com.melrara.merchant.live.R;

/**
 * Instances come from bind or from the public constructor. Nothing here queries the hierarchy
 * again, so the fields stay tied to the views that were present when the binding was built.
 */
public final class PendingOrderDetailBinding implements ViewBinding {
  /**
   * Private root of the bound hierarchy, exposed through getRoot; bind casts the View it receives
   * to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public view fields are final and assigned once in the constructor. When the object is built
   * through bind, none of them is null, and each matches the R.id of the same name except where
   * bind notes a different spelling.
   */
  @NonNull
  public final ConstraintLayout bannerOverdue;

  @NonNull
  public final LinearLayout capacityTypeBanner;

  @NonNull
  public final CardView cardCustomer;

  @NonNull
  public final CardView cardPreptime;

  @NonNull
  public final CardView cardRider;

  @NonNull
  public final ConstraintLayout constraintLayoutOrderItemsHeader;

  @NonNull
  public final ImageView imageViewCapacityType;

  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final LinearLayout linearLayoutBanner;

  @NonNull
  public final LinearLayout linearLayoutPrepTimeExtension;

  /**
   * Not a view but a child binding. It wraps the included order_detail_body view, so its own
   * fields reach the views inside that sub-layout.
   */
  @NonNull
  public final CompletedOrderDetailBinding orderDetailBody;

  @NonNull
  public final TextView prepTimeDecrementTextView;

  @NonNull
  public final TextView prepTimeIncrementTextView;

  @NonNull
  public final TextView prepTimeMinTextView;

  @NonNull
  public final TextView prepTimeTextView;

  /**
   * The three SlideToActView fields come from the slidetoact library. bind treats them like any
   * other required child and fails if one is absent.
   */
  @NonNull
  public final SlideToActView slideToConfirm;

  @NonNull
  public final SlideToActView slideToConfirmPickup;

  @NonNull
  public final SlideToActView slideToOrderReady;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textViewCapacityType;

  @NonNull
  public final TextView textViewDriverEtaTag;

  @NonNull
  public final TextView textViewNthOrder;

  @NonNull
  public final TextView textViewOrderSubType;

  @NonNull
  public final TextView textViewOverdueTime;

  @NonNull
  public final TextView textViewOverdueTitle;

  @NonNull
  public final TextView textViewPendingOrderDetailOrderCustomerName;

  @NonNull
  public final TextView textViewPendingOrderDetailOrderCustomerPhone;

  @NonNull
  public final TextView textViewPendingOrderDetailOrderDetailTitle;

  @NonNull
  public final TextView textViewPendingOrderDetailOrderDriverName;

  @NonNull
  public final TextView textViewPendingOrderDetailOrderDriverPhone;

  @NonNull
  public final TextView textViewPendingOrderDetailOrderExtendedTime;

  @NonNull
  public final TextView textViewPendingOrderDetailOrderNumItems;

  @NonNull
  public final TextView textViewPrepTimeEnded;

  @NonNull
  public final TextView textViewPreptimeTitle;

  @NonNull
  public final TextView textViewRiderTemperature;

  @NonNull
  public final TextView textViewRiderTitle;

  @NonNull
  public final TextView textviewPendingOrderdetailCurrentPreptime;

  @NonNull
  public final TextView textviewPendingOrderdetailDispatchSubLabel;

  @NonNull
  public final TextView textviewPendingOrderdetailExtendedPreptimeSubLabel;

  /**
   * Each ViewSwitcher shows one of its children at a time. The three switchers are bound alongside
   * the three slide views, but this class does not connect them in any way.
   */
  @NonNull
  public final ViewSwitcher viewswitcherConfirm;

  @NonNull
  public final ViewSwitcher viewswitcherConfirmPickup;

  @NonNull
  public final ViewSwitcher viewswitcherOrderready;

  public PendingOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerOverdue, @NonNull LinearLayout capacityTypeBanner,
      @NonNull CardView cardCustomer, @NonNull CardView cardPreptime, @NonNull CardView cardRider,
      @NonNull ConstraintLayout constraintLayoutOrderItemsHeader,
      @NonNull ImageView imageViewCapacityType, @NonNull LinearLayout infoPanel,
      @NonNull LinearLayout linearLayoutBanner, @NonNull LinearLayout linearLayoutPrepTimeExtension,
      @NonNull CompletedOrderDetailBinding orderDetailBody,
      @NonNull TextView prepTimeDecrementTextView, @NonNull TextView prepTimeIncrementTextView,
      @NonNull TextView prepTimeMinTextView, @NonNull TextView prepTimeTextView,
      @NonNull SlideToActView slideToConfirm, @NonNull SlideToActView slideToConfirmPickup,
      @NonNull SlideToActView slideToOrderReady, @NonNull TextView textView30,
      @NonNull TextView textViewCapacityType, @NonNull TextView textViewDriverEtaTag,
      @NonNull TextView textViewNthOrder, @NonNull TextView textViewOrderSubType,
      @NonNull TextView textViewOverdueTime, @NonNull TextView textViewOverdueTitle,
      @NonNull TextView textViewPendingOrderDetailOrderCustomerName,
      @NonNull TextView textViewPendingOrderDetailOrderCustomerPhone,
      @NonNull TextView textViewPendingOrderDetailOrderDetailTitle,
      @NonNull TextView textViewPendingOrderDetailOrderDriverName,
      @NonNull TextView textViewPendingOrderDetailOrderDriverPhone,
      @NonNull TextView textViewPendingOrderDetailOrderExtendedTime,
      @NonNull TextView textViewPendingOrderDetailOrderNumItems,
      @NonNull TextView textViewPrepTimeEnded, @NonNull TextView textViewPreptimeTitle,
      @NonNull TextView textViewRiderTemperature, @NonNull TextView textViewRiderTitle,
      @NonNull TextView textviewPendingOrderdetailCurrentPreptime,
      @NonNull TextView textviewPendingOrderdetailDispatchSubLabel,
      @NonNull TextView textviewPendingOrderdetailExtendedPreptimeSubLabel,
      @NonNull ViewSwitcher viewswitcherConfirm, @NonNull ViewSwitcher viewswitcherConfirmPickup,
      @NonNull ViewSwitcher viewswitcherOrderready) {
    this.rootView = rootView;
    this.bannerOverdue = bannerOverdue;
    this.capacityTypeBanner = capacityTypeBanner;
    this.cardCustomer = cardCustomer;
    this.cardPreptime = cardPreptime;
    this.cardRider = cardRider;
    this.constraintLayoutOrderItemsHeader = constraintLayoutOrderItemsHeader;
    this.imageViewCapacityType = imageViewCapacityType;
    this.infoPanel = infoPanel;
    this.linearLayoutBanner = linearLayoutBanner;
    this.linearLayoutPrepTimeExtension = linearLayoutPrepTimeExtension;
    this.orderDetailBody = orderDetailBody;
    this.prepTimeDecrementTextView = prepTimeDecrementTextView;
    this.prepTimeIncrementTextView = prepTimeIncrementTextView;
    this.prepTimeMinTextView = prepTimeMinTextView;
    this.prepTimeTextView = prepTimeTextView;
    this.slideToConfirm = slideToConfirm;
    this.slideToConfirmPickup = slideToConfirmPickup;
    this.slideToOrderReady = slideToOrderReady;
    this.textView30 = textView30;
    this.textViewCapacityType = textViewCapacityType;
    this.textViewDriverEtaTag = textViewDriverEtaTag;
    this.textViewNthOrder = textViewNthOrder;
    this.textViewOrderSubType = textViewOrderSubType;
    this.textViewOverdueTime = textViewOverdueTime;
    this.textViewOverdueTitle = textViewOverdueTitle;
    this.textViewPendingOrderDetailOrderCustomerName = textViewPendingOrderDetailOrderCustomerName;
    this.textViewPendingOrderDetailOrderCustomerPhone = textViewPendingOrderDetailOrderCustomerPhone;
    this.textViewPendingOrderDetailOrderDetailTitle = textViewPendingOrderDetailOrderDetailTitle;
    this.textViewPendingOrderDetailOrderDriverName = textViewPendingOrderDetailOrderDriverName;
    this.textViewPendingOrderDetailOrderDriverPhone = textViewPendingOrderDetailOrderDriverPhone;
    this.textViewPendingOrderDetailOrderExtendedTime = textViewPendingOrderDetailOrderExtendedTime;
    this.textViewPendingOrderDetailOrderNumItems = textViewPendingOrderDetailOrderNumItems;
    this.textViewPrepTimeEnded = textViewPrepTimeEnded;
    this.textViewPreptimeTitle = textViewPreptimeTitle;
    this.textViewRiderTemperature = textViewRiderTemperature;
    this.textViewRiderTitle = textViewRiderTitle;
    this.textviewPendingOrderdetailCurrentPreptime = textviewPendingOrderdetailCurrentPreptime;
    this.textviewPendingOrderdetailDispatchSubLabel = textviewPendingOrderdetailDispatchSubLabel;
    this.textviewPendingOrderdetailExtendedPreptimeSubLabel = textviewPendingOrderdetailExtendedPreptimeSubLabel;
    this.viewswitcherConfirm = viewswitcherConfirm;
    this.viewswitcherConfirmPickup = viewswitcherConfirmPickup;
    this.viewswitcherOrderready = viewswitcherOrderready;
  }

  /**
   * Satisfies ViewBinding, with the return type narrowed to ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a binding from an already inflated view. Each required child is found with
   * ViewBindings.findChildViewById under rootView and checked for null before the next lookup, so
   * an error names the first missing id in this order. The root itself must be a ConstraintLayout;
   * that cast runs only after every child has been found, so a wrong root type raises
   * ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public static PendingOrderDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so when a null check breaks out it still names the
    // missing view, which the code after the block reports.
    int id;
    // Labeled block: a break jumps past the return to the shared error path, giving one failure
    // exit instead of one throw per view. The only normal exit is the return at its end.
    missingId: {
      id = R.id.bannerOverdue;
      // findChildViewById is generic and its result takes the declared type here, so a view with
      // this id but of another class throws ClassCastException instead of the missing-id error.
      ConstraintLayout bannerOverdue = ViewBindings.findChildViewById(rootView, id);
      if (bannerOverdue == null) {
        break missingId;
      }

      id = R.id.capacityTypeBanner;
      LinearLayout capacityTypeBanner = ViewBindings.findChildViewById(rootView, id);
      if (capacityTypeBanner == null) {
        break missingId;
      }

      id = R.id.cardCustomer;
      CardView cardCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cardCustomer == null) {
        break missingId;
      }

      id = R.id.cardPreptime;
      CardView cardPreptime = ViewBindings.findChildViewById(rootView, id);
      if (cardPreptime == null) {
        break missingId;
      }

      id = R.id.cardRider;
      CardView cardRider = ViewBindings.findChildViewById(rootView, id);
      if (cardRider == null) {
        break missingId;
      }

      id = R.id.constraintLayoutOrderItemsHeader;
      ConstraintLayout constraintLayoutOrderItemsHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOrderItemsHeader == null) {
        break missingId;
      }

      id = R.id.imageViewCapacityType;
      ImageView imageViewCapacityType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCapacityType == null) {
        break missingId;
      }

      id = R.id.infoPanel;
      LinearLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.linearLayoutBanner;
      LinearLayout linearLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBanner == null) {
        break missingId;
      }

      // The resource id is linearLayout_prepTimeExtension while the field name drops the
      // underscore. Renaming the id in the layout means updating this reference, not the field.
      id = R.id.linearLayout_prepTimeExtension;
      LinearLayout linearLayoutPrepTimeExtension = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPrepTimeExtension == null) {
        break missingId;
      }

      // Looked up as a plain View because it is handed to CompletedOrderDetailBinding.bind rather
      // than stored directly.
      id = R.id.order_detail_body;
      View orderDetailBody = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBody == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the remaining
      // lookups run. A problem inside order_detail_body is therefore raised first, even when later
      // ids such as prepTimeDecrementTextView are also absent.
      CompletedOrderDetailBinding binding_orderDetailBody = CompletedOrderDetailBinding.bind(orderDetailBody);

      id = R.id.prepTimeDecrementTextView;
      TextView prepTimeDecrementTextView = ViewBindings.findChildViewById(rootView, id);
      if (prepTimeDecrementTextView == null) {
        break missingId;
      }

      id = R.id.prepTimeIncrementTextView;
      TextView prepTimeIncrementTextView = ViewBindings.findChildViewById(rootView, id);
      if (prepTimeIncrementTextView == null) {
        break missingId;
      }

      id = R.id.prepTimeMinTextView;
      TextView prepTimeMinTextView = ViewBindings.findChildViewById(rootView, id);
      if (prepTimeMinTextView == null) {
        break missingId;
      }

      id = R.id.prepTimeTextView;
      TextView prepTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (prepTimeTextView == null) {
        break missingId;
      }

      id = R.id.slideToConfirm;
      SlideToActView slideToConfirm = ViewBindings.findChildViewById(rootView, id);
      if (slideToConfirm == null) {
        break missingId;
      }

      id = R.id.slideToConfirmPickup;
      SlideToActView slideToConfirmPickup = ViewBindings.findChildViewById(rootView, id);
      if (slideToConfirmPickup == null) {
        break missingId;
      }

      id = R.id.slideToOrderReady;
      SlideToActView slideToOrderReady = ViewBindings.findChildViewById(rootView, id);
      if (slideToOrderReady == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textViewCapacityType;
      TextView textViewCapacityType = ViewBindings.findChildViewById(rootView, id);
      if (textViewCapacityType == null) {
        break missingId;
      }

      id = R.id.textViewDriverEtaTag;
      TextView textViewDriverEtaTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewDriverEtaTag == null) {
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

      id = R.id.textViewOverdueTime;
      TextView textViewOverdueTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverdueTime == null) {
        break missingId;
      }

      id = R.id.textViewOverdueTitle;
      TextView textViewOverdueTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverdueTitle == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderDetailOrderCustomerName;
      TextView textViewPendingOrderDetailOrderCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderDetailOrderCustomerName == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderDetailOrderCustomerPhone;
      TextView textViewPendingOrderDetailOrderCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderDetailOrderCustomerPhone == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderDetailOrderDetailTitle;
      TextView textViewPendingOrderDetailOrderDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderDetailOrderDetailTitle == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderDetailOrderDriverName;
      TextView textViewPendingOrderDetailOrderDriverName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderDetailOrderDriverName == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderDetailOrderDriverPhone;
      TextView textViewPendingOrderDetailOrderDriverPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderDetailOrderDriverPhone == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderDetailOrderExtendedTime;
      TextView textViewPendingOrderDetailOrderExtendedTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderDetailOrderExtendedTime == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderDetailOrderNumItems;
      TextView textViewPendingOrderDetailOrderNumItems = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderDetailOrderNumItems == null) {
        break missingId;
      }

      id = R.id.textViewPrepTimeEnded;
      TextView textViewPrepTimeEnded = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrepTimeEnded == null) {
        break missingId;
      }

      id = R.id.textViewPreptimeTitle;
      TextView textViewPreptimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreptimeTitle == null) {
        break missingId;
      }

      id = R.id.textViewRiderTemperature;
      TextView textViewRiderTemperature = ViewBindings.findChildViewById(rootView, id);
      if (textViewRiderTemperature == null) {
        break missingId;
      }

      id = R.id.textViewRiderTitle;
      TextView textViewRiderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRiderTitle == null) {
        break missingId;
      }

      // These three ids use the textview and Orderdetail spelling, unlike the
      // textViewPendingOrderDetail ids above. Each lookup must match the layout's exact spelling.
      id = R.id.textviewPendingOrderdetailCurrentPreptime;
      TextView textviewPendingOrderdetailCurrentPreptime = ViewBindings.findChildViewById(rootView, id);
      if (textviewPendingOrderdetailCurrentPreptime == null) {
        break missingId;
      }

      id = R.id.textviewPendingOrderdetailDispatchSubLabel;
      TextView textviewPendingOrderdetailDispatchSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewPendingOrderdetailDispatchSubLabel == null) {
        break missingId;
      }

      id = R.id.textviewPendingOrderdetailExtendedPreptimeSubLabel;
      TextView textviewPendingOrderdetailExtendedPreptimeSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewPendingOrderdetailExtendedPreptimeSubLabel == null) {
        break missingId;
      }

      // The three switcher ids are viewswitcher_confirm, viewswitcher_confirmPickup and
      // viewswitcher_orderready, each mapped to a camel-case field without the underscore.
      id = R.id.viewswitcher_confirm;
      ViewSwitcher viewswitcherConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherConfirm == null) {
        break missingId;
      }

      id = R.id.viewswitcher_confirmPickup;
      ViewSwitcher viewswitcherConfirmPickup = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherConfirmPickup == null) {
        break missingId;
      }

      id = R.id.viewswitcher_orderready;
      ViewSwitcher viewswitcherOrderready = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherOrderready == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order one for one.
      return new PendingOrderDetailBinding((ConstraintLayout) rootView, bannerOverdue,
          capacityTypeBanner, cardCustomer, cardPreptime, cardRider,
          constraintLayoutOrderItemsHeader, imageViewCapacityType, infoPanel, linearLayoutBanner,
          linearLayoutPrepTimeExtension, binding_orderDetailBody, prepTimeDecrementTextView,
          prepTimeIncrementTextView, prepTimeMinTextView, prepTimeTextView, slideToConfirm,
          slideToConfirmPickup, slideToOrderReady, textView30, textViewCapacityType,
          textViewDriverEtaTag, textViewNthOrder, textViewOrderSubType, textViewOverdueTime,
          textViewOverdueTitle, textViewPendingOrderDetailOrderCustomerName,
          textViewPendingOrderDetailOrderCustomerPhone, textViewPendingOrderDetailOrderDetailTitle,
          textViewPendingOrderDetailOrderDriverName, textViewPendingOrderDetailOrderDriverPhone,
          textViewPendingOrderDetailOrderExtendedTime, textViewPendingOrderDetailOrderNumItems,
          textViewPrepTimeEnded, textViewPreptimeTitle, textViewRiderTemperature, textViewRiderTitle,
          textviewPendingOrderdetailCurrentPreptime, textviewPendingOrderdetailDispatchSubLabel,
          textviewPendingOrderdetailExtendedPreptimeSubLabel, viewswitcherConfirm,
          viewswitcherConfirmPickup, viewswitcherOrderready);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:type/entry name. For example, a missing cardPreptime stops the checks at the fourth
    // lookup, and the message ends in id/cardPreptime. Reusing the name missingId for this String
    // is legal because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises this same exception type, so a caller can tell which view failed
    // only from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
