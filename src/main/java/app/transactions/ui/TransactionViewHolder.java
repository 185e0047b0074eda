/*
 * Displays one FinanceTransactionItem row. bind copies five views out of a TransactionItemBinding
 * into fields. bindItem then sets the row's click handler and fills those views through
 * bindTransaction, which depends on the fields bind assigned, so bind has to run first.
 */
package app.transactions.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.adapter.BaseViewHolder;
import app.adapter.ItemClickListener;

import app.databinding.TransactionItemBinding;

import app.format.MoneyFormatter;

import com.melrara.merchant.live.R;

import finance.model.FinanceTransactionItem;

import log.Logger;

public class TransactionViewHolder extends BaseViewHolder<FinanceTransactionItem, ItemClickListener<FinanceTransactionItem>> {
    public TextView textViewTransactionJobId;
    public TextView textViewTransactionTotalAmount;
    public TextView textViewTransactionDate;
    public TextView textViewTransactionDescription;
    public AppCompatImageView imageViewTransactionType;

    public TransactionViewHolder(androidx.viewbinding.ViewBinding viewBinding, ItemClickListener<FinanceTransactionItem> listener) {
        super(viewBinding, listener);
    }

    private void handleItemClick(FinanceTransactionItem transactionItem, View v) {
        // The clicked view is ignored; the listener receives only the item captured when the row
        // was bound.
        getListener().onItemClick(transactionItem);
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding) {
        // The cast requires a TransactionItemBinding, and any other binding throws
        // ClassCastException.
        final TransactionItemBinding jobItemBinding = ((TransactionItemBinding) viewBinding);
        this.textViewTransactionJobId = jobItemBinding.textViewTransactionJobId;
        this.textViewTransactionTotalAmount = jobItemBinding.textViewTransactionTotalAmount;
        this.textViewTransactionDate = jobItemBinding.textViewTransactionDate;
        this.textViewTransactionDescription = jobItemBinding.textViewTransactionDescription;
        this.imageViewTransactionType = jobItemBinding.appCompatImageView2;
    }

    @Override
    public void bindItem(FinanceTransactionItem item) {
        // Replaced on every bind, so a recycled row reports the item it now shows, not an earlier
        // one.
        itemView.setOnClickListener(v -> handleItemClick(item, v));
        bindTransaction(item);
    }

    public final void bindTransaction(FinanceTransactionItem item) {
        if (item != null) {
            try {
                // A null job id leaves the view's current text in place, whereas a null amount
                // below clears its text.
                if (item.getJobId() != null) {
                    this.textViewTransactionJobId.setText(item.getJobId().toString());
                }

                if (item.getAmmount() != null) {
                    // The formatter is looked up from the amount view's own context each time a
                    // row is bound.
                    this.textViewTransactionTotalAmount.setText(MoneyFormatter.getInstanceWithContext(this.textViewTransactionTotalAmount.getContext()).formatDecimal(item.getAmmount()));
                } else {
                    this.textViewTransactionTotalAmount.setText("");
                }

                this.textViewTransactionDate.setText(item.getDate());
                this.textViewTransactionDescription.setText(item.getDescription());
                // Case is ignored, so "credit" gets the credit icon and any other non-empty type,
                // for example "REFUND", gets the debit icon. A null or empty type leaves the icon
                // as it was.
                if ((item.getTransactionType() != null) && (!item.getTransactionType().isEmpty())) {
                    if (item.getTransactionType().equalsIgnoreCase("CREDIT")) {
                        this.imageViewTransactionType.setImageResource(R.drawable.drawable_transaction_credit);
                    } else {
                        this.imageViewTransactionType.setImageResource(R.drawable.drawable_transaction_debit);
                    }
                }
            } catch (Exception e) {
                // An exception stops filling at the step that failed, is logged, and leaves the
                // views after that step unchanged.
                Logger.logError(e);
            }

        }
    }

}
