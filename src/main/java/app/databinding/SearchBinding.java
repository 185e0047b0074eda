/*
 * Wraps the search layout, whose root ConstraintLayout is the only view exposed. bind makes no id
 * lookups, so it cannot fail on a missing child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout searchParentView;

  public SearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchParentView) {
    this.rootView = rootView;
    this.searchParentView = searchParentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate reads R.layout.activity_search and binds the result. With attachToParent true the
    // caller must pass a parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" before any cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // searchParentView and rootView are the same object, so getRoot() and searchParentView return
    // one view.
    ConstraintLayout searchParentView = (ConstraintLayout) rootView;

    return new SearchBinding((ConstraintLayout) rootView, searchParentView);
  }
}
