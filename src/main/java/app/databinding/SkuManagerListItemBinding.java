/*
 * Holds typed references to the views of one SKU manager list row inside the root
 * ConstraintLayout. These are a checkbox, name, price, status, reference-id and category
 * TextViews, an availability image and an unsellable tag. inflate builds the row from
 * R.layout.item_sku_manager_list, and bind resolves eleven children by id in the order of the
 * constructor's parameters before creating the holder. The first missing id stops binding with a
 * NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkuManagerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout skuListItemCategoryContainer;

  @NonNull
  public final MaterialCheckBox skuListItemCheckbox;

  /**
   * This is set to the root view itself, so it and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout skuListItemContainer;

  @NonNull
  public final TextView skuListItemTextCategoryName;

  @NonNull
  public final TextView skuListItemTextName;

  @NonNull
  public final TextView skuListItemTextPrice;

  @NonNull
  public final TextView skuListItemTextPxUnavailability;

  @NonNull
  public final TextView skuListItemTextRefId;

  @NonNull
  public final TextView skuListItemTextStatus;

  @NonNull
  public final TextView skuListItemTextViewItem;

  @NonNull
  public final ImageView skuListItemTimelyAvailable;

  @NonNull
  public final TextView skuListItemUnsellableTag;

  /**
   * Arguments are stored as given, without checks. bind is the path that ensures each one was
   * actually found in the layout.
   */
  public SkuManagerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout skuListItemCategoryContainer,
      @NonNull MaterialCheckBox skuListItemCheckbox,
      @NonNull ConstraintLayout skuListItemContainer,
      @NonNull TextView skuListItemTextCategoryName, @NonNull TextView skuListItemTextName,
      @NonNull TextView skuListItemTextPrice, @NonNull TextView skuListItemTextPxUnavailability,
      @NonNull TextView skuListItemTextRefId, @NonNull TextView skuListItemTextStatus,
      @NonNull TextView skuListItemTextViewItem, @NonNull ImageView skuListItemTimelyAvailable,
      @NonNull TextView skuListItemUnsellableTag) {
    this.rootView = rootView;
    this.skuListItemCategoryContainer = skuListItemCategoryContainer;
    this.skuListItemCheckbox = skuListItemCheckbox;
    this.skuListItemContainer = skuListItemContainer;
    this.skuListItemTextCategoryName = skuListItemTextCategoryName;
    this.skuListItemTextName = skuListItemTextName;
    this.skuListItemTextPrice = skuListItemTextPrice;
    this.skuListItemTextPxUnavailability = skuListItemTextPxUnavailability;
    this.skuListItemTextRefId = skuListItemTextRefId;
    this.skuListItemTextStatus = skuListItemTextStatus;
    this.skuListItemTextViewItem = skuListItemTextViewItem;
    this.skuListItemTimelyAvailable = skuListItemTimelyAvailable;
    this.skuListItemUnsellableTag = skuListItemUnsellableTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuManagerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attachToParent false and added afterwards only on request, so
    // LayoutInflater still uses parent for layout params. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_sku_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuManagerListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed.
    // Moving a lookup ahead of its id assignment would report the previous view instead.
    missingId: {
      id = R.id.skuListItemCategoryContainer;
      LinearLayout skuListItemCategoryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (skuListItemCategoryContainer == null) {
        break missingId;
      }

      id = R.id.skuListItemCheckbox;
      // The found view must be a MaterialCheckBox, or a subclass of it. A plain CheckBox with this
      // id would fail this cast with ClassCastException.
      MaterialCheckBox skuListItemCheckbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (skuListItemCheckbox == null) {
        break missingId;
      }

      // There is no lookup here because the root is reused, so this step cannot break out. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout skuListItemContainer = (ConstraintLayout) rootView;

      id = R.id.skuListItemTextCategoryName;
      TextView skuListItemTextCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuListItemTextCategoryName == null) {
        break missingId;
      }

      id = R.id.skuListItemTextName;
      TextView skuListItemTextName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuListItemTextName == null) {
        break missingId;
      }

      id = R.id.skuListItemTextPrice;
      TextView skuListItemTextPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuListItemTextPrice == null) {
        break missingId;
      }

      id = R.id.skuListItemTextPxUnavailability;
      TextView skuListItemTextPxUnavailability = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuListItemTextPxUnavailability == null) {
        break missingId;
      }

      id = R.id.skuListItemTextRefId;
      TextView skuListItemTextRefId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuListItemTextRefId == null) {
        break missingId;
      }

      id = R.id.skuListItemTextStatus;
      TextView skuListItemTextStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuListItemTextStatus == null) {
        break missingId;
      }

      id = R.id.skuListItemTextViewItem;
      TextView skuListItemTextViewItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuListItemTextViewItem == null) {
        break missingId;
      }

      id = R.id.skuListItemTimelyAvailable;
      // This view is an ImageView rather than a TextView like most of its neighbours. The layout
      // must give this id an ImageView or a subclass of it.
      ImageView skuListItemTimelyAvailable = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (skuListItemTimelyAvailable == null) {
        break missingId;
      }

      id = R.id.skuListItemUnsellableTag;
      TextView skuListItemUnsellableTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuListItemUnsellableTag == null) {
        break missingId;
      }

      return new SkuManagerListItemBinding((ConstraintLayout) rootView,
          skuListItemCategoryContainer, skuListItemCheckbox, skuListItemContainer,
          skuListItemTextCategoryName, skuListItemTextName, skuListItemTextPrice,
          skuListItemTextPxUnavailability, skuListItemTextRefId, skuListItemTextStatus,
          skuListItemTextViewItem, skuListItemTimelyAvailable, skuListItemUnsellableTag);
    }
    // For example, suppose every view is present except skuListItemTimelyAvailable. The first nine
    // lookups succeed, the tenth breaks with id equal to R.id.skuListItemTimelyAvailable, and the
    // unsellable tag is never looked up. The message reads "Missing required view with ID: "
    // followed by that id's resource name, such as package:id/skuListItemTimelyAvailable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
