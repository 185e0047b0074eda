/*
 * Shows a paged list of pending orders in a RecyclerView. The paging library feeds pages of
 * PendingOrder into this adapter, and DIFF_CALLBACK decides which rows changed between lists. Each
 * row is inflated from the completed-order item layout and handed to a PendingOrderViewHolder,
 * along with the click listener and toast helper given at construction, and the holder does all
 * the binding.
 */
package pendingorder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import app.adapter.ItemClickListener;
import app.databinding.CompletedOrderItemBinding;
import app.ui.util.ToastLogger;

import com.melrara.merchant.data.model.pending_order_list.PendingOrder;

import androidx.paging.PagedListAdapter;

public class PendingOrderAdapter extends PagedListAdapter<PendingOrder, PendingOrderViewHolder>
{
    private static DiffUtil.ItemCallback<PendingOrder> DIFF_CALLBACK = new DiffUtil.ItemCallback<PendingOrder>()
    {
        @Override
        public boolean areItemsTheSame(PendingOrder oldItem, PendingOrder newItem)
        {
            // Rows are matched by job id alone. A null job id on the old item throws here, because
            // nothing in this method catches it.
            return oldItem.getJobId().equals(newItem.getJobId());
        }

        @Override
        public boolean areContentsTheSame(PendingOrder oldItem, PendingOrder newItem) {

            // Contents count as unchanged only when both job id and status match, so a change in
            // any other field does not rebind the row. Any exception, for example from a null
            // status, makes the row count as changed so it is rebound.
            try
            {
                return oldItem.getJobId().equals(newItem.getJobId()) &&
                        oldItem.getStatus().equals(newItem.getStatus());
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
                return false;
            }
        }
    };


    private final ItemClickListener<PendingOrder> mOnRecyclerItemClickListener;
    private ToastLogger uiHelper;

    public PendingOrderAdapter(ItemClickListener<PendingOrder> onItemClickListener, ToastLogger uiHelper) {
        super(DIFF_CALLBACK);
        mOnRecyclerItemClickListener = onItemClickListener;
        this.uiHelper = uiHelper;
    }

    @Override
    public void onBindViewHolder(PendingOrderViewHolder holder, int position) {
        // getItem can return null for a placeholder slot; bindOrder skips a null order.
        PendingOrder pendingOrder = getItem(position);
        holder.bindItem(pendingOrder);
    }

    @Override
    public PendingOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return new PendingOrderViewHolder(
                CompletedOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                mOnRecyclerItemClickListener, uiHelper);
    }
}
