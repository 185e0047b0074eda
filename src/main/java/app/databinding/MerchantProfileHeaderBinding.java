/*
 * Binds a profile header row rooted at a ConstraintLayout that holds three guidelines and one
 * header text view. inflate builds the row from item_merchant_profile_header and passes it to
 * bind. bind resolves all four children in order and throws a NullPointerException naming the
 * first absent id.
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

public final class MerchantProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved within this row's own root, so the same guideline ids used in the detail row do not
   * clash.
   */
  @NonNull
  public final Guideline guideline41;

  @NonNull
  public final Guideline guideline42;

  @NonNull
  public final Guideline guideline43;

  @NonNull
  public final TextView textViewProfileHeader;

  public MerchantProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline41, @NonNull Guideline guideline42,
      @NonNull Guideline guideline43, @NonNull TextView textViewProfileHeader) {
    this.rootView = rootView;
    this.guideline41 = guideline41;
    this.guideline42 = guideline42;
    this.guideline43 = guideline43;
    this.textViewProfileHeader = textViewProfileHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantProfileHeaderBinding bind(@NonNull View rootView) {
    int id;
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

      // Last lookup, so it is reported only when all three guidelines were found.
      id = R.id.textViewProfileHeader;
      TextView textViewProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileHeader == null) {
        break missingId;
      }

      return new MerchantProfileHeaderBinding((ConstraintLayout) rootView, guideline41, guideline42,
          guideline43, textViewProfileHeader);
    }
    // id here is the identifier whose lookup returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MerchantProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the header root. When attachToParent is
    // true, it is added afterwards, so bind always receives the row rather than the parent.
    View root = inflater.inflate(R.layout.item_merchant_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
