/*
 * Binds the splash layout: an image, a toast row with its text view, and a second text view. The
 * root ConstraintLayout is also exposed as splashParent. inflate builds fragment_splash and calls
 * bind. bind returns a binding only when all four children exist under a ConstraintLayout root.
 * Otherwise it throws NullPointerException naming the first absent child, or ClassCastException
 * when the root has another type.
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

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout splashParent;

  @NonNull
  public final LinearLayout splashToast;

  @NonNull
  public final TextView splashToastText;

  @NonNull
  public final TextView textView22;

  public FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout splashParent, @NonNull LinearLayout splashToast,
      @NonNull TextView splashToastText, @NonNull TextView textView22) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.splashParent = splashParent;
    this.splashToast = splashToast;
    this.splashToastText = splashToastText;
    this.textView22 = textView22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false here lets the parent supply layout params while leaving the inflated
    // root as the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here. Adding happens before bind, so a bind
      // failure leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // splashParent is the root itself, so it and getRoot return the same object. The cast comes
      // after the imageView2 check, so a missing image is reported before a wrong root type.
      ConstraintLayout splashParent = (ConstraintLayout) rootView;

      id = R.id.splash_toast;
      LinearLayout splashToast = ViewBindings.findChildViewById(rootView, id);
      if (splashToast == null) {
        break missingId;
      }

      id = R.id.splash_toast_text;
      TextView splashToastText = ViewBindings.findChildViewById(rootView, id);
      if (splashToastText == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      return new FragmentSplashBinding((ConstraintLayout) rootView, imageView2, splashParent,
          splashToast, splashToastText, textView22);
    }
    // For example, if imageView2 is present but splash_toast is absent, the cast above succeeds,
    // id holds R.id.splash_toast, and that resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
