/*
 * Adapter over ListItem rows with two view types: 0 for a section and 1 for any other row.
 * onCreateViewHolder inflates the matching binding. The view holder's bind method picks out the
 * text views from that binding. bindItem then fills them and sets a tap that passes the item to
 * the adapter's listener.
 */
package listitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemClickListener;
import app.databinding.MerchantProfileDetailBinding;
import app.databinding.MerchantProfileHeaderBinding;
import merchant2.ListItem;

/**
 * Merchant profile rows: a section item shows item_merchant_profile_header with its title, any
 * other item item_merchant_profile_detail with title and subtitle. A tap reports the item.
 */
public class ListItemAdapter extends BaseRecyclerAdapter<ListItem, ItemClickListener<ListItem>, ListItemAdapter.ListItemViewHolder> {

    public ListItemAdapter(Context context, ItemClickListener<ListItem> listener) {
        super(context, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder relies on these two numbers.
        return getItem(position).isSection() ? 0 : 1;
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every type other than 0 gets the detail layout.
        ViewBinding binding = viewType == 0
                ? MerchantProfileHeaderBinding.inflate(inflater, parent, false)
                : MerchantProfileDetailBinding.inflate(inflater, parent, false);
        return new ListItemViewHolder(binding, getListener());
    }

    public static class ListItemViewHolder extends BaseViewHolder<ListItem, ItemClickListener<ListItem>> {

        public TextView title;
        /**
         * Stays null in a header holder, and bindItem uses that null to tell the two kinds apart.
         */
        public TextView subtitle;

        public ListItemViewHolder(ViewBinding binding, ItemClickListener<ListItem> listener) {
            super(binding, listener);
        }

        @Override
        public void bind(ViewBinding viewBinding) {
            if (viewBinding instanceof MerchantProfileHeaderBinding) {
                title = ((MerchantProfileHeaderBinding) viewBinding).textViewProfileHeader;
            } else {
                // Any binding that is not a header is cast to the detail binding, so another
                // binding type would throw ClassCastException.
                title = ((MerchantProfileDetailBinding) viewBinding).textViewProfileTitle;
                subtitle = ((MerchantProfileDetailBinding) viewBinding).textViewProfileSubtitle;
            }
        }

        @Override
        public void bindItem(final ListItem item) {
            title.setText(item.getTitle());
            if (subtitle != null) {
                subtitle.setText(item.getSubtitle());
            }
            // The listener is set on every bind because recycled views are bound again to other
            // items. The lambda captures the item bound now.
            itemView.setOnClickListener(v -> getListener().onItemClick(item));
        }
    }
}
