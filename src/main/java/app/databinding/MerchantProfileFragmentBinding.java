/*
 * Binds the merchant profile screen, a ConstraintLayout holding a divider, three guidelines, the
 * profile picture and rating views, location and name text, an info list and a view switcher.
 * inflate builds fragment_merchant_profile, optionally attaches it, and calls bind. bind checks
 * the twelve required children one at a time in declaration order and stops at the first absent
 * one. It then casts the root and returns a holder with all fields set, so callers never need null
 * checks on these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class MerchantProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View because only View members are needed to reference it.
   */
  @NonNull
  public final View divider11;

  /**
   * Guidelines are layout helpers inside a ConstraintLayout. They are still required here, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline39;

  @NonNull
  public final Guideline guideline40;

  /**
   * Typed as AppCompatImageView. If the layout's view with this ID is only a plain ImageView, the
   * typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageViewMerchantProfilePic;

  @NonNull
  public final ImageView imageViewMerchantProfileRating;

  @NonNull
  public final LinearLayout linearLayoutMerchantProfileRating;

  @NonNull
  public final RecyclerView recyclerViewMerchantInfo;

  @NonNull
  public final TextView textViewMerchantLocation;

  @NonNull
  public final TextView textViewMerchantName;

  @NonNull
  public final TextView textViewMerchantProfileRating;

  @NonNull
  public final ViewSwitcher viewswitcherProfileDisplay;

  public MerchantProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider11, @NonNull Guideline guideline10, @NonNull Guideline guideline39,
      @NonNull Guideline guideline40, @NonNull AppCompatImageView imageViewMerchantProfilePic,
      @NonNull ImageView imageViewMerchantProfileRating,
      @NonNull LinearLayout linearLayoutMerchantProfileRating,
      @NonNull RecyclerView recyclerViewMerchantInfo, @NonNull TextView textViewMerchantLocation,
      @NonNull TextView textViewMerchantName, @NonNull TextView textViewMerchantProfileRating,
      @NonNull ViewSwitcher viewswitcherProfileDisplay) {
    this.rootView = rootView;
    this.divider11 = divider11;
    this.guideline10 = guideline10;
    this.guideline39 = guideline39;
    this.guideline40 = guideline40;
    this.imageViewMerchantProfilePic = imageViewMerchantProfilePic;
    this.imageViewMerchantProfileRating = imageViewMerchantProfileRating;
    this.linearLayoutMerchantProfileRating = linearLayoutMerchantProfileRating;
    this.recyclerViewMerchantInfo = recyclerViewMerchantInfo;
    this.textViewMerchantLocation = textViewMerchantLocation;
    this.textViewMerchantName = textViewMerchantName;
    this.textViewMerchantProfileRating = textViewMerchantProfileRating;
    this.viewswitcherProfileDisplay = viewswitcherProfileDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the profile layout itself for bind. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_merchant_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the fields. The first missing view, even if later ones
      // are missing too, decides the error message.
      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline39;
      Guideline guideline39 = ViewBindings.findChildViewById(rootView, id);
      if (guideline39 == null) {
        break missingId;
      }

      id = R.id.guideline40;
      Guideline guideline40 = ViewBindings.findChildViewById(rootView, id);
      if (guideline40 == null) {
        break missingId;
      }

      id = R.id.imageViewMerchantProfilePic;
      // findChildViewById returns whatever type the caller expects. A view of another type under
      // this ID fails at this assignment, not at the null check.
      AppCompatImageView imageViewMerchantProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMerchantProfilePic == null) {
        break missingId;
      }

      id = R.id.imageViewMerchantProfileRating;
      ImageView imageViewMerchantProfileRating = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMerchantProfileRating == null) {
        break missingId;
      }

      id = R.id.linearLayoutMerchantProfileRating;
      LinearLayout linearLayoutMerchantProfileRating = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMerchantProfileRating == null) {
        break missingId;
      }

      id = R.id.recyclerViewMerchantInfo;
      // Only the RecyclerView's presence is checked here. Its adapter and layout manager are not
      // set up in this class.
      RecyclerView recyclerViewMerchantInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMerchantInfo == null) {
        break missingId;
      }

      id = R.id.textViewMerchantLocation;
      TextView textViewMerchantLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewMerchantLocation == null) {
        break missingId;
      }

      id = R.id.textViewMerchantName;
      TextView textViewMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMerchantName == null) {
        break missingId;
      }

      id = R.id.textViewMerchantProfileRating;
      TextView textViewMerchantProfileRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewMerchantProfileRating == null) {
        break missingId;
      }

      id = R.id.viewswitcher_profile_display;
      ViewSwitcher viewswitcherProfileDisplay = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherProfileDisplay == null) {
        break missingId;
      }

      // The root cast comes after every lookup succeeds. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new MerchantProfileFragmentBinding((ConstraintLayout) rootView, divider11, guideline10,
          guideline39, guideline40, imageViewMerchantProfilePic, imageViewMerchantProfileRating,
          linearLayoutMerchantProfileRating, recyclerViewMerchantInfo, textViewMerchantLocation,
          textViewMerchantName, textViewMerchantProfileRating, viewswitcherProfileDisplay);
    }
    // If textViewMerchantLocation is the first absent view, id was last set to its ID, and the
    // message ends with id/textViewMerchantLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
