/*
 * Base fragment for pending-order lists: it fills the empty-state placeholder, opens an order's
 * detail activity and marks orders cancelled in the list adapter. loadOrder picks the order at a
 * position, schedules openOrderDetail on the Android main thread through an RxJava Completable,
 * and clears pendingOrder once that work completes. markOrderCancelled writes status -2 into the
 * adapter's item, and openOrderDetail refuses to open a list entry with that status. Scheduled
 * work is held in one CompositeDisposable that onDestroy clears, and mMerchantServiceUtil must be
 * injected before an order opens.
 */
package app.orders;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.app.NotificationManagerCompat;

import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.feature.merchant_orders.jalvavia.OrderDetailActivity;
import com.melrara.merchant.live.R;

import java.util.List;

import app.image.ImageLoader;
import app.network.SessionUtil;
import app.pendingorders.ui.PendingOrderAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import telbelix.TelbeLixController;

import androidx.core.content.ContextCompat;


import log.Logger;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import ui.BaseMerchantFragment;

public abstract class BasePendingOrdersFragment extends BaseMerchantFragment {

    /**
     * Set by loadOrder. The deferred work opens the order captured when it was scheduled, so a
     * later loadOrder call does not change which order opens.
     */
    private PendingOrder pendingOrder = null;

    public TelbeLixController mMerchantServiceUtil;
    public SessionUtil mSessionUtil;

    /**
     * Holds each scheduled order opening so onDestroy can cancel any that has not run yet.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Declared to throw Throwable so it fits RxJava's Action, which loadOrder passes as the
     * completion callback.
     */
    private void clearPendingOrder() throws Throwable {
        pendingOrder = null;
    }

    /**
     * Show the sub title of the placeholder
     * @param view View containing the subtitle
     * @param str Text to show - if null, not showed
     */
    public void showEmptySubtitle(View view, String str) {
        if(str != null) {
            TextView emptySubtitle = view.findViewById(R.id.emptyTextViewSubTitle);
            emptySubtitle.setText(str);
        }
    }

    public final Drawable getEmptyDrawable(int emptyImgId)
    {
        // Starts from the profile placeholder, so any id other than the three listed cases falls
        // back to it.
        Drawable drawable =  ContextCompat.getDrawable(getContext(),
                R.drawable.ic_profile_placeholder);

        switch (emptyImgId)
        {
            case R.drawable.ic_no_order:
                drawable =  ContextCompat.getDrawable(getContext(),
                        R.drawable.ic_no_order);
                break;
            case R.drawable.ic_no_orders_prepared:
                drawable =  ContextCompat.getDrawable(getContext(),
                        R.drawable.ic_no_orders_prepared);
                break;
            case R.drawable.ic_no_ready_orders:
                drawable =  ContextCompat.getDrawable(getContext(),
                        R.drawable.ic_no_ready_orders);
                break;
        }

        return drawable;

    }

    /**
     * Show the placeholder image
     * @param view View containing the image
     * @param emptyImgId Id of resource
     */
    public void showEmptyImage(View view, int emptyImgId) {
        final AppCompatImageView imageView = view.findViewById(R.id.imageViewNoOrder);
        ImageLoader.getInstance().loadDrawableInto(getContext(),getEmptyDrawable(emptyImgId), imageView);
    }

    /**
     * Returns null instead of throwing for a null list or an index outside 0..size-1; e.g. index 3
     * on a three-element list gives null.
     */
    public final PendingOrder getOrderAt(List<PendingOrder> orderList, int index){
        PendingOrder pendingOrder = null;
        if(null != orderList && index>=0 && index <orderList.size()){
            pendingOrder = orderList.get(index);
        }
        return pendingOrder;
    }

    public void loadOrder(List<PendingOrder> orderList, int position, String buttonType) {
        if (orderList != null) {
            try {
                pendingOrder = getOrderAt(orderList, position);
                if (pendingOrder == null) return;
                // Copied into a final local because the lambda needs an effectively final value,
                // while the field can change before the work runs.
                final PendingOrder order = pendingOrder;
                // Both schedulers are the main thread, so openOrderDetail and the callbacks run
                // there; success clears pendingOrder and an error is only logged.
                final Disposable d = Completable.fromAction(() ->
                        openOrderDetail(orderList, position, order, buttonType))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(() ->
                                clearPendingOrder(), (Throwable e) ->
                                Logger.logError(e));
                compositeDisposable.add(d);

            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    public final void openOrderDetail(List<PendingOrder> orderList, int position, PendingOrder pendingOrder, String buttonType) {
        try {
            // -2 is the status markOrderCancelled writes, so a cancelled entry is never opened;
            // the status is read from orderList at position, not from the pendingOrder argument.
            if (pendingOrder == null || orderList.get(position).getStatus() == -2) return;
            try {
                // A failure to cancel the notification is logged and does not stop the order from
                // opening.
                NotificationManagerCompat.from(getBaseActivity()).cancel(6000);
            } catch (Exception e) {
                Logger.logException(e);
            }
            mMerchantServiceUtil.stopIncomingOrderTone(getActivity());
            Bundle bundle = new Bundle();
            // The detail screen receives the job id, creation time and item count; IsOrderDelay is
            // added only when job progress exists, and QuickUpdateTotalClicked only for the
            // "QuickUpdateTotal" button type.
            bundle.putInt("JobId", pendingOrder.getJobId());
            bundle.putLong("OrderCreateDate", pendingOrder.getCreatedAt());
            bundle.putInt("NumItems", pendingOrder.getNumItem());
            if (pendingOrder.getJobProgress() != null) {
                bundle.putBoolean("IsOrderDelay", pendingOrder.getJobProgress().isDelay());
            }
            if (buttonType != null && buttonType.equals("QuickUpdateTotal")) {
                bundle.putBoolean("QuickUpdateTotalClicked", true);
            }
            Intent intent = new Intent(getBaseActivity(), OrderDetailActivity.class);
            intent.putExtras(bundle);
            // Request code 1000 identifies this launch when its result comes back to
            // onActivityResult.
            startActivityForResult(intent, 1000);
            // The transition override comes after startActivityForResult so that it applies to
            // this launch.
            getBaseActivity().overridePendingTransition(R.anim.bottom_up, R.anim.bottom_none);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void markOrderCancelled(PendingOrderAdapter pendingOrdersAdapter, PendingOrder pendingOrder) {
        try {
            // indexOf depends on PendingOrder equality; when it returns -1 the lookup of that
            // position is left to getItem, and any exception is logged rather than thrown.
            int adapterPosition = pendingOrdersAdapter.getItems().indexOf(pendingOrder);
            pendingOrdersAdapter.getItem(adapterPosition).setStatus(-2);
            pendingOrdersAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        try {
            // clear disposes order openings that have not run yet, so none fires after
            // destruction, and leaves the container usable.
            compositeDisposable.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
