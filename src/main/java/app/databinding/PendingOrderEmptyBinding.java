/*
 * Binds an already inflated ConstraintLayout tree. bind looks up three required children by id and
 * stops at the first one absent. The root doubles as layoutPendingOrderEmpty, so getRoot and that
 * field return the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class PendingOrderEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTextViewSubTitle;

  @NonNull
  public final AppCompatImageView imageViewNoOrder;

  @NonNull
  public final ConstraintLayout layoutPendingOrderEmpty;

  @NonNull
  public final TextView textView3;

  public PendingOrderEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTextViewSubTitle, @NonNull AppCompatImageView imageViewNoOrder,
      @NonNull ConstraintLayout layoutPendingOrderEmpty, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.emptyTextViewSubTitle = emptyTextViewSubTitle;
    this.imageViewNoOrder = imageViewNoOrder;
    this.layoutPendingOrderEmpty = layoutPendingOrderEmpty;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingOrderEmptyBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so a break out of the labelled block leaves it at the
    // missing view's id. Lookups run in field order, so only the first missing child is reported.
    int id;
    missingId: {
      id = R.id.emptyTextViewSubTitle;
      TextView emptyTextViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextViewSubTitle == null) {
        break missingId;
      }

      id = R.id.imageViewNoOrder;
      AppCompatImageView imageViewNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoOrder == null) {
        break missingId;
      }

      // This field has no lookup: it is the root itself, cast here and again in the constructor
      // call.
      ConstraintLayout layoutPendingOrderEmpty = (ConstraintLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new PendingOrderEmptyBinding((ConstraintLayout) rootView, emptyTextViewSubTitle,
          imageViewNoOrder, layoutPendingOrderEmpty, textView3);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/textView3 when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
