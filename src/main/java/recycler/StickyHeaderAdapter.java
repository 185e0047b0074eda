package recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrara.merchant.live.R;

import java.util.ArrayList;
import java.util.List;

import merchant.stats.MerchantStatDisplay;

/**
 * Stats rows: view type 0 is a section header, 1 a card taking one of the grid's two columns and
 * 2 a card taking the whole row. se.StickyHeaderDecoration keeps the current section's header at the top.
 */
public class StickyHeaderAdapter extends RecyclerView.Adapter<StickyHeaderAdapter.StatViewHolder> {

    private final List<MerchantStatDisplay> items = new ArrayList<>();

    /**
     * The view type that spans one column.
     */
    public int getOneColumnViewType() {
        return 1;
    }

    /**
     * Replaces all rows.
     */
    public void setItems(List<MerchantStatDisplay> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Position of the header of the section holding position, or -1 when no header precedes it.
     */
    public int getHeaderPosition(int position) {
        for (int i = position; i >= 0; i--) {
            if (items.get(i).getViewType() == 0) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public StatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_merchant_stat_header : R.layout.item_merchant_stat_card;
        return new StatViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(StatViewHolder holder, int position) {
        MerchantStatDisplay item = items.get(position);
        if (item.getViewType() == 0) {
            holder.title.setText(item.getHeaderTitle());
        } else {
            holder.title.setText(item.getStatLabel());
            holder.content.setText(item.getStatContent());
        }
    }

    public static class StatViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        StatViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.textViewStatTitle);
            content = itemView.findViewById(R.id.textViewStatContent);
        }
    }
}
