package com.melrara.merchant.feature.merchant_my_finance.my_finance_filter_summary.ui;

import app.adapter.ItemClickListener;

import app.analytics.EventTracker;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import ui.BaseMerchantFragment;

import com.google.android.material.snackbar.Snackbar;
import com.melrara.merchant.data.model.my_finance.FinanceFilterDisplay;
import com.melrara.merchant.live.R;

import app.databinding.DashboardFinanceSummaryBinding;
import app.databinding.MyFinanceFilterSummaryBinding;

import app.dialog.DialogUtil;

import export.ExportDialogOnPositiveClickListener;
import export.ExportReportSingleChoiceItemClickListener;
import recycler.RecyclerViewEmptyObserver;

import app.format.DateUtil;

import log.Logger;

import finance.model.FinanceTransactionItem;

import androidx.paging.PagedList;

import permission.StoragePermissionService;

import app.orders.factory.OrderViewFactory;

import merchant.finance.FinanceReportViewModel;

import storage.ExternalStorage;

import app.finance.viewmodel.FinanceListViewModel;

import app.transactions.ui.TransactionListAdapter;

import finance.export.FinanceExportView;

import app.viewmodel.ViewModelFactory;

public class MyFinanceFilterSummaryFragment extends BaseMerchantFragment implements ItemClickListener<FinanceTransactionItem> {

    /**
     * Helpers that this class reads but never assigns; they must be set before onCreateView and
     * onActivityCreated use them.
     */
    public StoragePermissionService mAndroidPermission;
    public DialogUtil mDialogUtil;
    public FinanceExportView mFragmentUtil;
    public OrderViewFactory mRecyclerViewUtil;
    public ExternalStorage mStorageUtilImpl;

    /**
     * Child 1 holds the content. onCreateView switches to it, and the export menu item shows a
     * toast instead of exporting while child 0 is showing.
     */
    public ViewSwitcher viewswitcherBottomfragmentMyFinance;

    public RecyclerView reyclerViewTransactionItems;
    public View layout_finance_empty;

    public ViewSwitcher viewswitcherFinanceTransaction;

    public TextView textViewStartDateLabel1;
    public TextView textViewStartDateLabel2;
    public TextView textViewEndDateLabel1;
    public TextView textViewEndDateLabel3;
    public EventTracker analyticsRepo;
    private FinanceListViewModel myFinanceFilterSummaryViewModel;
    private TransactionListAdapter myFinanceTransactionsAdapter;
    private RecyclerViewEmptyObserver mRecyclerViewEmptyObserver;
    private NavController navController;
    /**
     * Read from the arguments in onCreate and passed unchanged to both the list load and the
     * report request; each stays empty if its key is absent.
     */
    private String startDate = "";
    private String endDate = "";
    private FinanceFilterDisplay financeFilterDisplay;

    public ViewModelFactory viewModelFactory;
    private FinanceReportViewModel myFinanceExportViewModel;
    private ExportReportSingleChoiceItemClickListener exportReportSingleChoiceItemClickListener;
    private ExportDialogOnPositiveClickListener exportDialogOnPositiveClickListener;
    private MyFinanceFilterSummaryBinding binding;

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Moves the transaction switcher from child 0 to child 1 when the first list arrives, then
     * hands the list to the paged adapter. A null list leaves both untouched, and exceptions are
     * only printed.
     */
    private void showTransactions(PagedList<FinanceTransactionItem> financeFilterSumCard) {
        try {
            if (financeFilterSumCard != null) {

                if (viewswitcherFinanceTransaction.getDisplayedChild() == 0) {
                    viewswitcherFinanceTransaction.showNext();
                }
                myFinanceTransactionsAdapter.submitList(financeFilterSumCard);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends granted-permission results from the view model back through onRequestPermissionsResult
     * with code 40_000 and the required permission names, so they follow the same path as a system
     * result.
     */
    private void onStoragePermissionResult(int[] permissions) {
        onRequestPermissionsResult(40_000, mAndroidPermission.getRequiredPermissions(), permissions);
    }

    /**
     * Uses the same 40_000 code that onRequestPermissionsResult checks. If the two differ, the
     * result is never forwarded to the view model.
     */
    private void requestStoragePermissions(String[] permissions) {
        requestPermissions(permissions, 40_000);
    }

    /**
     * The event carries the index picked in the dialog, and the export type at that position
     * supplies the stored option id. For example, index 1 picks the second entry of
     * getExportTypes.
     */
    private void onExportOptionSelected(Integer integer) {
        if (integer != null) {
            Logger.debug("ExportReportSingleChoiceItemClickListener LiveData %s", integer);
            myFinanceExportViewModel.setSelectedExportOption(mFragmentUtil.getExportTypes().get(integer).getId());
        }
    }

    /**
     * The report is requested only when an option has already been picked, so confirming with no
     * choice sends nothing.
     */
    private void onExportConfirmed(Integer integer) {
        if (integer != null) {

            Logger.debug("getEventOnDialogPositiveClickListener LiveData %s", integer);

            try {
                if (myFinanceExportViewModel.getSelectedExportOption() != null) {

                    Logger.debug("myFinanceExportViewModel.getSelectedExportOption() %s", myFinanceExportViewModel.getSelectedExportOption());
                    myFinanceExportViewModel.requestFinanceReport(startDate, endDate, myFinanceExportViewModel.getSelectedExportOption());
                }
            } catch (Exception e) {
                Logger.warn(e);
            }
        }
    }

    /**
     * True opens the export dialog, false shows a toast, and null is ignored.
     */
    private void onExportPermissionChecked(Boolean expFin) {
        if (expFin != null) {

            if (expFin) {

                showExportDialog();

            } else {
                mFragmentUtil.showShortToast(getContext(), true, "Permissions required for export report not granted!");
            }
        }
    }

    /**
     * A value of 1 means the request was accepted and -1 means a token failure. Any other value
     * shows a generic error, and null shows nothing.
     */
    private void showExportStatus(Integer reportRequestSuccess) {
        if (reportRequestSuccess != null) {

            if (reportRequestSuccess == 1) {

                Snackbar.make(getActivity().findViewById(android.R.id.content),
                        "Your report will begin downloading shortly.", Snackbar.LENGTH_LONG).show();
            } else if (reportRequestSuccess == -1) {

                Snackbar.make(getActivity().findViewById(android.R.id.content),
                        "Report generate request failed due to a token issue. Please try again later.", Snackbar.LENGTH_LONG).show();

            } else {

                Snackbar.make(getActivity().findViewById(android.R.id.content),
                        "Oops! something went wrong, please try again.", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Drops the view references but keeps the adapter and the empty observer, so onDestroy can
     * still unregister them.
     */
    @Override
    public void releaseResources() {
        viewswitcherBottomfragmentMyFinance = null;
        reyclerViewTransactionItems = null;
        layout_finance_empty = null;
        viewswitcherFinanceTransaction = null;
        textViewStartDateLabel1 = null;
        textViewStartDateLabel2 = null;
        textViewEndDateLabel1 = null;
        textViewEndDateLabel3 = null;
        binding = null;
    }

    /**
     * The dialog reports the picked option and the confirmation through the two listener objects,
     * whose events are observed in onActivityCreated.
     */
    public final void showExportDialog() {

        mDialogUtil.createExportDialog(getActivity(),
                exportReportSingleChoiceItemClickListener,
                exportDialogOnPositiveClickListener,
                mFragmentUtil.getExportTypes())
                .setNegativeButton(getString(R.string.dialog_negative_cancel), (dialog, which) -> dismissDialog(dialog, which))
                .create().show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Both view models are scoped to this fragment and built by the same factory.
        myFinanceFilterSummaryViewModel = ViewModelProviders.of(this, viewModelFactory).get(FinanceListViewModel.class);
        myFinanceExportViewModel = ViewModelProviders.of(this, viewModelFactory).get(FinanceReportViewModel.class);

        // An exception at any step skips every subscription after it. These steps need the helpers
        // and both dialog listeners to be set, and the listeners exist only when onCreate found
        // arguments.
        try {
            mFragmentUtil.loadExportTypes();
            // onCreate runs before this method, so the pair already holds the argument strings, or
            // empty strings if none were given.
            myFinanceFilterSummaryViewModel.loadFinanceList(Pair.create(startDate, endDate));
            myFinanceFilterSummaryViewModel.getFinanceList().observe(getViewLifecycleOwner(), merchantSummary -> showTransactions(merchantSummary));
            myFinanceExportViewModel.getGrantedPermissions().observe(getViewLifecycleOwner(), permissions -> onStoragePermissionResult(permissions));
            myFinanceExportViewModel.getPermissionsStringArray().observe(getViewLifecycleOwner(), permissions -> requestStoragePermissions(permissions));
            exportReportSingleChoiceItemClickListener.getEvent().observe(getViewLifecycleOwner(), integer -> onExportOptionSelected(integer));
            exportDialogOnPositiveClickListener.getEvent().observe(getViewLifecycleOwner(), integer -> onExportConfirmed(integer));
            myFinanceExportViewModel.getAreRequiredPermissionsGranted().observe(getViewLifecycleOwner(), expFin -> onExportPermissionChecked(expFin));

            myFinanceExportViewModel.getReportRequestSuccess().observe(getViewLifecycleOwner(), reportRequestSuccess -> showExportStatus(reportRequestSuccess));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The dialog listeners are created only inside this branch, so the fragment expects to
            // be opened with arguments.
            if (getArguments() != null) {

                if (getArguments().containsKey("startDate")) {
                    startDate = getArguments().getString("startDate");
                }

                if (getArguments().containsKey("endDate")) {
                    endDate = getArguments().getString("endDate");
                }

                Logger.debug(startDate);
                Logger.debug(endDate);

                // These display dates are used only to fill the summary card in onCreateView.
                if (getArguments().containsKey("dateDisplays")) {
                    financeFilterDisplay = getArguments().getParcelable("dateDisplays");
                }

                exportReportSingleChoiceItemClickListener = new ExportReportSingleChoiceItemClickListener();
                exportDialogOnPositiveClickListener = new ExportDialogOnPositiveClickListener();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.my_finance_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = MyFinanceFilterSummaryBinding.inflate(inflater, container, false);
        View view = initView(binding);
        setHasOptionsMenu(true);

        reyclerViewTransactionItems.setLayoutManager(mRecyclerViewUtil.createLayoutManager());

        myFinanceTransactionsAdapter = mRecyclerViewUtil.createMerchantPresenter(this);

        // The observer is registered on the adapter below and unregistered in onDestroy.
        mRecyclerViewEmptyObserver = mRecyclerViewUtil.createViewHolder(reyclerViewTransactionItems, layout_finance_empty);

        myFinanceTransactionsAdapter.registerAdapterDataObserver(mRecyclerViewEmptyObserver);
        reyclerViewTransactionItems.setAdapter(myFinanceTransactionsAdapter);


        // With no display dates, the card keeps its layout text. This screen uses the full month
        // name "MMMM ,yy", while the filter screen uses the short form "MMM ,yy".
        if (financeFilterDisplay != null) {

            textViewStartDateLabel1.setText(DateUtil.getInstance().formatDateWithPattern(financeFilterDisplay.getStartDate(), "MMMM ,yy"));

            textViewEndDateLabel1.setText(DateUtil.getInstance().formatDateWithPattern(financeFilterDisplay.getEndDate(), "MMMM ,yy"));

            textViewStartDateLabel2.setText(DateUtil.getInstance().formatDateWithPattern(financeFilterDisplay.getStartDate(), "dd"));

            textViewEndDateLabel3.setText(DateUtil.getInstance().formatDateWithPattern(financeFilterDisplay.getEndDate(), "dd"));

        }

        // ViewSwitcher.showNext wraps from the last child back to the first, so the guard switches
        // only from child 0 and never flips back past the content.
        if (viewswitcherBottomfragmentMyFinance.getDisplayedChild() == 0) {
            viewswitcherBottomfragmentMyFinance.showNext();
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The adapter is still null if onCreateView never ran.
        if (myFinanceTransactionsAdapter != null) {
            myFinanceTransactionsAdapter.unregisterAdapterDataObserver(mRecyclerViewEmptyObserver);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The checks run in order: content shown (child 1), at least one item, storage mounted. On
        // API level 29 (Q) and above, the dialog opens at once. Below that, the view model is
        // asked to check the storage permissions first, and the dialog opens from
        // onExportPermissionChecked.
        if (item.getItemId() == R.id.action_merchant_export_report) {

            try {

                if (viewswitcherBottomfragmentMyFinance.getDisplayedChild() == 1) {

                    if (myFinanceTransactionsAdapter.getItemCount() != 0) {

                        if (mStorageUtilImpl.isExternalStorageMounted()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                showExportDialog();
                            } else {
                                myFinanceExportViewModel.requestAndCheckPermissions("STORAGE");
                            }
                        } else {
                            mFragmentUtil.showShortToast(getContext(), true, "Export Not Available. Not writable to external storage.");
                        }
                    } else {
                        mFragmentUtil.showShortToast(getContext(), true, "Export Not Available. No items to export.");
                    }
                } else {
                    mFragmentUtil.showShortToast(getContext(), true, "Export Not Available");
                }


            } catch (Exception e) {
                Logger.warn(e);
            }

            // Logs the analytics event on every tap of the export item, whatever the outcome, and
            // ignores any failure.
            try {
                analyticsRepo.logEvent("exp_fin_rep_filtered");
            } catch (Exception ignored) {
            }

        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // This screen keeps only the export item: it sets that item's title and hides the filter
        // and transfer items.
        menu.findItem(R.id.action_merchant_export_report).setTitle(R.string.export_report);
        menu.findItem(R.id.action_filter_date_range).setVisible(false);
        menu.findItem(R.id.action_merchant_transfer).setVisible(false);

    }

    /**
     * Taps on a transaction do nothing on this screen.
     */
    @Override
    public void onItemClick(FinanceTransactionItem item) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // REQUEST_CODE_ASK_PERMISSIONS

        if (requestCode == 40_000) {
            Logger.debug("IN REQUEST_CODE_ASK_PERMISSIONS");
            // Only results for code 40_000 reach the export view model, carrying both the
            // permission names and the grant results.
            myFinanceExportViewModel.onRequestPermissionsResult(permissions, grantResults);
        }
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // As on the filter screen, this fragment must be hosted as a child of a fragment that has
        // a view.
        navController = Navigation.findNavController(getParentFragment().getView());

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event


                Logger.debug("handleOnBackPressed ");

                navController.navigateUp();

            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback); // This binds custom function to Back button press within the Activity

    }

    @Override
    public void setupViews() {

        viewswitcherBottomfragmentMyFinance = binding.viewswitcherBottomfragmentMyFinance;

        // The list and its empty layout are nested two bindings deep inside the dashboard layout.
        reyclerViewTransactionItems = binding.financeFilterSumDashboard.financeTransactions.reyclerViewTransactionItems;
        layout_finance_empty = binding.financeFilterSumDashboard.financeTransactions.financeEmpty.layoutFinanceEmpty;

        viewswitcherFinanceTransaction = binding.financeFilterSumDashboard.viewswitcherFinanceTransaction;

        DashboardFinanceSummaryBinding financeFilterSumCard = binding.financeFilterSumDashboard.financeFilterSumCard;

        textViewStartDateLabel1 = financeFilterSumCard.textViewStartDateLabel1;
        textViewStartDateLabel2 = financeFilterSumCard.textViewStartDateLabel2;
        textViewEndDateLabel1 = financeFilterSumCard.textViewEndDateLabel1;
        textViewEndDateLabel3 = financeFilterSumCard.textViewEndDateLabel3;

    }
}
