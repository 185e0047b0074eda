/*
 * Wraps the views of an included order-detail layout: a ConstraintLayout root with a toolbar, two
 * buttons, text views, a tag container, a customer ViewSwitcher and a nested
 * CompletedOrderDetailBinding body. There is no inflate method; bind receives a view already in a
 * tree, and in this document CompletedOrderDetailFragmentBinding.bind is its caller. bind resolves
 * the nested body first, then each direct child in turn. It either returns a fully populated
 * binding or throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.melrara.merchant.live.R;

public final class CompletedOrderDetailLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a second-level binding, so the body's views are reached as this field's own fields, not
   * through lookups here.
   */
  @NonNull
  public final CompletedOrderDetailBinding OrderDetailLayoutBody;

  @NonNull
  public final AppCompatImageButton btnPrint;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final ConstraintLayout constraintLayoutOrderItemsHeader;

  /**
   * Typed as the flexbox library's FlexboxLayout, so the view under the tags id must be that class
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final FlexboxLayout tags;

  @NonNull
  public final TextView textViewCompletedOrderDetailOrderId;

  @NonNull
  public final TextView textViewCompletedOrderSubType;

  @NonNull
  public final TextView textViewNthOrder;

  @NonNull
  public final TextView textViewPendingOrderDetailOrderDetailTitle;

  @NonNull
  public final TextView textViewPendingOrderDetailOrderNumItems;

  @NonNull
  public final TextView textviewCompletedOrderStatus;

  @NonNull
  public final TextView textviewDateTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewSwitcher viewSwitcherCustomer;

  /**
   * Stores references only. The argument order matches the lookup order in bind, so adding or
   * removing a view means changing the field list, this signature and the final new call together.
   */
  public CompletedOrderDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompletedOrderDetailBinding OrderDetailLayoutBody,
      @NonNull AppCompatImageButton btnPrint, @NonNull AppCompatImageButton closeBtn,
      @NonNull ConstraintLayout constraintLayoutOrderItemsHeader, @NonNull FlexboxLayout tags,
      @NonNull TextView textViewCompletedOrderDetailOrderId,
      @NonNull TextView textViewCompletedOrderSubType, @NonNull TextView textViewNthOrder,
      @NonNull TextView textViewPendingOrderDetailOrderDetailTitle,
      @NonNull TextView textViewPendingOrderDetailOrderNumItems,
      @NonNull TextView textviewCompletedOrderStatus, @NonNull TextView textviewDateTime,
      @NonNull Toolbar toolbar, @NonNull ViewSwitcher viewSwitcherCustomer) {
    this.rootView = rootView;
    this.OrderDetailLayoutBody = OrderDetailLayoutBody;
    this.btnPrint = btnPrint;
    this.closeBtn = closeBtn;
    this.constraintLayoutOrderItemsHeader = constraintLayoutOrderItemsHeader;
    this.tags = tags;
    this.textViewCompletedOrderDetailOrderId = textViewCompletedOrderDetailOrderId;
    this.textViewCompletedOrderSubType = textViewCompletedOrderSubType;
    this.textViewNthOrder = textViewNthOrder;
    this.textViewPendingOrderDetailOrderDetailTitle = textViewPendingOrderDetailOrderDetailTitle;
    this.textViewPendingOrderDetailOrderNumItems = textViewPendingOrderDetailOrderNumItems;
    this.textviewCompletedOrderStatus = textviewCompletedOrderStatus;
    this.textviewDateTime = textviewDateTime;
    this.toolbar = toolbar;
    this.viewSwitcherCustomer = viewSwitcherCustomer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only binding is offered because this layout is expected inside another tree; the caller must
   * pass the included view itself, not the enclosing fragment root.
   */
  @NonNull
  public static CompletedOrderDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // id is reassigned before every lookup, so after any break it still names the view that
    // failed, and the code after the block can report it.
    missingId: {
      id = R.id.OrderDetailLayoutBody;
      View OrderDetailLayoutBody = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (OrderDetailLayoutBody == null) {
        break missingId;
      }
      // The body is bound before any sibling is looked up, so an id missing inside the body is
      // reported ahead of, say, a missing btnPrint at this level.
      CompletedOrderDetailBinding binding_OrderDetailLayoutBody = CompletedOrderDetailBinding.bind(OrderDetailLayoutBody);

      // The view under this id must be an AppCompatImageButton or a subclass, otherwise the cast
      // throws ClassCastException rather than the missing-view error.
      id = R.id.btnPrint;
      AppCompatImageButton btnPrint = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageButton closeBtn = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayoutOrderItemsHeader;
      ConstraintLayout constraintLayoutOrderItemsHeader = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOrderItemsHeader == null) {
        break missingId;
      }

      id = R.id.tags;
      FlexboxLayout tags = (FlexboxLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.textViewCompletedOrderDetailOrderId;
      TextView textViewCompletedOrderDetailOrderId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedOrderDetailOrderId == null) {
        break missingId;
      }

      id = R.id.textViewCompletedOrderSubType;
      TextView textViewCompletedOrderSubType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedOrderSubType == null) {
        break missingId;
      }

      id = R.id.textViewNthOrder;
      TextView textViewNthOrder = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewNthOrder == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderDetailOrderDetailTitle;
      TextView textViewPendingOrderDetailOrderDetailTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderDetailOrderDetailTitle == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderDetailOrderNumItems;
      TextView textViewPendingOrderDetailOrderNumItems = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderDetailOrderNumItems == null) {
        break missingId;
      }

      id = R.id.textviewCompletedOrderStatus;
      TextView textviewCompletedOrderStatus = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewCompletedOrderStatus == null) {
        break missingId;
      }

      id = R.id.textviewDateTime;
      TextView textviewDateTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewDateTime == null) {
        break missingId;
      }

      // Cast to the androidx Toolbar, not android.widget.Toolbar, so the layout's toolbar must be
      // the androidx class for the cast to succeed.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last lookup: this id is reported only if every earlier view was found.
      id = R.id.viewSwitcher_customer;
      ViewSwitcher viewSwitcherCustomer = (ViewSwitcher) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherCustomer == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type is caught only after every child
      // lookup has succeeded.
      return new CompletedOrderDetailLayoutBinding((ConstraintLayout) rootView,
          binding_OrderDetailLayoutBody, btnPrint, closeBtn, constraintLayoutOrderItemsHeader, tags,
          textViewCompletedOrderDetailOrderId, textViewCompletedOrderSubType, textViewNthOrder,
          textViewPendingOrderDetailOrderDetailTitle, textViewPendingOrderDetailOrderNumItems,
          textviewCompletedOrderStatus, textviewDateTime, toolbar, viewSwitcherCustomer);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
