/*
 * Shows one SKU's details and options, loaded by id through a fragment-scoped SkuDetailViewModel,
 * and lets the user change item status. newInstance stores the id and a StatusUpdateCache, and
 * onCreateView hands the cache to the view model. The first onResume subscribes to the detail and
 * status-update LiveData and starts the fetch; later resumes only reapply session statuses. A tap
 * on the status or an option opens an availability dialog whose choice goes to changeSkuStatus
 * behind a "Saving..." sheet, and handleSaveResult closes the sheet, reports the count and redraws
 * status and options. Navigation goes through the host, which must be a SkuActivity.
 */
package app.skudetail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterCallbacks;
import app.analytics.EventTracker;
import app.common.ConnectionCheck;
import app.databinding.SkuDetailBinding;
import app.dialog.DialogUtil;
import app.format.MoneyFormatter;
import app.logout.LogoutDialogUtil;
import app.orders.factory.OrderViewFactory;
import app.product.StatusUpdateCache;
import app.product.option.OptionAdapter;
import app.skudetail2.SkuDetailViewModel;
import app.ui.util.ToastLogger;
import app.viewmodel.ViewModelFactory;
import com.melrara.merchant.data.model.sku.sku_detail.SkuDetail;
import com.melrara.merchant.feature.sku_manager.SkuActivity;
import finance.export.FinanceExportView;
import ui.SkuUiHelper;
import sku3.SkuItem;
import optionmodel.SkuOption;
import app.sku.SkuOptionGroup;
import ui.BaseMerchantFragment;
import app.loading.LoadingFragment;

import java.util.HashMap;
import java.util.List;

public class SkuDetailFragment extends BaseMerchantFragment implements ConnectionCheck {

    private final SkuUiHelper uiHelper = new SkuUiHelper();
    private SkuDetailBinding binding;
    public TextView title;
    public CheckBox selector;

    public TextView category;
    public TextView name;
    public TextView pxUnavailability;
    public TextView price;
    public TextView refId;
    public TextView individuallySellable;
    public View timelyAvailable;

    public TextView status;
    public ImageView image;
    public ViewGroup imageContainer;
    public View imageLoading;

    public ViewSwitcher viewSwitcher;
    public RecyclerView skuOptionRecyclerView;
    public ImageButton associationsImageView;
    public TextView associationsTextView;

    public LogoutDialogUtil bottomSheetUtil;
    public DialogUtil dialogUtil;
    public FinanceExportView fragmentUtil;
    public OrderViewFactory recyclerViewUtil;
    public EventTracker analyticsRepo;
    public ViewModelFactory viewModelFactory;
    private OptionAdapter adapter;
    private SkuDetailViewModel viewModel;
    /**
     * Set on the first onResume, so the observers and the initial fetch are set up once per
     * instance.
     */
    private boolean initialized;
    private StatusUpdateCache session;
    /**
     * Handle to the "Saving..." sheet opened by saveOption; handleSaveResult dismisses it and
     * clears it.
     */
    private LoadingFragment saveMsg;
    /**
     * Set only by newInstance; used for the fetch, the title, analytics and the status screen.
     */
    private int skuId;

    /**
     * Leaves skuId at 0 and session null; newInstance sets both.
     */
    @Deprecated
    public SkuDetailFragment() {
    }

    /**
     * The values go into fields, not a Bundle, and are read in onCreateView and observeViewModel.
     */
    public static SkuDetailFragment newInstance(int skuId, StatusUpdateCache session) {
        SkuDetailFragment fragment = new SkuDetailFragment();
        fragment.skuId = skuId;
        fragment.session = session;
        return fragment;
    }

    /**
     * Static bridges that let the option adapter's callbacks reach this fragment's click handlers.
     */
    public static void onOptionAction(SkuDetailFragment fragment, SkuItem x, int pos) {
        fragment.handleOptionClick(x, pos);
    }

    public static boolean onOptionLongAction(SkuDetailFragment fragment, SkuItem x, int pos) {
        return fragment.handleOptionLongClick(x, pos);
    }

    @Override
    public void releaseResources() {
        binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = SkuDetailBinding.inflate(inflater, container, false);

        // Scoped to this fragment, so each detail screen gets its own view model; the session is
        // set here, before the first fetch in onResume.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SkuDetailViewModel.class);
        viewModel.setSession(session);

        HashMap<String, Object> attrs = new HashMap<>();
        attrs.put("skuId", skuId);

        // Logs one detail-screen event carrying the SKU id each time the view is created.
        analyticsRepo.logEventWithParams("sku_mgr_detail", attrs);
        return initView(binding);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On later resumes only the session's statuses are reapplied; the observers and the fetch
        // from the first resume are not repeated.
        if (initialized) {
            viewModel.applySessionStatuses();
            return;
        }

        initialized = true;
        observeViewModel();
    }

    @Override
    public void setupViews() {
        title = binding.skuDetailTitle;
        selector = binding.skuDetailCheckBox;
        category = binding.skuDetailCategory;
        name = binding.skuDetailName;
        pxUnavailability = binding.skuDetailPxUnavailability;
        price = binding.skuDetailPrice;
        refId = binding.skuDetailRefId;
        individuallySellable = binding.skuDetailUnsellableTag;
        timelyAvailable = binding.skuDetailTimelyAvailable;
        status = binding.skuDetailStatus;
        image = binding.skuDetailImage;
        imageContainer = binding.skuDetailImageContainer;
        imageLoading = binding.skuDetailImageLoading;
        viewSwitcher = binding.skuDetailViewSwitcherMain;
        skuOptionRecyclerView = binding.skuDetailOptionRecyclerView;
        associationsImageView = binding.imgBtnViewAssociations;
        associationsTextView = binding.txtViewAssociations;

        binding.skuDetailBackBtn.setOnClickListener(this::onBackClick);
        pxUnavailability.setOnClickListener(this::onPxUnavailabilityClick);
        individuallySellable.setOnClickListener(this::onUnsellableClick);
        timelyAvailable.setOnClickListener(this::onAvailabilityClick);
        status.setOnClickListener(this::onStatusClick);
        imageContainer.setOnClickListener(this::onImageClick);
        associationsTextView.setOnClickListener(this::onAssociationsClick);
        associationsImageView.setOnClickListener(this::onAssociationsImageClick);

        // Child 1 stays shown until bindDetail switches to child 0 after a successful load.
        viewSwitcher.setDisplayedChild(1);
    }

    private void onStatusClick(View v) {
        // Passing null makes showEditDialog build the item from the loaded detail, so this edits
        // the SKU itself.
        showEditDialog(null);
    }

    private void onAssociationsClick(View v) {
        openSkuEditor();
    }

    private void onAssociationsImageClick(View v) {
        openSkuEditor();
    }

    private void bindDetail(SkuDetail detail) {

        // On an error the description is toasted and the switcher stays on child 1 with the fields
        // unfilled.
        if (detail.getError() != null) {
            fragmentUtil.showShortToast(getContext(), true, detail.getError().getErrorDesc());
            return;
        }

        selector.setVisibility(View.GONE);
        category.setText(detail.getCategoryName());
        name.setText(detail.getName());
        // The unavailability and unsellable tags show when their flag is false, while the timely
        // tag shows when its flag is true.
        pxUnavailability.setVisibility(detail.isPxAvailable() ? View.GONE : View.VISIBLE);
        price.setText(MoneyFormatter.getInstance().formatAmount(detail.getPrice()));
        individuallySellable.setVisibility(detail.isIndividuallySellable() ? View.GONE : View.VISIBLE);
        timelyAvailable.setVisibility(detail.isTimelyAvailable() ? View.VISIBLE : View.GONE);

        uiHelper.showRefId(refId, detail.getRefId());
        uiHelper.showStatus(status, detail.getMerchantStatus());
        uiHelper.loadImage(imageContainer, image, imageLoading, detail.getImage());

        bindOptions(detail.getOptions());
        viewSwitcher.setDisplayedChild(0);
    }

    /**
     * Receives the update count from the view model; a null value would throw when unboxed in the
     * comparisons below.
     */
    private void handleSaveResult(Integer result) {

        if (saveMsg != null) {
            bottomSheetUtil.dismissDialog(saveMsg);
            saveMsg = null;
        }

        // -1: the status change failed
        if (result == -1) {
            fragmentUtil.showShortToast(getContext(), true, "Oops! Something went wrong.");
            return;
        }

        // -2: refresh without a message
        if (result != -2) {
            // For example, 0 gives "No changes were made." and 3 gives "Changed the status of 3
            // item(s)."
            fragmentUtil.showToastNow(getContext(), true, result == 0 ? "No changes were made."
                    : "Changed the status of " + result + " item(s).");
        }

        // Redraws from the detail the view model already holds rather than fetching again.
        uiHelper.showStatus(status, viewModel.getSkuDetail().getMerchantStatus());

        // Options are rebuilt only once an adapter exists, that is after bindDetail has bound a
        // non-empty option list.
        if (adapter != null) {

            bindOptions(viewModel.getSkuDetail().getOptions());
            adapter.notifyDataSetChanged();
        }
    }

    public final void observeViewModel() {
        // The title uses skuId at once, before the detail arrives.
        title.setText("SKU ID: " + skuId);
        viewModel.getSkuDetailLiveData().observe(getViewLifecycleOwner(), this::bindDetail);
        viewModel.getSkuStatusUpdateLiveData().observe(getViewLifecycleOwner(), this::handleSaveResult);
        loadSku();
    }

    public final void loadSku() {
        // Switches back to child 1 for every fetch, including the first.
        viewSwitcher.setDisplayedChild(1);
        viewModel.fetchSkuDetail(skuId);
    }

    public final void bindOptions(SkuOptionGroup option) {

        // A null group, or a null or empty list, hides the option list.
        if (option == null) {
            skuOptionRecyclerView.setVisibility(View.GONE);
            return;
        }

        List<SkuOption> list = option.getOptionList();

        if (list == null || list.isEmpty()) {
            skuOptionRecyclerView.setVisibility(View.GONE);
            return;
        }

        // A new adapter is created on every call, including after each save result; its insert
        // callback routes to handleOptionClick and its move check to handleOptionLongClick.
        adapter = new OptionAdapter(getContext(), new AdapterCallbacks<SkuItem>() {

            @Override
            public void insertItem(SkuItem newItem, int position) {
                SkuDetailFragment.onOptionAction(SkuDetailFragment.this, newItem, position);
            }

            @Override
            public boolean isItemMovable(SkuItem item, int position) {
                return SkuDetailFragment.onOptionLongAction(SkuDetailFragment.this, item, position);
            }
        });

        skuOptionRecyclerView.setAdapter(adapter);
        skuOptionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.replaceItems(list);
        skuOptionRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isConnected() {
        // A host of any type other than SkuActivity throws ClassCastException here; the result is
        // always true, and the back button goes through this method.
        SkuActivity activity = (SkuActivity) getBaseActivity();
        activity.goBack();
        return true;
    }

    public final void onBackClick(View v) {
        isConnected();
    }

    public final void onImageClick(View v) {
        String image = viewModel.getSkuDetail().getImage();

        // A null or empty image path does nothing; otherwise the single image is shown, starting
        // at index 0.
        if (image != null && !image.isEmpty()) {
            SkuActivity activity = (SkuActivity) getBaseActivity();
            activity.showOptionsList(new String[]{image}, 0);
        }
    }

    public final void onPxUnavailabilityClick(View v) {
        dialogUtil.createDialog(getContext(), false, "Item not shown to the Customer",
                        "The customer cannot see the item from the app due to unavailability of one or more assigned item(s).")
                .setPositiveButton("OK", SkuDetailFragment::dismissDialog)
                .show();
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so it can be passed as a method
     * reference; the button index is ignored.
     */
    public static void dismissDialog(DialogInterface x, int c) {
        x.dismiss();
    }

    public final void handleOptionClick(SkuItem x, int pos) {

        // Position 0 opens the option's own detail screen and 1 opens the status dialog for that
        // option; any other value does nothing.
        switch (pos) {
            case 0:
                SkuActivity activity = (SkuActivity) getBaseActivity();
                activity.showSkuDetail(x.getId());
                break;
            case 1:
                showEditDialog(x);
                break;
        }
    }

    public final boolean handleOptionLongClick(SkuItem x, int pos) {

        // Only position 1 shows the SKU id as a log toast and returns that call's result; every
        // other position returns false.
        if (pos == 1) {
            return ToastLogger.getInstance().showLogToast(4, "SKU ID: " + x.getId());
        }

        return false;
    }

    public final void showEditDialog(SkuItem x) {

        if (x == null) {
            // Builds an item for the SKU itself from the loaded detail, so this path needs a
            // detail to have been fetched.
            SkuDetail detail = viewModel.getSkuDetail();
            x = new SkuItem(detail.getId(), detail.getName(), detail.getMerchantStatus(), detail.isIndividuallySellable());
        }

        final SkuItem skuItem = x;

        // The dialog's click handler passes the chosen button index on to saveOption.
        dialogUtil.createAvailabilityDialog(getActivity(), x.getName(), x.getMerchantStatus(),
                        (d, w) -> saveOption(skuItem, d, w))
                .show();
    }

    private void saveOption(SkuItem x, DialogInterface d, int which) {
        // Opens on the child fragment manager and stays until the status-update LiveData fires.
        saveMsg = bottomSheetUtil.showWithText(getChildFragmentManager(), "Saving...");
        // The dialog's chosen index is passed through unchanged as the new status choice.
        viewModel.changeSkuStatus(x, which);
    }

    public final void onAvailabilityClick(View v) {
        // The text is read from the view model at click time.
        dialogUtil.createDialog(getContext(), false, "Item Availability",
                        viewModel.getAvailabilityText())
                .setPositiveButton("OK", SkuDetailFragment::dismissAvailabilityDialog)
                .show();
    }

    public static void dismissAvailabilityDialog(DialogInterface x, int c) {
        x.dismiss();
    }

    public final void onUnsellableClick(View v) {
        dialogUtil.createDialog(getContext(), false, "Individually Unsellable Item",
                        "This item cannot be sold individually. It may be included as an option for another item in your menu.")
                .setPositiveButton("OK", SkuDetailFragment::dismissUnsellableDialog)
                .show();
    }

    public static void dismissUnsellableDialog(DialogInterface x, int c) {
        x.dismiss();
    }

    public final void openSkuEditor() {
        SkuActivity activity = (SkuActivity) getBaseActivity();
        // Passes the name currently displayed, which bindDetail fills once the detail loads.
        activity.showStatusFragment(skuId, name.getText().toString());
    }
}
