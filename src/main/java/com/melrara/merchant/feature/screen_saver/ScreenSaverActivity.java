/*
 * Shows a full-screen overlay with counts of incoming, preparing and ready orders, updated from
 * local broadcasts while the activity is resumed. Tapping one of the three count blocks finishes
 * with RESULT_OK and a "PO_tab" extra of 0, 1 or 2, and a positive incoming count does the same
 * with 0. A user interaction, onStop, or a matching RxBus event also closes it. The broadcast
 * receiver and bus subscription are added in onResume and removed in onPause, so updates arrive
 * only in the foreground.
 */
package com.melrara.merchant.feature.screen_saver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ScreenSaverBinding;
import app.events.BusEvent;
import app.events.RxBus;
import app.network.SessionUtil;
import finance.export.FinanceExportView;
import log.Logger;

import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.base.BaseActivity;
import com.melrara.merchant.live.R;

public class ScreenSaverActivity extends BaseActivity {

  public RxBus rxBus;

  public SessionUtil sessionUtil;

  public FinanceExportView fragmentUtil;
  private TextView countIncoming;
  private TextView countPreparing;
  private TextView countReady;
  private LinearLayout layoutIncoming;
  private LinearLayout layoutPrep;
  private LinearLayout layoutReady;
  private ConstraintLayout layout;
  private androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager;
  private io.reactivex.rxjava3.disposables.Disposable mSessionInvalidationListener;
  private ScreenSaverBinding binding;

  /**
   * Acts only on intents whose extras carry a boolean "pol" set to true. The badge array is read
   * at indexes 0, 1 and 2 for incoming, preparing and ready, so it needs at least three entries;
   * any exception is logged, not thrown.
   */
  private final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      try {
        Bundle bz = intent.getExtras();
        if (bz!=null&&bz.getBoolean("pol")) {
          String action = intent.getAction();
          if (action.equals("pol.order_badge")) {
            if (bz.containsKey("OrderBadges")) {
              int[] status = bz.getIntArray("OrderBadges");
              if (status != null) {
                // A positive incoming count ends the overlay through onAvDeprecated(2), which
                // finishes with tab 0, though the three counts below are still written.
                if (status[0] > 0) {
                  onAvDeprecated(2);
                }
                countIncoming.setText(String.valueOf(status[0]));
                countPreparing.setText(String.valueOf(status[1]));
                countReady.setText(String.valueOf(status[2]));
              }
            }
          } else if (action.equals("pol.order_error")) {
            String msg = bz.getString("OrderError");
            if (msg != null) fragmentUtil.showToast(ScreenSaverActivity.this, false, msg, true);
          }
        }
      } catch (Exception e) {
          Logger.logError(e);
      }
    }
  };

  /**
   * setResult comes before finish so the caller gets RESULT_OK with the extras; if either call
   * throws, it is logged and the activity may stay open.
   */
  public final void finishWithResult(Intent data) {
    try {
      setResult(RESULT_OK,data);
      finish();
    } catch (Exception e) {
        Logger.logError(e);
    }
  }
  private void openIncomingTab(View view) {
    finishWithResult(new Intent().putExtra("PO_tab", 0));
  }
  private void openPreparingTab(View view) {
    finishWithResult(new Intent().putExtra("PO_tab", 1));
  }
  private void openReadyTab(View view) {
    finishWithResult(new Intent().putExtra("PO_tab", 2));
  }
  /**
   * Each bus event comes here, and the activity finishes whenever BusEvent.extractArgs returns a
   * non-null Pair for these arguments.
   */
  private void onSessionEvent(Object obj) throws Throwable {
    try {
      Pair message = BusEvent.extractArgs(obj, 2, Pair.class);
      if (message != null) finish();
    } catch (Exception e) {
        Logger.logError(e);
    }
  }

  @Override
  public void onContentReady() {
    // Reads views from the binding that onCreate inflates before calling setLayout.
    layout = binding.scrsavLayout;
    layoutIncoming = binding.scrsavIncomingLayout;
    layoutPrep = binding.scrsavPrepLayout;
    layoutReady = binding.scrsavReadyLayout;
    countIncoming = binding.scrsavCountIncoming;
    countPreparing = binding.scrsavCountPrep;
    countReady = binding.scrsavCountReady;

    layoutIncoming.setOnClickListener(this::openIncomingTab);
    layoutPrep.setOnClickListener(this::openPreparingTab);
    layoutReady.setOnClickListener(this::openReadyTab);

    // Black when the screensaver colour is "noir", black90 otherwise.
    layout.setBackgroundColor(getResources().getColor(sessionUtil.getScreensaverColor().equals("noir")?R.color.black:R.color.black90));
  }

  @Override
  public void onAvDeprecated(int oo) {
    if (oo==2) finishWithResult(new Intent().putExtra("PO_tab", 0));
    super.onAvDeprecated(oo);
  }


  @Override
  public void onCleanup() {
    countPreparing = null;
    countReady = null;
    countIncoming = null;
    layoutIncoming = null;
    layoutPrep = null;
    layoutReady = null;
    layout = null;
    binding = null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ScreenSaverBinding.inflate(getLayoutInflater());
    setLayout(binding);
    // Uses the application context, so the manager is not tied to this activity; the receiver is
    // added to it in onResume.
    localBroadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(MerchantApplication.getAppContext());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    localBroadcastManager = null;
  }

  @Override
  public void onPause() {
    try {
        // Paired with the registration in onResume so that broadcasts stop while paused; any
        // exception here is ignored.
        localBroadcastManager.unregisterReceiver(receiver);
    } catch (Exception ignored) {
    }
    try {
      // Disposing and nulling the subscription keeps the next onResume from adding a second
      // subscriber next to the first.
      if(mSessionInvalidationListener!=null) {
        mSessionInvalidationListener.dispose();
        mSessionInvalidationListener = null;
      }
    } catch (Exception ignored) {
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    try {
      IntentFilter fltr = new IntentFilter();
      fltr.addAction("pol.order_badge");
      fltr.addAction("pol.order_error");
      localBroadcastManager.registerReceiver(receiver, fltr);

      // The subscription is made before the post, so the posted event can also reach
      // onSessionEvent.
      mSessionInvalidationListener = rxBus.getObservable().subscribe(this::onSessionEvent);
      rxBus.post(new BusEvent(6, 1L));

    } catch (Exception e) {
        Logger.logError(e);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Finishing on stop means the overlay is not kept once it leaves the screen.
    finish();
  }

  @Override
  public void onUserInteraction() {
    // Any key, touch or trackball event dispatched to the activity finishes it.
    finish();
    super.onUserInteraction();
  }
}
