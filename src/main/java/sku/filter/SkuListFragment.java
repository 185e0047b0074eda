/*
 * Shows a paged, filterable list of SKUs with category chips, a search box, an advanced-filter
 * button and a multi-select mode for changing item status in bulk. onCreateView inflates the
 * binding and resets the per-view flags. The first onResume then calls setupList, which gets the
 * view model, subscribes to its filter, category and status-update LiveData, builds the paging
 * adapter and starts the first load. Filter, category, search, pull-to-refresh and select-all
 * actions all end in reloadSkuList, which re-attaches the one shared list observer. Selection mode
 * is read through the static SkuListViewModel.isSelectionModeEnabled and toggled by
 * enterSelectMode and exitSelectMode, which also lock and unlock the filters and search.
 */
package sku.filter;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.melrara.merchant.data.model.ApiResponsePayload;
import com.melrara.merchant.feature.sku_manager.SkuActivity;
import com.melrara.merchant.live.R;

import app.analytics.EventTracker;
import app.common.ConnectionCheck;
import app.dialog.DialogUtil;
import app.logout.LogoutDialogUtil;
import app.model2.Category;
import app.model2.CategoryList;
import app.orders.factory.OrderViewFactory;
import app.product.StatusUpdateCache;
import app.skus.SkuListViewModel;
import app.adapter.AdapterCallbacks;
import app.adapter.AdapterNotifier;
import app.databinding.FragmentSkuListBinding;
import app.viewmodel.ViewModelFactory;
import app.ui.util.ToastLogger;
import finance.export.FinanceExportView;
import sku2.ProgressLoadStateAdapter;
import sku2.SkuDiffCallback;
import sku2.SkuListAdapter;
import sku3.SkuItem;
import app.loading.LoadingFragment;
import recycler.RecyclerViewEmptyObserver;
import ui.BaseMerchantFragment;

import androidx.paging.CombinedLoadStates;
import androidx.paging.PagingData;

import kotlin.Unit;

import java.util.List;

public class SkuListFragment extends BaseMerchantFragment implements ConnectionCheck {

    /*Views*/
    public ViewSwitcher mainViewSwitcher;

    public TextView toolbarTitle;
    public View filterLock;
    public ImageButton chipAdvancedFilter;
    public ChipGroup chipGroupCategories;
    public SearchView searchEditText;
    public MaterialButton searchButton;
    /**
     * Index 0 holds the unchecked filter drawable and index 1 the checked one. Both stay null
     * until renderCategoryChips fills them, and onDestroy drops the array.
     */
    private Drawable[] filterIcons = new Drawable[2];
    public ViewSwitcher listViewSwitcher;
    public SwipeRefreshLayout swipeRefresh;
    public View skuListEmptyPlaceHolder;
    public RecyclerView skuListRecyclerView;
    public Toolbar toolbar;
    public MenuItem changeStatusMenu;
    public MenuItem selectAllMenu;
    public EventTracker analyticsRepo;
    /*ViewModels*/
    private SkuListViewModel viewModel;
    private FragmentSkuListBinding binding;

    /*View Params*/
    private int dataLoadingReadyCount;
    /**
     * False for each new view, so the first onResume after onCreateView runs setupList and later
     * resumes only reapply session statuses.
     */
    private boolean isDataInitialised;
    /**
     * Set only by newInstance and handed to the view model in setupList; a fragment built with the
     * bare constructor leaves it null.
     */
    private StatusUpdateCache session;
    /*Adapters*/
    private SkuListAdapter adapter;
    /*Dependencies*/
    public FinanceExportView fragmentUtil;

    public ViewModelFactory viewModelFactory;

    public OrderViewFactory recyclerViewUtil;
    public DialogUtil dialogUtil;

    /**
     * Progress sheet shown while a status change is pending; onStatusUpdateResult dismisses it and
     * clears this field.
     */
    private LoadingFragment savingMsg;
    public LogoutDialogUtil bottomSheetUtil;

    /**
     * A single shared instance, so reloadSkuList can remove exactly this observer before observing
     * again. Null PagingData is ignored; each other emission is submitted against the view
     * lifecycle and counts once toward showMainIfReady.
     */
    private final Observer<PagingData<SkuItem>> skuListLoadedObserver = new Observer<PagingData<SkuItem>>() {
        @Override
        public void onChanged(PagingData<SkuItem> models) {
            if (models == null) {
                return;
            }
            adapter.submitData(getViewLifecycleOwner().getLifecycle(), models);
            showMainIfReady();
        }
    };


    /**
     * Use newInstance instead, because only newInstance sets the session.
     */
    @Deprecated
    public SkuListFragment() {
    }



    public static SkuListFragment newInstance(StatusUpdateCache session) {
        SkuListFragment fragment = new SkuListFragment();
        fragment.session = session;
        return fragment;
    }

    @Override
    public void releaseResources() {
        // Drops the binding reference; view fields already copied out of it keep their values.
        binding = null;
    }

    /**
     * A null item means a bulk change of the selected rows, so the dialog opens only for a given
     * item or when at least one row is selected. A bulk change uses the title "Status" with preset
     * status 1; a single item uses its name and current merchant status.
     */
    public final void showStatusDialog(SkuItem skuItem) {
        if (skuItem != null || viewModel.getSelectedItemCount() != 0) {
            dialogUtil.createAvailabilityDialog(getActivity(), skuItem == null ? "Status" : skuItem.getName(), skuItem == null ? 1 : skuItem.getMerchantStatus(), (dialog, which) -> onStatusChangeConfirmed(skuItem, dialog, which)).show();
        }
    }

    /**
     * The saving sheet is shown before the request so onStatusUpdateResult can dismiss it; the
     * dialog's which value is passed through as the new status.
     */
    private void onStatusChangeConfirmed(SkuItem skuItem, DialogInterface dialogInterface, int which) {
        savingMsg = this.bottomSheetUtil.showWithText(getChildFragmentManager(), "Saving...");
        if (skuItem == null) {
            viewModel.updateSelectedStatus(which);
        } else {
            viewModel.updateSingleSkuStatus(skuItem, which);
        }
    }

    /**
     * Returns whether selection mode was on. A false result means there was nothing to cancel:
     * isConnected then finishes the activity, and onStatusUpdateResult rebinds the list itself.
     * notifyDataSetChanged rebinds every row so selection marks are redrawn.
     */
    public final boolean exitSelectMode() {
        boolean isSelectEnabled = SkuListViewModel.isSelectionModeEnabled();
        if (isSelectEnabled) {
            viewModel.setSelectionModeEnabled(false);
            updateSelectionTitle(null);
            adapter.notifyDataSetChanged();
            selectAllMenu.setVisible(false);
            changeStatusMenu.setEnabled(true);
            filterLock.setVisibility(View.GONE);
            searchEditText.setEnabled(true);
        }
        return isSelectEnabled;
    }

    /**
     * Does nothing if selection mode is already on. The item is marked selected before the mode
     * flag is set, and updateSelectionTitle then registers it with the view model. A null item,
     * from the toolbar, starts with zero selected, so change-status stays disabled.
     */
    public final void enterSelectMode(SkuItem item) {
        if (!SkuListViewModel.isSelectionModeEnabled()) {
            filterLock.setVisibility(View.VISIBLE);
            searchEditText.clearFocus();
            searchEditText.setEnabled(false); // Disable search input when list is in selection mode
            if (item != null) {
                item.setSelected(true);
            }
            viewModel.setSelectionModeEnabled(true);
            updateSelectionTitle(item);
            adapter.notifyDataSetChanged();
            // Make select all visible
            selectAllMenu.setVisible(true);

        }
    }

    /**
     * The value is ignored; any filter update redraws the filter icon and reloads the list.
     */
    private void onFilterStateChanged(Long res) {
        updateFilterIcon();
        reloadSkuList();
    }

    /**
     * When there is no error, the payload must be a CategoryList, because it is cast without a
     * check.
     */
    private void onPayloadReceived(ApiResponsePayload payload) {
        // On error no chips are drawn, but this path still counts towards showMainIfReady.
        if (payload.getError() != null) {
            fragmentUtil.showToast(getContext(), true, payload.getError().getErrorDesc(), false);
            renderCategoryChips(null);
            return;
        }
        final List<Category> list = ((CategoryList) payload.getPayload()).getCategoryList();
        renderCategoryChips(list);
    }

    /**
     * Result codes: -1 shows a failure toast, and -2 only rebinds rows. Zero or more is the number
     * of changed items; for example, 3 shows "Changed the status of 3 item(s)." and leaves
     * selection mode. Other negative values do nothing beyond closing the sheet, which happens for
     * every code.
     */
    private void onStatusUpdateResult(Integer res) {
        if (res == -1) {
            fragmentUtil.showShortToast(getContext(), true, "Oops! Something went wrong.");
        } else if (res == -2) {
            adapter.notifyDataSetChanged();
        } else if (res >= 0) {
            fragmentUtil.showToastNow(getContext(), true, res == 0 ? "No changes were made." : "Changed the status of " + res + " item(s).");
            boolean result = exitSelectMode();
            if (!result) {
                // Force update the list
                adapter.notifyDataSetChanged();
            }
        }
        if (savingMsg != null) {
            bottomSheetUtil.dismissDialog(savingMsg);
            savingMsg = null;
        }
    }

    /**
     * Runs after each page update. It hands the loaded snapshot to the view model and re-enables
     * Select all, which onMenuItemClicked disabled. The select-all state is read before setSkus is
     * called. It returns null to satisfy the Kotlin function type's Unit result.
     */
    private Unit onSelectionRefresh() {
        boolean isAllSelected = viewModel.isSelectAllState();
        viewModel.setSkus(adapter.snapshot().getItems());
        if (SkuListViewModel.isSelectionModeEnabled() && isAllSelected) {
            updateSelectionTitle(null);
            adapter.notifyDataSetChanged();
        }
        selectAllMenu.setEnabled(true);
        return null;
    }

    private Unit onDisplayStateChanged(CombinedLoadStates state) {
        // Child 1 is the loading view while the refresh load is in progress; otherwise child 0
        // shows the list.
        listViewSwitcher.setDisplayedChild(state.getRefresh() instanceof androidx.paging.LoadState.Loading ? 1 : 0);
        return null;
    }


    /**
     * Called by RecyclerViewEmptyObserver with the list's emptiness; the change-status item is
     * hidden while the list has no rows.
     */
    private void onSelectModeChanged(boolean isEmpty) {
        changeStatusMenu.setVisible(!isEmpty);
    }

    private void onRefreshRequested() {
        // The swipe spinner is hidden at once because listViewSwitcher shows the load progress
        // instead. The query is cleared in both the params and the search box, and passing false
        // to setQuery means the box does not submit.
        swipeRefresh.setRefreshing(false);
        viewModel.getParams().setQuery(null);
        searchEditText.setQuery(null, false);
        searchEditText.clearFocus();
        reloadSkuList();
    }

    /**
     * The order matters here. The view model must exist before any observer is attached, and the
     * session is set before any load. The category observer is attached before loadCategories. The
     * adapter is built before reloadSkuList because the list observer submits into it.
     */
    public final void setupList() {
        // Runs once per view, from the first onResume after the view is created.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SkuListViewModel.class);
        viewModel.setSession(session);
        final LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        viewModel.getFiltersUpdated().observe(lifecycleOwner, res -> onFilterStateChanged(res));
        viewModel.getCategoryList().observe(lifecycleOwner, payload -> onPayloadReceived(payload));
        viewModel.loadCategories();
        viewModel.getSkuStatusUpdateLiveData().observe(lifecycleOwner, res -> onStatusUpdateResult(res));
        // Setup recyclerview
        skuListRecyclerView.setLayoutManager(recyclerViewUtil.createLayoutManager());
        // Bridges adapter events to this fragment. The typed insertItem goes to onItemAction and
        // the typed isItemMovable goes to onItemLongClick. The Object overloads cast to SkuItem,
        // so the adapter must pass SkuItem instances.
        adapter = new SkuListAdapter(new SkuDiffCallback(), new AdapterCallbacks() {
            public void insertItem(final SkuItem item, int actionId) {
                onItemAction(item, actionId);
            }

            public boolean isItemMovable(SkuItem item, int position) {
                return onItemLongClick(item, position);
            }

            @Override
            public void insertItem(Object item, int actionId) {
                insertItem((SkuItem) item, actionId);
            }

            @Override
            public boolean isItemMovable(Object item, int position) {
                return isItemMovable((SkuItem) item, position);
            }

            // The remaining callbacks hand this callback object and their arguments to
            // AdapterNotifier.
            @Override
            public void showMessage(String message) {
                AdapterNotifier.notifyMessage(this, message);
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
            public void updateItemField(Object item, int position, String value) {
                AdapterNotifier.notifyChangedWithPayload(this, item, position, value);
            }
        });
        adapter.addOnPagesUpdatedListener(() -> onSelectionRefresh());
        adapter.addLoadStateListener(state -> onDisplayStateChanged(state));
        adapter.registerAdapterDataObserver(
                new RecyclerViewEmptyObserver(
                        skuListRecyclerView, skuListEmptyPlaceHolder, isEmpty -> onSelectModeChanged(isEmpty)
                )
        );
        // Header and footer rows show paging progress. The RecyclerView gets the combined adapter,
        // while adapter itself is still used for snapshots and rebinding.
        final androidx.recyclerview.widget.ConcatAdapter concatAdapter = adapter.withLoadStateHeaderAndFooter(new ProgressLoadStateAdapter(), new ProgressLoadStateAdapter());
        skuListRecyclerView.setAdapter(concatAdapter);
        swipeRefresh.setOnRefreshListener(() -> onRefreshRequested());
        reloadSkuList();
    }

    /**
     * Position 1 first tries a log toast with the SKU id; if the toast consumes the event, this
     * returns true and selection mode is not entered. Otherwise it enters selection mode with this
     * item and returns false.
     */
    public final boolean onItemLongClick(SkuItem item, final int position) {
        if (position == 1) {
            boolean isConsumed = ToastLogger.getInstance().showLogToast(Log.INFO, "SKU ID: " + item.getId());
            if (isConsumed) {
                return true;
            }
        }
        enterSelectMode(item);
        return false;
    }

    /**
     * Action 0 opens the detail screen, which requires the host to be a SkuActivity; 1 opens the
     * single-item status dialog; 2 updates selection and the title. Any other code is ignored.
     */
    public final void onItemAction(final SkuItem item, int action) {
        switch (action) {
            case 0: {
                ((SkuActivity) getBaseActivity()).showSkuDetail(item.getId());
            }
            break;
            case 1: {
                showStatusDialog(item);
            }
            break;
            case 2: {
                updateSelectionTitle(item);
            }
            break;
        }
    }

    /**
     * A negative value means the load failed: a toast is shown and the list is not observed.
     * Otherwise the shared observer is attached to the view model's list LiveData.
     */
    private void observeSkuList(LifecycleOwner lifecycleOwner, Long value) throws Throwable {
        if (value < 0) {
            fragmentUtil.showToast(getContext(), true, "Oops! Something went wrong.", true);
            return;
        }

        viewModel.getSkuListLiveData().observe(lifecycleOwner, skuListLoadedObserver);
    }

    /**
     * Shows the loading child first. It then detaches the shared observer, so it is attached again
     * only through the observeSkuListLoaded callback, before asking the view model to refresh.
     */
    public final void reloadSkuList() {
        listViewSwitcher.setDisplayedChild(1);
        final LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        final LiveData<PagingData<SkuItem>> liveData = viewModel.getSkuListLiveData();
        if (liveData != null && liveData.hasObservers()) {
            liveData.removeObserver(skuListLoadedObserver);
        }
        viewModel.observeSkuListLoaded(value -> observeSkuList(lifecycleOwner, value));
        viewModel.refreshSkuList();
    }

    public final void onBackClicked(View view) {
        // Back is handled by isConnected, which leaves selection mode if it is on and otherwise
        // finishes the activity.
        isConnected();
    }

    public final void onAdvancedFilterClicked(View view) {
        SkuFilterDialog.showSkuFilter(getChildFragmentManager(), viewModel);
    }

    /**
     * Chip ids are category ids, as set in renderCategoryChips, so a checked chip maps straight to
     * a category. A negative id means no chip is checked.
     */
    public final void onCategoryChecked(ChipGroup group, int checkedId) {
        if (checkedId < 0) {
            // Filter by all categories
            viewModel.getParams().setCategoryId(null);
        } else {
            // Filter by the given category
            viewModel.getParams().setCategoryId(checkedId);
        }
        reloadSkuList();
    }

    public final void onSearchClicked(View view) {
        searchEditText.clearFocus();
        final CharSequence charSequence = searchEditText.getQuery();
        // An empty box stores null, which clears the search instead of searching for an empty
        // string.
        if (charSequence.length() > 0) {
            viewModel.getParams().setQuery(charSequence.toString());
        } else {
            viewModel.getParams().setQuery(null);
        }
        reloadSkuList();
    }

    /**
     * In selection mode the title shows the count, for example "2 selected", and change-status is
     * enabled only when the count is above zero. Outside selection mode the fixed title is
     * restored.
     */
    public final void updateSelectionTitle(final SkuItem item) {
        if (SkuListViewModel.isSelectionModeEnabled()) {
            if (item != null) {
                viewModel.updateSelectedItem(item);
            }
            int count = viewModel.getSelectedItemCount();
            toolbarTitle.setText(String.format("%d selected", count));
            changeStatusMenu.setEnabled(count > 0);
        } else {
            toolbarTitle.setText("Menu Manager");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Resetting the flag and counter per view makes a recreated view wait for both loads again
        // and run setupList again.
        binding = FragmentSkuListBinding.inflate(inflater, container, false);
        isDataInitialised = false;
        dataLoadingReadyCount = 0;
        View view = initView(binding);
        toolbar.setOnMenuItemClickListener(item -> onMenuItemClicked(item));
        analyticsRepo.logEvent("sku_mgr_list");
        return view;
    }

    /**
     * The first press of change-status enters selection mode; a press while selecting opens the
     * bulk dialog and falls through to return false. Select all stays disabled until
     * onSelectionRefresh re-enables it after the reload.
     */
    public final boolean onMenuItemClicked(MenuItem item) {
        if (item.getItemId() == R.id.action_sku_list_change_status) {
            if (!SkuListViewModel.isSelectionModeEnabled()) {
                enterSelectMode(null);
                return true;
            } else {
                showStatusDialog(null);
            }

        } else if (item.getItemId() == R.id.action_sku_list_select_all) {
            selectAllMenu.setEnabled(false);
            searchEditText.clearFocus();
            viewModel.selectAll();
            reloadSkuList();
            analyticsRepo.logEvent("sku_mgr_list_select_all");
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, renderCategoryChips cannot store drawables, so it must not run later.
        filterIcons = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setup waits for the first resume so that getViewLifecycleOwner is available.
        if (!isDataInitialised) {
            isDataInitialised = true;
            setupList();
        } else {
            viewModel.applySessionStatuses();
        }
    }

    public final void renderCategoryChips(List<Category> list) {
        // Drawables are loaded again on every call, and the group is emptied first so repeated
        // calls do not duplicate chips.
        filterIcons[0] = getContext().getDrawable(R.drawable.drawable_sku_filter_unchecked);
        filterIcons[1] = getContext().getDrawable(R.drawable.drawable_sku_filter_checked);
        chipGroupCategories.removeAllViews();
        updateFilterIcon();
        // A null or empty list leaves the group empty but still counts toward showMainIfReady.
        if (list != null && !list.isEmpty()) {
            for (final Category category : list) {
                final Chip chip = new Chip(this.chipGroupCategories.getContext());
                chip.setChipBackgroundColor(androidx.appcompat.content.res.AppCompatResources.getColorStateList(chip.getContext(), R.color.menumanager_category_chip_bg));
                // TextView.setTextAppearance(int) needs API 23, and any failure here is swallowed
                // so the chip keeps its default text style.
                if (Build.VERSION.SDK_INT >= 23) {
                    try {
                        chip.setTextAppearance(R.style.textAppearanceMenuManagerCategoryChip);
                    } catch (Throwable ignore) {
                    }
                }
                chip.setText(category.getName());
                chip.setChipStrokeWidth(2.0f);
                chip.setCheckable(true);
                chip.setCheckedIconVisible(false);
                chip.setClickable(true);
                // The chip id is the category id that onCategoryChecked reads back.
                chip.setId(category.getId());
                chipGroupCategories.addView(chip);
            }
        }
        showMainIfReady();
    }

    public final void updateFilterIcon() {
        // The checked icon shows when any advanced filter is active: a non-empty status set, or a
        // non-null isCustom or isIndividuallySellable. Null means unfiltered, so isCustom set to
        // false still counts as active.
        if ((viewModel.getParams().getSkuStatus() != null && viewModel.getParams().getSkuStatus().size() > 0) || viewModel.getParams().isCustom() != null || viewModel.getParams().isIndividuallySellable() != null) {
            chipAdvancedFilter.setBackground(filterIcons[1]);
        } else {
            chipAdvancedFilter.setBackground(filterIcons[0]);
        }
    }

    // The main view is shown once both the categories and the SKU list have loaded
    public final void showMainIfReady() {
        // The counter keeps rising with every list emission and category result. For example, a
        // category error (1) plus the first list page (2) reveals the main view.
        ++dataLoadingReadyCount;
        if (dataLoadingReadyCount >= 2) {
            mainViewSwitcher.setDisplayedChild(1);
        }
    }

    @Override
    public void setupViews() {
        // Copies views out of the nested binding into the public fields and wires their listeners.
        // The filter lock starts hidden, and the menu items are looked up only after the menu is
        // inflated.
        toolbarTitle = binding.skuSelectedCount;
        mainViewSwitcher = binding.skuViewSwitcherMain;
        toolbar = binding.skuToolbar;
        filterLock = binding.skuManagerList.skuListFilterLock;
        chipAdvancedFilter = binding.skuManagerList.skuListChipAdvancedFilter;
        chipGroupCategories = binding.skuManagerList.skuListChipGroupCategories;
        searchEditText = binding.skuManagerList.skuListInputSearch;
        searchButton = binding.skuManagerList.skuListButtonSearch;
        listViewSwitcher = binding.skuManagerList.skuListItemsViewSwitcher;
        swipeRefresh = binding.skuManagerList.skuList.skuListSwipeRefresh;
        skuListRecyclerView = binding.skuManagerList.skuList.skuListRecyclerView;
        skuListEmptyPlaceHolder = binding.skuManagerList.skuList.skuListEmpty;
        binding.skuBackBtn.setOnClickListener(view -> onBackClicked(view));
        chipAdvancedFilter.setOnClickListener(view -> onAdvancedFilterClicked(view));
        chipGroupCategories.setOnCheckedChangeListener((group, checkedId) -> onCategoryChecked(group, checkedId));
        searchButton.setOnClickListener(view -> onSearchClicked(view));
        filterLock.setVisibility(View.GONE);
        // Toolbar setup
        toolbar.inflateMenu(R.menu.sku_list_menu);
        final Menu menu = toolbar.getMenu();
        changeStatusMenu = menu.findItem(R.id.action_sku_list_change_status);
        selectAllMenu = menu.findItem(R.id.action_sku_list_select_all);
    }

    @Override
    public boolean isConnected() {
        // Always returns true; its only effect is back navigation as handled by exitSelectMode and
        // finish.
        final boolean isSelectionCancelled = exitSelectMode();
        if (!isSelectionCancelled) {
            getBaseActivity().finish();
        }
        return true;
    }


}
