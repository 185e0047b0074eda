/*
 * bind keeps the two text views of a MarkupItemBinding. bindItem fills them for each markup and
 * sets a tap that passes the markup to the listener's onItemAdded.
 */
package markup;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrara.merchant.data.model.order_history.Markups;
import app.adapter.AdapterCallbacks;
import app.adapter.BaseViewHolder;
import app.databinding.MarkupItemBinding;
import app.format.MoneyFormatter;

/**
 * One markup row: its display name and its value as an amount.
 */
public class MarkupViewHolder extends BaseViewHolder<Markups, AdapterCallbacks<Markups>> {

    public TextView title;
    public TextView value;

    public MarkupViewHolder(ViewBinding binding, AdapterCallbacks<Markups> listener) {
        super(binding, listener);
    }

    @Override
    public void bind(ViewBinding viewBinding) {
        // Casts without a check, so the holder must be given a MarkupItemBinding.
        final MarkupItemBinding binding = (MarkupItemBinding) viewBinding;
        title = binding.txtMarkupTitle;
        value = binding.txtMarkupValue;
    }

    @Override
    public void bindItem(final Markups markup) {
        title.setText(markup.getDisplayName());
        // The value string is parsed as a double, formatted as a decimal, and then given the
        // currency code. A non-numeric value throws NumberFormatException, and a null one throws
        // NullPointerException.
        value.setText(MoneyFormatter.getInstance().formatCurrencyCode(
                MoneyFormatter.getInstance().formatDecimal(Double.parseDouble(markup.getValue()))));
        itemView.setOnClickListener(v -> getListener().onItemAdded(markup));
    }
}
