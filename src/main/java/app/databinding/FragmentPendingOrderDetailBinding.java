/*
 * Binds the pending-order detail screen: a ConstraintLayout root holding a toolbar, three
 * AppCompat image buttons, an order-id label, a nested detail layout and a ViewSwitcher. inflate
 * builds the tree from the fragment_pending_orderdetail layout and then calls bind. bind looks up
 * every required child by id, wraps the nested layout in its own PendingOrderDetailBinding, and
 * hands them all to the constructor. Callers can also call bind directly on a view inflated
 * elsewhere, and in either case a missing child ends in a NullPointerException that names its
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPendingOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnPrint;

  @NonNull
  public final AppCompatImageButton btnTemperature;

  @NonNull
  public final AppCompatImageButton imageButtonClosePendingOrderDetail;

  @NonNull
  public final PendingOrderDetailBinding pendingOrderDetailLayout;

  @NonNull
  public final TextView textViewPendingOrderDetailOrderId;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewSwitcher viewswitcherBottomfragmentPendingOrderdetail;

  public FragmentPendingOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnPrint, @NonNull AppCompatImageButton btnTemperature,
      @NonNull AppCompatImageButton imageButtonClosePendingOrderDetail,
      @NonNull PendingOrderDetailBinding pendingOrderDetailLayout,
      @NonNull TextView textViewPendingOrderDetailOrderId, @NonNull Toolbar toolbar,
      @NonNull ViewSwitcher viewswitcherBottomfragmentPendingOrderdetail) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.btnTemperature = btnTemperature;
    this.imageButtonClosePendingOrderDetail = imageButtonClosePendingOrderDetail;
    this.pendingOrderDetailLayout = pendingOrderDetailLayout;
    this.textViewPendingOrderDetailOrderId = textViewPendingOrderDetailOrderId;
    this.toolbar = toolbar;
    this.viewswitcherBottomfragmentPendingOrderdetail = viewswitcherBottomfragmentPendingOrderdetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false, so parent only supplies layout params, and then adds the
   * root itself when asked. A true flag needs a non-null parent because addView is called on it.
   * The result always goes through bind, so a layout that lacks a required id fails here rather
   * than later.
   */
  @NonNull
  public static FragmentPendingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pending_orderdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingOrderDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id whose lookup
    // returned null.
    missingId: {
      id = R.id.btnPrint;
      AppCompatImageButton btnPrint = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnTemperature;
      AppCompatImageButton btnTemperature = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTemperature == null) {
        break missingId;
      }

      id = R.id.imageButtonClosePendingOrderDetail;
      AppCompatImageButton imageButtonClosePendingOrderDetail = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClosePendingOrderDetail == null) {
        break missingId;
      }

      id = R.id.pending_order_detail_layout;
      // The included layout is fetched as a plain View, because its typed wrapper is built in the
      // next step rather than by a cast.
      View pendingOrderDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrderDetailLayout == null) {
        break missingId;
      }
      // PendingOrderDetailBinding.bind checks the included layout's own children and can throw
      // with an inner id before the remaining views here are looked up.
      PendingOrderDetailBinding binding_pendingOrderDetailLayout = PendingOrderDetailBinding.bind(pendingOrderDetailLayout);

      id = R.id.textViewPendingOrderDetailOrderId;
      TextView textViewPendingOrderDetailOrderId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingOrderDetailOrderId == null) {
        break missingId;
      }

      // Each cast assumes the view under that id has the declared type; a mismatch throws
      // ClassCastException, not the missing-view error below.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewswitcher_bottomfragment_pending_orderdetail;
      ViewSwitcher viewswitcherBottomfragmentPendingOrderdetail = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherBottomfragmentPendingOrderdetail == null) {
        break missingId;
      }

      return new FragmentPendingOrderDetailBinding((ConstraintLayout) rootView, btnPrint,
          btnTemperature, imageButtonClosePendingOrderDetail, binding_pendingOrderDetailLayout,
          textViewPendingOrderDetailOrderId, toolbar, viewswitcherBottomfragmentPendingOrderdetail);
    }
    // Reached only through a break. getResourceName turns the int id into its resource name so the
    // exception message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
