/*
 * Shows the items of an order, lets the user change each item's stock availability, and saves all
 * changes at once through SkuAvailabilityViewModel. onCreate reads the item list from the
 * arguments written by newInstance. onCreateView builds the view model from the injected factory,
 * observes its fetch, per-item update and save LiveData, and then hands it the items. The fetch
 * result fills the RecyclerView, a successful item update enables saving, and a successful save
 * closes the screen. Closing goes through tryClose, which asks for confirmation while the view
 * model has pending changes, and once forceClose is set isConnected stops consulting tryClose.
 */
package jalvavia;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterCallbacks;
import app.adapter.AdapterNotifier;
import app.availability.SkuAvailabilityViewModel;
import app.common.ConnectionCheck;
import app.dialog.DialogUtil;
import app.databinding.PendingOrderDetailItemStatusChangeBinding;
import app.logout.LogoutDialogUtil;
import app.network.SessionUtil;
import app.orders.factory.OrderViewFactory;
import app.product.Product;
import app.viewmodel.ViewModelFactory;
import com.melrara.merchant.data.model.pending_order_detail.OrderItem;
import finance.export.FinanceExportView;
import orderitems.OrderItemSummaryAdapter;
import app.loading.LoadingFragment;
import ui.BaseMerchantFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Presents all items in the current order and lets the user change the availability of items
 * in the system.
 */
public class OrderItemsFragment extends BaseMerchantFragment implements ConnectionCheck {

  public DialogUtil dialogUtil;
  public FinanceExportView fragmentUtil;
  public ViewModelFactory viewModelFactory;
  public SessionUtil sessionUtil;

  public OrderViewFactory recyclerViewUtil;
  public LogoutDialogUtil bottomSheetUtil;
  /**
   * Read from the arguments in onCreate, passed to the view model and counted for the header in
   * onCreateView, and cleared in onDestroy.
   */
  private List<OrderItem> mOrderItems;
  private int scrollPosition;

  /**
   * Set just before this fragment triggers a back press itself; from then on isConnected returns
   * false without calling tryClose.
   */
  private boolean forceClose;
  private SkuAvailabilityViewModel mViewModel;
  private OrderItemSummaryAdapter adapter;
  private PendingOrderDetailItemStatusChangeBinding binding;
  /**
   * The saving sheet opened by onApplyChangesConfirmed, which onItemsSaved dismisses when the save
   * result arrives.
   */
  private LoadingFragment loadingBottomSheet;

  @Deprecated
  public OrderItemsFragment() {}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keys must match those written by newInstance; requireArguments throws IllegalStateException
    // when no Bundle was set.
    mOrderItems = requireArguments().getParcelableArrayList("OrderItems");
    scrollPosition = requireArguments().getInt("ScrollPosition");
  }

  public final void requestClose() {
    closeFragment(false);
  }

  /**
   * closeFragment(true) skips the pending-changes check, while requestClose passes false and may
   * show the discard dialog instead of closing.
   */
  public final void closeFragment(boolean skipConfirmation) {
    tryClose(skipConfirmation, false);
  }

  /**
   * Returns true when the screen may close now, either because skipConfirmation is set or the view
   * model has no pending changes. Otherwise it shows the discard dialog and returns false, and the
   * dialog's OK button does the closing.
   */
  public final boolean tryClose(boolean skipConfirmation, boolean force) {

    if (skipConfirmation || !mViewModel.hasPendingChanges()) {

      // With force true the method only reports the result without pressing back, which is how
      // isConnected uses it.
      if (!force) {
        // Let the back press close the fragment.
        this.forceClose = true;
        // Perform the action requested (close).
        getBaseActivity().onBackPressed();
      }
      return true;
    }

    // Let user know that he/she has unsaved data.
    dialogUtil
        .createDialog(getContext(), false, "Are you sure?",
            "All your unsaved changes will be lost!")
        .setPositiveButton("OK", (dialog, which) -> dismissAndClose(dialog, which))
        .setNegativeButton("Cancel", (dialog, which) -> dismissDiscardDialog(dialog, which))
        .show();

    return false;
  }

  private void dismissAndClose(DialogInterface dialog, int which) {
    dialog.dismiss();
    // Let the "BACK" action close the window.
    forceClose = true;
    // Close (will skip checking return value).
    getBaseActivity().onBackPressed();
  }

  public static void dismissDiscardDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  private void onApplyChangesConfirmed(DialogInterface dialog, int which) {
    loadingBottomSheet = bottomSheetUtil.showWithText(getParentFragmentManager(), "Saving...");
    // The outcome arrives through getSaveChangesLiveData and is handled in onItemsSaved.
    mViewModel.saveChanges();
  }

  public static void dismissApplyDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /**
   * Only the dialog's Apply Changes button starts the save; Cancel just dismisses the dialog.
   */
  public void onSaveClicked(View v) {
    dialogUtil.createDialog(getContext(),
        false,
        null,
        "The inventory changes you are about to save will be applied from the next incoming order!")
        .setPositiveButton("Apply Changes", (dialog, which) -> onApplyChangesConfirmed(dialog, which))
        .setNegativeButton("Cancel", (dialog, which) -> dismissApplyDialog(dialog, which))
        .show();

  }

  public void onCancelClicked(View v) {
    requestClose();
  }

  private void onItemStatusUpdated(Integer status) {

    // Status 1 means success.
    if (status == 1) {
      if (adapter != null) {
        adapter.notifyDataSetChanged();
      }
      // Enable save button.
      saveBtn.setEnabled(true);
    } else {
      fragmentUtil.showToast(getContext(), true, "Error updating item status.", true);
    }

  }

  /**
   * Both outcomes dismiss the loading sheet; on success closeFragment(true) closes without the
   * discard dialog, since the changes are already saved.
   */
  private void onItemsSaved(Integer status) {

    if (status == 1) {
      fragmentUtil.showToastNow(getContext(), true, "Item status changes saved successfully.");
      closeFragment(true);
    } else {
      fragmentUtil.showToast(getContext(), true, "Error saving item status changes.", true);
    }

    bottomSheetUtil.dismissDialog(loadingBottomSheet);
  }

  /**
   * Only 2 is handled as a failure; any other value is treated as a completed fetch, and the list
   * is built from getItemList.
   */
  private void onItemsFetched(Integer status) {

    // Status 2 means the fetch failed.
    if (status == 2) {
      fragmentUtil.showShortToast(getContext(), false, "Oops! Something went wrong.");
      closeFragment(true);
    } else {
      setupItemsList(mViewModel.getItemList());
      // Swaps from the loading child 0, set in onCreateView, to the list.
      viewSwitcher.setDisplayedChild(1);
    }


  }

  /**
   * Builds a new adapter on each call and gives the RecyclerView a fresh layout manager and that
   * adapter.
   */
  public final void setupItemsList(List<OrderItem> items) {

    /* Create adapter */
    adapter = recyclerViewUtil.createCompactOrderItemAdapter(new AdapterCallbacks() {
      @Override
      public void showMessage(String skuId) {
        // Taps on an item are ignored while the fragment's tap lock is held.
        if (isBusy(OrderItemsFragment.this)) {
          return;
        }

        // Get product.
        Product product = getViewModel(OrderItemsFragment.this).getSkuState(skuId);

        // User needs to confirm action (change product availability in system).
        dialogUtil.createAvailabilityDialog(getBaseActivity(),
            product.getName(),
            product.getStatus(),
            (dialog, which) -> onItemStatusConfirmed(skuId, dialog, which))
            .show();
      }

      // Passes the dialog's which value straight to updateSkuStatus as the chosen status; the
      // result comes back through onItemStatusUpdated.
      private void onItemStatusConfirmed(String skuId, DialogInterface dialog, int which) {
        getViewModel(OrderItemsFragment.this).updateSkuStatus(skuId, which);
      }

      // These overrides hand this callbacks object and their arguments to AdapterNotifier
      // unchanged.
      @Override
      public void insertItem(Object item, int quantity) {
        AdapterNotifier.notifyChanged(this, item, quantity);
      }

      @Override
      public boolean isItemMovable(Object item, int position) {
        return AdapterNotifier.isEligible(this, item, position);
      }

      @Override
      public void onItemAdded(Object item) {
        AdapterNotifier.notifyAdded(this, item);
      }

      @Override
      public void onItemRemoved(int position) {
        AdapterNotifier.notifyRemoved(this, position);
      }

      @Override
      public void updateItemField(Object item, int position, String field) {
        AdapterNotifier.notifyChangedWithPayload(this, item, position, field);
      }
    });
    // Items are loaded into the adapter before it is attached to the RecyclerView.
    adapter.replaceItems(items);

    /* Setup recycler view */
    itemsRecyclerView.setLayoutManager(recyclerViewUtil.createLayoutManager());
    itemsRecyclerView.setAdapter(adapter);
  }

  /**
   * Static accessors let the anonymous AdapterCallbacks reach fragment state; getViewModel returns
   * null after onDestroy clears the field.
   */
  public static SkuAvailabilityViewModel getViewModel(OrderItemsFragment fragment) {
    return fragment.mViewModel;
  }

  public static boolean isBusy(OrderItemsFragment fragment) {
    return fragment.checkTapLock();
  }

  /**
   * Static constructor.
   */
  public static OrderItemsFragment newInstance(List<OrderItem> orderItems, int scrollPosition) {
    // Arguments go in a Bundle, so a fragment the system recreates gets them back in onCreate.
    OrderItemsFragment fragment = new OrderItemsFragment();
    Bundle args = new Bundle();
    // putParcelableArrayList needs an ArrayList, so the items are copied into a new one and the
    // caller's list itself is not kept.
    args.putParcelableArrayList("OrderItems", new ArrayList<>(orderItems));
    args.putInt("ScrollPosition", scrollPosition);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public boolean isConnected() {


    // Reports true only when closing is blocked: tryClose(false, true) returns false exactly when
    // it has just shown the discard dialog.
    if (forceClose) {
      return false;
    }

    return !tryClose(false, true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Create new pending order data view.
    binding = PendingOrderDetailItemStatusChangeBinding.inflate(inflater, container, false);

    // Bind UI.
    View contentView = initView(binding);
    // Create view model.
    mViewModel = ViewModelProviders.of(this, viewModelFactory).get(SkuAvailabilityViewModel.class);
    // Update order item count.
    itemQtyTextView.setText(String.format("%s ITEMS", mOrderItems.size()));
    // Reset to loading view.
    viewSwitcher.setDisplayedChild(0);

    // Add listener for change.
    mViewModel.getSkuStatusFetchLiveData().observe(getViewLifecycleOwner(), this::onItemsFetched);
    mViewModel.getSkuStatusUpdateLiveData().observe(getViewLifecycleOwner(), this::onItemStatusUpdated);
    mViewModel.getSaveChangesLiveData().observe(getViewLifecycleOwner(), this::onItemsSaved);

    mViewModel.setItems(mOrderItems);

    return contentView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the view model before the reference to it is dropped.
    mViewModel.release();
    mOrderItems = null;
    adapter = null;
    mViewModel = null;
    loadingBottomSheet = null;
  }

  @Override
  public void setupViews() {
    // Bind views.
    saveBtn = binding.saveBtn;
    cancelBtn = binding.cancelBtn;
    itemQtyTextView = binding.textViewPendingOrderDetailOrderNumItems;
    itemsRecyclerView = binding.recyclerViewOrderItems;
    viewSwitcher = binding.viewSwitcher;

    // Setup "SAVE" button action.
    saveBtn.setOnClickListener(this::onSaveClicked);

    // Set "CANCEL" button action.
    cancelBtn.setOnClickListener(this::onCancelClicked);

    // Stays disabled until onItemStatusUpdated receives a status of 1, after which it stays
    // enabled.
    saveBtn.setEnabled(false);
  }


  @Override
  public void releaseResources() {
    // Clear bindings.
    saveBtn = null;
    cancelBtn = null;
    itemQtyTextView = null;
    itemsRecyclerView = null;
    viewSwitcher = null;
    binding = null;
  }

  public AppCompatImageButton cancelBtn;
  public AppCompatImageButton saveBtn;
  public TextView itemQtyTextView;
  public RecyclerView itemsRecyclerView;
  public ViewSwitcher viewSwitcher;
}
