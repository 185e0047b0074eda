/*
 * Holds the views of one SKU association list item: the root ConstraintLayout, exposed a second
 * time as appInboxConstraintLayout, and the skuId and skuName TextViews. inflate builds it from
 * R.layout.item_sku_association, and bind resolves the two TextViews by id, throwing on the first
 * one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkuAssociationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appInboxConstraintLayout;

  @NonNull
  public final TextView skuId;

  @NonNull
  public final TextView skuName;

  public SkuAssociationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appInboxConstraintLayout, @NonNull TextView skuId,
      @NonNull TextView skuName) {
    this.rootView = rootView;
    this.appInboxConstraintLayout = appInboxConstraintLayout;
    this.skuId = skuId;
    this.skuName = skuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuAssociationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it below.
    View root = inflater.inflate(R.layout.item_sku_association, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuAssociationItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    missingId: {
      // This is taken from the root without a lookup, so it is the same view as getRoot(). The
      // cast runs before any lookup, so a wrong root type fails here first.
      ConstraintLayout appInboxConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.skuId;
      TextView skuId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuId == null) {
        break missingId;
      }

      id = R.id.skuName;
      TextView skuName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuName == null) {
        break missingId;
      }

      return new SkuAssociationItemBinding((ConstraintLayout) rootView, appInboxConstraintLayout,
          skuId, skuName);
    }
    // This is reached only by a break, with id holding R.id.skuId or R.id.skuName, whichever was
    // the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
