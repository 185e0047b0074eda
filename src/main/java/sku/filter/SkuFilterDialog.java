/*
 * Shows a bottom sheet where the user edits the SKU list filters held by the list's view model:
 * status, whether the item can be sold on its own, and priced versus custom. showSkuFilter stores
 * the current parameter values before showing. Each chip change writes into the view model's
 * parameters at once, so Close writes the stored values back, Clear sets all three filters to
 * null, and Apply keeps the edits. Only Clear and Apply call notifyFiltersUpdated, and both do so
 * after dismiss. initViews needs the binding that onCreateView inflates, and it builds every chip
 * from the current parameters.
 */
package sku.filter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.melrara.merchant.live.R;

import app.databinding.SkuFiltersBottomSheetBinding;

import app.skus.SkuListViewModel;

import androidx.appcompat.content.res.AppCompatResources;

import ui.BaseBottomSheetFragment;

public class SkuFilterDialog extends BaseBottomSheetFragment {

    /**
     * Set by showSkuFilter, or taken from the parent fragment in onCreateView when still null;
     * cleared in onDestroy.
     */
    private SkuListViewModel viewModel;
    private SkuFiltersBottomSheetBinding binding;
    private ChipGroup statusChips;
    private ChipGroup indSellChips;
    private ChipGroup customStateChips;
    /**
     * Values read in showSkuFilter before any edit and written back by onCancelClick; a null
     * Boolean means no chip was selected in that group.
     */
    private SparseBooleanArray oldSkuStatuses;
    private Boolean oldIndSellable;
    private Boolean oldIsCustom;

    /**
     * Runs from the show listener so the sheet opens fully expanded rather than at its peek
     * height; it finds the Material sheet container by the id design_bottom_sheet inside the
     * dialog.
     */
    public static void expandBottomSheet(Dialog dialog, DialogInterface dialogInterface) {

        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Undoes the live edits by writing back the values stored in showSkuFilter; unlike Clear and
     * Apply it does not call notifyFiltersUpdated, so the list is not told to refresh.
     */
    public final void onCancelClick(View v) {

        viewModel.getParams().setCustom(oldIsCustom);
        viewModel.getParams().setIndSellable(oldIndSellable);
        viewModel.getParams().setStatuses(oldSkuStatuses);
        this.dismiss();
    }

    /**
     * addIndSellChips gives Yes the id 1 and No the id 0, so a checked id of 1 gives true, 0 gives
     * false, and -1 gives null.
     */
    private void onIndSellChecked(ChipGroup chipGroup, int chipsCheckedId) {

        // -1 means no chip is selected
        Boolean sellable = chipsCheckedId == -1 ? null : chipsCheckedId == 1;
        viewModel.getParams().setIndSellable(sellable);
    }

    /**
     * The status codes follow the order in addStatusChips: 1 is available, 2 is sold out, 0 is
     * unavailable.
     */
    private void onAvailableChecked(CompoundButton button, boolean b) {

        viewModel.getParams().setStatus(1, b);
    }

    private void onSoldOutChecked(CompoundButton button, boolean b) {

        viewModel.getParams().setStatus(2, b);
    }

    private void onUnavailableChecked(CompoundButton button, boolean b) {

        viewModel.getParams().setStatus(0, b);
    }

    /**
     * Priced has the id 0 and Custom the id 1, so checking Priced stores false, Custom stores
     * true, and unchecking both stores null.
     */
    private void onCustomStateChecked(ChipGroup chipGroup, int chipsCheckedId) {

        // -1 means no chip is selected
        Boolean custom = chipsCheckedId == -1 ? null : chipsCheckedId == 1;

        viewModel.getParams().setCustom(custom);
    }

    /**
     * setCancelable(false) stops Back and outside taps from closing the sheet, so it only closes
     * through Close, Clear or Apply. The old values are read before show so they come before any
     * chip edit.
     */
    public static void showSkuFilter(FragmentManager fragmentManager, SkuListViewModel viewModel) {

        SkuFilterDialog dialog = new SkuFilterDialog();
        dialog.setCancelable(false);
        dialog.viewModel = viewModel;
        dialog.oldSkuStatuses = viewModel.getParams().getSkuStatus();
        dialog.oldIsCustom = viewModel.getParams().isCustom();
        dialog.oldIndSellable = viewModel.getParams().isIndividuallySellable();
        dialog.show(fragmentManager, fragmentTag(SkuFilterDialog.class));
    }

    public final void onClearClick(View view) {

        // onDestroy nulls the field, so the reference is held in a local before dismiss, and
        // notifyFiltersUpdated still reaches the view model.
        SkuListViewModel viewModel = this.viewModel;
        viewModel.getParams().setCustom(null);
        viewModel.getParams().setIndSellable(null);
        viewModel.getParams().setStatuses(null);
        dismiss();
        viewModel.notifyFiltersUpdated();
    }

    public final void onApplyClick(View view) {

        // The chip handlers have already written every edit into the parameters, so applying only
        // needs to close the sheet and notify the list.
        SkuListViewModel viewModel = this.viewModel;
        dismiss();
        viewModel.notifyFiltersUpdated();
    }

    @SuppressLint("ResourceType")
    public final void addCustomStateChips() {

        // With custom false only Priced starts checked, with true only Custom, and with null
        // neither.
        Boolean custom = this.viewModel.getParams().isCustom();

        Chip chip = new Chip(customStateChips.getContext());
        chip.setChipBackgroundColor(AppCompatResources.getColorStateList(chip.getContext(), R.color.menumanager_category_chip_bg));
        // TextView.setTextAppearance(int) exists only from API 23, hence the version check; if it
        // throws, the chip keeps its default text style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            try {
                chip.setTextAppearance(R.style.textAppearanceMenuManagerCategoryChip);
            } catch (Throwable e) {}
        }
        chip.setText("Priced");
        chip.setChipStrokeWidth(2);
        chip.setCheckable(true);
        chip.setCheckedIconVisible(false);
        chip.setClickable(true);
        // This id is what onCustomStateChecked receives, so it must stay 0 for Priced and 1 for
        // Custom.
        chip.setId(0);
        if(custom != null) {
            chip.setChecked(!custom);
        }
        customStateChips.addView(chip);

        chip = new Chip(customStateChips.getContext());
        chip.setChipBackgroundColor(AppCompatResources.getColorStateList(chip.getContext(), R.color.menumanager_category_chip_bg));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            try {
                chip.setTextAppearance(R.style.textAppearanceMenuManagerCategoryChip);
            } catch (Throwable e) {}
        }
        chip.setText("Custom");
        chip.setChipStrokeWidth(2);
        chip.setCheckable(true);
        chip.setCheckedIconVisible(false);
        chip.setClickable(true);
        chip.setId(1);
        if(custom != null) {
            chip.setChecked(custom);
        }
        customStateChips.addView(chip);

        // The group listener is attached only after the initial setChecked calls, so building the
        // chips does not write back into the parameters.
        this.customStateChips.setOnCheckedChangeListener(this::onCustomStateChecked);
    }

    @SuppressLint("ResourceType")
    public final void addIndSellChips() {

        Boolean indSellable = viewModel.getParams().isIndividuallySellable();

        Chip chip = new Chip(indSellChips.getContext());
        chip.setChipBackgroundColor(AppCompatResources.getColorStateList(chip.getContext(), R.color.menumanager_category_chip_bg));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            try {
                chip.setTextAppearance(R.style.textAppearanceMenuManagerCategoryChip);
            } catch (Throwable e) {}
        }
        chip.setText("Yes");
        chip.setChipStrokeWidth(2);
        chip.setCheckable(true);
        chip.setCheckedIconVisible(false);
        chip.setClickable(true);
        chip.setId(1);
        if(indSellable != null) {
            chip.setChecked(indSellable);
        }
        indSellChips.addView(chip);

        chip = new Chip(indSellChips.getContext());
        chip.setChipBackgroundColor(AppCompatResources.getColorStateList(chip.getContext(), R.color.menumanager_category_chip_bg));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            try {
                chip.setTextAppearance(R.style.textAppearanceMenuManagerCategoryChip);
            } catch (Throwable e) {}
        }
        chip.setText("No");
        chip.setChipStrokeWidth(2);
        chip.setCheckable(true);
        chip.setCheckedIconVisible(false);
        chip.setClickable(true);
        chip.setId(0);
        if(indSellable != null) {
            chip.setChecked(!indSellable);
        }
        indSellChips.addView(chip);


        // As with the custom group, the listener comes last so the preselected chip does not fire
        // onIndSellChecked.
        this.indSellChips.setOnCheckedChangeListener(this::onIndSellChecked);
    }

    /**
     * Status chips are not in a single-choice mapping; each chip has its own listener, so several
     * statuses can be selected at once. Every chip gets its checked state from getStatus before
     * its listener is set, so that setChecked does not call back.
     */
    public final void addStatusChips() {

        Chip chip = new Chip(statusChips.getContext());
        chip.setChipBackgroundColor(AppCompatResources.getColorStateList(chip.getContext(), R.color.menumanager_category_chip_bg));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                chip.setTextAppearance(R.style.textAppearanceMenuManagerCategoryChip);
            } catch (Throwable e) {}
        }
        chip.setText(getText(R.string.menuitem_available));
        chip.setChipStrokeWidth(2);
        chip.setCheckable(true);
        chip.setCheckedIconVisible(false);
        chip.setClickable(true);
        chip.setChecked(viewModel.getParams().getStatus(1));
        // The green, grey and red icons match available, sold out and unavailable, in the same
        // order as the status codes 1, 2 and 0.
        chip.setChipIcon(getResources().getDrawable(R.drawable.drawable_sku_status_green));
        chip.setOnCheckedChangeListener(this::onAvailableChecked);
        statusChips.addView(chip);

        chip = new Chip(statusChips.getContext());
        chip.setChipBackgroundColor(AppCompatResources.getColorStateList(chip.getContext(), R.color.menumanager_category_chip_bg));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                chip.setTextAppearance(R.style.textAppearanceMenuManagerCategoryChip);
            } catch (Throwable e) {}
        }
        chip.setText(getText(R.string.menuitem_soldout));
        chip.setChipStrokeWidth(2);
        chip.setCheckable(true);
        chip.setCheckedIconVisible(false);
        chip.setClickable(true);
        chip.setChecked(viewModel.getParams().getStatus(2));
        chip.setChipIcon(getResources().getDrawable(R.drawable.drawable_sku_status_grey));
        chip.setOnCheckedChangeListener(this::onSoldOutChecked);
        statusChips.addView(chip);

        chip = new Chip(statusChips.getContext());
        chip.setChipBackgroundColor(AppCompatResources.getColorStateList(chip.getContext(), R.color.menumanager_category_chip_bg));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                chip.setTextAppearance(R.style.textAppearanceMenuManagerCategoryChip);
            } catch (Throwable e) {}
        }
        chip.setText(getText(R.string.menuitem_unavailable));
        chip.setChipStrokeWidth(2);
        chip.setCheckable(true);
        chip.setCheckedIconVisible(false);
        chip.setClickable(true);
        chip.setChecked(viewModel.getParams().getStatus(0));
        chip.setChipIcon(getResources().getDrawable(R.drawable.drawable_sku_status_red));
        chip.setOnCheckedChangeListener(this::onUnavailableChecked);
        statusChips.addView(chip);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sheet can only be expanded once it is shown, so expansion is put in the show
        // listener rather than done here.
        dialog.setOnShowListener(dialogInterface -> expandBottomSheet(dialog, dialogInterface));

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = SkuFiltersBottomSheetBinding.inflate(inflater, container, false);
        // Recreated by the system, the sheet takes the view model of the list it belongs to.
        if (viewModel == null) viewModel = ViewModelProviders.of(requireParentFragment()).get(SkuListViewModel.class);
        return inflateView(binding);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        viewModel = null;
    }

    @Override
    public void initViews() {

        SkuFiltersBottomSheetBinding binding = this.binding;

        this.statusChips = binding.skuFiltersStatusChips;
        this.indSellChips = binding.skuFiltersIndSellChips;
        this.customStateChips = binding.skuFiltersCustomChips;

        binding.skuFilterCloseBtn.setOnClickListener(this::onCancelClick);
        this.binding.skuFiltersApply.setOnClickListener(this::onApplyClick);
        this.binding.skuFilterClear.setOnClickListener(this::onClearClick);

        addStatusChips();
        addIndSellChips();
        addCustomStateChips();
    }

    @Override
    public void releaseViews() {

        // Only the binding is dropped here; the chip group fields still point to the old views
        // until initViews runs again.
        this.binding = null;
    }
}
