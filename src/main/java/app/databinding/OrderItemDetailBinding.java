/*
 * Binds the detail part of an order item row: a RecyclerView for optional values, text views for
 * the name, the row price and the original price, and an included status view wrapped in its own
 * binding. bind checks each child id in turn and leaves the labelled block at the first null
 * lookup, so the last stored id names the view that was not found in the thrown
 * NullPointerException. inflate creates the layout, adds it to the parent if asked, then binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class OrderItemDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerViewOptionalValues;

  public final TextView textViewOrderItemOriginalPrice;

  public final TextView textViewOrderItemRowName;

  public final TextView textViewOrderItemRowPrice;

  /**
   * Binding of the included status view, built by its own bind from the view found under the
   * viewStatus id.
   */
  public final SkuStatusBinding viewStatus;

  public OrderItemDetailBinding(LinearLayout rootView, RecyclerView recyclerViewOptionalValues,
      TextView textViewOrderItemOriginalPrice, TextView textViewOrderItemRowName,
      TextView textViewOrderItemRowPrice, SkuStatusBinding viewStatus) {
    this.rootView = rootView;
    this.recyclerViewOptionalValues = recyclerViewOptionalValues;
    this.textViewOrderItemOriginalPrice = textViewOrderItemOriginalPrice;
    this.textViewOrderItemRowName = textViewOrderItemRowName;
    this.textViewOrderItemRowPrice = textViewOrderItemRowPrice;
    this.viewStatus = viewStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrderItemDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerViewOptionalValues;
      RecyclerView recyclerViewOptionalValues = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOptionalValues == null) {
        break missingId;
      }

      id = R.id.textViewOrderItemOriginalPrice;
      TextView textViewOrderItemOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderItemOriginalPrice == null) {
        break missingId;
      }

      id = R.id.textViewOrderItemRowName;
      TextView textViewOrderItemRowName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderItemRowName == null) {
        break missingId;
      }

      id = R.id.textViewOrderItemRowPrice;
      TextView textViewOrderItemRowPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderItemRowPrice == null) {
        break missingId;
      }

      // This id is checked last, so a layout lacking both textViewOrderItemRowName and the status
      // view reports textViewOrderItemRowName, the earlier of the two.
      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }
      SkuStatusBinding binding_viewStatus = SkuStatusBinding.bind(viewStatus);

      // The cast to LinearLayout comes after all lookups, so a wrong root type shows up as a
      // ClassCastException only when every child exists.
      return new OrderItemDetailBinding((LinearLayout) rootView, recyclerViewOptionalValues,
          textViewOrderItemOriginalPrice, textViewOrderItemRowName, textViewOrderItemRowPrice,
          binding_viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OrderItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root. With true it would return
    // the parent, and bind would then search the parent instead of this layout.
    View root = inflater.inflate(R.layout.item_order_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
