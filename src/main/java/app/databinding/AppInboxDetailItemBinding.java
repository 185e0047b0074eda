/*
 * Holds typed references to the views of the item_app_inbox_detail layout so callers reach them
 * without repeated id lookups. inflate builds the view tree from that layout and hands it to bind.
 * bind looks up each required child by id in a fixed order and passes them all to the constructor,
 * which only stores them. A missing child stops bind with a NullPointerException naming the first
 * absent id, so a returned binding never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrara.merchant.live.R;

public final class AppInboxDetailItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract; bind fills it with
   * the same object as appInboxConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, because bind casts rootView instead of searching for a child,
   * so this field and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout appInboxConstraintLayout;

  @NonNull
  public final ImageView appInboxImage;

  @NonNull
  public final FrameLayout appInboxImageContainer;

  @NonNull
  public final ImageButton appInboxMenuBtn;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given without checking them; bind is the path that ensures every argument
   * is non-null.
   */
  public AppInboxDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appInboxConstraintLayout, @NonNull ImageView appInboxImage,
      @NonNull FrameLayout appInboxImageContainer, @NonNull ImageButton appInboxMenuBtn,
      @NonNull LinearLayout linearLayout4, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appInboxConstraintLayout = appInboxConstraintLayout;
    this.appInboxImage = appInboxImage;
    this.appInboxImageContainer = appInboxImageContainer;
    this.appInboxMenuBtn = appInboxMenuBtn;
    this.linearLayout4 = linearLayout4;
    this.progressBar = progressBar;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInboxDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so parent is used only to build layout
    // parameters; attaching happens in the next step and only on request.
    View root = inflater.inflate(R.layout.item_app_inbox_detail, parent, false);
    if (attachToParent) {
      // Adds the root only when asked, so parent must be non-null whenever attachToParent is true,
      // since addView is called on it directly.
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout lacking any required id fails here
    // rather than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static AppInboxDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: a null lookup breaks out with id still holding that lookup's id, and control
    // falls through to the throw below; reaching the return means every view was found.
    missingId: {
      // The root is cast, not searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id lookup.
      ConstraintLayout appInboxConstraintLayout = (ConstraintLayout) rootView;

      // Lookup order decides which id is reported; if both appInboxImage and tv_title are absent,
      // the message names appInboxImage because its break comes first.
      id = R.id.appInboxImage;
      ImageView appInboxImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appInboxImage == null) {
        break missingId;
      }

      id = R.id.appInboxImageContainer;
      FrameLayout appInboxImageContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appInboxImageContainer == null) {
        break missingId;
      }

      id = R.id.appInboxMenuBtn;
      ImageButton appInboxMenuBtn = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appInboxMenuBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppInboxDetailItemBinding((ConstraintLayout) rootView, appInboxConstraintLayout,
          appInboxImage, appInboxImageContainer, appInboxMenuBtn, linearLayout4, progressBar,
          tvDate, tvDescription, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name (package:type/entry), so
    // the message is readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
