/*
 * Lists the cancellation reasons held by the shared PendingOrderDetailViewModel and lets the user
 * pick one. Confirming asks the view model to update the job's status with code 5 and that reason.
 * Picking a row records its position, enables the cancel button and shows the warning; confirming
 * swaps in the loading view. An observer on the view model's status LiveData restores the button
 * and shows a toast when a failed result with code 5 arrives. The job id and view model are set by
 * newInstance, and fragmentUtil by the injector.
 */
package jalvavia;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import app.availability.PendingOrderDetailViewModel;
import app.common.ConnectionCheck;
import app.databinding.PendingOrderDetailOrderCancelReasonsBinding;
import cancellation.CancelReason;
import com.melrara.merchant.live.R;
import finance.export.FinanceExportView;
import ui.BaseMerchantFragment;

import java.util.ArrayList;

public class CancelReasonFragment extends BaseMerchantFragment implements ConnectionCheck {

  private int jobId;
  private PendingOrderDetailViewModel pendingOrderDetailViewModel;
  private PendingOrderDetailOrderCancelReasonsBinding binding;

  /**
   * Index into getCancelReasons; it stays -1 until a row is tapped, which onConfirmCancelClicked
   * treats as no choice made.
   */
  private int selectedPosition = -1;

  public static CancelReasonFragment newInstance(int jobId, PendingOrderDetailViewModel pendingOrderDetailViewModel) {
    CancelReasonFragment cancelReasonFragment = new CancelReasonFragment();
    cancelReasonFragment.jobId = jobId;
    cancelReasonFragment.pendingOrderDetailViewModel = pendingOrderDetailViewModel;
    return cancelReasonFragment;
  }

  public FinanceExportView fragmentUtil;

  @Override
  public boolean isConnected() {
    return false;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Captured so that the item click lambda can call the private onCancelReasonSelected through
    // it.
    CancelReasonFragment categoryFragment = this;

    // Setup data.
    binding = PendingOrderDetailOrderCancelReasonsBinding
        .inflate(inflater, container, false);

    // Bind UI.
    View contentView = initView(binding);

    // Setup adapter.
    ArrayList<String> reasons = new ArrayList<>();
    // Reasons are added in list order, so a tapped row's position maps straight back to the same
    // index in getCancelReasons.
    for (CancelReason reason: pendingOrderDetailViewModel.getCancelReasons()) {
      reasons.add(reason.getReason());
    }
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseActivity(),
        R.layout.list_item_single_choice_cancel_reason,
        reasons);

    // Setup list view / data.
    cancelReasonListView.setAdapter(adapter);
    cancelReasonListView.setOnItemClickListener((parent, view, position, id) -> categoryFragment.onCancelReasonSelected(parent, view, position, id));

    // Add listener for change.
    pendingOrderDetailViewModel.getHasOrderStatusChangedLiveData().observe(getViewLifecycleOwner(), o -> onCancelResultChanged(contentView, o));

    return contentView;
  }

  /**
   * Registered with the view lifecycle owner, so it stops once the view is destroyed. Only a
   * failed result carrying the same code 5 that the cancel request sends resets the button;
   * success results and other codes are ignored here.
   */
  private void onCancelResultChanged(View contentView, Pair<Boolean, Integer> status) {
    // Check if order cancellation failed.
    if (!status.first && status.second == 5) {

      fragmentUtil.showShortToast(contentView.getContext(), true, "Order cancellation failed.");

      // Restore cancel button.
      cancelBtnViewSwitcher.setDisplayedChild(0);
    }

  }

  private void onCancelReasonSelected(AdapterView<?> parent, View view, int position, long id) {
    // position is the tapped row's index in the adapter built in onCreateView.
    selectedPosition = position;
    cancelBtn.setEnabled(true);
    cancelWarning.setVisibility(View.VISIBLE);
  }

  @Override
  public void setupViews() {
    // These fields are read by the click and result handlers and cleared again in
    // releaseResources.
    cancelBtn = binding.PODCCancelBtn;
    cancelReasonListView = binding.PODCReasons;
    cancelWarning = binding.PODCWarning;
    cancelBtnViewSwitcher = binding.PODCCancelBtnViewSwitcher;

    // Show order ID.
    binding.PODCOrderId.setText(jobId + "");

    // Back button action.
    binding.PODCBackBtn.setOnClickListener(this::onBackClicked);

    // Cancel button action.
    cancelBtn.setOnClickListener(this::onConfirmCancelClicked);
  }


  @Deprecated
  public CancelReasonFragment() {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    pendingOrderDetailViewModel = null;
  }

  @Override
  public void releaseResources() {
    // Release UI.
    cancelBtn = null;
    cancelReasonListView = null;
    cancelWarning = null;
    cancelBtnViewSwitcher = null;
    binding = null;
  }

  // Expose variables embedded in UI.
  public Button cancelBtn;
  public ListView cancelReasonListView;
  public TextView cancelWarning;
  public ViewSwitcher cancelBtnViewSwitcher;

  public void onBackClicked(View view) {
    getBaseActivity().onBackPressed();
  }

  public void onConfirmCancelClicked(View view) {
    // Ignores taps while checkTapLock reports true or before any reason has been picked.
    if (checkTapLock() || selectedPosition < 0) {
      return;
    }

    // Get cancellation reason.
    CancelReason cancelReason = pendingOrderDetailViewModel.getCancelReasons().get(selectedPosition);

    // Show indefinite loading indicator.
    cancelBtnViewSwitcher.setDisplayedChild(1);
    // Execute order update.
    pendingOrderDetailViewModel.updateOrderStatus(jobId, 5, cancelReason);
  }

}
