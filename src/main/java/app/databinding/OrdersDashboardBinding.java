/*
 * Binds an orders screen whose root is a SwipeRefreshLayout holding a banner text view, a tab
 * layout, a view pager and a floating search button. bind resolves those children by id in order
 * and takes the refresh layout from the root itself. It throws a NullPointerException naming the
 * first id it could not find. inflate creates the layout and passes its root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.melrara.merchant.live.R;

public final class OrdersDashboardBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final TextView dashboardBanner;

  public final TabLayout ordersTabLayout;

  public final ViewPager ordersViewPager;

  /**
   * This is the same object as the private root, exposed as a named field alongside getRoot.
   */
  public final SwipeRefreshLayout polSwipeRefreshLayout;

  public final FloatingActionButton searchFab;

  public OrdersDashboardBinding(SwipeRefreshLayout rootView, TextView dashboardBanner,
      TabLayout ordersTabLayout, ViewPager ordersViewPager,
      SwipeRefreshLayout polSwipeRefreshLayout, FloatingActionButton searchFab) {
    this.rootView = rootView;
    this.dashboardBanner = dashboardBanner;
    this.ordersTabLayout = ordersTabLayout;
    this.ordersViewPager = ordersViewPager;
    this.polSwipeRefreshLayout = polSwipeRefreshLayout;
    this.searchFab = searchFab;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static OrdersDashboardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dashboardBanner;
      TextView dashboardBanner = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBanner == null) {
        break missingId;
      }

      id = R.id.ordersTabLayout;
      TabLayout ordersTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordersTabLayout == null) {
        break missingId;
      }

      id = R.id.ordersViewPager;
      ViewPager ordersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ordersViewPager == null) {
        break missingId;
      }

      // No id is stored or checked for this one: the refresh layout is the root, which a child
      // lookup would not find, so it is cast instead. At this point id still holds the view
      // pager's id, which has no effect because no break comes before the next assignment.
      SwipeRefreshLayout polSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.search_fab;
      FloatingActionButton searchFab = ViewBindings.findChildViewById(rootView, id);
      if (searchFab == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so both fields refer to the same
      // SwipeRefreshLayout.
      return new OrdersDashboardBinding((SwipeRefreshLayout) rootView, dashboardBanner, ordersTabLayout,
          ordersViewPager, polSwipeRefreshLayout, searchFab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OrdersDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
