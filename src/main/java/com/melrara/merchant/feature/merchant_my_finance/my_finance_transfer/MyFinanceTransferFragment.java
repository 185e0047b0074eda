/*
 * Lets the merchant move wallet money to a bank account: it shows the balance passed in the
 * arguments, loads the bank details through the view model, and formats the typed amount while
 * storing it unformatted. The amount LiveData drives the transfer button. A click validates the
 * amount, disables the button and opens a confirmation dialog whose positive answer submits the
 * transfer. The success and error observers either navigate back with an IsTransfer flag or
 * re-enable the button. Back press also navigates with that flag after resetting the amount.
 */
package com.melrara.merchant.feature.merchant_my_finance.my_finance_transfer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.melrara.merchant.data.model.my_finance.MerchantBankInfoApiResponse;
import com.melrara.merchant.data.model.my_finance.MerchantTransferApiResponse;
import com.melrara.merchant.live.R;

import javax.inject.Inject;

import transfer.TransferViewModel;
import app.dialog.DialogUtil;
import finance.export.FinanceExportView;
import app.format.MoneyFormatter;
import log.Logger;
import app.databinding.FinanceTransferBinding;
import ui.BaseMerchantFragment;
import app.viewmodel.ViewModelFactory;

public class MyFinanceTransferFragment extends BaseMerchantFragment implements DialogInterface.OnClickListener {

    @Inject
    public ViewModelFactory viewModelFactory;

    @Inject
    public DialogUtil mDialogUtil;
    @Inject
    public FinanceExportView mFragmentUtil;

    public TextInputEditText editTextTransferAmount;

    public ViewSwitcher viewSwitcherBankInfo;
    public ViewSwitcher viewswitcherMyFinancetransferParent;

    private TransferViewModel myFinanceTransferViewModel;

    public MaterialButton btnTransfer;
    public TextView textViewDailyEarnings;
    public TextView textViewDailyEarningsTitle;
    public TextView textViewWalletBalance;
    public TextView bankName;
    public TextView bankAccName;
    public TextView bankAccNo;

    private NavController navController;
    private FinanceTransferBinding binding;

    /**
     * Stays 0 when the arguments carry no balance, so the summary card then formats zero.
     */
    private Double walletBalance = 0d;

    /**
     * Sent as IsTransfer on every navigation back; only onTransferResult changes it, so a back
     * press before any result sends false.
     */
    private Boolean isTransferSuccess = false;


    public MyFinanceTransferFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("WalletBalance")) {
            walletBalance = getArguments().getDouble("WalletBalance");
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is assigned before anything else because setupViews reads every view from
        // it.
        binding = FinanceTransferBinding.inflate(inflater, container, false);
        View view = initView(binding);

        // The shared summary card is reduced to the wallet balance on this screen.
        textViewDailyEarnings.setVisibility(View.GONE);
        textViewDailyEarningsTitle.setVisibility(View.GONE);
        textViewWalletBalance.setText(MoneyFormatter.getInstanceWithContext(textViewWalletBalance.getContext()).formatAmountSpannable(walletBalance));

        return view;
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
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Navigation uses the parent fragment's view, so this fragment must be hosted as a child
        // fragment with its parent's view already created.
        navController = Navigation.findNavController(getParentFragment().getView());
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Logger.print("handleOnBackPressed ");
                // Back resets the amount to "0" and navigates to the finance screen instead of
                // simply popping, so the caller always receives the IsTransfer result.
                setAmount("0");
                navigateWithTransferResult();

            }
        };
        // Registered against the view lifecycle, so the callback is removed when this view is
        // destroyed and is not stacked on re-creation.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {

            // The view model is scoped to this fragment, and fetchBankInfo only starts the load;
            // its result arrives through the account observer below.
            myFinanceTransferViewModel = ViewModelProviders.of(this, viewModelFactory).get(TransferViewModel.class);
            myFinanceTransferViewModel.fetchBankInfo();

            myFinanceTransferViewModel.getTransferAmount().observe(getViewLifecycleOwner(), this::onAmountChanged);
            myFinanceTransferViewModel.getMerchantAccountLiveData().observe(getViewLifecycleOwner(), this::showBankInfo);
            myFinanceTransferViewModel.getTransferSummaryLiveData().observe(getViewLifecycleOwner(), MyFinanceTransferFragment::handleTransferResponse);
            myFinanceTransferViewModel.getTransferSuccessEvent().observe(getViewLifecycleOwner(), this::onTransferResult);
            myFinanceTransferViewModel.getTransferErrorPairLiveData().observe(getViewLifecycleOwner(), this::showTransferError);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setupViews() {

        editTextTransferAmount = binding.editTextTransferAmount;
        viewSwitcherBankInfo = binding.viewswitcherBankinfo;
        viewswitcherMyFinancetransferParent = binding.viewswitcherMyFinancetransferParent;

        editTextTransferAmount = binding.editTextTransferAmount;
        btnTransfer = binding.btnTransfer;
        bankName = binding.financeTransferBank;
        bankAccName = binding.financeTransferName;
        bankAccNo = binding.financeTransferAcc;
        textViewDailyEarnings = binding.financeSumCard.textViewDailyEarnings;
        textViewDailyEarningsTitle = binding.financeSumCard.textViewDailyEarningsTitle;
        textViewWalletBalance = binding.financeSumCard.textViewWalletBalance;

        editTextTransferAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Detach while reformatting so setText does not re-trigger this watcher
                editTextTransferAmount.removeTextChangedListener(this);
                try {
                    String originalString = s.toString();

                    // Commas are grouping separators left by earlier formatting; they are stripped
                    // so that, for example, "1,2345" after a keystroke becomes "12345" and parses.
                    if (originalString.contains(",")) {
                        originalString = originalString.replaceAll(",", "");
                    }
                    // The raw string reaches the view model before parsing, so even text that
                    // fails to parse, such as an empty field, is recorded.
                    myFinanceTransferViewModel.setUnformattedTransferAmount(originalString);

                    // For empty or non-numeric text parseLong throws, the field keeps what was
                    // typed, and the catch lets the listener be reattached below.
                    String formattedString = MoneyFormatter.getInstance().formatInteger(Long.parseLong(originalString));// For integer as we do not need decimals
                    editTextTransferAmount.setText(formattedString);
                    // setText moves the cursor, so it is put back at the end for the next
                    // keystroke.
                    editTextTransferAmount.setSelection(editTextTransferAmount.getText().length());
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
                editTextTransferAmount.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnTransfer.setOnClickListener(this::onTransferClick);


    }

    /**
     * Rejected amounts only clear the field; the button stays disabled after a valid click until
     * the dialog is dismissed with a non-positive button or an error arrives, which prevents
     * duplicate dialogs.
     */
    private void onTransferClick(View v) {
        try {

            boolean isValid = myFinanceTransferViewModel.isTransferAmountValid();
            if (!isValid) {
                editTextTransferAmount.setText("");
                return;
            }

            btnTransfer.setEnabled(false);
            mDialogUtil.createFinanceTransferDialog(getActivity(), this).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                try {
                    // The child check keeps a repeated confirmation from flipping the switcher
                    // back to its first child.
                    if (viewswitcherMyFinancetransferParent.getDisplayedChild() == 0) {
                        viewswitcherMyFinancetransferParent.showNext();
                    }
                    myFinanceTransferViewModel.submitTransfer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Any non-positive choice cancels, so the button disabled in onTransferClick
                // becomes usable again.
                btnTransfer.setEnabled(true);
                break;
        }
    }

    private void onAmountChanged(String transferAmount) {
        if (transferAmount == null)
            return;
        // An empty amount disables the button; "0" is replaced with "" by setAmount, whose update
        // comes back through this observer and disables it. Any other text enables it, and
        // validity is checked only on click.
        if (transferAmount.length() == 0)
            btnTransfer.setEnabled(false);
        else if (transferAmount.equalsIgnoreCase("0")) {
            setAmount(transferAmount.replace("0", ""));
        } else {
            btnTransfer.setEnabled(true);
        }
    }

    /**
     * Pushes the value into the view model, so its amount observer fires again with it.
     */
    public final void setAmount(String s) {
        myFinanceTransferViewModel.setTransferAmount(s);
    }

    public final void navigateWithTransferResult() {
        Bundle bundle = new Bundle();
        // The receiving destination reads this key to learn whether a transfer completed.
        bundle.putBoolean("IsTransfer", isTransferSuccess);

        navController.navigate(R.id.action_myFinanceTransferBottomSheetDialogFragment2_to_myFinanceBottomSheetDialogFragment, bundle);
    }

    /**
     * Switches to the bank details only once, on the first non-null account; a null account
     * changes nothing.
     */
    private void showBankInfo(MerchantBankInfoApiResponse.MerchantAccount merchantAccount) {
        if (merchantAccount != null) {
            if (viewSwitcherBankInfo.getDisplayedChild() == 0)

                viewSwitcherBankInfo.showNext();

            // The texts are refreshed on every non-null emission, not only the first.
            bankName.setText(merchantAccount.getBankName());
            bankAccName.setText(merchantAccount.getName());
            bankAccNo.setText(merchantAccount.getAccountNumber());
        }


    }

    public static void handleTransferResponse(MerchantTransferApiResponse.TransferSummary transferSummary) {

    }

    /**
     * A non-empty message counts as success here: it is shown, the flag is set, the amount is
     * reset and the screen navigates back. An empty string only marks failure, and null is
     * ignored.
     */
    private void onTransferResult(String errorMsg) {
        if (errorMsg == null)
            return;
        if (!errorMsg.isEmpty()) {
            mFragmentUtil.showToastNow(getActivity(), true, errorMsg);
            isTransferSuccess = true;
            setAmount("0");
            navigateWithTransferResult();

        } else {
            isTransferSuccess = false;

        }
    }

    private void showTransferError(Pair errorsPair) {
        if (errorsPair == null)
            return;
        // The pair's second element is cast to String and shown; the first is not used.
        mFragmentUtil.showShortToast(getActivity(), true, (String) errorsPair.second);
        // A ViewSwitcher holds two children, so showNext from child 1 returns to child 0, undoing
        // the switch made on confirmation.
        if (viewswitcherMyFinancetransferParent.getDisplayedChild() == 1)

            viewswitcherMyFinancetransferParent.showNext();

        btnTransfer.setEnabled(true);
    }

    @Override
    public void releaseResources() {
        editTextTransferAmount = null;
        viewSwitcherBankInfo = null;
        viewswitcherMyFinancetransferParent = null;
        btnTransfer = null;
        textViewDailyEarnings = null;
        textViewDailyEarningsTitle = null;
        textViewWalletBalance = null;
        bankName = null;
        bankAccName = null;
        bankAccNo = null;

        binding = null;
    }
}
