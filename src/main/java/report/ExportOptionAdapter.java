package report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import app.reason.RejectReason;

/**
 * Single-choice rows of the report export types (FinanceExportView.getExportTypes), each showing
 * its label. The row layout must be a TextView, such as list_item_single_choice_left.
 */
public class ExportOptionAdapter extends ArrayAdapter<RejectReason> {

    public ExportOptionAdapter(Context context, int textViewResourceId, List<RejectReason> exportTypes) {
        super(context, textViewResourceId, exportTypes);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView rowView = (TextView) super.getView(position, convertView, parent);
        rowView.setText(getItem(position).getDescription());
        return rowView;
    }
}
