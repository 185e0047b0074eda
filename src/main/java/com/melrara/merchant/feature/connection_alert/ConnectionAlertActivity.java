/*
 * Full-screen alert shown for either a lost network ("network_failed") or a connection failure
 * ("connection_failed"), chosen by the "alert_type" extra. The refresh button either rechecks the
 * network or broadcasts a forced poll to AlarmManagerReceiver. It then hides behind a spinner
 * until a timer tied to the POS poll interval ends. The activity closes when the network or
 * connection is reported restored and ignores the back key. On destroy it resets the
 * PendingOrderService state for its alert type.
 */
package com.melrara.merchant.feature.connection_alert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import com.melrara.merchant.base.BaseActivity;
import com.melrara.merchant.di.modules.service.AlarmManagerReceiver;
import com.melrara.merchant.di.modules.service.PendingOrderService;
import com.melrara.merchant.live.R;
import app.common.NetworkMonitor;
import app.databinding.ConnectionAlertBinding;
import app.network.SessionUtil;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import log.Logger;
import telbelix.TelbeLixController;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableCompletableObserver;

public class ConnectionAlertActivity extends BaseActivity {

    private ConnectionAlertBinding binding;
    @Inject
    public TelbeLixController mMerchantServiceUtil;
    @Inject
    public SessionUtil sessionUtil;

    private ImageButton imageRefreshButton;
    private ImageView imgConnection;
    private TextView txtNetworkTitle, txtNetworkDescription, offlineText;
    private ProgressBar progressBar;

    private CompositeDisposable mCompositeDisposable;
    /**
     * Set only in onContentReady; it stays "" when the intent has no extras, and then onDestroy
     * resets nothing.
     */
    private String alertType = "";

    private void onRefreshClick(View view) {
        // For network_failed the activity closes at once if a connection check passes. The timer
        // and spinner below start in every case, even after finish(), and the timer is disposed in
        // onDestroy.
        if ("network_failed".equals(alertType)) {
            if (NetworkMonitor.getInstance().checkConnection(true)) {
                finish();
            }
        } else if ("connection_failed".equals(alertType)) {
            sendRetryBroadcast(this);
        }
        // The button stays hidden for the poll timer plus 2 seconds; a poll timer of 10 gives 12
        // seconds.
        scheduleRetryTimeout();
        progressBar.setVisibility(View.VISIBLE);
        imageRefreshButton.setVisibility(View.GONE);
    }

    @Override
    public void onContentReady() {
        imageRefreshButton = binding.imageButtonRefresh;
        imgConnection = binding.imgConnection;
        txtNetworkTitle = binding.txtNetworkTitle;
        txtNetworkDescription = binding.txtNetworkDescription;
        progressBar = binding.connectionAlertProgressBar;
        offlineText = binding.offlineText;
        Bundle bundle = getIntent().getExtras();
        progressBar.setVisibility(View.GONE);
        if (bundle != null) {
            alertType = (String) bundle.get("alert_type");
            // The listener is attached only when extras exist, so without them the refresh button
            // does nothing.
            imageRefreshButton.setOnClickListener(view -> onRefreshClick(view));
        }
    }

    @Override
    public void handleConnectionState(String sType) {
        if (sType.equals("connection_restored")) {
            finish();
        }
    }

    @Override
    public void onNetworkStateChanged(boolean internetConnected) {
        if (internetConnected) {
            finish();
        }
    }

    @Override
    public void onCleanup() {
        binding = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ConnectionAlertBinding.inflate(getLayoutInflater());
        setLayout(binding);
        mCompositeDisposable = new CompositeDisposable();
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // Local copy used only to pick the initial display; the alertType field used by
            // refresh and onDestroy comes from onContentReady.
            String alertType = (String) bundle.get("alert_type");
            if ("connection_failed".equals(alertType)) {
                // Relies on onContentReady having already bound the view fields, as does the
                // offlineText check below.
                showConnectionFailed();
            } else if ("network_failed".equals(alertType)) {
                mMerchantServiceUtil.stopIncomingOrderTone(this);
            }
        }

        if (!sessionUtil.isHeartbeatTextEnabled()) {
            offlineText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels a pending retry timer, so its callback cannot touch views after
        // destruction.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }

        // Each reset matches the alert type this activity was opened with.
        if (this.alertType.equals("network_failed")) {
            PendingOrderService.setConnectionErrorStartedTime(0);
        }

        if (this.alertType.equals("connection_failed")) {
            PendingOrderService.setConnectionLostBroadcast(false);
        }
    }

    public void scheduleRetryTimeout() {
        DisposableCompletableObserver subscription = Completable.timer(sessionUtil.getPosPollTimer() + 2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                        imageRefreshButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(e);
                    }
                });
        mCompositeDisposable.add(subscription);
    }

    public final void sendRetryBroadcast(Context context) {
        try {
            // Explicit broadcast to AlarmManagerReceiver carrying its poll pending-intent id, type
            // 1 and the pass and force_connection_state flags; a failure to send is only logged.
            Intent broadCast = new Intent(context, AlarmManagerReceiver.class)
                    .putExtra("id", AlarmManagerReceiver.getPollPendingIntentId())
                    .putExtra("type", 1)
                    .putExtra("pass", true)
                    .putExtra("force_connection_state", true)
                    .putExtra("log", "Push=poll_new_connection_retry");
            context.sendBroadcast(broadCast);
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    /**
     * The empty override swallows the back key, so the alert closes only through finish().
     */
    @Override
    public void onBackPressed() {
    }

    public final void showConnectionFailed() {
        imgConnection.setImageResource(R.drawable.ic_connection_failed);
        txtNetworkTitle.setText(getString(R.string.connection_failed));
        txtNetworkDescription.setText(getString(R.string.unable_to_connect));
    }
}
