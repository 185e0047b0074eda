/*
 * Supplies list rows for CustomItemModel entries, each showing a name, a checked state and a small
 * status dot tinted from the model's colour resource id. The constructor keeps its own reference
 * to the list it is given, and getItem and getCount read that field rather than the superclass.
 * getView inflates a row only when no recycled view is offered, caches the row's child views in a
 * ViewHolder stored as the view's tag, and reads that holder back on later calls before binding
 * the item.
 */
package menumanager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melrara.merchant.live.R;

import model.CustomItemModel;

import java.util.ArrayList;
import java.util.List;

public class MenuItemAdapter extends ArrayAdapter<CustomItemModel> {

    /**
     * Holds the same list object passed to the constructor; the empty list created here is
     * replaced there, so it is never the one read.
     */
    private List<CustomItemModel> singleChoiceCustomItemList = new ArrayList<>();

    /**
     * Child views of one inflated row, kept as the row's tag so a recycled row skips the
     * findViewById lookups.
     */
    public static class ViewHolder {
        private TextView textViewMenuItemName;
        private AppCompatCheckedTextView itemView;
        private AppCompatImageView appCompatImageViewStatusDot;
    }

    public MenuItemAdapter(Context context, int textViewResourceId, List<CustomItemModel> customItemModelList) {
        super(context, textViewResourceId, customItemModelList);
        this.singleChoiceCustomItemList = customItemModelList;
    }

    @Override
    public CustomItemModel getItem(int position) {
        return singleChoiceCustomItemList.get(position);
    }

    /**
     * Works in place and returns nothing: setTint on the wrapped drawable changes what the passed
     * drawable draws. Callers pass a mutate()d drawable so the tint does not spread to other views
     * that share the same drawable state.
     */
    public final void tintDrawable(Context context, Drawable drawable, @ColorRes int colorRes) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, colorRes));
    }

    @Override
    public int getCount() {
        return singleChoiceCustomItemList.size();
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        CustomItemModel customItemModel = getItem(position);
        ViewHolder viewHolder;
        View rowView = convertView;
        // No recycled view: inflate without attaching to the parent, because the list attaches the
        // returned row itself, then build and tag the holder once.
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            rowView = inflater.inflate(R.layout.list_item_sc_menuitemstatus, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.textViewMenuItemName = rowView.findViewById(R.id.textViewMenuItemName);
            viewHolder.itemView = rowView.findViewById(R.id.checkedTextViewItemName);
            viewHolder.appCompatImageViewStatusDot = rowView.findViewById(R.id.appCompatImageViewStatusDot);

            rowView.setTag(viewHolder);
        } else {
            // A recycled view was tagged when it was first inflated, so this cast finds the holder
            // built above.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // With a null item the row is returned unbound, so a recycled row keeps the text, check
        // state and dot tint from its previous use.
        if (customItemModel != null) {

            viewHolder.textViewMenuItemName.setText(customItemModel.getName());
            viewHolder.itemView.setChecked(customItemModel.isChecked());

            try {
                // The status colour is a colour resource id compared against three known ids, and
                // each case tints the dot with that same id. For example,
                // colorMerchantSpecialGreen gives a green dot. Any other id throws, the catch
                // below logs it, and the dot keeps its earlier tint.
                switch (customItemModel.getStatusColor()) {
                    case R.color.colorMerchantSpecialRed:
                        tintDrawable(viewHolder.appCompatImageViewStatusDot.getContext(),
                                viewHolder.appCompatImageViewStatusDot.getDrawable().mutate(), R.color.colorMerchantSpecialRed);
                        break;
                    case R.color.colorMerchantSecondary400:
                        tintDrawable(viewHolder.appCompatImageViewStatusDot.getContext(),
                                viewHolder.appCompatImageViewStatusDot.getDrawable().mutate(), R.color.colorMerchantSecondary400);
                        break;
                    case R.color.colorMerchantSpecialGreen:
                        tintDrawable(viewHolder.appCompatImageViewStatusDot.getContext(),
                                viewHolder.appCompatImageViewStatusDot.getDrawable().mutate(), R.color.colorMerchantSpecialGreen);
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + customItemModel.getStatusColor());
                }
            } catch (Exception e) {
                // Logging and continuing keeps one bad row from breaking the list; a null drawable
                // in the mutate calls also ends up here.
                e.printStackTrace();
            }
        }

        return rowView;
    }
}
