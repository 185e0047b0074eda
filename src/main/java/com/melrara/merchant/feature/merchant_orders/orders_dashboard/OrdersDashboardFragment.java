/*
 * Runs the merchant orders dashboard: a ViewPager with Incoming, Preparing, Ready and History
 * tabs, count badges on the first three tabs, a status banner, a search button and
 * pull-to-refresh. Order lists, badge counts, banners and errors arrive as local broadcasts whose
 * actions start with "pol."; the receiver hands them to an activity-scoped
 * OrdersDashboardViewModel, and badge counts flow back through its LiveData to updateBadges.
 * onCreateView must run first to build the binding and tabs, and onActivityCreated must run next
 * to obtain the ViewModel. The receiver is registered only between onResume and onPause. A refresh
 * is requested over RxBus, and the spinner stops when a badge or error broadcast arrives.
 */
package com.melrara.merchant.feature.merchant_orders.orders_dashboard;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.data.model.banners.DashboardBanner;
import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.feature.search.SearchActivity;
import com.melrara.merchant.live.R;
import app.orders.completed.CompletedOrdersFragment;
import orders.dashboard.OrdersDashboardViewModel;
import orders.dashboard.OrdersPagerAdapter;
import app.databinding.OrdersDashboardBinding;
import app.dialog.DialogUtil;
import app.events.BusEvent;
import app.events.RxBus;
import log.Logger;
import app.orders.NewOrdersFragment;
import app.orders.PendingOrdersFragment;
import app.orders.PickedUpOrdersFragment;
import app.network.SessionUtil;
import app.common.AppStoreOpener;
import app.outlet.OutletStatus;
import ui.BaseMerchantFragment;
import app.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class OrdersDashboardFragment extends BaseMerchantFragment {
    /**
     * Not assigned in this class, yet onResume and onPageSelected read it, so it must be set
     * before the fragment resumes.
     */
    public SessionUtil mSessionUtil;
    public DialogUtil dialogUtil;
    /**
     * Not assigned here; onResume and refreshOrders post events through it.
     */
    public RxBus mRxBus;
    public TabLayout ordersTabLayout;
    public ViewPager ordersViewPager;
    public TextView dashboardBanner;
    public FloatingActionButton searchFAB;
    /**
     * Not assigned here; onActivityCreated passes it to ViewModelProviders, so it must be set
     * before then.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * Shared at activity scope, so it outlives this fragment's view and keeps lists, badges, the
     * POS timestamp and the region-rule dialog flag across view recreation.
     */
    private OrdersDashboardViewModel ordersDashboardViewModel;
    public SwipeRefreshLayout swipeRefreshLayout;
    private OrdersDashboardBinding binding;
    private LocalBroadcastManager mLBM;
    /**
     * Holds whichever region-rule dialog is showing, either auto-shown by updateBanner or opened
     * by a banner tap; dismiss listeners reset it to null so a closed dialog is never dismissed
     * twice.
     */
    private AlertDialog mRegionRuleAlertDialog;
    /**
     * Created for tabs 0 to 2 only; History has no badge.
     */
    private BadgeDrawable badgeIncoming, badgePreparing, badgeReady;

    @Override
    public void setupViews() {
        // Reads views from binding, so binding must already be inflated when this runs.
        ordersTabLayout = binding.ordersTabLayout;
        ordersViewPager = binding.ordersViewPager;
        dashboardBanner = binding.dashboardBanner;
        searchFAB = binding.searchFab;
        swipeRefreshLayout = binding.polSwipeRefreshLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = OrdersDashboardBinding.inflate(inflater, container, false);
        View view = initView(binding);
        mLBM = LocalBroadcastManager.getInstance(MerchantApplication.getInstance());
        // Pages are added in the fixed order Incoming, Preparing, Ready, History; tab indices 0 to
        // 3 used across this class depend on that order.
        final OrdersPagerAdapter adapter = new OrdersPagerAdapter(getChildFragmentManager(), 1);
        adapter.addFragment(NewOrdersFragment.newInstance(), "Incoming");
        adapter.addFragment(PendingOrdersFragment.newInstance(), "Preparing");
        adapter.addFragment(PickedUpOrdersFragment.newInstance(), "Ready");
        adapter.addFragment(CompletedOrdersFragment.newInstance(), "History");
        ordersViewPager.setAdapter(adapter);
        ordersTabLayout.setupWithViewPager(ordersViewPager);

        // The tab icon and badge calls need the four tabs that setupWithViewPager just created; a
        // failure is only logged, and the badge fields stay null.
        try {
            ordersTabLayout.getTabAt(0).setIcon(R.drawable.ic_incoming);
            ordersTabLayout.getTabAt(1).setIcon(R.drawable.ic_preparing);
            ordersTabLayout.getTabAt(2).setIcon(R.drawable.ic_ready);
            ordersTabLayout.getTabAt(3).setIcon(R.drawable.ic_history);

            badgeIncoming = ordersTabLayout.getTabAt(0).getOrCreateBadge();
            badgeIncoming.setVisible(false);

            badgePreparing = ordersTabLayout.getTabAt(1).getOrCreateBadge();
            badgePreparing.setVisible(false);

            badgeReady = ordersTabLayout.getTabAt(2).getOrCreateBadge();
            badgeReady.setVisible(false);

        } catch (Exception e) {
            Logger.logError(e);
        }

        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshOrders();
        });
        return view;
    }

    /**
     * Ignores any intent without extras or without the "pol" flag set to true. For each list
     * action it asks the ViewModel for the id returned by takeLoadingOrderId for that tab index.
     * It marks the first order with that job id with status -2 and then stores the whole list. For
     * example, if takeLoadingOrderId(1) returns 42, only the first Preparing order with job id 42
     * gets status -2. A return of 0 or less leaves every order unchanged.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Bundle extra = intent.getExtras();
                if (extra == null || !extra.getBoolean("pol", false))
                    return;
                String action = intent.getAction();
                if (action.equals("pol.new_order")) {
                    if (extra.containsKey("NewOrder")) {
                        ArrayList<PendingOrder> items = extra.getParcelableArrayList("NewOrder");
                        if (items != null) {
                            // This inner try only guards the marking step, so a failure there is
                            // logged and the list is still stored.
                            try {
                                int tloi = ordersDashboardViewModel.takeLoadingOrderId(0);
                                ordersDashboardViewModel.getPendingOrders();
                                if (tloi > 0) {
                                    for (PendingOrder order : items) {
                                        if (order.getJobId().equals(tloi)) {
                                            order.setStatus(-2);
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Logger.logError(e);
                            }
                            // Runs whether or not an order was marked; only a null list skips the
                            // update.
                            ordersDashboardViewModel.setPendingOrders(items);
                        }
                    }
                } else if (action.equals("pol.preparing_order")) {
                    if (extra.containsKey("PreparingOrder")) {
                        ArrayList<PendingOrder> items = extra.getParcelableArrayList("PreparingOrder");
                        if (items != null) {
                            try {
                                int tloi = ordersDashboardViewModel.takeLoadingOrderId(1);
                                if (tloi > 0) {
                                    for (PendingOrder order : items) {
                                        if (order.getJobId().equals(tloi)) {
                                            order.setStatus(-2);
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Logger.logError(e);
                            }
                            ordersDashboardViewModel.setPreparingOrders(items);
                        }
                    }
                } else if (action.equals("pol.ready_order")) {
                    if (extra.containsKey("ReadyOrder")) {
                        ArrayList<PendingOrder> items = extra.getParcelableArrayList("ReadyOrder");
                        if (items != null) {
                            try {
                                int tloi = ordersDashboardViewModel.takeLoadingOrderId(2);
                                if (tloi > 0) {
                                    for (PendingOrder order : items) {
                                        if (order.getJobId().equals(tloi)) {
                                            order.setStatus(-2);
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Logger.logError(e);
                            }
                            ordersDashboardViewModel.setReadyOrders(items);
                        }
                    }
                } else if (action.equals("pol.order_badge")) {
                    if (extra.containsKey("OrderBadges")) {
                        int[] values = extra.getIntArray("OrderBadges");
                        // The ViewModel's badge LiveData is observed in onActivityCreated, so this
                        // ends up in updateBadges.
                        ordersDashboardViewModel.setBadges(values);
                    }
                    if (extra.containsKey("POSTimestamp")) {
                        ordersDashboardViewModel.setPOSTimestamp(extra.getLong("POSTimestamp", 0L));
                    }
                    // A badge update counts as the end of a refresh, as does an error below, so
                    // both stop the pull-to-refresh spinner.
                    hideRefreshIndicator();
                } else if (action.equals("pol.order_error")) {
                    if (extra.containsKey("OrderError")) {
                        try {
                            showMessageNow(extra.getString("OrderError"), true);
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    }
                    hideRefreshIndicator();
                } else if (action.equals("pol.banners")) {
                    if (extra.containsKey("banners")) {
                        ArrayList<DashboardBanner> items = extra.getParcelableArrayList("banners");
                        // The banner is stored first and then read back, so getDashboardBanner
                        // picks which banner to show. Passing true lets updateBanner skip a banner
                        // whose changed status is not set.
                        ordersDashboardViewModel.updateDashboardBanner(items);
                        updateBanner(ordersDashboardViewModel.getDashboardBanner(getActivity()), true);
                    }
                }
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
    };

    @Override
    public void onPause() {
        // Unregisters to match the registration in onResume, so broadcasts sent while the fragment
        // is paused are not received; the ViewModel keeps the last values.
        super.onPause();
        try {
            mLBM.unregisterReceiver(receiver);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Registers exactly the six actions that the receiver branches on.
            IntentFilter filter = new IntentFilter();
            filter.addAction("pol.new_order");
            filter.addAction("pol.preparing_order");
            filter.addAction("pol.ready_order");
            filter.addAction("pol.order_badge");
            filter.addAction("pol.banners");
            filter.addAction("pol.order_error");
            mLBM.registerReceiver(receiver, filter);

            // Posts the session's merchant status as bus event 1, with the timestamp fixed at 0.
            OutletStatus outletStatus = new OutletStatus();
            outletStatus.setStatus(mSessionUtil.getMerchantStatus());
            outletStatus.setTimestamp(0L);
            mRxBus.post(new BusEvent(1, outletStatus));
        } catch (Exception e) {
            Logger.logError(e);
        }
        ordersDashboardViewModel.setUpdateAvailable(mSessionUtil.isSoundEnabled());
        // Passes false, so the current banner is always redrawn on resume, even if its changed
        // status was already consumed.
        updateBanner(ordersDashboardViewModel.getDashboardBanner(getActivity()), false);
        try {
            // The stored POS timestamp is posted as bus event 6 only once a badge broadcast has
            // set it above 0.
            if (ordersDashboardViewModel.getPOSTimestamp() > 0)
                mRxBus.post(new BusEvent(6, ordersDashboardViewModel.getPOSTimestamp()));

        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to the activity means every fragment of the same activity with the same factory
        // gets this one instance.
        ordersDashboardViewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(OrdersDashboardViewModel.class);
        // Uses the view lifecycle, so the observer is removed when the view is destroyed and never
        // calls updateBadges on a released view.
        ordersDashboardViewModel.getBadges().observe(getViewLifecycleOwner(), this::updateBadges);

        // Starts hidden; onPageSelected shows it only for the Preparing tab.
        searchFAB.hide();

        ordersViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of exactly 0 means the pager has settled on a page. On page 3
                // (History) refresh is turned off and any running spinner stopped; on the other
                // pages it is turned back on. During a swipe refresh is off, so a vertical pull
                // cannot start mid-swipe.
                if (positionOffset == 0f) {
                    int item = position;
                    if (item == 3) {
                        hideRefreshIndicator();
                        swipeRefreshLayout.setEnabled(false);
                    } else {
                        swipeRefreshLayout.setEnabled(true);
                    }
                } else if (swipeRefreshLayout.isEnabled()) {
                    swipeRefreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {
                // Shows the button only on page 1 and only when the session allows pending-order
                // search; every other page hides it.
                if (mSessionUtil.isPendingOrdersSearchEnabled() && position == 1)
                    searchFAB.show();
                else
                    searchFAB.hide();
            }
        });

        searchFAB.setOnClickListener(this::onSearchClicked);

        // Opens the Preparing tab when started with the order-delay flag
        try {
            // The extra is removed once handled, so the same intent does not force the Preparing
            // tab again when the view is rebuilt.
            if (getBaseActivity().getIntent().getBooleanExtra("Is_Order_Delay", false)) {
                final TabLayout tl = ordersTabLayout;
                if (tl != null) {
                    tl.selectTab(tl.getTabAt(1), true);
                    getBaseActivity().getIntent().removeExtra("Is_Order_Delay");
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 1001 is handled; any other result passes straight to
        // the superclass.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1001: {
                        try {
                            if (data != null) {
                                // A missing "PO_tab" extra gives -1 and is ignored. A value of 2,
                                // for example, jumps straight to Ready without animation.
                                int page = data.getIntExtra("PO_tab", -1);
                                if (page >= 0) {
                                    ordersViewPager.setCurrentItem(page, false);
                                }
                            }
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    }
                    break;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Expects at least three counts, in the order Incoming, Preparing, Ready, matching the badges
     * built in onCreateView; a null array leaves the badges as they are.
     */
    private void updateBadges(int[] values) {
        if (values != null) {
            setBadgeCount(badgeIncoming, values[0]);
            setBadgeCount(badgePreparing, values[1]);
            setBadgeCount(badgeReady, values[2]);
        }
    }

    private void onSearchClicked(View view) {
        Activity ctx = getBaseActivity();
        Intent intent = new Intent(ctx, SearchActivity.class)
                .putExtra("open", "pendingOrderSearch");
        List<PendingOrder> items;
        String headerText;
        // Picks the list and title from the current page; History (page 3) returns without doing
        // anything.
        switch (ordersViewPager.getCurrentItem()) {
            case 0:
                items = ordersDashboardViewModel.getPendingOrdersLiveData().getValue();
                headerText = "Incoming";
                break;
            case 1:
                items = ordersDashboardViewModel.getPreparingOrdersLiveData().getValue();
                headerText = "Preparing";
                break;
            case 2:
                items = ordersDashboardViewModel.getReadyOrdersLiveData().getValue();
                headerText = "Ready";
                break;
            default:
                return;
        }

        // An empty or null queue shows a toast such as "Preparing order queue is empty." instead
        // of opening search.
        if (items == null || items.isEmpty()) {
            Toast.makeText(ctx, headerText + " order queue is empty.", Toast.LENGTH_SHORT).show();
        } else {
            // The list is copied into a new ArrayList because putParcelableArrayListExtra takes an
            // ArrayList, while the LiveData holds a List.
            startActivity(intent.putParcelableArrayListExtra("dataList",
                    new ArrayList<>(items)).putExtra("title", headerText + " Orders"));
            ctx.overridePendingTransition(R.anim.right_to_left_enter_anim, R.anim.right_to_left_exit_anim);
        }
    }

    private void onRegionRuleDialogDismiss(DialogInterface dialog) {
        mRegionRuleAlertDialog = null;
    }

    private void onRegionRuleBannerClicked(DashboardBanner banner, View view) {
        // Closes any open region-rule dialog first, so at most one is referenced at a time.
        if (mRegionRuleAlertDialog != null)
            mRegionRuleAlertDialog.dismiss();

        mRegionRuleAlertDialog = dialogUtil.createVisibilityDialog(getActivity(), banner.getMessage())
                .setOnDismissListener(this::onRegionRuleDialogDismiss).show();
    }

    private void onRegionRuleAlertDismiss(DialogInterface dialog) {
        mRegionRuleAlertDialog = null;
    }

    private void onUpdateBannerClicked(View view) {
        // Returns early when checkTapLock reports true, before the store is opened.
        if(checkTapLock()) return;
        AppStoreOpener appStoreOpener = new AppStoreOpener();
        appStoreOpener.openStore(getBaseActivity());
    }

    private void onOrderDelayBannerClicked(View view) {
        if(checkTapLock()) return;
        if (ordersTabLayout != null) {
            // Index 1 is the Preparing tab.
            ordersTabLayout.selectTab(ordersTabLayout.getTabAt(1), true);
        }
    }

    @Override
    public void releaseResources() {
        // Drops every view reference taken in setupViews, and the binding, so none outlive the
        // view.
        ordersTabLayout = null;
        ordersViewPager = null;
        dashboardBanner = null;
        searchFAB = null;
        swipeRefreshLayout = null;
        binding = null;
    }

    /**
     * Posts bus event 9 with an empty Object as payload. The spinner started by the swipe stays
     * until a badge or error broadcast arrives, or the user settles on History.
     */
    public final void refreshOrders() {
        try {
            mRxBus.post(new BusEvent(9, new Object()));
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onDestroyView() {
        // onResume uses mLBM, so a later resume needs onCreateView to have set it again.
        mLBM = null;
        super.onDestroyView();
    }

    /**
     * A null banner hides a visible banner, closes any region-rule dialog and clears the shown
     * flag, so the next region_rule banner pops its dialog again. With isRefreshable true, a
     * banner whose consumeChangedStatus returns false is skipped. Otherwise the colours, text and
     * icons are applied and a click action is chosen by type, compared case-insensitively.
     */
    public final void updateBanner(DashboardBanner banner, boolean isRefreshable) {
        try {
            if (banner == null) {
                if (dashboardBanner.getVisibility() == View.VISIBLE) {
                    dashboardBanner.setVisibility(View.GONE);
                    ordersDashboardViewModel.setRegionRuleAlertDialogShown(false);
                    if (mRegionRuleAlertDialog != null) {
                        mRegionRuleAlertDialog.dismiss();
                    }
                    mRegionRuleAlertDialog = null;
                }
                return;
            }

            if (isRefreshable && !banner.consumeChangedStatus())
                return;

            dashboardBanner.setBackgroundColor(getResources().getColor(banner.getColorRes()));
            dashboardBanner.setText(banner.getMessage());
            dashboardBanner.setTextColor(banner.getTextColor());
            int[] drawables = banner.getIconResources();
            // The icon array is used as left, top, right and bottom drawables, so it needs at
            // least four entries.
            dashboardBanner.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);

            String type = banner.getType();
            if (type.equalsIgnoreCase("region_rule")) {
                dashboardBanner.setOnClickListener((view) -> onRegionRuleBannerClicked(banner, view));
                // Any open dialog is closed even when no new one is shown. The automatic dialog
                // appears only while the ViewModel's shown flag is false. Since that flag lives at
                // activity scope, it stays true across view recreation until a null banner resets
                // it.
                if (mRegionRuleAlertDialog != null) {
                    mRegionRuleAlertDialog.dismiss();
                }
                if (!ordersDashboardViewModel.isRegionRuleAlertDialogShown()) {
                    mRegionRuleAlertDialog = dialogUtil.createVisibilityDialog(getActivity(), banner.getMessage())
                            .setOnDismissListener(this::onRegionRuleAlertDismiss).show();
                    ordersDashboardViewModel.setRegionRuleAlertDialogShown(true);
                }
            } else if (type.equalsIgnoreCase("update_available")) {
                dashboardBanner.setOnClickListener((view) -> onUpdateBannerClicked(view));
            } else if (type.equalsIgnoreCase("order_delay")) {
                dashboardBanner.setOnClickListener((view) -> onOrderDelayBannerClicked(view));
            } else {
                // Any other type clears the previous banner's click action.
                dashboardBanner.setOnClickListener(null);
            }
            dashboardBanner.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Logger.logError(e);
            // On failure the banner becomes INVISIBLE, which keeps its layout space, unlike the
            // GONE used for a null banner.
            dashboardBanner.setVisibility(View.INVISIBLE);
        }
    }

    public final void hideRefreshIndicator() {
        // Only acts while a refresh is running, so repeated calls from broadcasts have no effect.
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    public final void setBadgeCount(BadgeDrawable drawable, int count) {
        // A count of 0 hides the badge. Any other value is shown, so a count of 3 displays "3" and
        // makes the badge visible.
        if (count == 0) {
            drawable.setVisible(false, true);
        } else {
            drawable.setNumber(count);
            drawable.setVisible(true, true);
        }
    }
}
