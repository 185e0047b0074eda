/*
 * Binds one option row: a ConstraintLayout root with an option-name TextView and a RecyclerView
 * for the option's sub-entries. inflate creates the row from item_order_item_option and feeds it
 * straight to bind. bind finds both children by id and builds the binding, or throws naming the
 * first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderItemOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSubOption;

  @NonNull
  public final TextView textViewOptionName;

  public ItemOrderItemOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewSubOption, @NonNull TextView textViewOptionName) {
    this.rootView = rootView;
    this.recyclerViewSubOption = recyclerViewSubOption;
    this.textViewOptionName = textViewOptionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater lets parent provide layout params without attaching the view;
   * the manual addView runs only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ItemOrderItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderItemOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If recyclerViewSubOption is missing, id still equals R.id.recyclerViewSubOption when the
    // block is left, so textViewOptionName is never looked up and the message names the
    // RecyclerView.
    missingId: {
      id = R.id.recyclerViewSubOption;
      RecyclerView recyclerViewSubOption = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubOption == null) {
        break missingId;
      }

      id = R.id.textViewOptionName;
      TextView textViewOptionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind must receive the ConstraintLayout at the top of
      // this row's layout.
      return new ItemOrderItemOptionBinding((ConstraintLayout) rootView, recyclerViewSubOption,
          textViewOptionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
