/*
 * Binds the order cancel-reasons screen: a ConstraintLayout root with a toolbar, a back button, a
 * MaterialButton for cancelling, a ViewSwitcher, a ListView of reasons, an image and several text
 * labels. inflate builds the tree from fragment_pending_order_detail_order_cancel_reasons and then
 * calls bind. bind resolves each of the nine children by id in field order and casts each to its
 * declared widget type. The constructor stores these as final fields, so a binding always holds
 * either every view or was never created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PendingOrderDetailOrderCancelReasonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton PODCBackBtn;

  @NonNull
  public final MaterialButton PODCCancelBtn;

  @NonNull
  public final ViewSwitcher PODCCancelBtnViewSwitcher;

  @NonNull
  public final TextView PODCOrderId;

  @NonNull
  public final ListView PODCReasons;

  @NonNull
  public final TextView PODCWarning;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final Toolbar podCancelToolbar;

  @NonNull
  public final TextView textView15;

  public PendingOrderDetailOrderCancelReasonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton PODCBackBtn, @NonNull MaterialButton PODCCancelBtn,
      @NonNull ViewSwitcher PODCCancelBtnViewSwitcher, @NonNull TextView PODCOrderId,
      @NonNull ListView PODCReasons, @NonNull TextView PODCWarning, @NonNull ImageView imageView4,
      @NonNull Toolbar podCancelToolbar, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.PODCBackBtn = PODCBackBtn;
    this.PODCCancelBtn = PODCCancelBtn;
    this.PODCCancelBtnViewSwitcher = PODCCancelBtnViewSwitcher;
    this.PODCOrderId = PODCOrderId;
    this.PODCReasons = PODCReasons;
    this.PODCWarning = PODCWarning;
    this.imageView4 = imageView4;
    this.podCancelToolbar = podCancelToolbar;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with false and attaching by hand keeps the parent's layout params either way; a true
   * flag with a null parent fails at addView.
   */
  @NonNull
  public static PendingOrderDetailOrderCancelReasonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pending_order_detail_order_cancel_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingOrderDetailOrderCancelReasonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id on that view, and later ids are left unchecked.
    missingId: {
      id = R.id.PODC_backBtn;
      AppCompatImageButton PODCBackBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (PODCBackBtn == null) {
        break missingId;
      }

      id = R.id.PODC_cancel_btn;
      // This button is a MaterialButton rather than an AppCompatImageButton like the back button,
      // so the cast fails if the layout holds any other type.
      MaterialButton PODCCancelBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (PODCCancelBtn == null) {
        break missingId;
      }

      id = R.id.PODC_cancelBtnViewSwitcher;
      ViewSwitcher PODCCancelBtnViewSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (PODCCancelBtnViewSwitcher == null) {
        break missingId;
      }

      id = R.id.PODC_orderId;
      TextView PODCOrderId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (PODCOrderId == null) {
        break missingId;
      }

      id = R.id.PODC_reasons;
      // The reasons are shown in a ListView, not a RecyclerView, so any adapter attached to it
      // must be a ListAdapter.
      ListView PODCReasons = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (PODCReasons == null) {
        break missingId;
      }

      id = R.id.PODC_warning;
      TextView PODCWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (PODCWarning == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.podCancelToolbar;
      // The toolbar here uses the podCancelToolbar id, not the shared toolbar id used by the other
      // detail screens.
      Toolbar podCancelToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (podCancelToolbar == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // Four of the arguments are TextViews, so a reordering would compile yet bind the wrong
      // views; the order must match the constructor's parameters exactly.
      return new PendingOrderDetailOrderCancelReasonsBinding((ConstraintLayout) rootView,
          PODCBackBtn, PODCCancelBtn, PODCCancelBtnViewSwitcher, PODCOrderId, PODCReasons,
          PODCWarning, imageView4, podCancelToolbar, textView15);
    }
    // Only a break reaches here; the message carries the resource name of the first missing view,
    // for example PODC_warning when every view checked before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
