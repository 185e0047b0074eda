/*
 * Renders one order item as a detail row: name with quantity, price, optional struck-through
 * original price, note, option list and an image thumbnail grid. bind() caches views from the row
 * binding and its nested detail and note bindings, then bindItem() fills them and shows or hides
 * each section depending on the data. Any exception in bindItem is logged and ends binding early,
 * so later sections keep what they showed before. Thumbnail events are passed back to the
 * adapter's listener together with the order item.
 */
package orderitems;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrara.merchant.data.model.pending_order_detail.OrderItem;
import app.databinding.OrderItemBinding;
import app.databinding.OrderItemDetailBinding;
import app.databinding.OrderItemNoteBinding;
import app.format.MoneyFormatter;
import imageviewer.ThumbnailAdapter;
import imageviewer.ThumbnailItem;
import androidx.viewbinding.ViewBinding;
import log.Logger;
import pendingorder2.OrderOptionAdapter;
import app.adapter.AdapterCallbacks;
import app.adapter.BaseViewHolder;

import java.util.ArrayList;

public class OrderItemDetailViewHolder extends BaseViewHolder<OrderItem, AdapterCallbacks<OrderItem>> {
    public TextView textViewOrderItemRowName;
    public TextView textViewOrderItemRowPrice;
    public TextView textViewOrderItemOriginalPrice;
    public RecyclerView recyclerViewOptionalValues;
    public RecyclerView recyclerViewItemImages;
    public LinearLayout linearLayoutOrderItemParent;
    public TextView textViewOrderItemNoteTitle;
    public TextView textViewOrderItemNoteSubTitle;

    public OrderItemDetailViewHolder(@NonNull ViewBinding binding, @Nullable AdapterCallbacks<OrderItem> listener) {
        super(binding, listener);
    }

    @Override 
    public void bind(@NonNull ViewBinding binding) {
        OrderItemBinding itemRowBinding = (OrderItemBinding) binding;
        OrderItemDetailBinding detailsBinding = itemRowBinding.orderItemDetail;
        textViewOrderItemRowName = detailsBinding.textViewOrderItemRowName;
        textViewOrderItemRowPrice = detailsBinding.textViewOrderItemRowPrice;
        textViewOrderItemOriginalPrice = detailsBinding.textViewOrderItemOriginalPrice;
        recyclerViewOptionalValues = detailsBinding.recyclerViewOptionalValues;

        recyclerViewItemImages = itemRowBinding.recyclerViewOrderItemImages;

        OrderItemNoteBinding noteBinding = itemRowBinding.OrderItemNote;
        linearLayoutOrderItemParent = noteBinding.linearLayoutOrderItemNoteParent;
        textViewOrderItemNoteTitle = noteBinding.textViewOrderItemNoteTitle;
        textViewOrderItemNoteSubTitle = noteBinding.textViewOrderItemNoteSubTitle;

        // The price is always visible in this row, unlike the original price, which bindItem
        // toggles.
        textViewOrderItemRowPrice.setVisibility(View.VISIBLE);
    } 

    @Override
    public void bindItem(@NonNull OrderItem item) {
        try {
            // Quantity 2 and name "Burger" give the text "(2x) Burger".
            textViewOrderItemRowName.setText(String.format("(%sx) %s", item.getQty(), item.getName()));
            // The price string is parsed as a double before formatting; a non-numeric price throws
            // and is caught below, skipping the rest of this item.
            textViewOrderItemRowPrice.setText(MoneyFormatter.getInstance().formatDouble(Double.valueOf(item.getPrice())));
            // Show the struck-through original price only when it differs from the price
            if (!item.getPrice().equals(item.getOriginalTotal()) && Double.parseDouble(item.getOriginalTotal()) > 0) {
                textViewOrderItemOriginalPrice.setVisibility(View.VISIBLE);
                textViewOrderItemOriginalPrice.setText(MoneyFormatter.getInstance().formatDouble(Double.valueOf(item.getOriginalTotal())));
                textViewOrderItemOriginalPrice.setPaintFlags(textViewOrderItemOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                textViewOrderItemOriginalPrice.setVisibility(View.GONE);
            }

            // The note block appears only for non-empty special instructions, titled "Note".
            if (item.getSpIns() != null && !item.getSpIns().isEmpty()) {
                textViewOrderItemNoteTitle.setText("Note");
                textViewOrderItemNoteSubTitle.setText(item.getSpIns());
                linearLayoutOrderItemParent.setVisibility(View.VISIBLE);
            } else {
                linearLayoutOrderItemParent.setVisibility(View.GONE);
            }
            // A new vertical layout manager and option adapter with no listener are created on
            // every bind, and then the item's options are loaded into them.
            if (item.getOrderOptions() != null && !item.getOrderOptions().isEmpty()) {
                recyclerViewOptionalValues.setLayoutManager(new LinearLayoutManager(recyclerViewOptionalValues.getContext(), LinearLayout.VERTICAL, false));
                OrderOptionAdapter adapter = new OrderOptionAdapter(recyclerViewOptionalValues.getContext(), null, 1);
                recyclerViewOptionalValues.setAdapter(adapter);
                adapter.replaceItems(item.getOrderOptions());
                recyclerViewOptionalValues.setVisibility(View.VISIBLE);
            } else {
                recyclerViewOptionalValues.setVisibility(View.GONE);
            }
            String[] imageUrls = item.getImageUrls();
            if (imageUrls != null && imageUrls.length > 0) {
                // Thumbnails sit in a four-column grid, one ThumbnailItem per URL in array order.
                recyclerViewItemImages.setLayoutManager(new GridLayoutManager(recyclerViewItemImages.getContext(), 4));
                // Both thumbnail callbacks end in the row listener's insertItem: an event at
                // thumbnail position p reaches the adapter listener as insertItem(item, p), with
                // this order item captured at bind time.
                ThumbnailAdapter adapter = new ThumbnailAdapter(recyclerViewItemImages.getContext(), new AdapterCallbacks<View>() {
                    @Override
                    public void insertItem(View view, int position) { onItemRemoved(position); }

                    @Override
                    public void onItemRemoved(int position) {
                        getListener().insertItem(item, position);
                    }
                });
                recyclerViewItemImages.setAdapter(adapter);
                ArrayList<ThumbnailItem> thumbnailItems = new ArrayList<>();
                for (String imageUrl : imageUrls) {
                    thumbnailItems.add(new ThumbnailItem(imageUrl));
                }
                adapter.replaceItems(thumbnailItems);
                recyclerViewItemImages.setVisibility(View.VISIBLE);
            } else {
                recyclerViewItemImages.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Logged only; views already set for this item stay as they are, and the rest are not
            // updated.
            Logger.logError(e);
        }
    }
}
