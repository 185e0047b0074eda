/*
 * Binds the item_image_viewer layout, whose FrameLayout root holds an ImageView and a ProgressBar.
 * bind resolves the two children by ID and throws a NullPointerException naming the first absent
 * one. inflate creates the tree and routes it through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class ImageViewerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final FrameLayout frameLayoutImageViewerItemParent;

  @NonNull
  public final ImageView imageViewImageViewerItem;

  @NonNull
  public final ProgressBar progressBarImageViewerItem;

  public ImageViewerItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutImageViewerItemParent,
      @NonNull ImageView imageViewImageViewerItem,
      @NonNull ProgressBar progressBarImageViewerItem) {
    this.rootView = rootView;
    this.frameLayoutImageViewerItemParent = frameLayoutImageViewerItemParent;
    this.imageViewImageViewerItem = imageViewImageViewerItem;
    this.progressBarImageViewerItem = progressBarImageViewerItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; attaching is done below only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewerItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // No ID lookup is needed because this view is the root itself, so it cannot be missing; only
      // the cast can fail, with ClassCastException, if the root is not a FrameLayout.
      FrameLayout frameLayoutImageViewerItemParent = (FrameLayout) rootView;

      id = R.id.imageViewImageViewerItem;
      ImageView imageViewImageViewerItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImageViewerItem == null) {
        break missingId;
      }

      id = R.id.progressBarImageViewerItem;
      ProgressBar progressBarImageViewerItem = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImageViewerItem == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as frameLayoutImageViewerItemParent, so getRoot
      // and that field return one instance.
      return new ImageViewerItemBinding((FrameLayout) rootView, frameLayoutImageViewerItemParent,
          imageViewImageViewerItem, progressBarImageViewerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
