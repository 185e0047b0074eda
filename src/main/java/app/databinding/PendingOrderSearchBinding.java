/*
 * Binds the search layout R.layout.fragment_search_pending_order. inflate creates the view tree
 * and hands its root to bind, which looks up six required children in a fixed order and stores
 * them in final fields. A missing child stops bind at that id and throws with its resource name;
 * otherwise the root is cast to LinearLayout and returned through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrara.merchant.live.R;

public final class PendingOrderSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editTextPendingOrderSearchSearchbar;

  @NonNull
  public final AppCompatImageButton imagePendingOrderSearchClose;

  @NonNull
  public final TabLayout tabLayoutPendingOrderSearch;

  @NonNull
  public final TextInputLayout textInputLayoutPendingOrderSearch;

  @NonNull
  public final TextView textViewPendingOrderSearchTitle;

  @NonNull
  public final ViewPager viewPagerPendingOrderSearch;

  public PendingOrderSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editTextPendingOrderSearchSearchbar,
      @NonNull AppCompatImageButton imagePendingOrderSearchClose,
      @NonNull TabLayout tabLayoutPendingOrderSearch,
      @NonNull TextInputLayout textInputLayoutPendingOrderSearch,
      @NonNull TextView textViewPendingOrderSearchTitle,
      @NonNull ViewPager viewPagerPendingOrderSearch) {
    this.rootView = rootView;
    this.editTextPendingOrderSearchSearchbar = editTextPendingOrderSearchSearchbar;
    this.imagePendingOrderSearchClose = imagePendingOrderSearchClose;
    this.tabLayoutPendingOrderSearch = tabLayoutPendingOrderSearch;
    this.textInputLayoutPendingOrderSearch = textInputLayoutPendingOrderSearch;
    this.textViewPendingOrderSearchTitle = textViewPendingOrderSearchTitle;
    this.viewPagerPendingOrderSearch = viewPagerPendingOrderSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand afterwards, so the binding always
   * wraps the inflated LinearLayout rather than the parent. The parent still supplies layout
   * parameters during inflation. With attachToParent true, parent must not be null, since addView
   * is called on it.
   */
  @NonNull
  public static PendingOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_pending_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingOrderSearchBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control breaks out of this block to the error path, with id still
    // naming the missing view.
    missingId: {
      id = R.id.editTextPendingOrderSearchSearchbar;
      TextInputEditText editTextPendingOrderSearchSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (editTextPendingOrderSearchSearchbar == null) {
        break missingId;
      }

      id = R.id.imagePendingOrderSearchClose;
      AppCompatImageButton imagePendingOrderSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (imagePendingOrderSearchClose == null) {
        break missingId;
      }

      id = R.id.tabLayoutPendingOrderSearch;
      TabLayout tabLayoutPendingOrderSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPendingOrderSearch == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPendingOrderSearch;
      TextInputLayout textInputLayoutPendingOrderSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPendingOrderSearch == null) {
        break missingId;
      }

      id = R.id.textViewPendingOrderSearchTitle;
      TextView textViewPendingOrderSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderSearchTitle == null) {
        break missingId;
      }

      id = R.id.viewPagerPendingOrderSearch;
      ViewPager viewPagerPendingOrderSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPendingOrderSearch == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all six children are found, so a wrong root type
      // throws ClassCastException instead of the missing-id error.
      return new PendingOrderSearchBinding((LinearLayout) rootView,
          editTextPendingOrderSearchSearchbar, imagePendingOrderSearchClose,
          tabLayoutPendingOrderSearch, textInputLayoutPendingOrderSearch,
          textViewPendingOrderSearchTitle, viewPagerPendingOrderSearch);
    }
    // getResourceName yields package:type/entry. For example, a missing tab layout gives a message
    // ending in id/tabLayoutPendingOrderSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
