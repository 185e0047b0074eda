/*
 * Binds an empty-state layout whose ConstraintLayout root holds one required TextView. With a
 * single lookup, bind needs no labeled block: it casts the root, finds textView8 and throws a
 * NullPointerException naming that id if it is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrara.merchant.live.R;

public final class MenuItemsEmptyBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutMenuItemsEmpty;

  @NonNull
  public final TextView textView8;

  public MenuItemsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutMenuItemsEmpty, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.constraintLayoutMenuItemsEmpty = constraintLayoutMenuItemsEmpty;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemsEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The root doubles as constraintLayoutMenuItemsEmpty, so that field equals getRoot(); a wrong
    // root type throws ClassCastException before the lookup.
    ConstraintLayout constraintLayoutMenuItemsEmpty = (ConstraintLayout) rootView;

    id = R.id.textView8;
    TextView textView8 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (textView8 == null) {
      // Only one id can be missing here, so the message always names the textView8 resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MenuItemsEmptyBinding((ConstraintLayout) rootView, constraintLayoutMenuItemsEmpty,
        textView8);
  }
}
