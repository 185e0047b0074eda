/*
 * Recycler adapter for temperature strings that inflates each row from ItemTemperatureBinding and
 * gives every holder the adapter's listener, so all row clicks reach that one listener.
 */
package temperature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.adapter.AdapterCallbacks;
import app.adapter.BaseRecyclerAdapter;
import app.databinding.ItemTemperatureBinding;

public class TemperatureAdapter extends BaseRecyclerAdapter<String, AdapterCallbacks, TemperatureViewHolder> {
    public TemperatureAdapter(Context context, AdapterCallbacks listener) {
        super(context, listener);
    }

    @Override
    public TemperatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return new TemperatureViewHolder(
                ItemTemperatureBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), getListener());
    }
}
