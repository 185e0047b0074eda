/*
 * Binds one menu-item row layout. The row is a ConstraintLayout root holding a status chip, an
 * unavailable icon and five text views for category, name, price, sellable status and
 * timed-availability text. inflate builds the row from item_manager_menuitem_ref, optionally adds
 * it to a parent, then calls bind. bind finds each required child, takes the row container from
 * the root itself, and throws naming the first absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.melrara.merchant.live.R;

public final class ItemManagerMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipItemStatus;

  /**
   * This is the same object as rootView. It is exposed under its layout ID, while getRoot returns
   * it too.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutMenuManagerItem;

  @NonNull
  public final ImageView iconItemUnavailable;

  @NonNull
  public final TextView textViewItemCategory;

  @NonNull
  public final TextView textViewItemName;

  @NonNull
  public final TextView textViewItemPrice;

  @NonNull
  public final TextView textViewSellableStatus;

  @NonNull
  public final TextView textViewTimelyAvailableText;

  public ItemManagerMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipItemStatus, @NonNull ConstraintLayout constraintLayoutMenuManagerItem,
      @NonNull ImageView iconItemUnavailable, @NonNull TextView textViewItemCategory,
      @NonNull TextView textViewItemName, @NonNull TextView textViewItemPrice,
      @NonNull TextView textViewSellableStatus, @NonNull TextView textViewTimelyAvailableText) {
    this.rootView = rootView;
    this.chipItemStatus = chipItemStatus;
    this.constraintLayoutMenuManagerItem = constraintLayoutMenuManagerItem;
    this.iconItemUnavailable = iconItemUnavailable;
    this.textViewItemCategory = textViewItemCategory;
    this.textViewItemName = textViewItemName;
    this.textViewItemPrice = textViewItemPrice;
    this.textViewSellableStatus = textViewSellableStatus;
    this.textViewTimelyAvailableText = textViewTimelyAvailableText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the row itself, so bind receives the row root.
    // Attaching is done by hand on the next line, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_manager_menuitem_ref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chip lookup comes before the root cast. A row missing chipItemStatus is reported by ID
      // even if the root is not a ConstraintLayout.
      id = R.id.chipItemStatus;
      Chip chipItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipItemStatus == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById never matches the root, so the row container comes from a
      // cast. If the root has another type, this throws ClassCastException after the chip was
      // found.
      ConstraintLayout constraintLayoutMenuManagerItem = (ConstraintLayout) rootView;

      id = R.id.iconItemUnavailable;
      ImageView iconItemUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (iconItemUnavailable == null) {
        break missingId;
      }

      id = R.id.textViewItemCategory;
      TextView textViewItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCategory == null) {
        break missingId;
      }

      id = R.id.textViewItemName;
      TextView textViewItemName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemName == null) {
        break missingId;
      }

      id = R.id.textViewItemPrice;
      TextView textViewItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemPrice == null) {
        break missingId;
      }

      id = R.id.textViewSellableStatus;
      TextView textViewSellableStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellableStatus == null) {
        break missingId;
      }

      id = R.id.textViewTimelyAvailableText;
      TextView textViewTimelyAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimelyAvailableText == null) {
        break missingId;
      }

      // rootView and constraintLayoutMenuManagerItem are passed as the same object, so both
      // constructor slots refer to one view.
      return new ItemManagerMenuItemBinding((ConstraintLayout) rootView, chipItemStatus, constraintLayoutMenuManagerItem, iconItemUnavailable, textViewItemCategory, textViewItemName, textViewItemPrice, textViewSellableStatus, textViewTimelyAvailableText);
    }
    // For a row lacking textViewItemPrice, id was last set to R.id.textViewItemPrice, and the
    // message ends with id/textViewItemPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
