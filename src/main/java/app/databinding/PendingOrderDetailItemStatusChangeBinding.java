/*
 * Binds the pending-order item status-change screen: a ConstraintLayout root with an order-id
 * label, cancel and save image buttons, a header layout, a RecyclerView of order items, title and
 * item-count labels, a toolbar and a ViewSwitcher. inflate builds the tree from
 * fragment_pending_orderdetail_item_status_change and passes it to bind. bind resolves all nine
 * children by id in field order and builds the binding from them. If any one of them is missing, a
 * NullPointerException names the first absent id and no binding is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PendingOrderDetailItemStatusChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView PODCPOrderId;

  @NonNull
  public final AppCompatImageButton cancelBtn;

  @NonNull
  public final ConstraintLayout constraintLayoutOrderItemsHeader;

  @NonNull
  public final RecyclerView recyclerViewOrderItems;

  @NonNull
  public final AppCompatImageButton saveBtn;

  @NonNull
  public final TextView textViewPendingOrderDetailOrderDetailTitle;

  @NonNull
  public final TextView textViewPendingOrderDetailOrderNumItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  public PendingOrderDetailItemStatusChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView PODCPOrderId, @NonNull AppCompatImageButton cancelBtn,
      @NonNull ConstraintLayout constraintLayoutOrderItemsHeader,
      @NonNull RecyclerView recyclerViewOrderItems, @NonNull AppCompatImageButton saveBtn,
      @NonNull TextView textViewPendingOrderDetailOrderDetailTitle,
      @NonNull TextView textViewPendingOrderDetailOrderNumItems, @NonNull Toolbar toolbar,
      @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.PODCPOrderId = PODCPOrderId;
    this.cancelBtn = cancelBtn;
    this.constraintLayoutOrderItemsHeader = constraintLayoutOrderItemsHeader;
    this.recyclerViewOrderItems = recyclerViewOrderItems;
    this.saveBtn = saveBtn;
    this.textViewPendingOrderDetailOrderDetailTitle = textViewPendingOrderDetailOrderDetailTitle;
    this.textViewPendingOrderDetailOrderNumItems = textViewPendingOrderDetailOrderNumItems;
    this.toolbar = toolbar;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is used for layout params even when not attaching; when attachToParent is true it must
   * be non-null, since addView is called on it directly.
   */
  @NonNull
  public static PendingOrderDetailItemStatusChangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pending_orderdetail_item_status_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingOrderDetailItemStatusChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so the break always leaves id on the view that was not
    // found.
    missingId: {
      // The resource is PODCP_orderId and the field is PODCPOrderId; the underscore is dropped in
      // the field name, so look for the resource form when tracing the layout.
      id = R.id.PODCP_orderId;
      TextView PODCPOrderId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (PODCPOrderId == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatImageButton cancelBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayoutOrderItemsHeader;
      // This header is a ConstraintLayout found below the root by lookup, unlike the root itself,
      // which is only cast.
      ConstraintLayout constraintLayoutOrderItemsHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOrderItemsHeader == null) {
        break missingId;
      }

      id = R.id.recyclerViewOrderItems;
      RecyclerView recyclerViewOrderItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrderItems == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      AppCompatImageButton saveBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderDetailOrderDetailTitle;
      TextView textViewPendingOrderDetailOrderDetailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderDetailOrderDetailTitle == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderDetailOrderNumItems;
      TextView textViewPendingOrderDetailOrderNumItems = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderDetailOrderNumItems == null) {
        break missingId;
      }

      // R.id.toolbar is also used by FragmentPendingOrderDetailBinding. Lookups search only below
      // the given root, so the shared id resolves to this layout's own toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // The arguments are positional and three of them are TextViews, so swapping two of them
      // would still compile but wire the wrong labels; keep this order in step with the
      // constructor.
      return new PendingOrderDetailItemStatusChangeBinding((ConstraintLayout) rootView, PODCPOrderId,
          cancelBtn, constraintLayoutOrderItemsHeader, recyclerViewOrderItems, saveBtn,
          textViewPendingOrderDetailOrderDetailTitle, textViewPendingOrderDetailOrderNumItems,
          toolbar, viewSwitcher);
    }
    // Reached only after a break; getResourceName converts the stored int id into its resource
    // name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
