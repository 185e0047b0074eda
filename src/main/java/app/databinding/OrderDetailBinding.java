/*
 * Binds the activity_order_detail layout, whose FrameLayout root is also exposed as
 * frameActivityOrderDetail. getRoot and that field therefore return the same object. Inflation
 * flows through bind, which casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrara.merchant.live.R;

public final class OrderDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView, because bind passes the one cast view for both arguments.
   */
  @NonNull
  public final FrameLayout frameActivityOrderDetail;

  public OrderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameActivityOrderDetail) {
    this.rootView = rootView;
    this.frameActivityOrderDetail = frameActivityOrderDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException. The
    // single-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout frameActivityOrderDetail = (FrameLayout) rootView;

    return new OrderDetailBinding((FrameLayout) rootView, frameActivityOrderDetail);
  }
}
