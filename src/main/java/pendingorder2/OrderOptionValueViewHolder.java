/*
 * Shows one sub-option as a quantity-and-name line plus either a signed price or a coloured SKU
 * status dot, depending on viewType. bindItem relies on the views cached by bind. With viewType 2
 * it hides the price, and updateStatusDot picks a drawable and makes the dot clickable; a tap
 * reports the value id through the listener's showMessage.
 */
package pendingorder2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrara.merchant.data.model.pending_order_detail.OrderOptionsValues;
import com.melrara.merchant.live.R;

import app.adapter.AdapterCallbacks;
import app.adapter.BaseViewHolder;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBinding;

import app.databinding.ItemOrderItemSuboptionBinding;
import app.databinding.SkuStatusBinding;

/**
 * ViewHolder for an {@link OrderOptionsValues} item.
 */
public class OrderOptionValueViewHolder extends BaseViewHolder<OrderOptionsValues, AdapterCallbacks<OrderOptionsValues>> {

    public LinearLayout skuStatusContainer;
    public ImageView imageItemStatusDot;
    public TextView subOptionName;
    public TextView subOptionPrice;

    /**
     * Index 0 is red, 1 green and 2 grey. The drawables are loaded only for viewType 2; in other
     * modes they stay null, and bindItem never calls updateStatusDot.
     */
    private final Drawable[] drawableStatuses = new Drawable[3];
    private final int viewType;

    public OrderOptionValueViewHolder(ViewBinding binding, AdapterCallbacks<OrderOptionsValues> value, int viewType) {
        super(binding, value);
        this.viewType = viewType;

        if (viewType == 2) {
            Context context = binding.getRoot().getContext();
            drawableStatuses[0] = ContextCompat.getDrawable(context, R.drawable.drawable_sku_status_red);
            drawableStatuses[1] = ContextCompat.getDrawable(context, R.drawable.drawable_sku_status_green);
            drawableStatuses[2] = ContextCompat.getDrawable(context, R.drawable.drawable_sku_status_grey);
        }
    }

    @Override
    public void bind(ViewBinding viewBinding) {
        final ItemOrderItemSuboptionBinding binding = (ItemOrderItemSuboptionBinding) viewBinding;

        subOptionName = binding.textViewSubOptionName;
        subOptionPrice = binding.textViewSubOptionValue;

        SkuStatusBinding viewStatus = binding.viewStatus;
        skuStatusContainer = viewStatus.skuStatusContainer;
        imageItemStatusDot = viewStatus.imageViewStatusDot;
    }

    @Override
    public void bindItem(OrderOptionsValues subOption) {
        // Quantity 2 and value Cheese produce "(2x) Cheese".
        subOptionName.setText(String.format("(%sx) %s", subOption.getQty(), subOption.getValue()));
        String itemPrice =  subOption.getPrice();
        try{
            // A positive price gets a plus sign: "1.50" becomes "+ 1.50", while "0", "-1" and
            // empty text stay as they are. A non-numeric or null price throws inside the try, is
            // printed, and the raw text is kept.
            if (!itemPrice.isEmpty()){
                if(Double.parseDouble(itemPrice)>0){
                    itemPrice = "+ "+subOption.getPrice();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if (viewType == 2) {
            subOptionPrice.setVisibility(View.GONE);
            updateStatusDot(subOption);
        } else {
            subOptionPrice.setText(itemPrice);
            subOptionPrice.setVisibility(View.VISIBLE);
        }
    }

    private void onStatusClick(OrderOptionsValues subOption, View view) {
        getListener().showMessage(subOption.getValueId());
    }

    public final void updateStatusDot(OrderOptionsValues option) {
        Integer skuStatus = option.getSkuStatus();
        // A null status hides the whole container instead of showing a dot.
        if (skuStatus == null) {
            skuStatusContainer.setVisibility(View.GONE);
        } else {
            // Status 1 maps to green, 2 to grey, and any other value, including 0, to red.
            Drawable drawable = (skuStatus == 1) ? drawableStatuses[1] // Green
                    : (skuStatus == 2) ? drawableStatuses[2] // Grey
                    : drawableStatuses[0]; // Red
            imageItemStatusDot.setImageDrawable(drawable);
            skuStatusContainer.setVisibility(View.VISIBLE);

            // The listener is replaced on each bind so a tap reports the option currently shown,
            // not one from an earlier recycled binding.
            skuStatusContainer.setOnClickListener(view -> onStatusClick(option, view));
        }
    }
}
