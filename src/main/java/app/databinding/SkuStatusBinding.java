/*
 * Binds a small status layout, a LinearLayout root with one required ImageView. bind finds the
 * image by id, then reuses the root as skuStatusContainer. If the image is missing it throws a
 * NullPointerException naming imageViewStatusDot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.melrara.merchant.live.R;

public final class SkuStatusBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewStatusDot;

  @NonNull
  public final LinearLayout skuStatusContainer;

  public SkuStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewStatusDot, @NonNull LinearLayout skuStatusContainer) {
    this.rootView = rootView;
    this.imageViewStatusDot = imageViewStatusDot;
    this.skuStatusContainer = skuStatusContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With one lookup the labeled block has a single break; id then always holds the
    // imageViewStatusDot id when the throw is reached.
    missingId: {
      id = R.id.imageViewStatusDot;
      ImageView imageViewStatusDot = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatusDot == null) {
        break missingId;
      }

      // The container is the root itself, so skuStatusContainer and getRoot() are one object; the
      // root type is checked only after the dot was found.
      LinearLayout skuStatusContainer = (LinearLayout) rootView;

      return new SkuStatusBinding((LinearLayout) rootView, imageViewStatusDot, skuStatusContainer);
    }
    // Turns the id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
