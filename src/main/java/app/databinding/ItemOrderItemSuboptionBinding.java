/*
 * Binds one sub-option row: a LinearLayout root holding a name TextView, a value TextView and a
 * nested status view wrapped in SkuStatusBinding. inflate builds the row from
 * item_order_item_suboption and then calls bind. bind resolves the two text views by id, then
 * finds the status view and delegates its children to SkuStatusBinding.bind. Any missing id stops
 * construction with a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderItemSuboptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewSubOptionName;

  @NonNull
  public final TextView textViewSubOptionValue;

  @NonNull
  public final SkuStatusBinding viewStatus;

  public ItemOrderItemSuboptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewSubOptionName, @NonNull TextView textViewSubOptionValue,
      @NonNull SkuStatusBinding viewStatus) {
    this.rootView = rootView;
    this.textViewSubOptionName = textViewSubOptionName;
    this.textViewSubOptionValue = textViewSubOptionValue;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true makes this method call parent.addView itself, which needs a non-null
   * parent. False leaves attaching to the caller, as a RecyclerView adapter needs.
   */
  @NonNull
  public static ItemOrderItemSuboptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_item_suboption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderItemSuboptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run name, then value, then status, and the first null result decides which id the
    // exception reports.
    missingId: {
      id = R.id.textViewSubOptionName;
      TextView textViewSubOptionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSubOptionName == null) {
        break missingId;
      }

      id = R.id.textViewSubOptionValue;
      TextView textViewSubOptionValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSubOptionValue == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      // The status view is taken as a plain View because its typed form comes from
      // SkuStatusBinding in the next step.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }
      // A missing child inside the status layout makes SkuStatusBinding.bind throw with that inner
      // id, not viewStatus.
      SkuStatusBinding binding_viewStatus = SkuStatusBinding.bind(viewStatus);

      // Unlike the ConstraintLayout-rooted bindings, this root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemOrderItemSuboptionBinding((LinearLayout) rootView, textViewSubOptionName,
          textViewSubOptionValue, binding_viewStatus);
    }
    // Only a break reaches this point; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
