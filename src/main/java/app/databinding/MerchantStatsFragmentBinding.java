/*
 * Binds the merchant stats screen, a ConstraintLayout with an included stats list section and a
 * view switcher. inflate builds fragment_merchant_stats, optionally attaches it, and calls bind.
 * bind finds the included section and wraps it with StatsListBinding.bind before looking up the
 * switcher. The returned holder has both fields set, or bind throws naming the first absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class MerchantStatsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included stats list. That section's own children are reached through
   * this object.
   */
  @NonNull
  public final StatsListBinding layoutMerchantStat;

  @NonNull
  public final ViewSwitcher viewswitcherFragmentMerchantStats;

  public MerchantStatsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatsListBinding layoutMerchantStat,
      @NonNull ViewSwitcher viewswitcherFragmentMerchantStats) {
    this.rootView = rootView;
    this.layoutMerchantStat = layoutMerchantStat;
    this.viewswitcherFragmentMerchantStats = viewswitcherFragmentMerchantStats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantStatsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the stats layout itself for bind. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_merchant_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantStatsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_merchant_stat;
      View layoutMerchantStat = ViewBindings.findChildViewById(rootView, id);
      if (layoutMerchantStat == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before the switcher lookup runs.
      StatsListBinding binding_layoutMerchantStat = StatsListBinding.bind(layoutMerchantStat);

      id = R.id.viewswitcher_fragment_merchant_stats;
      ViewSwitcher viewswitcherFragmentMerchantStats = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherFragmentMerchantStats == null) {
        break missingId;
      }

      return new MerchantStatsFragmentBinding((ConstraintLayout) rootView,
          binding_layoutMerchantStat, viewswitcherFragmentMerchantStats);
    }
    // id still holds the ID that failed. A missing switcher gives a message ending in
    // id/viewswitcher_fragment_merchant_stats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
