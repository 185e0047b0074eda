/*
 * Binds the item_image_viewer_thumbnail layout: a FrameLayout root whose children are a
 * FrameLayout border, an ImageView and a ProgressBar. inflate builds the tree and passes it to
 * bind. bind finds the three children by ID, throwing a NullPointerException that names the first
 * one not found, and then builds the binding.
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

public final class ImageViewerThumbnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageViewerSelectedBorder;

  @NonNull
  public final ImageView imageViewerThumbnailImg;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as the root; bind assigns it from rootView rather than finding it by ID.
   */
  @NonNull
  public final FrameLayout thumbnail;

  public ImageViewerThumbnailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imageViewerSelectedBorder,
      @NonNull ImageView imageViewerThumbnailImg, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout thumbnail) {
    this.rootView = rootView;
    this.imageViewerSelectedBorder = imageViewerSelectedBorder;
    this.imageViewerThumbnailImg = imageViewerThumbnailImg;
    this.progressBar = progressBar;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewerThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching waits for the attachToParent check, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_image_viewer_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewerThumbnailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.imageViewerSelectedBorder;
      FrameLayout imageViewerSelectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerSelectedBorder == null) {
        break missingId;
      }

      id = R.id.imageViewerThumbnailImg;
      ImageView imageViewerThumbnailImg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerThumbnailImg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken after the three lookups, so this cast runs only once all children are found; a root
      // that is not a FrameLayout throws ClassCastException.
      FrameLayout thumbnail = (FrameLayout) rootView;

      // The root appears twice, as rootView and as thumbnail, so both refer to one view.
      return new ImageViewerThumbnailBinding((FrameLayout) rootView, imageViewerSelectedBorder,
          imageViewerThumbnailImg, progressBar, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
