/*
 * Binds the fragment_image_viewer layout, whose LinearLayout root holds a close button, a
 * FrameLayout thumbnail bar, a RecyclerView of thumbnails and a ViewPager. inflate builds the tree
 * and defers to bind. bind resolves all four children by ID before constructing the binding, so
 * each public field is non-null once an instance exists. A missing child stops bind with a
 * NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melrara.merchant.live.R;

public final class ImageViewerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton imageViewerClose;

  @NonNull
  public final FrameLayout imageViewerThumbnailBar;

  @NonNull
  public final RecyclerView imageViewerThumbnailRecyclerView;

  @NonNull
  public final ViewPager imageViewerViewPager;

  /**
   * Performs no lookups or checks; the four views are expected to be descendants of rootView,
   * which bind ensures.
   */
  public ImageViewerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton imageViewerClose,
      @NonNull FrameLayout imageViewerThumbnailBar,
      @NonNull RecyclerView imageViewerThumbnailRecyclerView,
      @NonNull ViewPager imageViewerViewPager) {
    this.rootView = rootView;
    this.imageViewerClose = imageViewerClose;
    this.imageViewerThumbnailBar = imageViewerThumbnailBar;
    this.imageViewerThumbnailRecyclerView = imageViewerThumbnailRecyclerView;
    this.imageViewerViewPager = imageViewerViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive LayoutParams for the root; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_image_viewer, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewerFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // If both the close button and the view pager were absent, the error names imageViewerClose,
    // since it is checked first.
    missingId: {
      id = R.id.imageViewerClose;
      AppCompatImageButton imageViewerClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerClose == null) {
        break missingId;
      }

      id = R.id.imageViewerThumbnailBar;
      FrameLayout imageViewerThumbnailBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerThumbnailBar == null) {
        break missingId;
      }

      id = R.id.imageViewerThumbnailRecyclerView;
      RecyclerView imageViewerThumbnailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerThumbnailRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageViewerViewPager;
      ViewPager imageViewerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new ImageViewerFragmentBinding((LinearLayout) rootView, imageViewerClose,
          imageViewerThumbnailBar, imageViewerThumbnailRecyclerView, imageViewerViewPager);
    }
    // The resource name is resolved only on failure, so a successful bind does no name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
