/*
 * Binds the transfer screen's views: a scrolling root holding a transfer button, an amount field
 * inside a text input layout, bank detail text views, two view switchers and an embedded finance
 * summary card with its own binding. inflate builds the view tree from a layout, attaches it to a
 * parent if asked, and hands the root to bind. bind looks up each required child by id in a fixed
 * order and stops at the first one it cannot find. It then turns that id into its resource name
 * for the exception message. A successful bind returns one object whose public fields are ready to
 * use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrara.merchant.live.R;

public final class FinanceTransferBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final MaterialButton btnTransfer;

  public final CardView cardViewMerchantBankInfo;

  public final View divider10;

  public final TextInputEditText editTextTransferAmount;

  /**
   * Nested binding for the included summary card; its own bind has already checked that card's
   * children, so a card missing some of its children never reaches this field.
   */
  public final FinanceSummaryDashboardBinding financeSumCard;

  public final TextView financeTransferAcc;

  public final TextView financeTransferBank;

  public final TextView financeTransferName;

  public final TextInputLayout textInputLayout;

  public final TextView textView27;

  public final TextView textView28;

  public final TextView textViewBankDetails;

  public final ViewSwitcher viewswitcherBankinfo;

  public final ViewSwitcher viewswitcherMyFinancetransferParent;

  public FinanceTransferBinding(NestedScrollView rootView, MaterialButton btnTransfer,
      CardView cardViewMerchantBankInfo, View divider10, TextInputEditText editTextTransferAmount,
      FinanceSummaryDashboardBinding financeSumCard, TextView financeTransferAcc,
      TextView financeTransferBank, TextView financeTransferName, TextInputLayout textInputLayout,
      TextView textView27, TextView textView28, TextView textViewBankDetails,
      ViewSwitcher viewswitcherBankinfo, ViewSwitcher viewswitcherMyFinancetransferParent) {
    this.rootView = rootView;
    this.btnTransfer = btnTransfer;
    this.cardViewMerchantBankInfo = cardViewMerchantBankInfo;
    this.divider10 = divider10;
    this.editTextTransferAmount = editTextTransferAmount;
    this.financeSumCard = financeSumCard;
    this.financeTransferAcc = financeTransferAcc;
    this.financeTransferBank = financeTransferBank;
    this.financeTransferName = financeTransferName;
    this.textInputLayout = textInputLayout;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textViewBankDetails = textViewBankDetails;
    this.viewswitcherBankinfo = viewswitcherBankinfo;
    this.viewswitcherMyFinancetransferParent = viewswitcherMyFinancetransferParent;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FinanceTransferBinding bind(View rootView) {
    int id;
    // Before every lookup the id is stored first, so when a lookup returns null and the block is
    // left, the id still names the view that was not found. For example, a layout lacking
    // divider10 leaves id equal to the divider10 id.
    missingId: {
      id = R.id.btnTransfer;
      MaterialButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.cardViewMerchantBankInfo;
      CardView cardViewMerchantBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMerchantBankInfo == null) {
        break missingId;
      }

      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.editTextTransferAmount;
      TextInputEditText editTextTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextTransferAmount == null) {
        break missingId;
      }

      id = R.id.finance_sum_card;
      View financeSumCard = ViewBindings.findChildViewById(rootView, id);
      if (financeSumCard == null) {
        break missingId;
      }
      // Only the included card's root is checked above. This nested bind then checks the card's
      // own children and throws its own exception, naming an id inside the card, before any later
      // view here is looked up.
      FinanceSummaryDashboardBinding binding_financeSumCard = FinanceSummaryDashboardBinding.bind(financeSumCard);

      id = R.id.finance_transfer_acc;
      TextView financeTransferAcc = ViewBindings.findChildViewById(rootView, id);
      if (financeTransferAcc == null) {
        break missingId;
      }

      id = R.id.finance_transfer_bank;
      TextView financeTransferBank = ViewBindings.findChildViewById(rootView, id);
      if (financeTransferBank == null) {
        break missingId;
      }

      id = R.id.finance_transfer_name;
      TextView financeTransferName = ViewBindings.findChildViewById(rootView, id);
      if (financeTransferName == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textViewBankDetails;
      TextView textViewBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankDetails == null) {
        break missingId;
      }

      id = R.id.viewswitcher_bankinfo;
      ViewSwitcher viewswitcherBankinfo = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherBankinfo == null) {
        break missingId;
      }

      id = R.id.viewswitcher_my_financetransfer_parent;
      ViewSwitcher viewswitcherMyFinancetransferParent = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherMyFinancetransferParent == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here, so binding a view with another root type fails
      // with a ClassCastException even after every child was found.
      return new FinanceTransferBinding((NestedScrollView) rootView, btnTransfer,
          cardViewMerchantBankInfo, divider10, editTextTransferAmount, binding_financeSumCard,
          financeTransferAcc, financeTransferBank, financeTransferName, textInputLayout, textView27,
          textView28, textViewBankDetails, viewswitcherBankinfo, viewswitcherMyFinancetransferParent
          );
    }
    // Reached only by a break. getResourceName gives a name of the form package:id/entry, such as
    // package:id/btnTransfer, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FinanceTransferBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater use the parent to build layout
    // parameters for the root, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_my_finance_transfer, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, and a null parent with attachToParent true fails
      // here. If bind then throws, the view stays added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
