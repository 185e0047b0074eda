/*
 * Row holder that shows one temperature string with a degree-Celsius suffix and reports a tap on
 * the row as a removal of its position.
 */
package temperature;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.adapter.AdapterCallbacks;
import app.adapter.BaseViewHolder;
import app.databinding.ItemTemperatureBinding;

public class TemperatureViewHolder extends BaseViewHolder<String, AdapterCallbacks> {


    public TextView value;

    public LinearLayout parent;


    public TemperatureViewHolder(ViewBinding viewBinding, AdapterCallbacks listener) {
        super(viewBinding, listener);
    }

    @Override
    public void bind(ViewBinding viewBinding) {
        ItemTemperatureBinding temperatureBinding = (ItemTemperatureBinding) viewBinding;
        this.value = temperatureBinding.tempValue;
        this.parent = temperatureBinding.tempItem;
    }

    private void onTemperatureClick(View view) {
        // getAdapterPosition can return RecyclerView.NO_POSITION, which is -1, while the row is
        // being changed; the value is passed on unchanged.
        getListener().onItemRemoved(getAdapterPosition());
    }

    @Override
    public void bindItem(String item) {
        // For example, "21" is shown as "21 °C".
        value.setText(item + " \u00B0C");
        parent.setOnClickListener(view -> onTemperatureClick(view));
    }
}
