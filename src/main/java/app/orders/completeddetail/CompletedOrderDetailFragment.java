/*
 * Shows the details of one completed order. The job id, item count, status, date and order type
 * come from the fragment arguments. Fare totals, discounts, items, markups and the delivery note
 * arrive through a CompletedOrderDetailViewModel LiveData and are bound by bindOrderDetail.
 * Printing runs as a chain of observed events: the print button opens a choice dialog, a positive
 * click hands the chosen type to PrintingViewModel, its KOT or invoice events make the fragment
 * pass a prepared order detail back, and its intent events start the printing service. Lifecycle
 * order matters: listeners are created in onCreate, views are bound in onCreateView, and view
 * models and observers are wired in onActivityCreated.
 */
package app.orders.completeddetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.melrara.merchant.data.model.order_history.Markups;
import com.melrara.merchant.data.model.pending_order_detail.FareDetails;
import com.melrara.merchant.data.model.pending_order_detail.OrderItem;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetail;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetailApiResponse;
import com.melrara.merchant.feature.merchant_orders.jalvavia.OrderDetailActivity;
import com.melrara.merchant.live.R;

import java.util.ArrayList;
import java.util.List;

import app.analytics.EventTracker;
import app.availability.PrintingViewModel;
import app.adapter.AdapterCallbacks;
import app.adapter.AdapterNotifier;
import app.databinding.CompletedOrderDetailFragmentBinding;
import app.dialog.DialogUtil;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.dialog.listeners.DialogPositiveClickListener;
import app.dialog.listeners.SingleChoiceItemClickListener;
import app.format.MoneyFormatter;
import app.network.SessionUtil;
import app.order.view.OrderFormatter;
import app.orders.factory.OrderViewFactory;
import app.orders.completeddetail.viewmodel.CompletedOrderDetailViewModel;
import markup.MarkupAdapter;
import app.ui.util.ToastLogger;
import app.viewmodel.ViewModelFactory;
import log.Logger;
import orderitems.OrderItemDetailAdapter;
import ui.BaseMerchantFragment;

public class CompletedOrderDetailFragment extends BaseMerchantFragment {

    /**
     * -1 until the "JobId" argument is read in onCreate; it is sent to fetchOrderDetail, shown as
     * the order id and stamped on the detail built for printing.
     */
    private Integer selectedJobId = -1;
    /**
     * -1 means the item count label is left untouched in onCreateView.
     */
    private Integer numItems = -1;
    /**
     * -1 means no status is applied to the status label.
     */
    private Integer orderStatus = -1;
    /**
     * Passed to OrderFormatter for the date label and the print timestamp; null or 0 leaves the
     * date label blank.
     */
    private Long orderCreatedAt;
    /**
     * Delivery orders hide the order subtype label; true by default and when the argument is
     * absent.
     */
    private boolean isDelivery = true;
    /**
     * Activity-scoped view model that picks the print type and publishes the KOT, invoice and
     * service-intent events observed in onActivityCreated.
     */
    private PrintingViewModel orderPrintViewModel;

    /**
     * Set through FragmentMembersInjector.setViewModelFactory; onActivityCreated uses it to obtain
     * both view models.
     */
    public ViewModelFactory viewModelFactory;

    /**
     * Set in onCreateView and cleared in releaseResources; every view field below is read from it
     * in setupViews.
     */
    private CompletedOrderDetailFragmentBinding binding;
    private CompletedOrderDetailViewModel completedOrderDetailViewModel;


    public LinearLayout linearLayoutOrderItemParent;

    public TextView textViewOrderItemNoteTitle;

    public TextView textViewOrderItemNoteSubTitle;

    /**
     * Injected; onCreateView asks it whether a printer is saved to decide if the print button
     * appears.
     */
    public SessionUtil mSessionUtil;

    /**
     * Built anew on each bindOrderDetail call, with callbacks that open the image viewer for an
     * item.
     */
    private OrderItemDetailAdapter pendingOrderItemAdapter;
    /**
     * Markup adapter whose item-added callback shows a dialog with the markup's name and
     * description.
     */
    private MarkupAdapter pendingOrderMarkupsAdapter;
    /**
     * Created in onCreate; its click event is observed so onPositiveClickResult runs when the
     * print dialog is confirmed.
     */
    private DialogPositiveClickListener dialogOnPositiveClickListener;
    /**
     * Created in onCreate; its click event feeds setPrintSelection with the row picked in the
     * print dialog.
     */
    private SingleChoiceItemClickListener exportReportSingleChoiceItemClickListener;
    /**
     * -1 means no row was picked since the dialog last opened, in which case defaultCheckedItem is
     * printed.
     */
    private int printSelection = -1;
    /**
     * Row preselected in the print dialog, and the print type used when the user confirms without
     * picking.
     */
    private int defaultCheckedItem = 0;

    /**
     * Injected factory for the layout managers and both adapters.
     */
    public OrderViewFactory recyclerViewUtil;

    /**
     * bindOrderDetail moves this to its second child once data is bound and back to the first when
     * no data and no error arrive.
     */
    public ViewSwitcher viewSwitcher_loading;

    public AppCompatImageButton closeBtn;

    public TextView textViewOrderId;

    public AppCompatImageButton printBtn;

    public TextView textViewOrderStatus;

    public TextView textViewOrderItemCount;

    public TextView textViewOrderSubtype;


    public TextView textViewDateTime;

    public TextView textViewCompletedNthOrder;

    public RecyclerView recyclerViewOrderItems;

    public RecyclerView recyclerViewMarkupItems;

    public TextView textViewCompletedOrderDetailOrderSubTotal;

    public TextView textViewCompletedOrderDetailOrderTotal;

    public LinearLayout linearLayoutMerchantDiscount;

    public LinearLayout linearLayoutItemDiscount;

    public TextView textViewCompletedOrderDetailPromotionDiscount;

    public TextView itemDiscount;

    public LinearLayout linearLayoutPriceAmendment;

    public TextView textViewCompletedOrderDetailPriceAmendment;

    /**
     * Injected; records a "kot_print" event on every print button tap.
     */
    public EventTracker analyticsRepo;

    /**
     * Injected; builds the price amendment, markup message and print receipt dialogs.
     */
    public DialogUtil dialogUtil;


    /**
     * Copies each needed view from the nested binding layouts into fields, so the rest of the
     * fragment can reach them directly. It also makes the price amendment row open an info dialog
     * on tap. These assignments must be done before onCreateView touches closeBtn, textViewOrderId
     * and the other labels.
     */
    @Override
    public void setupViews() {
        this.viewSwitcher_loading = this.binding.viewswitcherCompletedOrderdetail;
        this.closeBtn = this.binding.completedOrderDetailLayout.closeBtn;
        this.textViewOrderId = this.binding.completedOrderDetailLayout.textViewCompletedOrderDetailOrderId;
        this.printBtn = this.binding.completedOrderDetailLayout.btnPrint;
        this.textViewOrderStatus = this.binding.completedOrderDetailLayout.textviewCompletedOrderStatus;
        this.textViewOrderSubtype = this.binding.completedOrderDetailLayout.textViewCompletedOrderSubType;
        this.textViewDateTime = this.binding.completedOrderDetailLayout.textviewDateTime;
        this.textViewOrderItemCount = this.binding.completedOrderDetailLayout.textViewPendingOrderDetailOrderNumItems;
        this.textViewCompletedNthOrder = this.binding.completedOrderDetailLayout.textViewNthOrder;
        this.recyclerViewOrderItems = this.binding.completedOrderDetailLayout.OrderDetailLayoutBody.recyclerViewOrderItems;
        this.recyclerViewMarkupItems = this.binding.completedOrderDetailLayout.OrderDetailLayoutBody.recyclerViewMarkupItems;
        this.textViewCompletedOrderDetailOrderSubTotal = this.binding.completedOrderDetailLayout.OrderDetailLayoutBody.textViewCompletedOrderDetailOrderSubTotal;
        this.textViewCompletedOrderDetailOrderTotal = this.binding.completedOrderDetailLayout.OrderDetailLayoutBody.textViewCompletedOrderDetailOrderTotal;
        this.linearLayoutMerchantDiscount = this.binding.completedOrderDetailLayout.OrderDetailLayoutBody.linearLayoutMerchantDiscount;
        this.linearLayoutItemDiscount = this.binding.completedOrderDetailLayout.OrderDetailLayoutBody.linearLayoutItemDiscount;
        this.textViewCompletedOrderDetailPromotionDiscount = this.binding.completedOrderDetailLayout.OrderDetailLayoutBody.textViewCompletedOrderDetailPromotionDiscount;
        this.itemDiscount = this.binding.completedOrderDetailLayout.OrderDetailLayoutBody.itemDiscount;
        this.linearLayoutOrderItemParent = this.binding.completedOrderDetailLayout.OrderDetailLayoutBody.ItemNoteLayout.linearLayoutOrderItemNoteParent;
        this.textViewOrderItemNoteTitle = this.binding.completedOrderDetailLayout.OrderDetailLayoutBody.ItemNoteLayout.textViewOrderItemNoteTitle;
        this.textViewOrderItemNoteSubTitle = this.binding.completedOrderDetailLayout.OrderDetailLayoutBody.ItemNoteLayout.textViewOrderItemNoteSubTitle;
        this.linearLayoutPriceAmendment = this.binding.completedOrderDetailLayout.OrderDetailLayoutBody.linearLayoutPriceAmendment;
        this.textViewCompletedOrderDetailPriceAmendment = this.binding.completedOrderDetailLayout.OrderDetailLayoutBody.textViewCompletedOrderDetailPriceAmendment;
        this.linearLayoutPriceAmendment.setOnClickListener(this::showInfoDialog);

    }

    /**
     * Opens the price amendment explanation that dialogUtil builds against the hosting activity.
     */
    private void showInfoDialog(View view) {
        dialogUtil.createPriceAmendmentDialog(getBaseActivity()).show();
    }

    /**
     * Drops every view reference and the binding, so the fragment holds no part of the view
     * hierarchy once it is torn down. bindOrderDetail and onCreateView must not use these fields
     * again until the view is rebuilt.
     */
    @Override
    public void releaseResources() {

        this.viewSwitcher_loading = null;
        this.closeBtn = null;
        this.textViewOrderId = null;
        this.printBtn = null;
        this.textViewOrderStatus = null;
        this.textViewOrderSubtype = null;
        this.textViewDateTime = null;
        this.textViewOrderItemCount = null;
        this.textViewCompletedNthOrder = null;
        this.recyclerViewOrderItems = null;
        this.recyclerViewMarkupItems = null;
        this.textViewCompletedOrderDetailOrderSubTotal = null;
        this.textViewCompletedOrderDetailOrderTotal = null;
        this.linearLayoutOrderItemParent = null;
        this.textViewOrderItemNoteTitle = null;
        this.textViewOrderItemNoteSubTitle = null;
        this.linearLayoutMerchantDiscount = null;
        this.linearLayoutItemDiscount = null;
        this.textViewCompletedOrderDetailPromotionDiscount = null;
        this.itemDiscount = null;
        this.linearLayoutPriceAmendment = null;
        this.textViewCompletedOrderDetailPriceAmendment = null;
        this.binding = null;
    }

    /**
     * Callers put the "JobId", "NumItems", "OrderStatus", "OrderCreatedAt" and "isDelivery" keys
     * in args; onCreate reads them.
     */
    public static CompletedOrderDetailFragment newInstance(Bundle args) {
        CompletedOrderDetailFragment fragment = new CompletedOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the detail views from a fetched response and ignores a null response. With data, the
     * switcher moves to its second child, money strings are parsed and formatted, the adapters are
     * created and filled, and the delivery note and order count badge are shown. With no data but
     * an error, the message is shown and the activity finishes; with neither, the switcher returns
     * to its first child. Any exception, such as a NumberFormatException from a malformed amount,
     * is logged and stops the rest of the binding.
     */
    private void bindOrderDetail(PendingOrderDetailApiResponse response) {
        if (response != null) {
            try {
                final PendingOrderDetail orderDetail = response.getData();
                if (orderDetail != null) {
                    // Only advance from the first child; calling showNext on the second child
                    // would wrap back to the first.
                    if (this.viewSwitcher_loading.getDisplayedChild() == 0) {
                        this.viewSwitcher_loading.showNext();
                    }

                    // Both discount rows start hidden and are revealed below only when their
                    // amounts are present, so a rebind with no discount leaves them hidden.
                    this.linearLayoutMerchantDiscount.setVisibility(View.GONE);
                    this.linearLayoutItemDiscount.setVisibility(View.GONE);

                    final FareDetails fareDetails = orderDetail.getJobData().getFareDetails();

                    final String merchantSubTotal = fareDetails.getMerchantSubTotal();
                    // Amounts arrive as strings: "12.5" is parsed to 12.5, formatted as a decimal
                    // and then given the currency code. A null or non-numeric value throws and is
                    // caught at the end of the method.
                    this.textViewCompletedOrderDetailOrderSubTotal.setText(MoneyFormatter.getInstance().formatCurrencyCode(MoneyFormatter.getInstance().formatDecimal(Double.parseDouble(merchantSubTotal))));

                    if (fareDetails.getMerchantDiscount() != null && !fareDetails.getMerchantDiscount().isEmpty()) {
                        this.linearLayoutMerchantDiscount.setVisibility(View.VISIBLE);
                        final String discount = fareDetails.getMerchantDiscount();
                        // Discounts go through formatWithOptionalSign with true, while the
                        // subtotal, amendment and total use formatCurrencyCode.
                        this.textViewCompletedOrderDetailPromotionDiscount.setText(MoneyFormatter.getInstance().formatWithOptionalSign(MoneyFormatter.getInstance().formatDecimal(Double.parseDouble(discount)), true));
                    }
                    if (fareDetails.getItemDiscount() != null && !fareDetails.getItemDiscount().isEmpty()) {
                        this.linearLayoutItemDiscount.setVisibility(View.VISIBLE);
                        final String discount = fareDetails.getItemDiscount();
                        this.itemDiscount.setText(MoneyFormatter.getInstance().formatWithOptionalSign(MoneyFormatter.getInstance().formatDecimal(Double.parseDouble(discount)), true));
                    }
                    // The zero check is a literal string match, so "0" keeps the row as it was
                    // while a value such as "0.00" passes and is shown.
                    if (fareDetails.getPriceAmendment() != null && !fareDetails.getPriceAmendment().isEmpty() && !fareDetails.getPriceAmendment().equals("0")) {
                        this.linearLayoutPriceAmendment.setVisibility(View.VISIBLE);
                        final String amendedPrice = fareDetails.getPriceAmendment();
                        this.textViewCompletedOrderDetailPriceAmendment.setText(MoneyFormatter.getInstance().formatCurrencyCode(MoneyFormatter.getInstance().formatDecimal(Double.parseDouble(amendedPrice))));
                    }
                    final String totalPrice = fareDetails.getMerchantGrandTotal();
                    double OrderTotal = Double.parseDouble(totalPrice);
                    // A negative grand total is shown as zero: "-3.20" parses to -3.2 and the
                    // label shows the formatted 0.
                    if (OrderTotal < 0) {
                        OrderTotal = 0;
                    }
                    this.textViewCompletedOrderDetailOrderTotal.setText(MoneyFormatter.getInstance().formatCurrencyCode(MoneyFormatter.getInstance().formatDecimal(OrderTotal)));

                    // Each RecyclerView gets its own layout manager from the factory, since one
                    // manager cannot be attached to two RecyclerViews.
                    this.recyclerViewOrderItems.setLayoutManager(recyclerViewUtil.createLayoutManager());
                    this.recyclerViewMarkupItems.setLayoutManager(recyclerViewUtil.createLayoutManager());
                    // Only insertItem does fragment-specific work here: it treats the item as an
                    // OrderItem and opens the image viewer. The other callbacks forward to
                    // AdapterNotifier.
                    this.pendingOrderItemAdapter = this.recyclerViewUtil.createOrderItemAdapter(new AdapterCallbacks() {
                        @Override
                        public void showMessage(final String message) {
                            AdapterNotifier.notifyMessage(this, message);
                        }

                        @Override
                        public boolean isItemMovable(final Object item, final int dropPosition) {
                            return AdapterNotifier.isEligible(this, item, dropPosition);
                        }

                        @Override
                        public void insertItem(final Object item, final int dropPosition) {
                            insertOrderItem((OrderItem) item, dropPosition);
                        }

                        @Override
                        public void onItemAdded(final Object item) {
                            AdapterNotifier.notifyAdded(this, item);
                        }

                        @Override
                        public void onItemRemoved(int pendingAddCount) {
                            //do nothing
                        }

                        @Override
                        public void updateItemField(final Object item, final int index, final String tag) {
                            AdapterNotifier.notifyChangedWithPayload(this, item, index, tag);
                        }

                        // Casts the host to OrderDetailActivity, so this fragment must be hosted
                        // by that activity for this callback to work; the index is passed along
                        // with the item's image URLs.
                        public void insertOrderItem(final OrderItem orderItem, final int index) {
                            ((OrderDetailActivity) getBaseActivity()).showImageViewer(orderItem.getImageUrls(), index);
                        }
                    });

                    // Of these markup callbacks, onItemAdded opens a dialog describing the markup;
                    // the rest forward to AdapterNotifier.
                    this.pendingOrderMarkupsAdapter = this.recyclerViewUtil.createMarkupAdapter(new AdapterCallbacks() {

                        @Override
                        public void showMessage(final String message) {
                            AdapterNotifier.notifyMessage(this, message);
                        }

                        @Override
                        public boolean isItemMovable(final Object item, final int dropPosition) {
                            return AdapterNotifier.isEligible(this, item, dropPosition);
                        }

                        @Override
                        public void insertItem(final Object item, final int dropPosition) {
                            AdapterNotifier.notifyChanged(this, item, dropPosition);
                        }

                        @Override
                        public void onItemAdded(final Object item) {
                            showMarkupDetails((Markups)item);
                        }

                        @Override
                        public void onItemRemoved(int pendingAddCount) {
                            AdapterNotifier.notifyRemoved(this, pendingAddCount);
                        }

                        @Override
                        public void updateItemField(final Object item, final int index, final String tag) {
                            AdapterNotifier.notifyChangedWithPayload(this, item, index, tag);
                        }

                        public void showMarkupDetails(final Markups markups) {
                            dialogUtil.createMessageDialog(getBaseActivity(), markups.getDisplayName(), markups.getDescription()).show();
                        }
                    });

                    // Order items replace the adapter's list only when the response has them; a
                    // null list keeps what the adapter already holds.
                    this.recyclerViewOrderItems.setAdapter(this.pendingOrderItemAdapter);
                    if (orderDetail.getJobData().getOrderItems() != null) {
                        this.pendingOrderItemAdapter.replaceItems(orderDetail.getJobData().getOrderItems());
                    }

                    // A null note leaves the note row as it was, an empty note hides it, and any
                    // other text is shown under the delivery note title.
                    if (orderDetail.getJobData().getDeliveryNote() != null) {
                        if (orderDetail.getJobData().getDeliveryNote().isEmpty()) {
                            this.linearLayoutOrderItemParent.setVisibility(View.GONE);
                        } else {
                            this.linearLayoutOrderItemParent.setVisibility(View.VISIBLE);
                            this.textViewOrderItemNoteTitle.setText(getString(R.string.deliver_note_title));
                            this.textViewOrderItemNoteSubTitle.setText(orderDetail.getJobData().getDeliveryNote());
                        }
                    }

                    // The order count from the response is handed to ToastLogger, which fills the
                    // nth-order badge label.
                    ToastLogger.getInstance().bindOrderCountBadge(this.textViewCompletedNthOrder, orderDetail.getOrderCount());

                } else if (response.getError() != null) {
                    // An error without data shows its description and closes the whole activity,
                    // not just this fragment.
                    this.showMessageNow(response.getError().getErrorDesc(), false);
                    this.getBaseActivity().finish();
                }
                else {
                    // No data and no error: return the switcher to its first child if the content
                    // child is showing.
                    if (this.viewSwitcher_loading.getDisplayedChild() == 1) {
                        this.viewSwitcher_loading.showNext();
                    }
                }
                // Markups are bound after the data/error branch and read orderDetail's fare
                // details again.
                this.recyclerViewMarkupItems.setAdapter(this.pendingOrderMarkupsAdapter);
                if (orderDetail.getJobData().getFareDetails().getMarkups() != null) {
                    final List<Markups> markupsList = new ArrayList<>();
                    for (final Markups markups : orderDetail.getJobData().getFareDetails().getMarkups()) {
                        // Only markups flagged as showable to merchants reach the list; three
                        // markups with one showable produce a one-row list.
                        if (markups.isMerchantShowable()) {
                            markupsList.add(markups);
                        }
                    }
                    this.pendingOrderMarkupsAdapter.replaceItems(markupsList);
                }
            } catch (Exception ex) {
                Logger.error(ex);
            }
        }
    }

    /**
     * Closing finishes the hosting activity.
     */
    private void onCloseClicked(View view) {
        this.getBaseActivity().finish();
    }

    /**
     * Receives the dialog button code, and only BUTTON_POSITIVE triggers printing. It uses the
     * picked row or, when none was picked, defaultCheckedItem; a confirm with no pick sends 0 to
     * handlePrintType.
     */
    private void onPositiveClickResult(Integer selection) {
        if (selection != null) {
            if (selection == DialogInterface.BUTTON_POSITIVE) {
                if(printSelection == -1)
                    this.orderPrintViewModel.handlePrintType(defaultCheckedItem);
                else
                    this.orderPrintViewModel.handlePrintType(printSelection);
            }
        }
    }

    /**
     * Static so it can serve as a method reference for the dialog's Cancel button.
     */
    public static void dismissDialog(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

    /**
     * Records the row picked in the print dialog; a null event leaves the previous value.
     */
    private void setPrintSelection(Integer selection) {
        if (selection != null) {
            printSelection = selection;
        }
    }

    /**
     * Reacts to the print view model's KOT event. Only a true value builds the printable detail
     * and asks the view model to print the KOT.
     */
    private void printKot(Boolean printKot) {
        if(printKot != null){
            if(printKot){
                final PendingOrderDetail orderDetail = getOrderDetailForPrint();
                this.orderPrintViewModel.printKot(orderDetail);
            }

        }
    }

    /**
     * Reacts to the invoice event in the same way printKot reacts to the KOT event.
     */
    private void printInvoice(Boolean printInvoice) {
        if(printInvoice != null) {
            if (printInvoice) {
                final PendingOrderDetail orderDetail = getOrderDetailForPrint();
                this.orderPrintViewModel.printInvoice(orderDetail);
            }
        }
    }

    /**
     * Starts the service intent the print view model prepared for a KOT; null intents are ignored.
     */
    private void startKotPrintService(Intent printIntent){
        if (printIntent != null) {
            Logger.info("Call MerchantPrintingService to Print KOT");
            this.getBaseActivity().startService(printIntent);
        }
    }

    /**
     * Starts the service intent prepared for an invoice; null intents are ignored.
     */
    private void startInvoicePrintService(Intent printIntent){
        if (printIntent != null) {
            Logger.info("Call MerchantPrintingService to Print Invoice");
            this.getBaseActivity().startService(printIntent);
        }
    }


    /**
     * Resets printSelection so a choice from an earlier dialog does not carry over. It then shows
     * the receipt dialog, preselected on defaultCheckedItem, with the two listeners whose events
     * drive setPrintSelection and onPositiveClickResult. The analytics event is logged in a
     * separate try so a dialog failure does not stop it, and its own failures are ignored.
     */
    private void showPrintDialog(View view) {
        try {
            printSelection = -1;
            final MaterialAlertDialogBuilder dialog = this.dialogUtil.createPrintReceiptDialog(getActivity(), defaultCheckedItem, exportReportSingleChoiceItemClickListener, dialogOnPositiveClickListener);
            dialog.setNegativeButton("Cancel", CompletedOrderDetailFragment::dismissDialog);
            dialog.show();
        }
        catch (final Exception ex) {
            Logger.error(ex);
        }

        try {
            analyticsRepo.logEvent("kot_print");
        }catch (final Exception e){

        }

    }

    /**
     * Takes the detail currently held by the view model and stamps it with the job id from the
     * arguments and the formatted creation time before printing. A failure while stamping, such as
     * a null detail, is printed, and the detail is returned as it is, possibly null.
     */
    public final PendingOrderDetail getOrderDetailForPrint(){

        final PendingOrderDetail orderDetail = this.completedOrderDetailViewModel.getOrderDetail();
        try {
            orderDetail.setJobId(String.valueOf(selectedJobId));
            orderDetail.setCreatedAtStr(OrderFormatter.getInstance().formatTimestamp(this.orderCreatedAt));
        }catch (Exception e){
            e.printStackTrace();
        }

        return orderDetail;

    }

    /**
     * Both view models come from the activity's store, so they are shared with other fragments of
     * the same activity and outlive this fragment. The fetch for selectedJobId starts before
     * observing. Each observer is tied to the view lifecycle, so it stops receiving when the view
     * is destroyed. The two dialog listeners must already exist from onCreate, or these observe
     * calls throw and the error is only logged.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            this.completedOrderDetailViewModel = ViewModelProviders.of(getBaseActivity(), this.viewModelFactory).get(CompletedOrderDetailViewModel.class);
            this.orderPrintViewModel = ViewModelProviders.of(getBaseActivity(), this.viewModelFactory).get(PrintingViewModel.class);
            this.completedOrderDetailViewModel.fetchOrderDetail(this.selectedJobId);
            this.completedOrderDetailViewModel.getOrderDetailLiveData().observe(this.getViewLifecycleOwner(), this::bindOrderDetail);
            this.dialogOnPositiveClickListener.getClickEvent().observe(this.getViewLifecycleOwner(), this::onPositiveClickResult);
            this.exportReportSingleChoiceItemClickListener.getClickEvent().observe(this.getViewLifecycleOwner(), this::setPrintSelection);
            this.orderPrintViewModel.getIsKotSingleLiveEvent().observe(this.getViewLifecycleOwner(), this::printKot);
            this.orderPrintViewModel.getIsInvoiceSingleLiveEvent().observe(this.getViewLifecycleOwner(), this::printInvoice);
            this.orderPrintViewModel.getKotIntentSingleLiveEvent().observe(this.getViewLifecycleOwner(), this::startKotPrintService);
            this.orderPrintViewModel.getInvoiceIntentSingleLiveEvent().observe(this.getViewLifecycleOwner(), this::startInvoicePrintService);
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    /**
     * Reads the order arguments and creates the two dialog listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            //We check to see if the fragment is created with the Bundle as an arguement
            if (getArguments() != null && getArguments().containsKey("JobId")) {

                // Bundle.getInt and getLong return 0 for a missing key. So a bundle with only
                // "JobId" sets numItems and orderStatus to 0, not -1, and orderCreatedAt to 0.
                this.selectedJobId = getArguments().getInt("JobId");
                this.numItems = getArguments().getInt("NumItems");
                this.orderStatus = getArguments().getInt("OrderStatus");
                this.orderCreatedAt = getArguments().getLong("OrderCreatedAt");
                this.isDelivery = getArguments().getBoolean("isDelivery", true);
                Logger.info("CODetail JobID: %s", this.selectedJobId);
            }
            // The listeners are created outside the argument check, so they exist even without
            // arguments.
            this.dialogOnPositiveClickListener = new DialogPositiveClickListener();
            this.exportReportSingleChoiceItemClickListener = new SingleChoiceItemClickListener();

        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.binding = CompletedOrderDetailFragmentBinding.inflate(inflater, container, false);
        // The lines below use the view fields that setupViews assigns from the binding, so those
        // must be set by the time initView returns.
        View view = this.initView(this.binding);
        try {
            this.closeBtn.setOnClickListener(this::onCloseClicked);

            // Shows the job id as text; this is -1 when no "JobId" argument was passed.
            this.textViewOrderId.setText(selectedJobId.toString());
            if (this.numItems != -1)
                this.textViewOrderItemCount.setText(OrderFormatter.getInstance().formatItemCount(this.numItems));
            if (this.orderStatus != -1) {
                OrderFormatter.getInstance().setStatus(this.textViewOrderStatus, this.orderStatus);
            }

            // 0 is treated like null, so a missing "OrderCreatedAt" leaves the label empty.
            if (this.orderCreatedAt != null && this.orderCreatedAt != 0) {
                this.textViewDateTime.setText(OrderFormatter.getInstance().formatDateTime(this.textViewDateTime.getContext(), this.orderCreatedAt));
            }

            try {
                if (isDelivery) {
                    this.textViewOrderSubtype.setVisibility(View.GONE);
                } else {
                    this.textViewOrderSubtype.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The print button is offered only when a printer has been saved in the session;
            // otherwise it is hidden and gets no click handler here.
            if (mSessionUtil.hasSavedPrinter()) {
                this.printBtn.setVisibility(View.VISIBLE);
                this.printBtn.setOnClickListener(this::showPrintDialog);
            } else
                this.printBtn.setVisibility(View.GONE);
        } catch (Exception ex) {
            Logger.error(ex);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        try {
            // Writes the LiveData's current value back into the activity-scoped view model before
            // the fragment goes, so the last response stays there. A failure is only logged as a
            // warning.
            this.completedOrderDetailViewModel.setOrderDetailResponse(this.completedOrderDetailViewModel.getOrderDetailLiveData().getValue());
        } catch (Exception ex) {
            Logger.warning(ex);
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
