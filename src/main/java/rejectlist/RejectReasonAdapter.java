package rejectlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import app.reason.RejectReason;

/**
 * Single-choice rows of the reject reason dialog, each showing the reason's description. The row
 * layout must be a TextView, such as list_item_single_choice_left.
 */
public class RejectReasonAdapter extends ArrayAdapter<RejectReason> {

    public RejectReasonAdapter(Context context, int textViewResourceId, List<RejectReason> rejectReasons) {
        super(context, textViewResourceId, rejectReasons);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView rowView = (TextView) super.getView(position, convertView, parent);
        rowView.setText(getItem(position).getDescription());
        return rowView;
    }
}
