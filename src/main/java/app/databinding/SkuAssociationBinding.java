/*
 * Holds typed references to the views of the SKU association screen. These are a toolbar with a
 * back button, id and name TextViews, a ViewSwitcher, a RecyclerView for the association list, and
 * two descriptive texts. inflate creates the layout from R.layout.fragment_sku_association and
 * passes its root to bind. bind resolves the eight children by id in a fixed order and constructs
 * the holder, or throws on the first id it cannot find. No single-argument inflate is offered, so
 * callers always give the parent and the attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkuAssociationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAssocTxt;

  @NonNull
  public final AppCompatImageButton skuAssociationBackBtn;

  @NonNull
  public final ViewSwitcher skuAssociationViewSwitcherMain;

  @NonNull
  public final RecyclerView skuAssociations;

  @NonNull
  public final Toolbar skuDetailToolbar;

  @NonNull
  public final TextView skuId;

  @NonNull
  public final TextView skuName;

  @NonNull
  public final TextView txtSkuAssocDesc;

  public SkuAssociationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAssocTxt, @NonNull AppCompatImageButton skuAssociationBackBtn,
      @NonNull ViewSwitcher skuAssociationViewSwitcherMain,
      @NonNull RecyclerView skuAssociations, @NonNull Toolbar skuDetailToolbar,
      @NonNull TextView skuId, @NonNull TextView skuName, @NonNull TextView txtSkuAssocDesc) {
    this.rootView = rootView;
    this.itemAssocTxt = itemAssocTxt;
    this.skuAssociationBackBtn = skuAssociationBackBtn;
    this.skuAssociationViewSwitcherMain = skuAssociationViewSwitcherMain;
    this.skuAssociations = skuAssociations;
    this.skuDetailToolbar = skuDetailToolbar;
    this.skuId = skuId;
    this.skuName = skuName;
    this.txtSkuAssocDesc = txtSkuAssocDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToParent false and added afterwards only when requested. A
   * null parent is therefore allowed only when attachToParent is false.
   */
  @NonNull
  public static SkuAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sku_association, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuAssociationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Each lookup casts the found view to its field type. A view with the right id but a different
    // class fails with ClassCastException rather than the missing-view error.
    missingId: {
      id = R.id.itemAssocTxt;
      TextView itemAssocTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemAssocTxt == null) {
        break missingId;
      }

      id = R.id.skuAssociationBackBtn;
      AppCompatImageButton skuAssociationBackBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (skuAssociationBackBtn == null) {
        break missingId;
      }

      id = R.id.skuAssociationViewSwitcherMain;
      ViewSwitcher skuAssociationViewSwitcherMain = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (skuAssociationViewSwitcherMain == null) {
        break missingId;
      }

      id = R.id.sku_associations;
      RecyclerView skuAssociations = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (skuAssociations == null) {
        break missingId;
      }

      id = R.id.skuDetailToolbar;
      Toolbar skuDetailToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (skuDetailToolbar == null) {
        break missingId;
      }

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

      id = R.id.txtSkuAssocDesc;
      TextView txtSkuAssocDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSkuAssocDesc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child was found. A wrong root
      // type therefore surfaces only when all eight lookups succeed.
      return new SkuAssociationBinding((ConstraintLayout) rootView, itemAssocTxt,
          skuAssociationBackBtn, skuAssociationViewSwitcherMain, skuAssociations, skuDetailToolbar,
          skuId, skuName, txtSkuAssocDesc);
    }
    // For example, if sku_associations is absent, the block is left with id equal to
    // R.id.sku_associations. The message then ends with that id's full resource name, in the form
    // package:id/sku_associations.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
