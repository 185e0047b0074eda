/*
 * Binds a profile detail row rooted at a ConstraintLayout that holds three guidelines plus a title
 * text view and a subtitle text view. inflate builds the row from item_merchant_profile_detail and
 * hands it to bind. bind resolves each view under the root in declaration order and throws a
 * NullPointerException naming the first id that is not found. The guidelines are required like any
 * other view, so removing one from the layout makes bind fail.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MerchantProfileDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id constants as the guidelines in MerchantProfileHeaderBinding. Each binding
   * resolves them only within its own root, so the two do not interfere.
   */
  @NonNull
  public final Guideline guideline41;

  @NonNull
  public final Guideline guideline42;

  @NonNull
  public final Guideline guideline43;

  @NonNull
  public final TextView textViewProfileSubtitle;

  @NonNull
  public final TextView textViewProfileTitle;

  public MerchantProfileDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline41, @NonNull Guideline guideline42,
      @NonNull Guideline guideline43, @NonNull TextView textViewProfileSubtitle,
      @NonNull TextView textViewProfileTitle) {
    this.rootView = rootView;
    this.guideline41 = guideline41;
    this.guideline42 = guideline42;
    this.guideline43 = guideline43;
    this.textViewProfileSubtitle = textViewProfileSubtitle;
    this.textViewProfileTitle = textViewProfileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantProfileDetailBinding bind(@NonNull View rootView) {
    int id;
    // Guidelines are looked up first, so a layout missing both a guideline and a text view reports
    // the guideline.
    missingId: {
      id = R.id.guideline41;
      Guideline guideline41 = ViewBindings.findChildViewById(rootView, id);
      if (guideline41 == null) {
        break missingId;
      }

      id = R.id.guideline42;
      Guideline guideline42 = ViewBindings.findChildViewById(rootView, id);
      if (guideline42 == null) {
        break missingId;
      }

      id = R.id.guideline43;
      Guideline guideline43 = ViewBindings.findChildViewById(rootView, id);
      if (guideline43 == null) {
        break missingId;
      }

      id = R.id.textViewProfileSubtitle;
      TextView textViewProfileSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewProfileTitle;
      TextView textViewProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileTitle == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a non-ConstraintLayout root that has all five
      // children fails with ClassCastException here.
      return new MerchantProfileDetailBinding((ConstraintLayout) rootView, guideline41, guideline42,
          guideline43, textViewProfileSubtitle, textViewProfileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MerchantProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes inflate return the row root instead of the parent, which bind
    // needs. attachToParent then decides separately whether the row is added.
    View root = inflater.inflate(R.layout.item_merchant_profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
