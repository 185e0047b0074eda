/*
 * Binds the loading bottom sheet layout: a guideline, a progress bar and a text view for the
 * display message, under a ConstraintLayout root. inflate builds layout_loading_bottom_sheet and
 * passes its root to bind. bind checks the three children in that order and returns a complete
 * binding, or throws naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class LayoutLoadingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ProgressBar progressBarLoadingBottom;

  @NonNull
  public final TextView txtLoadingDisplayText;

  public LayoutLoadingBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline4, @NonNull ProgressBar progressBarLoadingBottom,
      @NonNull TextView txtLoadingDisplayText) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.progressBarLoadingBottom = progressBarLoadingBottom;
    this.txtLoadingDisplayText = txtLoadingDisplayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the parent's layout params apply and bind
    // still receives the sheet's own root.
    View root = inflater.inflate(R.layout.layout_loading_bottom_sheet, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null. The add comes before bind, so a bind
      // failure leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      // A missing guideline stops the lookups at once, so the progress bar and text view are not
      // checked in that case.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.progressBarLoadingBottom;
      ProgressBar progressBarLoadingBottom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingBottom == null) {
        break missingId;
      }

      id = R.id.txtLoadingDisplayText;
      TextView txtLoadingDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingDisplayText == null) {
        break missingId;
      }

      return new LayoutLoadingBottomSheetBinding((ConstraintLayout) rootView, guideline4,
          progressBarLoadingBottom, txtLoadingDisplayText);
    }
    // Worked case: the guideline and progress bar are found but txtLoadingDisplayText is absent.
    // id holds R.id.txtLoadingDisplayText, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
