/*
 * Shows the merchant's menu items in a list, narrows it by submitted search text, category chips
 * or an all-items checkbox, and lets the user change an item's availability through a
 * single-choice dialog. The view model's LiveData streams drive the screen. A new item list fills
 * the adapter, fetches categories and resets filters. New categories rebuild the chips, and update
 * results close the "Updating" sheet and may toast. Every filter replaces the adapter contents
 * starting from the full list held in LiveData, so filters never stack, and the checkbox and chips
 * are kept mutually exclusive.
 */
package ui.menumanager;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.melrara.merchant.live.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.adapter.ItemClickListener;
import app.databinding.MenuItemManagerBinding;
import app.dialog.DialogUtil;
import app.logout.LogoutDialogUtil;
import app.menuitem.MenuItemViewModel;
import app.orders.factory.OrderViewFactory;
import app.viewmodel.ViewModelFactory;
import model.CustomItemModel;
import menu.MenuCategory;
import menu.MenuItem2;
import androidx.appcompat.content.res.AppCompatResources;
import finance.export.FinanceExportView;
import java.util.Optional;
import log.Logger;
import menumanager.MenuItemAdapter;
import menumanager.MenuItemRecyclerAdapter;
import recycler.RecyclerViewEmptyObserver;
import ui.BaseMerchantFragment;

import java.util.ArrayList;
import java.util.List;

public class MenuItemFragment extends BaseMerchantFragment implements SearchView.OnQueryTextListener, ItemClickListener<MenuItem2> {

    /**
     * View references are filled by setupViews from the binding and nulled again in
     * releaseResources.
     */
    public CheckBox checkboxToggleItems;
    public ChipGroup chipGroupCategories;
    public View constraintLayoutMenuItemsEmpty;
    /**
     * These collaborators are assigned from outside through MenuItemFragmentMembersInjector and
     * are used without null checks, so they must be set before onCreateView runs.
     */
    public FinanceExportView mFragmentUtil;
    public OrderViewFactory mRecyclerViewUtil;
    public RecyclerView reyclerViewMenuItems;
    public SearchView searchViewItem;
    public SwipeRefreshLayout swipeRefreshMenuItems;
    public ViewModelFactory viewModelFactory;
    public ViewSwitcher viewSwitcher;
    public ViewSwitcher viewswitcher_menuitem_category;
    public LogoutDialogUtil mBottomSheetUtil;
    public DialogUtil mDialogUtil;
    private MenuItemManagerBinding binding;
    private RecyclerViewEmptyObserver mRecyclerViewEmptyObserver;
    private MenuItemViewModel foodManagerViewModel;
    private MenuItemRecyclerAdapter menuManagerMenuItemAdapter;
    // Set while chips are checked or cleared in code, so the chip listener ignores that change
    private boolean isManualChipSelection;
    /**
     * -1 means no option is chosen in the status dialog; otherwise it holds status id 0, 1 or 2 as
     * set by toggleStatusOption and read by onApplyStatus.
     */
    private int selectedMenuItemNewStatus = -1;
    /**
     * Holds the most recently built status dialog; toggleStatusOption enables or disables its
     * positive button.
     */
    private AlertDialog alertDialog;

    @Override
    public void releaseResources() {
        // After this, setupViews must run again before any handler touches these views;
        // clearCategorySelection is the only helper that tolerates the null.
        viewSwitcher = null;
        reyclerViewMenuItems = null;
        swipeRefreshMenuItems = null;
        checkboxToggleItems = null;
        searchViewItem = null;
        chipGroupCategories = null;
        viewswitcher_menuitem_category = null;
        constraintLayoutMenuItemsEmpty = null;
        binding = null;
    }

    @Override
    public void setupViews() {
        // Copies views out of nested include bindings, so binding must already be assigned, as
        // onCreateView does before calling initView.
        viewSwitcher = binding.viewswitcherMenuitemManager;
        reyclerViewMenuItems = binding.layoutMenuItems.reyclerViewMenuItems;
        swipeRefreshMenuItems = binding.layoutMenuItems.swipeRefreshMenuItems;
        checkboxToggleItems = binding.layoutMenuItems.includeFilterOne.checkboxToggleItems;
        searchViewItem = binding.layoutMenuItems.includeFilterOne.searchViewItem;
        chipGroupCategories = binding.layoutMenuItems.includeFilterTwo.chipGroupCategories;
        viewswitcher_menuitem_category = binding.layoutMenuItems.includeFilterTwo.viewswitcherMenuitemCategory;
        constraintLayoutMenuItemsEmpty = binding.layoutMenuItems.layoutNoItems.constraintLayoutMenuItemsEmpty;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment and built by the injected factory; the fetch
        // starts before observers attach, and LiveData hands the latest value to each new
        // observer, so an early result is still delivered.
        foodManagerViewModel = ViewModelProviders.of(this, viewModelFactory).get(MenuItemViewModel.class);
        refreshMenuItems();
        foodManagerViewModel.getMenuItemListLiveData().observe(getViewLifecycleOwner(), menuItems -> updateMenuItems(menuItems));
        foodManagerViewModel.getMenuItemApiResponseLiveData().observe(getViewLifecycleOwner(), stringStringPair -> showUpdateResult(stringStringPair));
        foodManagerViewModel.getMenuCategoriesLiveData().observe(getViewLifecycleOwner(), menuCategories -> updateCategories(menuCategories));
        foodManagerViewModel.getLastUpdatedMenuItemLiveData().observe(getViewLifecycleOwner(), itemStatusUpdate -> onItemStatusUpdated(itemStatusUpdate));
    }

    /**
     * The pair's first value is matched against the current items' ids, and its second value is
     * itself a Pair whose second half appears in the toast; with no match nothing happens, and a
     * cast failure on the raw pair is logged.
     */
    private void onItemStatusUpdated(final Pair itemStatusUpdate) {
        if(itemStatusUpdate == null) {
            return;
        }

        try {
            foodManagerViewModel.getMenuItems().stream()
                .filter(menuItem -> isSameItem(itemStatusUpdate, menuItem))
                .findAny()
                .ifPresent(menuItem -> {
                    showItemStatusUpdated(itemStatusUpdate, menuItem);
                });
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Uses equals on the item's id, so the pair's first value only matches when it has the same
     * type and value.
     */
    public static boolean isSameItem(Pair itemStatusUpdate, MenuItem2 menuItem) {
        return menuItem.getItemId().equals(itemStatusUpdate.first);
    }

    private void showItemStatusUpdated(final Pair itemStatusUpdate, final MenuItem2 menuItem) {
        // For an item named Soup and a second pair of (x, "Unavailable") the toast reads "Soup set
        // to Unavailable"; the list is then refetched so the row shows the new status.
        mFragmentUtil.showToastNow(
            getActivity(),
            true,
            String.format("%s set to %s", menuItem.getItemName(), ((Pair) itemStatusUpdate.second).second));

        refreshMenuItems();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment returns the root view
        // itself.
        this.binding = MenuItemManagerBinding.inflate(inflater, container, false);
        final View rootView = initView(binding);

        try {
            // The empty-state observer is registered on the adapter before the adapter is set, so
            // the empty layout follows every later replaceItems; if any wiring step throws, the
            // error is logged and the partly wired view is still returned.
            mRecyclerViewEmptyObserver =
                mRecyclerViewUtil.createViewHolder(reyclerViewMenuItems, constraintLayoutMenuItemsEmpty);

            reyclerViewMenuItems.setLayoutManager(
                mRecyclerViewUtil.createLayoutManager());

            menuManagerMenuItemAdapter = mRecyclerViewUtil.createRestaurantAdapter(this);
            menuManagerMenuItemAdapter.registerAdapterDataObserver(mRecyclerViewEmptyObserver);
            reyclerViewMenuItems.setAdapter(menuManagerMenuItemAdapter);
            swipeRefreshMenuItems.setOnRefreshListener(() -> refreshMenuItems());
            searchViewItem.setOnQueryTextListener(this);
            // Tapping anywhere on the collapsed search view opens its text field.
            searchViewItem.setOnClickListener(view -> expandSearch(view));

            checkboxToggleItems.setOnCheckedChangeListener((button, isChecked) -> onToggleItemsChecked(button, isChecked));
            chipGroupCategories.setOnCheckedChangeListener((chipGroup, checkedId) -> onCategoryChecked(chipGroup, checkedId));

        } catch (final Exception e) {
            Logger.error(e);
        }

        return rootView;
    }

    private void expandSearch(final View view) {
        searchViewItem.setIconified(false);
    }

    /**
     * Checking the box restores the full list and clears the chips; unchecking changes nothing
     * else, so the current filter stays.
     */
    private void onToggleItemsChecked(final CompoundButton button, final boolean isChecked) {
        try {
            mFragmentUtil.refreshCheckBox(checkboxToggleItems, isChecked);
            if(isChecked) {
                restoreFullMenuItems();
                clearCategorySelection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chip ids equal category ids (set in updateCategories), so checkedId is mapped back to a
     * category; NO_ID, meaning all chips are cleared, restores the full list and re-checks the
     * box.
     */
    private void onCategoryChecked(final ChipGroup chipGroup, final int checkedId) {
        try {
            if(isManualChipSelection) {
                return;
            }

            if(checkedId != View.NO_ID) {
                try {
                    // If categories have not loaded yet, a chip change does nothing.
                    if(foodManagerViewModel.getMenuCategoriesLiveData().getValue() != null) {
                        mFragmentUtil.refreshCheckBox(checkboxToggleItems, false);

                        final Optional<MenuCategory> foundCategory =
                            foodManagerViewModel.getMenuCategoriesLiveData().getValue().stream()
                                .filter(category -> matchesCategoryId(checkedId, category))
                                .findFirst();

                        foundCategory.ifPresent(category -> filterItemsByCategory(foundCategory, category));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                restoreFullMenuItems();
                mFragmentUtil.refreshCheckBox(checkboxToggleItems, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the category's name, not its id, as the filter key, and filters the full LiveData list
     * rather than the adapter's current contents.
     */
    private void filterItemsByCategory(Optional<MenuCategory> findFirst, MenuCategory category) {
        String categoryDescription = findFirst.get().getName();
        List<MenuItem2> fileteredItems = mRecyclerViewUtil.filterByName(foodManagerViewModel.getMenuItemListLiveData().getValue(), categoryDescription);
        menuManagerMenuItemAdapter.replaceItems(fileteredItems);
    }

    public static boolean matchesCategoryId(int checkedId, MenuCategory category) {
        // checkedId is boxed to an Integer, so this matches only when getId returns an Integer of
        // the same value.
        return category.getId().equals(checkedId);
    }

    public final void clearCategorySelection() {
        if(chipGroupCategories != null) {
            chipGroupCategories.clearCheck();
        }
    }

    public final void restoreFullMenuItems() {
        if(foodManagerViewModel.getMenuItemListLiveData().getValue() != null) {
            menuManagerMenuItemAdapter.replaceItems(foodManagerViewModel.getMenuItemListLiveData().getValue());
        }
    }

    @Override
    public void onItemClick(final MenuItem2 menuItem) {
        // Returns early while checkTapLock reports true, so no dialog opens.
        if(checkTapLock()) {
            return;
        }

        // Items whose status string is "3" get the information dialog instead of the status
        // choices.
        if(!menuItem.getStatus().equals("3")) {
            final List<CustomItemModel> entries = buildStatusOptions();

            // Keyed by status id; with every key false and checked item -1, the dialog opens with
            // nothing chosen.
            final SparseBooleanArray statusChecked = new SparseBooleanArray();
            statusChecked.put(1, false);
            statusChecked.put(2, false);
            statusChecked.put(0, false);

            final MaterialAlertDialogBuilder builder = mDialogUtil.createTitleDialog(getActivity(), menuItem.getItemName());

            final MenuItemAdapter adapter = new MenuItemAdapter(
                getContext(), R.layout.list_item_single_choice_left, entries);

            // The callback receives the tapped row index, which onStatusOptionSelected maps to a
            // status id.
            builder.setSingleChoiceItems(adapter, -1, (dialog, which) -> {
                onStatusOptionSelected(statusChecked, entries, adapter, dialog, which);
            });

            builder.setPositiveButton(getString(R.string.dialog_positive_apply), (dialog, which) -> {
                onApplyStatus(menuItem, dialog, which);
            });

            builder.setNegativeButton(getString(R.string.dialog_negative_cancel), (dialog, which) -> dismissCancelDialog(dialog, which));

            alertDialog = builder.create();
            alertDialog.show();
            // getButton returns null before the dialog is shown, so Apply is disabled only after
            // show; it stays disabled until a choice is made.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        } else {
            try {
                new MaterialAlertDialogBuilder(getActivity())
                    .setTitle(getContext().getString(R.string.menuitem_disabled_dialog_title))
                    .setMessage(getContext().getString(R.string.menuitem_disabled_dialog_message))
                    .setNegativeButton("Understood", (dialog, which) -> dismissInfoDialog(dialog, which))
                    .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void dismissInfoDialog(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    public static void dismissCancelDialog(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    /**
     * With no option chosen (-1) nothing is sent; otherwise the change is logged, sent through
     * updateItemStatus, and the dialog is closed.
     */
    private void onApplyStatus(final MenuItem2 menuItem, final DialogInterface dialog, final int which) {
        try {
            if(selectedMenuItemNewStatus != -1) {
                Logger.log(
                    "SKU - %s (%s) status %s",
                    menuItem.getItemName(),
                    menuItem.getItemId(),
                    selectedMenuItemNewStatus);

                updateItemStatus(menuItem, selectedMenuItemNewStatus);
                dialog.dismiss();
            }
        } catch (final Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Maps row index to status id in the order of buildStatusOptions: row 0 to 1, row 1 to 2, row
     * 2 to 0; any other index is ignored.
     */
    private void onStatusOptionSelected(
            final SparseBooleanArray statusChecked,
            final List<CustomItemModel> entries,
            final MenuItemAdapter adapter, final DialogInterface dialog, final int which) {

        switch (which) {
            case 0:
                try {
                    toggleStatusOption(statusChecked, 1);
                    refreshStatusOptions(entries, statusChecked, adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    toggleStatusOption(statusChecked, 2);
                    refreshStatusOptions(entries, statusChecked, adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    toggleStatusOption(statusChecked, 0);
                    refreshStatusOptions(entries, statusChecked, adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment whose adapter was never created in onCreateView.
        if(menuManagerMenuItemAdapter != null) {
            menuManagerMenuItemAdapter.unregisterAdapterDataObserver(mRecyclerViewEmptyObserver);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both cached lists in the view model are cleared whenever the fragment stops.
        foodManagerViewModel.clearMenuCategories();
        foodManagerViewModel.clearMenuItems();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Filters the full list through filterByDescription and unchecks the all-items box; returning
     * false lets SearchView run its default submit action.
     */
    @Override
    public boolean onQueryTextSubmit(final String query) {
        try {
            if(foodManagerViewModel.getMenuItemListLiveData().getValue() != null) {
                mFragmentUtil.refreshCheckBox(checkboxToggleItems, false);

                List<MenuItem2> matchedItems = mRecyclerViewUtil.filterByDescription(
                    foodManagerViewModel.getMenuItemListLiveData().getValue(),
                    query);

                menuManagerMenuItemAdapter.replaceItems(matchedItems);

                // The flag makes the chip listener ignore this clear, which would otherwise
                // restore the full list and undo the search.
                isManualChipSelection = true;
                chipGroupCategories.clearCheck();
                isManualChipSelection = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        try {
            // Only an emptied query restores the full list; typing alone never filters until the
            // query is submitted.
            if(TextUtils.isEmpty(newText)) {
                restoreFullMenuItems();
                mFragmentUtil.refreshCheckBox(checkboxToggleItems, true);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Row order fixes the mapping used by onStatusOptionSelected: ids 1, 2, 0 in rows 0, 1, 2,
     * each with a colour resource for the adapter.
     */
    public final List<CustomItemModel> buildStatusOptions() {
        final List<CustomItemModel> entries = new ArrayList<>();
        entries.add(new CustomItemModel(1, "Available", R.color.colorMerchantSpecialGreen));
        entries.add(new CustomItemModel(2, "Sold Out for Today", R.color.colorMerchantSecondary400));
        entries.add(new CustomItemModel(0, "Unavailable", R.color.colorMerchantSpecialRed));
        return entries;
    }

    /**
     * Copies the checked flags onto the entries, then redraws the list so each row shows its flag.
     */
    public final void refreshStatusOptions(final List<CustomItemModel> entries, final SparseBooleanArray statusChecked, final MenuItemAdapter adapter) {
        syncStatusChecked(entries, statusChecked, new Integer[] { 1, 2, 0 });
        adapter.notifyDataSetChanged();
    }

    /**
     * For each key, finds the entry with that status id; get throws NoSuchElementException if none
     * exists, which the caller's catch absorbs.
     */
    public final void syncStatusChecked(final List<CustomItemModel> entries, final SparseBooleanArray statusChecked, final Integer[] optionKeys) {
        for (final Integer key : optionKeys) {
            Optional<CustomItemModel> foundOption =
                entries.stream()
                    .filter(option -> matchesStatusId(key, option))
                    .findAny();

            foundOption.get().setChecked(statusChecked.get(key));
            entries.set(entries.indexOf(foundOption.get()), foundOption.get());
        }
    }

    public static boolean matchesStatusId(Integer key, CustomItemModel option) {
        return option.getStatusId().equals(key);
    }

    /**
     * Example with nothing chosen: tapping row 1 gives selection 2, which was false, so it becomes
     * true, the pending status becomes 2 and Apply is enabled. Tapping row 1 again flips it back
     * to false, -1 and a disabled button. In every case the other two ids are then cleared, so at
     * most one id is true.
     */
    public final void toggleStatusOption(final SparseBooleanArray statusChecked, int selection) {
        boolean changeSelectionTo = statusChecked.get(selection);

        if(!changeSelectionTo) {
            selectedMenuItemNewStatus = selection;
            statusChecked.put(selection, true);
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        } else {
            selectedMenuItemNewStatus = -1;
            statusChecked.put(selection, false);
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        }

        switch (selection) {
            case 1:
                clearStatusOptions(statusChecked, new Integer[] { 0, 2 });
                break;
            case 2:
                clearStatusOptions(statusChecked, new Integer[] { 0, 1 });
                break;
            case 0:
                clearStatusOptions(statusChecked, new Integer[]{ 1, 2 });
                break;
        }
    }

    public final void clearStatusOptions(SparseBooleanArray statusChecked, Integer[] integers) {
        for(Integer key: integers) {
            statusChecked.put(key, false);
        }
    }

    /**
     * The sheet is shown before the request and hidden in showUpdateResult when the view model
     * posts a result.
     */
    public final void updateItemStatus(final MenuItem2 menuItem, final Integer status) {
        showUpdatingSheet();
        foodManagerViewModel.updateMenuItemStatus(menuItem, status);
    }

    public final void showUpdatingSheet() {
        final Bundle args = new Bundle();
        // The sheet receives its text under the key DisplayText.
        args.putString("DisplayText", "Updating");
        mBottomSheetUtil.showWithArguments(getBaseActivity().getSupportFragmentManager(), args);
    }

    public final void hideBottomSheet() {
        mBottomSheetUtil.dismissIfShown(getBaseActivity().getSupportFragmentManager());
    }

    /**
     * Any non-null result hides the sheet; a toast appears only when first is non-null and not 1,
     * so (0, msg) shows msg while (1, msg) and (null, msg) stay silent.
     */
    private void showUpdateResult(final Pair<Integer, String> updateResult) {
        if(updateResult == null) {
            return;
        }

        try {
            hideBottomSheet();

            Integer count = updateResult.first;

            if(count != null && count != 1) {
                mFragmentUtil.showShortToast(getActivity(), true, updateResult.second);
            }

        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    private void updateCategories(final List<MenuCategory> menuCategories) {
        if(menuCategories == null) {
            return;
        }

        try {
            // Switches the category area to its second child on the first load only.
            if(viewswitcher_menuitem_category.getDisplayedChild() == 0) {
                viewswitcher_menuitem_category.showNext();
            }

            // Chips are rebuilt from scratch on each call, each given its category's id so
            // onCategoryChecked and the scroll listener can map back.
            chipGroupCategories.removeAllViews();

            for(MenuCategory category: menuCategories) {
                final Chip chip = new Chip(chipGroupCategories.getContext());
                chip.setChipBackgroundColor(AppCompatResources.getColorStateList(chip.getContext(), R.color.menumanager_category_chip_bg));

                // setTextAppearance(int) needs API 23; if applying the style throws, the chip
                // keeps its default text style.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        chip.setTextAppearance(R.style.textAppearanceMenuManagerCategoryChip);
                    } catch (final Throwable e) {
                    }
                }

                chip.setText(category.getName());
                chip.setChipStrokeWidth(2);
                chip.setCheckable(true);
                chip.setCheckedIconVisible(false);
                chip.setClickable(true);
                chip.setId(category.getId());
                chipGroupCategories.addView(chip);
            }

            // Checks the chip of the category whose items are at the top of the list
            reyclerViewMenuItems.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    try {
                        // Assumes a LinearLayoutManager; an empty list or any lookup failure is
                        // caught and logged.
                        final int firstVisibleItemPosition = ((LinearLayoutManager) reyclerViewMenuItems.getLayoutManager())
                            .findFirstVisibleItemPosition();

                        menuCategories.stream()
                            .filter(category -> matchesCategoryAt(firstVisibleItemPosition, category))
                            .findAny()
                            .ifPresent(categoryForItemAt -> {
                                // The flag keeps this code-driven check from filtering the list
                                // down to that category.
                                isManualChipSelection = true;
                                chipGroupCategories.check(categoryForItemAt.getId());
                                isManualChipSelection = false;
                            });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                private boolean matchesCategoryAt(final int firstVisibleItemPosition, final MenuCategory category) {
                    // Matches by name: the category whose name equals the category name of the
                    // first visible item.
                    return category
                        .getName()
                        .equals(menuManagerMenuItemAdapter.getItem(firstVisibleItemPosition).getCategoryName());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateMenuItems(final List<MenuItem2> menuItems) {
        if(menuItems == null) {
            return;
        }

        try {
            // The first non-null list switches from the first child to the list view.
            if(viewSwitcher.getDisplayedChild() == 0) {
                viewSwitcher.showNext();
            }

            menuManagerMenuItemAdapter.replaceItems(menuItems);

            // Categories are fetched and filters reset only for a non-empty list; the refresh
            // spinner stops either way unless an earlier step throws.
            if(menuItems.size() != 0) {
                foodManagerViewModel.fetchMenuCategories();
                resetFilters();
            }

            swipeRefreshMenuItems.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns to the unfiltered state: all-items box checked and no chip selected.
     */
    public final void resetFilters() {
        mFragmentUtil.refreshCheckBox(checkboxToggleItems, true);
        clearCategorySelection();
    }

    public final void refreshMenuItems() {
        // Results arrive through the item-list observer, which calls updateMenuItems.
        foodManagerViewModel.fetchMenuItems();
    }


}
