/*
 * Binds a markup row whose root LinearLayout holds a title text view and a value text view.
 * inflate creates the row from item_markup_item and delegates to bind. bind looks up both text
 * views and throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MarkupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutMarkups;

  @NonNull
  public final TextView txtMarkupTitle;

  @NonNull
  public final TextView txtMarkupValue;

  public MarkupItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutMarkups, @NonNull TextView txtMarkupTitle,
      @NonNull TextView txtMarkupValue) {
    this.rootView = rootView;
    this.linearLayoutMarkups = linearLayoutMarkups;
    this.txtMarkupTitle = txtMarkupTitle;
    this.txtMarkupValue = txtMarkupValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // linearLayoutMarkups is the root itself. It is cast rather than looked up, because child
      // lookups never match the root.
      LinearLayout linearLayoutMarkups = (LinearLayout) rootView;

      id = R.id.txtMarkupTitle;
      TextView txtMarkupTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkupTitle == null) {
        break missingId;
      }

      id = R.id.txtMarkupValue;
      TextView txtMarkupValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkupValue == null) {
        break missingId;
      }

      return new MarkupItemBinding((LinearLayout) rootView, linearLayoutMarkups, txtMarkupTitle,
          txtMarkupValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MarkupItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row's own root, which bind needs, rather than
    // the parent. The parent still supplies layout parameters, and the row is added to it by hand
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_markup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
