package pager;

import androidx.fragment.app.FragmentManager;

import orders.dashboard.OrdersPagerAdapter;

/**
 * Pages of the order search screen: one results page per search tab.
 */
public class PendingOrderSearchPagerAdapter extends OrdersPagerAdapter {

    public PendingOrderSearchPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
