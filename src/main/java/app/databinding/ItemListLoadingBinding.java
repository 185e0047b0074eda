/*
 * Wraps a loading layout whose only referenced view is its FrameLayout root. inflate builds the
 * layout and delegates to bind, and bind just checks for null and casts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrara.merchant.live.R;

public final class ItemListLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ItemListLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still lets the parent shape the root's layout params. It also
    // makes inflate return the layout's own root and not the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_list_loading, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLoadingBinding bind(@NonNull View rootView) {
    // This explicit check replaces the per-ID lookups other bindings do, since this layout has no
    // required children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemListLoadingBinding((FrameLayout) rootView);
  }
}
