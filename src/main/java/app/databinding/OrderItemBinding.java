/*
 * Binds a list row made of a LinearLayout that holds two included sub-layouts, each with its own
 * binding, and a RecyclerView for the item's images. inflate creates the row from its layout and
 * passes it to bind. bind resolves the children in order and fails at the first id it cannot find,
 * with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class OrderItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The field name starts with a capital letter because it follows the OrderItemNote id exactly as
   * written.
   */
  public final OrderItemNoteBinding OrderItemNote;

  public final OrderItemDetailBinding orderItemDetail;

  public final RecyclerView recyclerViewOrderItemImages;

  public OrderItemBinding(LinearLayout rootView, OrderItemNoteBinding OrderItemNote,
      OrderItemDetailBinding orderItemDetail, RecyclerView recyclerViewOrderItemImages) {
    this.rootView = rootView;
    this.OrderItemNote = OrderItemNote;
    this.orderItemDetail = orderItemDetail;
    this.recyclerViewOrderItemImages = recyclerViewOrderItemImages;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrderItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.OrderItemNote;
      View OrderItemNote = ViewBindings.findChildViewById(rootView, id);
      if (OrderItemNote == null) {
        break missingId;
      }
      // A failure inside this nested bind surfaces as that binding's own exception, naming an id
      // inside the note layout rather than one of this row's ids.
      OrderItemNoteBinding binding_OrderItemNote = OrderItemNoteBinding.bind(OrderItemNote);

      id = R.id.orderItemDetail;
      View orderItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderItemDetail == null) {
        break missingId;
      }
      OrderItemDetailBinding binding_orderItemDetail = OrderItemDetailBinding.bind(orderItemDetail);

      id = R.id.recyclerViewOrderItemImages;
      RecyclerView recyclerViewOrderItemImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrderItemImages == null) {
        break missingId;
      }

      return new OrderItemBinding((LinearLayout) rootView, binding_OrderItemNote, binding_orderItemDetail,
          recyclerViewOrderItemImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and attaching afterwards means bind always receives the inflated row, not
    // the parent, whatever attachToParent is.
    View root = inflater.inflate(R.layout.item_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
