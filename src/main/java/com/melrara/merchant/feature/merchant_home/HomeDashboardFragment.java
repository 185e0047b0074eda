/*
 * Runs the merchant home screen: a drawer with a navigation host, a toolbar, an outlet open/closed
 * switch, an inbox badge and the logout and session-expiry flows. onCreateView builds the view
 * model and its LiveData observers, then wires the navigation controller, the drawer and the back
 * handling; the destination listener records the current destination in selectedDestinationId and
 * isOnOrders, and the back handler and toolbar read them. The switch sends a status update through
 * the view model and stays disabled until a result observer re-enables it. Every programmatic
 * change to the switch first detaches the listener, and setOnlineSwitchState attaches it again.
 * Event-bus subscriptions live from onStart to onStop in compositeDisposable.
 */
package com.melrara.merchant.feature.merchant_home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.melrara.merchant.MainActivity;
import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.base.BaseActivity;
import com.melrara.merchant.base.DaggerNavHostFragment;
import com.melrara.merchant.di.modules.service.PendingOrderService;
import com.melrara.merchant.feature.sku_manager.SkuActivity;
import com.melrara.merchant.live.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.common.CleverTapManager;
import app.common.CrashLogger;
import app.databinding.HomeDashboardFragmentBinding;
import app.dialog.DialogUtil;
import app.events.BusEvent;
import app.events.RxBus;
import finance.export.FinanceExportView;
import app.format.DateUtil;
import app.image.ImageLoader;
import log.Logger;
import app.logout.LogoutDialogUtil;
import app.network.SessionUtil;
import app.outlet.OutletStatus;
import app.restaurant.status.RestaurantStatusViewModel;
import telbelix.TelbeLixController;
import ui.BaseMerchantFragment;
import app.viewmodel.ViewModelFactory;
import app.ui.util.BadgeDrawable;

public class HomeDashboardFragment extends BaseMerchantFragment implements View.OnClickListener ,CompoundButton.OnCheckedChangeListener {

    public LinearLayout constraintLayoutRestaurantStatus;
    public SwitchCompat switchOnlineOffline;
    public DrawerLayout drawer_layout;
    public NavigationView nav_view;
    public Toolbar toolbar;
    public TextView notificationCountTxt;


    private AppBarConfiguration appBarConfiguration;

    @Inject
    public LogoutDialogUtil bottomSheetUtil;
    private BottomSheetDialog logOutBottomSheetDialog;

    private DaggerNavHostFragment daggerNavHostFragment;
    private ActionBarDrawerToggle toggle;

    /**
     * Stays -1 until the first destination change; the back handler and the toolbar check it
     * against the top-level destinations.
     */
    private int selectedDestinationId = -1;
    private BadgeDrawable badgeDrawable;
    private CleverTapAPI cleverTapAPI;
    /**
     * Starts true and is set by the destination listener; applyRestaurantStatus ignores incoming
     * status while it is false.
     */
    private Boolean isOnOrders = true;

    private AppCompatImageView imageViewMerchantProfilePic;


    @Inject
    public ViewModelFactory viewModelFactory;

    // Rxjava composite disposable to hold all the places of subscription
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Kept apart from the other bus subscription so onSessionExpired can take it out of
     * compositeDisposable.
     */
    private Disposable disposableSessionExpired;

    @Inject
    public SessionUtil mSessionUtil;

    @Inject
    public TelbeLixController mMerchantServiceUtil;


    @Inject
    public RxBus mRxBus;


    @Inject
    public DialogUtil mDialogUtil;


    @Inject
    public FinanceExportView fragmentUtil;


    private HomeDashboardFragmentBinding binding;

    private RestaurantStatusViewModel homeViewModel;


    /**
     * These static helpers let the anonymous back-press callback reach the fragment's private
     * state through the outer instance.
     */
    public static int getSelectedDestinationId(HomeDashboardFragment homeDashboardFragment) {
        return homeDashboardFragment.selectedDestinationId;
    }

    public static AppBarConfiguration getAppBarConfiguration(HomeDashboardFragment homeDashboardFragment) {
        return homeDashboardFragment.appBarConfiguration;
    }

    public static void refreshNotificationBadge(HomeDashboardFragment homeDashboardFragment) {
        homeDashboardFragment.updateNotificationBadge();
    }

    /**
     * OK handler for the auto-accept dialog; it only closes the dialog.
     */
    public static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    public void releaseResources() {
        // Drops the fragment's references to views, the binding, the toggle and the badge; any
        // method that touches these fields must not run after this.
        drawer_layout = null;
        nav_view = null;
        toolbar = null;
        switchOnlineOffline = null;
        constraintLayoutRestaurantStatus = null;
        binding = null;
        toggle = null;
        badgeDrawable = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        checkSessionOnStart();
    }

    /**
     * Pushes the session to MainActivity only when isSkuUsable is true; a failed cast or call is
     * logged, not thrown.
     */
    public final void checkSessionOnStart() {
        try {
            if (mSessionUtil.isSkuUsable()) {
                ((MainActivity) getBaseActivity()).updateSession(mSessionUtil,false);
            }

        } catch (Throwable throwable) {
            Logger.error(throwable);
        }
    }

    /**
     * Only logs the item through the view model; selectedDestinationId itself is set by the
     * destination listener.
     */
    public final void updateSelectedDestination(Integer id) {

        try {
            homeViewModel.logDrawerItemClick(id);
        } catch (Exception e) {
            Logger.error(e);
        }

    }

    public void onSessionExpired() {
        try {
            // Takes the session subscription out of the composite, then logs out.
            compositeDisposable.delete(disposableSessionExpired);
            performLogout();


        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void showAutoAcceptDialog(View view) {

        mDialogUtil.createDialog(getContext(), false, "Orders are being auto accepted!", "Note that your incoming orders are being auto confirmed.")
                .setPositiveButton("OK", (dialogInterface, i) -> dismissDialog(dialogInterface, i))
                .show();
    }

    /**
     * Steps run in order: log the time, stop tones, clear the session, pass the cleared session to
     * MainActivity, then restart the app. Clearing comes first so MainActivity receives the empty
     * session.
     */
    public final void performLogout() {
        try {
            // Failure to log the timestamp is ignored so that logout still goes ahead.
            CrashLogger.logString("logout_timestamp", DateUtil.getInstance().getCurrentDateTimeString());
        } catch (Throwable e) {

        }

        mMerchantServiceUtil.stopAllTones(getActivity());
        // Clear session
        mSessionUtil.clearSession();

        try {

            ((MainActivity) getBaseActivity()).updateSession(mSessionUtil,false);

        } catch (Throwable throwable) {
            Logger.error(throwable);
        }
        MerchantApplication.restartApp(getBaseActivity());
    }

    public final void requestLogout() {
        // Does not log out directly; the logout runs in onLogoutConfirmed once the
        // put-offline-on-logout data arrives as true.
        homeViewModel.refreshMerchantStatus();
    }

    public final void showLogOutBottomSheet() {
        try {
            // The fragment is passed in as the click listener, so the sheet's Yes and Cancel
            // buttons arrive in onClick.
            logOutBottomSheetDialog = bottomSheetUtil.createLogoutSheet(getBaseActivity(), HomeDashboardFragment.this);
            logOutBottomSheetDialog.show();


        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final void registerBackPressHandler() {
        // Tied to the view lifecycle owner, so the callback is dropped along with the view.
        getBaseActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                try {
                    // Opens the drawer only on a top-level destination other than the orders
                    // dashboard and only while the drawer is closed; every other case leaves the
                    // screen.
                    if (getAppBarConfiguration(HomeDashboardFragment.this).getTopLevelDestinations().contains(getSelectedDestinationId(HomeDashboardFragment.this))
                            && getSelectedDestinationId(HomeDashboardFragment.this) != R.id.ordersDashboardFragment && !drawer_layout.isOpen()) {

                        drawer_layout.openDrawer(GravityCompat.START);
                        refreshNotificationBadge(HomeDashboardFragment.this);
                    } else {
                        // Disabled first so that the back press below is not routed to this same
                        // callback again.
                        setEnabled(false);

                        BaseActivity baseActivity = getBaseActivity();
                        // On API 31 and above the activity is finished outright; older versions go
                        // through the activity's own back handling.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            baseActivity.finish();
                        } else {
                            baseActivity.onBackPressed();
                        }
                    }

                } catch (Exception e) {
                    Logger.error(e);
                }

            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // Stays disabled until onOutletOpenStateChanged or onStatusUpdateResult receives a result,
        // so a second request cannot start while one is pending.
        switchOnlineOffline.setEnabled(false);
        // 1 opens the outlet, 0 closes it
        if (b) {
            homeViewModel.updateRestaurantStatus(1);
        } else {
            homeViewModel.updateRestaurantStatus(0);
        }
    }

    public final void bindNavHeader() {
        // Every lookup uses header view 0, the first header of the navigation view.
        TextView  textViewMerchantDisplayName = nav_view.getHeaderView(0).findViewById(R.id.textViewMerchantDisplayName);
        String merchantNameText = mSessionUtil.getMerchantName();
        textViewMerchantDisplayName.setText(merchantNameText);

        imageViewMerchantProfilePic = nav_view.getHeaderView(0).findViewById(R.id.imageViewMerchantProfilePicNav);

        try {
                String ratingText = mSessionUtil.getMerchantRating();

            // The rating row is shown only for a non-empty rating; null or "" hides it with GONE,
            // so it takes no space.
            if (ratingText != null && !ratingText.isEmpty()) {
                TextView navHeaderTV = nav_view.getHeaderView(0).findViewById(R.id.navdrawerHeaderTextViewRating);
                navHeaderTV.setText(ratingText);
                nav_view.getHeaderView(0).findViewById(R.id.navdrawerHeaderLinearLayoutRating).setVisibility(View.VISIBLE);
            } else {
                nav_view.getHeaderView(0).findViewById(R.id.navdrawerHeaderLinearLayoutRating).setVisibility(View.GONE);
            }


        } catch (Exception e) {
            Logger.error(e);
        }

    }

    public final void updateNotificationBadge() {

        // Does nothing until both the inbox client and the count view exist.
        if (cleverTapAPI != null && notificationCountTxt != null) {
            int count = cleverTapAPI.getInboxMessageUnreadCount();

            // Zero clears the text and removes the background; a negative count falls through both
            // branches and leaves the view as it was.
            if (count == 0) {
                notificationCountTxt.setText("");
                notificationCountTxt.setBackgroundResource(0);
            } else if (count > 0) {
                try {
                    notificationCountTxt.setText(String.valueOf(count));
                    // Drawable lookup errors are swallowed, so the count text can appear without
                    // its oval background.
                    Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.full_rounded_oval);
                    if (drawable != null) {
                        notificationCountTxt.setBackground(drawable);
                    }

                } catch (Exception e) {
                }
            }
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = HomeDashboardFragmentBinding.inflate(inflater, container, false);
        // The status container, switch and drawer fields used below must already be set from the
        // binding at this point; setupViews assigns them.
        View view = initView(binding);
        cleverTapAPI = CleverTapManager.getCleverTapInstance();
        // Stays hidden until the destination listener or applyRestaurantStatus shows it for the
        // orders dashboard.
        constraintLayoutRestaurantStatus.setVisibility(View.INVISIBLE);
        setHasOptionsMenu(true);

        homeViewModel = ViewModelProviders.of(this, viewModelFactory).get(RestaurantStatusViewModel.class);
        // Fetches before the observers below are attached; the view-lifecycle owner removes them
        // when the view goes away.
        homeViewModel.fetchRestaurantStatus(); // getting current status immediately after view initialization
        homeViewModel.getRestaurantStatusLiveData().observe(getViewLifecycleOwner(), this::onRestaurantStatusEvent);
        homeViewModel.getNotifyStatusChangeData().observe(getViewLifecycleOwner(), this::onOutletOpenStateChanged);

        homeViewModel.getRestaurantStatusUpdatedData().observe(getViewLifecycleOwner(), this::onStatusUpdateResult);
        homeViewModel.getPutOfflineOnLogOutData().observe(getViewLifecycleOwner(), this::onLogoutConfirmed);

        try {
            getBaseActivity().setSupportActionBar(toolbar);
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The navigation controller comes from this child fragment, so it must be in the
            // layout under nav_host_fragment_home or the block below fails into the outer catch.
            daggerNavHostFragment = (DaggerNavHostFragment) getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_home);
            // Passing each menu ID as a set of Ids because each
            // menu should be considered as top level destinations.
            appBarConfiguration = new AppBarConfiguration.Builder(
                    R.id.ordersDashboardFragment, R.id.skuManagerActivity,
                    R.id.merchantProfileBottomSheetDialogFragment,
                    R.id.myFinanceBottomSheetDialogFragment,R.id.appInboxFragment, R.id.merchantStats,R.id.settingsFragment)
                    .setDrawerLayout(drawer_layout)
                    .build();

            NavigationUI.setupWithNavController(nav_view, daggerNavHostFragment.getNavController());
            NavigationUI.setupActionBarWithNavController(getBaseActivity(), daggerNavHostFragment.getNavController(), appBarConfiguration);
            // Runs on every navigation and keeps selectedDestinationId, isOnOrders, the status
            // bar, the drawer lock and the inbox badge in step with the current destination.
            daggerNavHostFragment.getNavController().addOnDestinationChangedListener((NavController controller, NavDestination destination, Bundle arguments) -> {


                selectedDestinationId = destination.getId();

                if (destination.getId() == R.id.ordersDashboardFragment) {
                    isOnOrders = true;
                    constraintLayoutRestaurantStatus.setVisibility(View.VISIBLE);
                } else {
                    isOnOrders = false;
                    constraintLayoutRestaurantStatus.setVisibility(View.INVISIBLE);

                    // The offline tone is stopped whenever the user leaves the orders dashboard.
                    mMerchantServiceUtil.stopRestaurantOfflineTone(getBaseActivity());
                }

                if (appBarConfiguration.getTopLevelDestinations().contains(destination.getId())) {
                    // The drawer can be swiped open only on top-level destinations; elsewhere it
                    // is locked closed.
                    drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                } else {
                    drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
                // Outside the inbox the badge shows the unread count; on the inbox it is forced to
                // 0, which hides it.
                if(cleverTapAPI!=null){
                    if (destination.getId() != R.id.appInboxFragment) {
                        updateInboxBadge(cleverTapAPI.getInboxMessageUnreadCount());
                    }
                }
                if (destination.getId() == R.id.appInboxFragment) {
                    updateInboxBadge(0);
                }
                updateSelectedDestination(selectedDestinationId);
            });

            try {
                toolbar.setNavigationOnClickListener(v -> {
                    // When tapping the hamburger menu or back arrow, check if you should treat it as
                    // an "up" navigation or as hamburger menu navigation.
                    if (appBarConfiguration.getTopLevelDestinations().contains(selectedDestinationId)) {
                        // For regular hamburger menu navigation to the top-level destinations
                        drawer_layout.openDrawer(GravityCompat.START);
                        updateNotificationBadge();
                    } else {
                        // For "up" navigation to the non-top-level destinations
                        daggerNavHostFragment.getNavController().navigateUp();
                    }
                });

                bindNavHeader();

                // Returning false leaves the click unconsumed, so the navigation view still runs
                // its usual handling after the activity starts.
                nav_view.getMenu().findItem(R.id.skuManagerActivity).setOnMenuItemClickListener(menuItem -> {
                    drawer_layout.closeDrawers();
                    updateSelectedDestination(menuItem.getItemId());
                    getBaseActivity().
                            startActivity(new Intent(getBaseActivity(), SkuActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    return false;
                });
                nav_view.getMenu().findItem(R.id.action_logout).setOnMenuItemClickListener(menuItem -> {

                    drawer_layout.closeDrawers();

                    updateSelectedDestination(menuItem.getItemId());


                    // Shows the logout sheet 60 ms later on the main thread, after the drawer has
                    // been closed. Holding the disposable in compositeDisposable means onStop
                    // cancels a show that is still pending.
                    Disposable logoutSheetDisposable = Completable.timer(60L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(this::showLogOutBottomSheet);
                    compositeDisposable.add(logoutSheetDisposable);

                    return false;
                });

                registerBackPressHandler();
            } catch (Exception e) {
                Logger.error(e);
            }

            try {
                // Centers the image inside its view with 23 px rounded corners, applied as an
                // optional transform.
                RequestOptions myOptions = ((RequestOptions) new RequestOptions().centerInside()).optionalTransform(new RoundedCorners(23));

                ImageLoader.getInstance().loadProfileImage(this.getContext(), mSessionUtil.getImagePath(), myOptions, imageViewMerchantProfilePic);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            Logger.error(e);
        }

        try {
            View navigationDrawerFooterView = (View) nav_view.findViewById(R.id.nav_footer_layout);
            TextView navFooterContentTV = (TextView) navigationDrawerFooterView.findViewById(R.id.btn_sing_in);

            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            navFooterContentTV.setText(String.format(getString(R.string.app_copyright), year));
        } catch (Exception e) {
            Logger.error(e);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The destination listener and the back handler both read this field, so neither may run
        // after destroy.
        appBarConfiguration = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonBottomDialogLogoutYes:
                // Both buttons close the sheet; only Yes goes on to start the logout request.
                logOutBottomSheetDialog.dismiss();

                requestLogout();
                break;

            case R.id.buttonBottomDialogLogoutCancel:
                logOutBottomSheetDialog.dismiss();
                break;
            default:
                break;
        }
    }

    private void onRestaurantStatusEvent(OutletStatus outletStatus) {
        if (outletStatus != null) {
            applyRestaurantStatus(outletStatus);
        }
    }

    /**
     * A non-null result re-enables the switch and silences the offline tone; the toast tells
     * whether the outlet ended up open or closed.
     */
    private void onOutletOpenStateChanged(Boolean isOpen) {
        if (isOpen != null) {
                switchOnlineOffline.setEnabled(true);
                mMerchantServiceUtil.stopRestaurantOfflineTone(getBaseActivity());
            if (isOpen) {
                fragmentUtil.showShortToast(getBaseActivity(), true, "Your Outlet Is Now Open");
            } else {
                fragmentUtil.showErrorToast(getBaseActivity(), true, "Your Outlet Is Now Closed");
            }
        }
    }

    /**
     * statusUpdated.first reports success; statusUpdated.second is the status requested. On
     * failure, the switch falls back to the other one.
     */
    private void onStatusUpdateResult(Pair<Boolean, Integer> statusUpdated) {
        if (statusUpdated != null) {
                switchOnlineOffline.setEnabled(true);
                mMerchantServiceUtil.stopRestaurantOfflineTone(getBaseActivity());
            if (!statusUpdated.first) {
                // On a failed update, put the switch back to the status before the request
                // with the listener detached, so the revert does not start another update request.
                // The listener is attached again straight after.
                switchOnlineOffline.setOnCheckedChangeListener(null);
                // Example: a request for 1 (open) fails, so 1 maps to 0 and the switch is
                // unchecked again; a failed request for 0 restores 1.
                setOnlineSwitchState(statusUpdated.second == 1 ? 0 : 1);
                switchOnlineOffline.setOnCheckedChangeListener(this);
                fragmentUtil.showErrorToast(getBaseActivity(), true, "ErrorApiResponse updating restaurant status");
            }
        }
    }

    /**
     * Null values are ignored; false leaves the session in place and only shows a toast.
     */
    private void onLogoutConfirmed(Boolean yes) {
        if (yes != null) {
            if (yes) {
                performLogout();
            } else {
                fragmentUtil.showErrorToast(getBaseActivity(), true, "Logout is on hold. Please try again.");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Handles the home button from the action bar by opening the drawer and refreshing the
            // unread count.
            drawer_layout.openDrawer(Gravity.LEFT);
            updateNotificationBadge();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attempting to check merchant status whenever the user is redirected from next activities
        try {
            // A non-zero user invalidate status always forces a status fetch and calls
            // setUserInvalidateStatus(0L). Otherwise the status is fetched only when
            // PendingOrderService holds a timestamp strictly newer than the last recorded sync.
            // Equal values skip the fetch.
            if (mSessionUtil.getUserInvalidateStatus() != 0) {
                mSessionUtil.setUserInvalidateStatus(0L);
                homeViewModel.fetchRestaurantStatus();
            } else {
                // Example: a stored push timestamp of 500 against a recorded sync of 400 triggers
                // a fetch; 400 against 400 does not.
                long pushReceivedList = PendingOrderService.getMerchantStatusTimestamp();
                long recordedTimestampPref = homeViewModel.getMerchantStatusLastSyncTimestamp();
                if (pushReceivedList > recordedTimestampPref) {
                    homeViewModel.fetchRestaurantStatus();
                }
            }
        } catch (Throwable throwable) {
            Logger.error(throwable);
        }
        // The stored status is shown with the listener detached, so it is not sent back as an update.
        switchOnlineOffline.setOnCheckedChangeListener(null);
        // setOnlineSwitchState attaches the listener again after the stored value is shown.
        setOnlineSwitchState(mSessionUtil.getMerchantStatus());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both subscriptions listen to the same bus; each handler picks out only the event shape
        // it expects and ignores the rest.
        compositeDisposable.add(mRxBus.getObservable().subscribe(this::handleStatusEvent));

        disposableSessionExpired = mRxBus.getObservable().subscribe(this::handleSessionExpiredEvent);
        compositeDisposable.add(disposableSessionExpired);
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear disposes both bus subscriptions and any pending logout-sheet timer, and leaves the
        // composite usable for the next onStart.
        compositeDisposable.clear();
    }

    @Override
    public void setupViews() {
        drawer_layout = binding.drawerLayout;
        nav_view = binding.navView;
        toolbar = binding.toolbar;
        switchOnlineOffline = binding.switchOnlineOffline;
        constraintLayoutRestaurantStatus = binding.restaurantStatusContainer;

        // The unread-count text sits in the action view of the inbox menu item, not in the header.
        notificationCountTxt = (TextView) nav_view.getMenu().findItem(R.id.appInboxFragment).getActionView().findViewById(R.id.notification_count);

        toggle = new ActionBarDrawerToggle(getBaseActivity(), drawer_layout, toolbar, R.string.nav_app_bar_open_drawer_description, R.string.dialog_price_change_confirm_desc);
        drawer_layout.addDrawerListener(toggle);

        // Uses the application context, so the badge is not tied to this fragment's activity.
        badgeDrawable = new BadgeDrawable(MerchantApplication.getAppContext());

        ImageView autoAccept = binding.autoAccept;




        // The auto-accept icon and its dialog are available only when isAutoAccept() returns true.
        if(mSessionUtil.isAutoAccept()){
            autoAccept.setVisibility(View.VISIBLE);
            autoAccept.setOnClickListener(this::showAutoAcceptDialog);
        }else autoAccept.setVisibility(View.GONE);


    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        super.setHasOptionsMenu(hasMenu);
    }

    // Receive Outlet Status from event bus if any
    private void handleStatusEvent(Object event) throws Throwable {
        // Applies the status to the switch, then records its timestamp as the last sync; a
        // timestamp of 0 leaves the recorded sync unchanged, which matters for the comparison in
        // onResume.
        OutletStatus outletStatus = BusEvent.extractArgs(event, 1, OutletStatus.class);
        if (outletStatus != null) {
            applyRestaurantStatus(outletStatus);
            if (outletStatus.getTimestamp() != 0)
                homeViewModel.setMerchantStatusLastSyncTimestamp(outletStatus.getTimestamp());

        }
    }

    // Log out when the event bus reports one of the session error codes
    private void handleSessionExpiredEvent(Object object) throws Throwable {
        Pair<Integer, Object> args = BusEvent.extractArgs(object, 2, Pair.class);
        if (args != null) {
            // Only codes 1002 and 1004 log out; any other code is ignored.
            switch (args.first) {
                case 1002:
                case 1004:
                    onSessionExpired();
                    break;
            }
        }
    }

    public final void applyRestaurantStatus(OutletStatus outletStatus) {
        if (outletStatus != null && outletStatus.getStatus() != null) {
                // While another destination is showing, the status is dropped; onResume later
                // shows the session's stored status.
                if (isOnOrders) {
                    constraintLayoutRestaurantStatus.setVisibility(View.VISIBLE);
                    switchOnlineOffline.setOnCheckedChangeListener(null);
                    setOnlineSwitchState(outletStatus.getStatus());
                }
        }
    }

    public final void updateInboxBadge(int count) {
        // Syncs the toggle before its drawable is replaced, and repaints the replacement white
        // each time.
        toggle.syncState();
        // A count of 0 hides the badge, although its text is still set to "0".
        badgeDrawable.setVisible(count != 0);
        badgeDrawable.setText(count + "");
        toggle.setDrawerArrowDrawable(badgeDrawable);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
    }

    public final void setOnlineSwitchState(Integer online) {
        // Expects 0 or 1. Any other value leaves the checked state as it is, but the listener is
        // still attached below.
        switch (online) {
            case 0:
                switchOnlineOffline.setChecked(false);
                break;

            case 1:
                switchOnlineOffline.setChecked(true);
                break;
        }
        // Attached here on every path, so any caller that detached the listener gets it back
        // through this method.
        switchOnlineOffline.setOnCheckedChangeListener(this);
    }

}
