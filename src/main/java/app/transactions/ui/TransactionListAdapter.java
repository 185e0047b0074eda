/*
 * Feeds paged FinanceTransactionItem rows into a RecyclerView. PagedListAdapter diffs incoming
 * pages with DIFF_CALLBACK. onCreateViewHolder inflates a TransactionItemBinding for each row and
 * gives the holder the click listener, and onBindViewHolder passes the item at each position to
 * that holder.
 */
package app.transactions.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import app.adapter.ItemClickListener;

import app.databinding.TransactionItemBinding;

import finance.model.FinanceTransactionItem;

import androidx.paging.PagedListAdapter;

public class TransactionListAdapter extends PagedListAdapter<FinanceTransactionItem, TransactionViewHolder> {
    private final ItemClickListener<FinanceTransactionItem> mOnRecyclerItemClickListener;
    /**
     * Shared by every adapter instance. Two rows are the same item when their job ids are equal,
     * and their content is unchanged when equals holds.
     */
    private static DiffUtil.ItemCallback<FinanceTransactionItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<FinanceTransactionItem>() {
        @Override
        public boolean areContentsTheSame(final FinanceTransactionItem oldItem, final FinanceTransactionItem newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(final FinanceTransactionItem oldItem, final FinanceTransactionItem newItem) {
            // Calls equals on the old item's job id, so that id must be non-null.
            return oldItem.getJobId().equals(newItem.getJobId());
        }
    };


    public TransactionListAdapter(ItemClickListener<FinanceTransactionItem> onRecyclerItemClickListener) {
        super(DIFF_CALLBACK);
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        // getItem can return null for a placeholder row; bindItem still sets the click handler,
        // but bindTransaction fills nothing for null.
        holder.bindItem(getItem(position));
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TransactionViewHolder(
                TransactionItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false),
                mOnRecyclerItemClickListener);
    }

}
