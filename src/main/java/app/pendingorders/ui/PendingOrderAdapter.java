/*
 * Chooses and creates a row holder for each pending order by its numeric status, and replaces the
 * list through a diff. getItemViewType maps a status to a layout resource id. onCreateViewHolder
 * switches on that id to inflate the matching binding and build a NewOrderHolder,
 * ConfirmedOrderHolder, ReadyOrderHolder or ProcessingOrderHolder. Each holder receives the shared
 * listener and the phone-number flag, except the processing holder, which takes no flag.
 */
package app.pendingorders.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.live.R;

import java.util.List;

import app.adapter.AdapterCallbacks;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;

import app.databinding.OrderProcessingItemBinding;
import app.databinding.PendingOrderConfirmedBinding;
import app.databinding.PendingOrderNewBinding;
import app.databinding.PendingOrderReadyBinding;

import log.Logger;

import app.pendingorder.PendingOrderDiffCallback;

public class PendingOrderAdapter
        extends BaseRecyclerAdapter<PendingOrder, AdapterCallbacks, BaseViewHolder<PendingOrder, AdapterCallbacks>> {

    /**
     * Layout resource ids double as view types, since they are distinct ints and also name the
     * layout each type inflates.
     */
    private static final int VIEW_TYPE_NEW = R.layout.item_pending_order_new;
    private static final int VIEW_TYPE_CONFIRMED = R.layout.item_pending_order_confirmed;
    private static final int VIEW_TYPE_ORDERREADY = R.layout.item_pending_order_ready;
    private static final int VIEW_TYPE_ORDER_ACTION_PENDING = R.layout.item_order_processing;

    /**
     * Fixed at construction and handed to every order holder except ProcessingOrderHolder.
     */
    private final boolean mShowPhoneNumber;

    /**
     * Phone numbers stay hidden when this constructor is used.
     */
    public PendingOrderAdapter(Context context, AdapterCallbacks listener) {
        this(context, listener, false);
    }

    public PendingOrderAdapter(Context context, AdapterCallbacks listener, boolean showPhoneNumber) {
        super(context, listener);
        mShowPhoneNumber = showPhoneNumber;
    }

    @Override
    public BaseViewHolder<PendingOrder, AdapterCallbacks> onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {

            case VIEW_TYPE_NEW:
                // Inflated with attachToParent false because RecyclerView attaches the row view
                // itself.
                return new NewOrderHolder(
                        PendingOrderNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        getListener(), mShowPhoneNumber);

            case VIEW_TYPE_CONFIRMED:
                return new ConfirmedOrderHolder(
                        PendingOrderConfirmedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        getListener(), mShowPhoneNumber);

            case VIEW_TYPE_ORDERREADY:
                return new ReadyOrderHolder(
                        PendingOrderReadyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        getListener(), mShowPhoneNumber);

            case VIEW_TYPE_ORDER_ACTION_PENDING:
                return new ProcessingOrderHolder(
                        OrderProcessingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        getListener());

            default:
                // Also reached for the -1 that getItemViewType returns for an unknown status. Such
                // a status is logged first and then shown with the processing row.
                return new ProcessingOrderHolder(
                        OrderProcessingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        getListener());
        }
    }

    @Override
    public void replaceItems(List<PendingOrder> newItems) {
        // Hands the current and new lists to PendingOrderDiffCallback and lets
        // replaceItemsWithDiff apply the result.
        super.replaceItemsWithDiff(newItems, new PendingOrderDiffCallback(getItems(), newItems));
    }

    @Override
    public int getItemViewType(int position) {
        // Example: status 7 returns the id of item_pending_order_ready, while status 3 throws, is
        // logged and returns -1. A failure inside getItem is caught the same way.
        try {
            int viewType;
            // order status codes: 1 new, 2 confirmed, 7 ready, -2 processing
            switch (getItem(position).getStatus()) {
                case 1:
                    viewType = VIEW_TYPE_NEW;
                    break;

                case 2:
                    viewType = VIEW_TYPE_CONFIRMED;
                    break;

                case 7:
                    viewType = VIEW_TYPE_ORDERREADY;
                    break;

                case -2:
                    viewType = VIEW_TYPE_ORDER_ACTION_PENDING;
                    break;

                default:
                    throw new RuntimeException("Unknown item status: " + getItem(position).getStatus());
            }
            return viewType;
        } catch(Exception ex) {
            Logger.logException(ex);
            // -1 matches no case in onCreateViewHolder and falls to its default row.
            return -1;
        }

    }
}
