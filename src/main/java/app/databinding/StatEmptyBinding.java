/*
 * Binds a ConstraintLayout holding an image and a text view, with the layout itself exposed as a
 * field alongside the private root. bind finds the two children by id, casts the root, and throws
 * a NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class StatEmptyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView9;

  public final ConstraintLayout merchantStatEmpty;

  public final TextView textView31;

  public StatEmptyBinding(ConstraintLayout rootView, ImageView imageView9,
      ConstraintLayout merchantStatEmpty, TextView textView31) {
    this.rootView = rootView;
    this.imageView9 = imageView9;
    this.merchantStatEmpty = merchantStatEmpty;
    this.textView31 = textView31;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StatEmptyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // The layout is taken from the root by a cast rather than a lookup, since the lookups search
      // only the root's children. A root that is not a ConstraintLayout throws a
      // ClassCastException here, after the image has already been found.
      ConstraintLayout merchantStatEmpty = (ConstraintLayout) rootView;

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      return new StatEmptyBinding((ConstraintLayout) rootView, imageView9, merchantStatEmpty,
          textView31);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
