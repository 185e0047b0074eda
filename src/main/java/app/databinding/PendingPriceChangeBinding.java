/*
 * View binding for the fragment_pending_orderdetail_price_change layout. It gives typed access to
 * its toolbar, back button, totals, order id, value input, update button with its view switcher,
 * and other text views. Callers use inflate to create the tree or bind to wrap an existing one.
 * Each path yields the same fully populated object or throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.melrara.merchant.live.R;

/**
 * Fields whose names start with PODCP come from ids of the form PODCP_name, with the underscore
 * dropped and the next letter capitalised; R.id.PODCP_backBtn becomes PODCPBackBtn.
 */
public final class PendingPriceChangeBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the inflated layout, returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageButton PODCPBackBtn;

  public final TextView PODCPCurrentTotal;

  public final TextView PODCPCurrentValLbl;

  public final TextView PODCPItemsTotalLbl;

  public final TextView PODCPOrderId;

  public final MaterialButton PODCPUpdateValueBtn;

  /**
   * The switcher holding the update control, stored separately from PODCPUpdateValueBtn though
   * both are looked up under the same root.
   */
  public final ViewSwitcher PODCPUpdateValueViewSwitcher;

  public final TextInputEditText PODCPValue;

  public final LinearLayout linearLayout3;

  public final TextView textView10;

  public final TextView textView15;

  public final Toolbar toolbar3;

  public PendingPriceChangeBinding(ConstraintLayout rootView,
      AppCompatImageButton PODCPBackBtn, TextView PODCPCurrentTotal,
      TextView PODCPCurrentValLbl, TextView PODCPItemsTotalLbl,
      TextView PODCPOrderId, MaterialButton PODCPUpdateValueBtn,
      ViewSwitcher PODCPUpdateValueViewSwitcher, TextInputEditText PODCPValue,
      LinearLayout linearLayout3, TextView textView10,
      TextView textView15, Toolbar toolbar3) {
    this.rootView = rootView;
    this.PODCPBackBtn = PODCPBackBtn;
    this.PODCPCurrentTotal = PODCPCurrentTotal;
    this.PODCPCurrentValLbl = PODCPCurrentValLbl;
    this.PODCPItemsTotalLbl = PODCPItemsTotalLbl;
    this.PODCPOrderId = PODCPOrderId;
    this.PODCPUpdateValueBtn = PODCPUpdateValueBtn;
    this.PODCPUpdateValueViewSwitcher = PODCPUpdateValueViewSwitcher;
    this.PODCPValue = PODCPValue;
    this.linearLayout3 = linearLayout3;
    this.textView10 = textView10;
    this.textView15 = textView15;
    this.toolbar3 = toolbar3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PendingPriceChangeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the layout's own top view, which bind needs. When
    // attachToParent is true the caller's parent must be non-null, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.fragment_pending_orderdetail_price_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every one of the twelve child ids to be present under rootView. The lookup order sets
   * which id is reported when several are missing; for example, if both PODCP_value and toolbar3
   * are absent, only PODCP_value is named.
   */
  public static PendingPriceChangeBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the throw; only a complete set reaches the
    // return.
    missingId: {
      id = R.id.PODCP_backBtn;
      AppCompatImageButton PODCPBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (PODCPBackBtn == null) {
        break missingId;
      }

      id = R.id.PODCP_currentTotal;
      TextView PODCPCurrentTotal = ViewBindings.findChildViewById(rootView, id);
      if (PODCPCurrentTotal == null) {
        break missingId;
      }

      id = R.id.PODCP_currentValLbl;
      TextView PODCPCurrentValLbl = ViewBindings.findChildViewById(rootView, id);
      if (PODCPCurrentValLbl == null) {
        break missingId;
      }

      id = R.id.PODCP_itemsTotalLbl;
      TextView PODCPItemsTotalLbl = ViewBindings.findChildViewById(rootView, id);
      if (PODCPItemsTotalLbl == null) {
        break missingId;
      }

      id = R.id.PODCP_orderId;
      TextView PODCPOrderId = ViewBindings.findChildViewById(rootView, id);
      if (PODCPOrderId == null) {
        break missingId;
      }

      id = R.id.PODCP_updateValueBtn;
      MaterialButton PODCPUpdateValueBtn = ViewBindings.findChildViewById(rootView, id);
      if (PODCPUpdateValueBtn == null) {
        break missingId;
      }

      id = R.id.PODCP_updateValueViewSwitcher;
      ViewSwitcher PODCPUpdateValueViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (PODCPUpdateValueViewSwitcher == null) {
        break missingId;
      }

      id = R.id.PODCP_value;
      TextInputEditText PODCPValue = ViewBindings.findChildViewById(rootView, id);
      if (PODCPValue == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      // Casting requires the layout's top view to be a ConstraintLayout.
      return new PendingPriceChangeBinding((ConstraintLayout) rootView, PODCPBackBtn,
          PODCPCurrentTotal, PODCPCurrentValLbl, PODCPItemsTotalLbl, PODCPOrderId,
          PODCPUpdateValueBtn, PODCPUpdateValueViewSwitcher, PODCPValue, linearLayout3, textView10,
          textView15, toolbar3);
    }
    // id still holds the last id tried, which is the missing one, so the message reads "Missing
    // required view with ID: " plus that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
