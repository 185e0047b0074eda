package com.melrara.merchant.feature.merchant_orders.jalvavia;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.availability.PendingOrderDetailViewModel;
import app.common.ConnectionCheck;
import app.databinding.OrderDetailBinding;
import app.network.SessionUtil;
import app.orders.completeddetail.CompletedOrderDetailFragment;
import com.melrara.merchant.base.BaseActivity;
import com.melrara.merchant.data.model.pending_order_detail.OrderItem;
import com.melrara.merchant.live.R;
import imageviewer.ImageViewerFragment;
import jalvavia.AmendValueFragment;
import jalvavia.CancelReasonFragment;
import jalvavia.OrderItemsFragment;
import jalvavia.PendingOrderDetailFragment;
import ui.BaseMerchantFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Hosts one order's detail: the pending detail, or the completed detail when the extra
 * "isCompletedItem" is true. The extras are handed to that fragment as its arguments. Cancel,
 * amend value, item availability and image screens are added on top of it and closed with back.
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Job id of the pending order on screen, null when none is shown.
     */
    private static volatile Integer jobIdViewing;

    @Inject
    public SessionUtil sessionUtil;

    private OrderDetailBinding binding;

    public static Integer getJobIdViewing() {
        return jobIdViewing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderDetailBinding.inflate(getLayoutInflater());
        setLayout(binding);

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            Fragment fragment;
            if (extras.getBoolean("isCompletedItem")) {
                fragment = CompletedOrderDetailFragment.newInstance(extras);
            } else {
                jobIdViewing = extras.containsKey("JobId") ? extras.getInt("JobId") : null;
                fragment = PendingOrderDetailFragment.newInstance(extras);
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameActivityOrderDetail, fragment, BaseMerchantFragment.getFragmentTag(fragment.getClass()))
                    .commit();
        }
    }

    @Override
    public void onCleanup() {
        jobIdViewing = null;
        binding = null;
    }

    /**
     * A top screen that reports isConnected() true has unsaved changes and keeps the back press.
     */
    @Override
    public void onBackPressed() {
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.frameActivityOrderDetail);
        if (top instanceof ConnectionCheck && ((ConnectionCheck) top).isConnected()) {
            return;
        }
        super.onBackPressed();
    }

    public void showEditAvailability(List<OrderItem> orderItems, int scrollPosition) {
        showOnTop(OrderItemsFragment.newInstance(orderItems, scrollPosition));
    }

    public void showCancelOrder(Integer jobId, PendingOrderDetailViewModel pendingOrderDetailViewModel) {
        showOnTop(CancelReasonFragment.newInstance(jobId, pendingOrderDetailViewModel));
    }

    public void showUpdateTotal(PendingOrderDetailViewModel pendingOrderDetailViewModel, Integer jobId) {
        showOnTop(AmendValueFragment.newInstance(pendingOrderDetailViewModel, jobId)
                .setCloseBtnAction(view -> onBackPressed()));
    }

    public void showItemImages(String[] urls, int selected) {
        showOnTop(ImageViewerFragment.newInstance(urls).setSelected(selected)
                .setCloseBtnAction(view -> onBackPressed()));
    }

    public void showImageViewer(String[] urls, int selected) {
        showItemImages(urls, selected);
    }

    /**
     * Added, not replaced, so the detail below keeps observing the shared view model and can close
     * the screen when an action sent from the top screen succeeds.
     */
    private void showOnTop(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frameActivityOrderDetail, fragment, BaseMerchantFragment.getFragmentTag(fragment.getClass()))
                .addToBackStack(null)
                .commit();
    }
}
