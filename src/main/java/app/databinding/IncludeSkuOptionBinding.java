/*
 * Binds one SKU option block whose root is a LinearLayout: a title strip holding a name and a
 * chevron, plus an items section bound through RecyclerViewBinding. inflate builds
 * include_sku_option and passes its root to bind. bind checks the four children in order, binding
 * the items section as soon as it is found. Any missing view, at this level or inside the items
 * section, aborts with an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class IncludeSkuOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView skuOptionChevron;

  @NonNull
  public final RecyclerViewBinding skuOptionItems;

  @NonNull
  public final TextView skuOptionName;

  @NonNull
  public final ConstraintLayout skuOptionTitleStrip;

  public IncludeSkuOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView skuOptionChevron, @NonNull RecyclerViewBinding skuOptionItems,
      @NonNull TextView skuOptionName, @NonNull ConstraintLayout skuOptionTitleStrip) {
    this.rootView = rootView;
    this.skuOptionChevron = skuOptionChevron;
    this.skuOptionItems = skuOptionItems;
    this.skuOptionName = skuOptionName;
    this.skuOptionTitleStrip = skuOptionTitleStrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSkuOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false applies the parent's layout params but keeps the inflated root
    // as the view that bind wraps.
    View root = inflater.inflate(R.layout.include_sku_option, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The root is attached before bind
      // runs, so a bind failure still leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSkuOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.skuOptionChevron;
      ImageView skuOptionChevron = ViewBindings.findChildViewById(rootView, id);
      if (skuOptionChevron == null) {
        break missingId;
      }

      id = R.id.skuOptionItems;
      View skuOptionItems = ViewBindings.findChildViewById(rootView, id);
      if (skuOptionItems == null) {
        break missingId;
      }
      // Runs before skuOptionName is checked. A view missing inside the items section is therefore
      // reported from RecyclerViewBinding.bind, even if later views here are also absent.
      RecyclerViewBinding binding_skuOptionItems = RecyclerViewBinding.bind(skuOptionItems);

      id = R.id.skuOptionName;
      TextView skuOptionName = ViewBindings.findChildViewById(rootView, id);
      if (skuOptionName == null) {
        break missingId;
      }

      id = R.id.skuOptionTitleStrip;
      ConstraintLayout skuOptionTitleStrip = ViewBindings.findChildViewById(rootView, id);
      if (skuOptionTitleStrip == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast happens only after all four lookups succeed, so
      // a missing child is reported before a wrong root type.
      return new IncludeSkuOptionBinding((LinearLayout) rootView, skuOptionChevron,
          binding_skuOptionItems, skuOptionName, skuOptionTitleStrip);
    }
    // For example, if skuOptionChevron exists but skuOptionItems does not, id is
    // R.id.skuOptionItems, and the nested bind is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
