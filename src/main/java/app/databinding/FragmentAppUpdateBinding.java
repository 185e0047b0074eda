/*
 * Holds typed references to the views of the app-update screen: two guidelines, a progress bar, a
 * logo, three text views and a button. inflate creates fragment_app_update and passes its root to
 * bind. bind accepts the root only as a ConstraintLayout. It looks up all eight children in a
 * fixed order and either returns a fully populated binding or throws. Callers therefore can rely
 * on every public field being non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melrara.merchant.live.R;

public final class FragmentAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final MaterialButton updateBtn;

  public FragmentAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline17, @NonNull Guideline guideline18,
      @NonNull ProgressBar loading, @NonNull ImageView logo, @NonNull TextView textView14,
      @NonNull TextView textView2, @NonNull TextView textView5, @NonNull MaterialButton updateBtn) {
    this.rootView = rootView;
    this.guideline17 = guideline17;
    this.guideline18 = guideline18;
    this.loading = loading;
    this.logo = logo;
    this.textView14 = textView14;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies the parent's layout params. Attaching, when asked
    // for, is done separately so the inflated root is what gets bound.
    View root = inflater.inflate(R.layout.fragment_app_update, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Because the view is added before
      // bind, a missing child leaves it attached to parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view, so later views are not
      // searched once one fails.
      id = R.id.guideline17;
      Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      // findChildViewById returns its generic type, so a view with this id that is not a
      // MaterialButton fails with ClassCastException here, not with the missing-view message.
      MaterialButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // rootView is cast again for the constructor. Unlike some sibling layouts, no field here
      // aliases the root.
      return new FragmentAppUpdateBinding((ConstraintLayout) rootView, guideline17, guideline18,
          loading, logo, textView14, textView2, textView5, updateBtn);
    }
    // Worked case: guideline17, guideline18 and loading are found, but logo is absent. id equals
    // R.id.logo when the break runs, and the thrown message ends with that entry's full resource
    // name, of the form package:id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
