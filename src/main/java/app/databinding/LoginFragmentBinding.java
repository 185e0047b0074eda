/*
 * Binds the fragment_login layout, whose ConstraintLayout root holds two text fields with their
 * TextInputLayout wrappers, a MaterialButton, three TextViews, two Guidelines, a LinearLayout and
 * an ImageView. inflate builds the tree and passes it to bind. bind finds twelve children by ID
 * and takes loginParent from the root itself, and constructs the binding only when every lookup
 * succeeds. The first ID not found ends bind with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrara.merchant.live.R;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  /**
   * Typed as TextView rather than a button class, so only TextView members are reachable through
   * this field.
   */
  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final TextInputEditText editTextUsername;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Same instance as the root: bind fills it from rootView, so loginParent and getRoot return one
   * view.
   */
  @NonNull
  public final ConstraintLayout loginParent;

  @NonNull
  public final ImageView logoMelraRa;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextInputLayout textInputLayoutUsername;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView6;

  /**
   * Takes each view as given with no checks; when built through bind, rootView and loginParent are
   * the same object.
   */
  public LoginFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull TextView btnRegister, @NonNull TextInputEditText editTextPassword,
      @NonNull TextInputEditText editTextUsername, @NonNull Guideline guideline16,
      @NonNull Guideline guideline17, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout loginParent, @NonNull ImageView logoMelraRa,
      @NonNull TextInputLayout textInputLayoutPassword,
      @NonNull TextInputLayout textInputLayoutUsername, @NonNull TextView textView13,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.editTextPassword = editTextPassword;
    this.editTextUsername = editTextUsername;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.linearLayout = linearLayout;
    this.loginParent = loginParent;
    this.logoMelraRa = logoMelraRa;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutUsername = textInputLayoutUsername;
    this.textView13 = textView13;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent only as the source of LayoutParams; attaching
    // happens below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups follow field order, so if btnLogin and textView13 were both absent, the message
    // names btnLogin.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      TextInputEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextUsername;
      TextInputEditText editTextUsername = ViewBindings.findChildViewById(rootView, id);
      if (editTextUsername == null) {
        break missingId;
      }

      // Guidelines are looked up like any other child, so removing one from the layout makes bind
      // fail even though a Guideline draws nothing.
      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Assigned between lookups rather than found by ID; if the root is not a ConstraintLayout,
      // this throws ClassCastException instead of the NullPointerException below.
      ConstraintLayout loginParent = (ConstraintLayout) rootView;

      id = R.id.logoMelraRa;
      ImageView logoMelraRa = ViewBindings.findChildViewById(rootView, id);
      if (logoMelraRa == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPassword;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayoutUsername;
      TextInputLayout textInputLayoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutUsername == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The root appears twice in the arguments, first as rootView and again as loginParent.
      return new LoginFragmentBinding((ConstraintLayout) rootView, btnLogin, btnRegister,
          editTextPassword, editTextUsername, guideline16, guideline17, linearLayout, loginParent,
          logoMelraRa, textInputLayoutPassword, textInputLayoutUsername, textView13, textView6);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
