/*
 * Hosts the pending-order search screen. onCreate accepts only an intent whose "open" extra names
 * the pending-order search; in that case it adds the search fragment on a fresh start and logs a
 * "search_po" event, and otherwise it reports an error and closes. Other code can install a task
 * through setOnUserInteraction, and that task runs on every touch or key interaction before the
 * platform handler. openOrderDetail opens the order detail screen with three extras read from a
 * PendingOrder.
 */
package com.melrara.merchant.feature.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.analytics.EventTracker;
import com.melrara.merchant.base.BaseActivity;
import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.feature.merchant_orders.jalvavia.OrderDetailActivity;
import com.melrara.merchant.live.R;
import app.databinding.SearchBinding;
import javax.inject.Inject;
import log.Logger;
import app.network.SessionUtil;
import ordersearch.PendingOrderSearchFragment;
import app.common.ParallelTask;
import ui.BaseMerchantFragment;

public class SearchActivity extends BaseActivity {

    /**
     * Intent extra key whose value picks what to show. FRAG_PENDING_ORDER_SEARCH is the only value
     * onCreate accepts.
     */
    public static final String CMD_OPEN = "open";

    public static final String FRAG_PENDING_ORDER_SEARCH = "pendingOrderSearch";

    private SearchBinding binding;

    @Inject
    public EventTracker analyticsRepo;

    @Inject
    public SessionUtil sessionUtil;

    /**
     * Optional callback set by setOnUserInteraction. While it is null, interactions reach only the
     * platform handler.
     */
    private ParallelTask<Void, Void> mOnUserInteraction;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the closing screen uses the right-to-left slide instead of
        // the default transition.
        overridePendingTransition(R.anim.right_to_left_enter_anim, R.anim.right_to_left_exit_anim);
    }

    @Override
    public void onCleanup() {
       binding = null;
    }

    public void setOnUserInteraction(ParallelTask<Void, Void> onUserInteraction) {
        mOnUserInteraction = onUserInteraction;
    }

    @Override
    public void onUserInteraction() {
        // The field is read into a local once, so the null check and the call use the same task.
        ParallelTask<Void, Void> task = mOnUserInteraction;
        if (task != null) {
            // The task takes no arguments, so it runs with an empty Void array.
            task.run(new Void[0]);
        }
        super.onUserInteraction();
    }

    /**
     * Null orders are ignored. Any exception while reading the order or starting the activity is
     * logged, and the search screen stays open.
     */
    public void openOrderDetail(final PendingOrder pendingOrder) {
        if (pendingOrder == null)
            return;

        try {
            if (pendingOrder.getStatus() == -2) {
                // orders with status -2 are not opened
                return;
            }

            Bundle data = new Bundle();
            // These three keys carry the job id, the creation time and the item count to
            // OrderDetailActivity.
            data.putInt("JobId", pendingOrder.getJobId());
            data.putLong("OrderCreateDate", pendingOrder.getCreatedAt());
            data.putInt("NumItems", pendingOrder.getNumItem());
            startActivity(new Intent(this, OrderDetailActivity.class).putExtras(data));
            // Replaces the default enter animation so the detail screen slides up from the bottom.
            overridePendingTransition(R.anim.bottom_up, R.anim.bottom_none);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            binding = SearchBinding.inflate(getLayoutInflater());
            setLayout(binding);

            Bundle data = getIntent().getExtras();

            // getString with a default of "" means a missing key never yields null. An absent or
            // different command therefore falls to the else branch and throws.
            if (data != null && data.getString(CMD_OPEN, "").equals(FRAG_PENDING_ORDER_SEARCH)) {
                // Recreated, the screen keeps the search that the system restored.
                if (savedInstanceState == null) getSupportFragmentManager().beginTransaction()
                        .add(R.id.search_parent_view, new PendingOrderSearchFragment(),
                                BaseMerchantFragment.getFragmentTag(PendingOrderSearchFragment.class))
                        .commit();

                analyticsRepo.logEvent("search_po");
            } else
                throw new IllegalArgumentException("Incorrect commands");
        } catch (Exception e) {
            // Both a wrong command and any inflate or fragment failure end here: the error is
            // logged, a toast is shown and the activity closes.
            Logger.logException(e);
            Toast.makeText(this, "Oops! Something went wrong.", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
