/*
 * Shows one pending merchant order and drives it through confirm, reject, ready, pickup and cancel
 * actions. The fragment reads the job id and flags from its arguments, hands the bound views to a
 * PendingOrderView presenter, and observes LiveData on PendingOrderDetailViewModel and
 * PrintingViewModel. Each loaded detail is turned into a view-state code, timers and presenter
 * bindings. User actions call the view model, and the results come back through the same
 * observers. The per-second RxJava timers for prep time, dispatch and overdue display share one
 * CompositeDisposable that onDestroy clears. Successful status changes and every close path end in
 * finishWithResult, which decides how the host activity is left.
 */
package jalvavia;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterCallbacks;
import app.adapter.AdapterNotifier;
import app.availability.OrderActionViews;
import app.availability.OrderDetailViews;
import app.availability.PendingOrderDetailViewModel;
import app.availability.PrintingViewModel;
import app.analytics.EventTracker;
import app.databinding.FragmentPendingOrderDetailBinding;
import app.dialog.DialogUtil;
import app.format.MoneyFormatter;
import app.menu.MenuVisibility;
import app.network.SessionUtil;
import app.order.view.OrderFormatter;
import app.order.view.PendingOrderView;
import app.orders.factory.OrderViewFactory;
import app.ui.util.ToastLogger;
import app.viewmodel.ViewModelFactory;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ncorti.slidetoact.SlideToActView;
import com.melrara.merchant.MainActivity;
import com.melrara.merchant.data.model.base_api.ErrorApiResponse;
import com.melrara.merchant.data.model.order_history.Markups;
import com.melrara.merchant.data.model.pending_order_detail.JobData;
import com.melrara.merchant.data.model.pending_order_detail.OrderItem;
import com.melrara.merchant.data.model.pending_order_detail.OrderOption;
import com.melrara.merchant.data.model.pending_order_detail.OrderOptionsValues;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetail;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetailApiResponse;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetailExtra;
import com.melrara.merchant.data.model.pending_order_detail.ScheduledDispatch;
import com.melrara.merchant.feature.merchant_orders.jalvavia.OrderDetailActivity;
import com.melrara.merchant.live.R;
import finance.export.FinanceExportView;
import app.dialog.listeners.DialogPositiveClickListener;
import app.dialog.listeners.SingleChoiceItemClickListener;
import markup.MarkupAdapter;
import merchant2.CapacityType;
import orderitems.OrderItemDetailAdapter;
import pte.PteSlot;
import rejectlist.RejectReasonAdapter;
import app.reason.RejectReason;
import ui.BaseMerchantFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The fragment keeps the order's editable state itself, namely the chosen prep time, extension
 * count, reject and print choices, while the loaded order detail stays in the view model. Handlers
 * read the detail back through getPendingOrderDetail whenever they need it.
 */
public class PendingOrderDetailFragment extends BaseMerchantFragment {

    //viewbinding
    private FragmentPendingOrderDetailBinding binding;

    /**
     * These public collaborators are never assigned in this class, only read. They must be set
     * before setupViews and onActivityCreated run, because both call into them right away.
     */
    public EventTracker analyticsRepo;

    public ViewModelFactory viewModelFactory;
    public DialogUtil mDialogUtil;
    public FinanceExportView mFragmentUtil;
    public OrderViewFactory recyclerViewUtil;
    public SessionUtil mSessionUtil;

    private PendingOrderDetailViewModel pendingOrderDetailViewModel;
    private PrintingViewModel orderPrintViewModel;
    private DialogPositiveClickListener dialogOnPositiveClickListener;
    private SingleChoiceItemClickListener exportReportSingleChoiceItemClickListener;

    /**
     * Holds every timer subscription started while binding a detail. clear() in onDestroy disposes
     * them but leaves the container usable. doOnTerminate actions do not run on disposal, so a
     * cleared timer never triggers its time-up UI changes.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Created with the fragment rather than with the view. setupViews attaches the view holders to
     * it later, and every bind, slider and menu change goes through it.
     */
    private final PendingOrderView mOrderDetailPresenter = new PendingOrderView();

    /**
     * Stays -1 until onCreate reads the "JobId" argument. It is then used in every view model
     * request, in the share text and in the PendingOrderDetailExtra result.
     */
    private Integer selectedJobId = -1;
    private Integer numItems = -1;
    /**
     * The server prep time in whole minutes, set only when a status-1 detail loads. It is the
     * reference point for the +/- prep time controls and for the offset that confirmOrder sends.
     */
    private long prepTimeExtensionDefaultValue;
    /**
     * The prep time in minutes currently chosen with the +/- controls. When it still equals the
     * default, confirmOrder sends no prep time change.
     */
    private long prepTimeExtensionTempValue = 0L;
    /**
     * Holds the position chosen in the reject reason list, not a reason id. -1 means nothing is
     * chosen, and showRejectReasonDialog resets it to -1 every time the dialog opens.
     */
    private int selectedRejectionId = -1;
    /**
     * The print option pre-checked in the print dialog. It is used whenever the user confirms
     * without touching the choices.
     */
    private int defaultCheckedItem = 0;
    /**
     * Set back to -1 by onPrintClick on every open, so a choice from an earlier dialog is never
     * reused.
     */
    private Integer printSelection = -1;
    /**
     * Read from the "OrderCreateDate" argument and used only to fill the formatted creation time
     * on the printable detail.
     */
    private Long orderCreatedAt = 0L;

    /**
     * The overdue duration in milliseconds. formatOverdueTime adds 1000 to it on every timer tick,
     * so the displayed value keeps growing.
     */
    private long tickedOverdueTime;
    /**
     * Kept apart from the other timers so that a reloaded detail can remove just the overdue
     * ticker before starting a new one.
     */
    private Disposable overdueTimerDisposable;
    /**
     * True when the screen was opened from a notification. finishWithResult then opens the main
     * screen or finishes plainly instead of returning a result.
     */
    private boolean isOpenByNotification = false;
    /**
     * When true, setupDispatch overrides the dispatch state from the ready or dispatched flags of
     * the order.
     */
    private boolean isOrderDelay = false;
    /**
     * When true, a status-2 detail opens the update-total screen as soon as it is bound.
     */
    private boolean quickUpdateTotalClicked = false;
    private boolean isShowing = false;

    /**
     * Counts prep time extensions made for this order. It is seeded from the server for status 2,
     * incremented on each extension dialog choice, and decremented when the extension request
     * fails.
     */
    private long prepTimeExtendedCount = 0L;
    /**
     * A cold interval that emits 0, 1, 2 and so on every second on the computation scheduler. Each
     * subscription gets its own counter starting from 0, so resubscribing restarts the ticks.
     */
    private final Observable<Long> timerSec = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation());

    /**
     * Static accessor used by the anonymous callback in onTemperatureClick to reach the view model
     * through the enclosing instance.
     */
    public static PendingOrderDetailViewModel getPendingOrderDetailViewModel(PendingOrderDetailFragment fragment) {
        return fragment.pendingOrderDetailViewModel;
    }

    /**
     * Static accessor used by the temperature callback to update the shown rider temperature.
     */
    public static PendingOrderView getOrderDetailPresenter(PendingOrderDetailFragment fragment) {
        return fragment.mOrderDetailPresenter;
    }

    /**
     * The bundle should carry "JobId". Without it, onCreate reads none of the other keys and
     * leaves the dialog click listeners unset.
     */
    public static PendingOrderDetailFragment newInstance(Bundle bundle) {
        PendingOrderDetailFragment fragment = new PendingOrderDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Collects the bound views, attaches the click handlers, inflates the toolbar menu, and
     * registers everything with the presenter. It then hands over the job id, item count and
     * session helper. Each part sits in its own try block, so one failure leaves the rest wired.
     */
    @Override
    public void setupViews() {
        ViewSwitcher viewswitcherBottomfragmentPendingOrderdetail = binding.viewswitcherBottomfragmentPendingOrderdetail;
        TextView textViewPendingOrderDetailOrderId = binding.textViewPendingOrderDetailOrderId;
        Toolbar toolbar = binding.toolbar;
        AppCompatImageButton btnPrint = binding.btnPrint;
        AppCompatImageButton btnTemperature = binding.btnTemperature;
        TextView textViewPendingOrderDetailOrderCustomerName = binding.pendingOrderDetailLayout.textViewPendingOrderDetailOrderCustomerName;
        TextView textViewPendingOrderDetailOrderCustomerPhone = binding.pendingOrderDetailLayout.textViewPendingOrderDetailOrderCustomerPhone;
        TextView textViewPendingOrderDetailOrderDriverName = binding.pendingOrderDetailLayout.textViewPendingOrderDetailOrderDriverName;
        TextView textViewPendingOrderDetailOrderDriverPhone = binding.pendingOrderDetailLayout.textViewPendingOrderDetailOrderDriverPhone;
        ViewSwitcher viewswitcherConfirm = binding.pendingOrderDetailLayout.viewswitcherConfirm;
        LinearLayout linearLayoutPrepTimeExtension = binding.pendingOrderDetailLayout.linearLayoutPrepTimeExtension;
        TextView prepTimeIncrementTextView = binding.pendingOrderDetailLayout.prepTimeIncrementTextView;
        TextView prepTimeDecrementTextView = binding.pendingOrderDetailLayout.prepTimeDecrementTextView;
        ViewSwitcher viewswitcherConfirmPickup = binding.pendingOrderDetailLayout.viewswitcherConfirmPickup;
        TextView textViewRiderTitle = binding.pendingOrderDetailLayout.textViewRiderTitle;
        TextView textViewOrderSubType = binding.pendingOrderDetailLayout.textViewOrderSubType;
        ViewSwitcher viewswitcherOrderready = binding.pendingOrderDetailLayout.viewswitcherOrderready;
        CardView cardRider = binding.pendingOrderDetailLayout.cardRider;
        SlideToActView slideToOrderReady = binding.pendingOrderDetailLayout.slideToOrderReady;
        SlideToActView slideToConfirmPickup = binding.pendingOrderDetailLayout.slideToConfirmPickup;
        SlideToActView slideToConfirm = binding.pendingOrderDetailLayout.slideToConfirm;
        TextView textViewPrepTimeEnded = binding.pendingOrderDetailLayout.textViewPrepTimeEnded;
        TextView textViewRiderTemperature = binding.pendingOrderDetailLayout.textViewRiderTemperature;
        TextView textViewDriverEtaTag = binding.pendingOrderDetailLayout.textViewDriverEtaTag;
        TextView textViewPendingOrderDetailOrderExtendedTime = binding.pendingOrderDetailLayout.textViewPendingOrderDetailOrderExtendedTime;
        TextView textviewPendingOrderdetailCurrentPreptime = binding.pendingOrderDetailLayout.textviewPendingOrderdetailCurrentPreptime;
        TextView prepTimeTextView = binding.pendingOrderDetailLayout.prepTimeTextView;
        TextView textviewPendingOrderdetailExtendedPreptimeSubLabel = binding.pendingOrderDetailLayout.textviewPendingOrderdetailExtendedPreptimeSubLabel;
        TextView textviewPendingOrderdetailDispatchSubLabel = binding.pendingOrderDetailLayout.textviewPendingOrderdetailDispatchSubLabel;
        TextView textViewPreptimeTitle = binding.pendingOrderDetailLayout.textViewPreptimeTitle;
        TextView textViewNthOrder = binding.pendingOrderDetailLayout.textViewNthOrder;
        CardView cardPreptime = binding.pendingOrderDetailLayout.cardPreptime;
        ConstraintLayout bannerOverdue = binding.pendingOrderDetailLayout.bannerOverdue;
        TextView textViewOverdueTime = binding.pendingOrderDetailLayout.textViewOverdueTime;
        TextView textViewCapacityType = binding.pendingOrderDetailLayout.textViewCapacityType;
        ImageView imageViewCapacityType = binding.pendingOrderDetailLayout.imageViewCapacityType;
        LinearLayout capacityTypeBanner = binding.pendingOrderDetailLayout.capacityTypeBanner;

        TextView textViewCompletedOrderDetailOrderSubTotal = binding.pendingOrderDetailLayout.orderDetailBody.textViewCompletedOrderDetailOrderSubTotal;
        TextView textViewCompletedOrderDetailPromotionDiscount = binding.pendingOrderDetailLayout.orderDetailBody.textViewCompletedOrderDetailPromotionDiscount;
        TextView ItemDiscount = binding.pendingOrderDetailLayout.orderDetailBody.itemDiscount;
        TextView textViewCompletedOrderDetailPromotionDiscountTitle = binding.pendingOrderDetailLayout.orderDetailBody.textViewCompletedOrderDetailPromotionDiscountTitle;
        LinearLayout linearLayoutMerchantDiscount = binding.pendingOrderDetailLayout.orderDetailBody.linearLayoutMerchantDiscount;
        LinearLayout linearLayoutItemDiscount = binding.pendingOrderDetailLayout.orderDetailBody.linearLayoutItemDiscount;
        TextView textViewCompletedOrderDetailOrderTotal = binding.pendingOrderDetailLayout.orderDetailBody.textViewCompletedOrderDetailOrderTotal;
        TextView textViewPendingOrderDetailOrderNumItems = binding.pendingOrderDetailLayout.textViewPendingOrderDetailOrderNumItems;
        RecyclerView recyclerViewOrderItems = binding.pendingOrderDetailLayout.orderDetailBody.recyclerViewOrderItems;
        RecyclerView recyclerViewMarkupItems = binding.pendingOrderDetailLayout.orderDetailBody.recyclerViewMarkupItems;

        //Order item Notes
        LinearLayout linearLayoutOrderItemNoteParent = binding.pendingOrderDetailLayout.orderDetailBody.ItemNoteLayout.linearLayoutOrderItemNoteParent;
        TextView txtOrderNoteT = binding.pendingOrderDetailLayout.orderDetailBody.ItemNoteLayout.textViewOrderItemNoteTitle;
        TextView txtOrderNoteST = binding.pendingOrderDetailLayout.orderDetailBody.ItemNoteLayout.textViewOrderItemNoteSubTitle;

        //Price Amendment
        TextView textViewCompletedOrderDetailPriceAmendment = binding.pendingOrderDetailLayout.orderDetailBody.textViewCompletedOrderDetailPriceAmendment;
        LinearLayout linearLayoutPriceAmendment = binding.pendingOrderDetailLayout.orderDetailBody.linearLayoutPriceAmendment;

        linearLayoutPriceAmendment.setOnClickListener(this::onPriceAmendmentClick);
        binding.imageButtonClosePendingOrderDetail.setOnClickListener(this::onCloseClick);
        binding.btnPrint.setOnClickListener(this::onPrintClick);
        binding.btnTemperature.setOnClickListener(this::onTemperatureClick);
        binding.toolbar.setOnClickListener(this::onToolbarClick);

        binding.pendingOrderDetailLayout.textViewPendingOrderDetailOrderCustomerPhone.setOnClickListener(this::onCustomerPhoneClick);
        binding.pendingOrderDetailLayout.textViewPendingOrderDetailOrderDriverPhone.setOnClickListener(this::onDriverPhoneClick);

        // The prep time text view and both buttons are passed along, so each handler can update
        // the shown minutes and switch the enabled state of the opposite button.
        prepTimeIncrementTextView.setOnClickListener(v -> {
            onPrepTimeIncrementClick(prepTimeTextView, prepTimeIncrementTextView,
                    prepTimeDecrementTextView, v);
        });
        prepTimeDecrementTextView.setOnClickListener(v -> {
            onPrepTimeDecrementClick(prepTimeTextView, prepTimeDecrementTextView
                    , prepTimeIncrementTextView, v);
        });

        // Stays null if inflating the menu throws. In that case the inner try below fails on the
        // first findItem and no menu items reach the presenter, while the other action views are
        // still registered.
        Menu menu = null;
        try {
            /*
             * Prepare Action Menu. (Main Menu)
             */
            toolbar.inflateMenu(R.menu.order_detail_menu);
            menu = toolbar.getMenu();
            toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        } catch (Exception e) {
            Timber.e(e);
        }

        try {
/*
        Prepare Order Detail Presenter class
 */
            /*
             * Action Menu Items and Other Action Views
             */
            OrderActionViews orderActionViews = new OrderActionViews();
            orderActionViews.setPrintButton(btnPrint);
            orderActionViews.setConfirmSwitcher(viewswitcherConfirm);
            orderActionViews.setPrepTimeExtensionLayout(linearLayoutPrepTimeExtension);
            orderActionViews.setConfirmPickupSwitcher(viewswitcherConfirmPickup);
            orderActionViews.setOrderReadySwitcher(viewswitcherOrderready);
            orderActionViews.setPrepTimeEndedView(textViewPrepTimeEnded);
            orderActionViews.setTemperatureButton(btnTemperature);
            orderActionViews.setConfirmSlider(slideToConfirm);
            orderActionViews.setConfirmPickupSlider(slideToConfirmPickup);
            orderActionViews.setOrderReadySlider(slideToOrderReady);
            try {
                orderActionViews.setRejectMenuItem(menu.findItem(R.id.action_order_detail_reject));
                orderActionViews.setCancelMenuItem(menu.findItem(R.id.action_order_detail_cancel));
                orderActionViews.setExtendPrepTimeMenuItem(menu.findItem(R.id.action_order_detail_extendpreptime));
                orderActionViews.setShareMenuItem(menu.findItem(R.id.action_order_detail_share));
                orderActionViews.setLargeOrderMenuItem(menu.findItem(R.id.action_order_detail_large_order));
                orderActionViews.setUpdatePriceMenuItem(menu.findItem(R.id.action_order_detail_update_price));
                orderActionViews.setEditAvailabilityMenuItem(menu.findItem(R.id.action_order_detail_edit_availability));
            } catch (Exception e) {
                Timber.e(e);
            }

            // The presenter now owns the slider, switcher and menu references. Visibility and
            // enabled changes made through it later need these to be in place before any detail is
            // bound.
            mOrderDetailPresenter.setActionViews(orderActionViews);

            /*
             * Order Detail Body Views
             */
            OrderDetailViews orderDetailViews = new OrderDetailViews();
            orderDetailViews.setOrderIdView(textViewPendingOrderDetailOrderId);
            orderDetailViews.setCustomerNameView(textViewPendingOrderDetailOrderCustomerName);
            orderDetailViews.setCustomerPhoneView(textViewPendingOrderDetailOrderCustomerPhone);
            orderDetailViews.setRiderCard(cardRider);
            orderDetailViews.setRiderTitleView(textViewRiderTitle);
            orderDetailViews.setDriverNameView(textViewPendingOrderDetailOrderDriverName);
            orderDetailViews.setDriverPhoneView(textViewPendingOrderDetailOrderDriverPhone);
            orderDetailViews.setNumItemsView(textViewPendingOrderDetailOrderNumItems);
            orderDetailViews.setSubTotalView(textViewCompletedOrderDetailOrderSubTotal);
            orderDetailViews.setPromotionDiscountView(textViewCompletedOrderDetailPromotionDiscount);
            orderDetailViews.setItemDiscountView(ItemDiscount);
            orderDetailViews.setPromotionDiscountTitleView(textViewCompletedOrderDetailPromotionDiscountTitle);
            orderDetailViews.setMerchantDiscountLayout(linearLayoutMerchantDiscount);
            orderDetailViews.setItemDiscountLayout(linearLayoutItemDiscount);
            orderDetailViews.setTotalView(textViewCompletedOrderDetailOrderTotal);
            orderDetailViews.setOrderSubTypeView(textViewOrderSubType);
//order item notes
            orderDetailViews.setItemNoteLayout(linearLayoutOrderItemNoteParent);
            orderDetailViews.setItemNoteTitleView(txtOrderNoteT);
            orderDetailViews.setItemNoteSubTitleView(txtOrderNoteST);
            orderDetailViews.setRiderTemperatureView(textViewRiderTemperature);
            orderDetailViews.setDriverEtaTagView(textViewDriverEtaTag);
            orderDetailViews.setPrepTimeCard(cardPreptime);
            orderDetailViews.setCurrentPrepTimeView(textviewPendingOrderdetailCurrentPreptime);
            orderDetailViews.setPrepTimeView(prepTimeTextView);
            orderDetailViews.setPrepTimeIncrementView(prepTimeIncrementTextView);
            orderDetailViews.setPrepTimeDecrementView(prepTimeDecrementTextView);
            orderDetailViews.setExtendedTimeView(textViewPendingOrderDetailOrderExtendedTime);
            orderDetailViews.setExtendedPrepTimeSubLabelView(textviewPendingOrderdetailExtendedPreptimeSubLabel);
            orderDetailViews.setNthOrderView(textViewNthOrder);
            orderDetailViews.setPrepTimeTitleView(textViewPreptimeTitle);
            orderDetailViews.setDispatchSubLabelView(textviewPendingOrderdetailDispatchSubLabel);
            orderDetailViews.setOverdueBanner(bannerOverdue);
            orderDetailViews.setOverdueTimeView(textViewOverdueTime);
            orderDetailViews.setCapacityTypeView(textViewCapacityType);
            orderDetailViews.setCapacityTypeBanner(capacityTypeBanner);
            orderDetailViews.setCapacityTypeImageView(imageViewCapacityType);
            orderDetailViews.setOrderItemsRecyclerView(recyclerViewOrderItems);
            orderDetailViews.setMarkupItemsRecyclerView(recyclerViewMarkupItems);
            orderDetailViews.setBottomViewSwitcher(viewswitcherBottomfragmentPendingOrderdetail);

            //price amendment
            orderDetailViews.setPriceAmendmentView(textViewCompletedOrderDetailPriceAmendment);
            orderDetailViews.setPriceAmendmentLayout(linearLayoutPriceAmendment);
            mOrderDetailPresenter.setDetailViews(orderDetailViews);

            // onCreate runs before the view is created, so these are already the values read from
            // the arguments, or the -1 defaults when "JobId" was missing.
            mOrderDetailPresenter.setJobId(selectedJobId);
            mOrderDetailPresenter.setNumItems(numItems);
            mOrderDetailPresenter.setSessionUtil(mSessionUtil);
            // The interrupt tone is switched on while this screen is built and switched off again
            // in closeOrderDetail.
            mSessionUtil.setInterruptTone(true);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            pendingOrderDetailViewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                    .get(PendingOrderDetailViewModel.class);

            orderPrintViewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                    .get(PrintingViewModel.class);

            // The job id is set before any observer is attached. Responses delivered right after
            // observing therefore already belong to this order.
            pendingOrderDetailViewModel.setJobId(selectedJobId);
            pendingOrderDetailViewModel.getOrderDetailStates().observe(getViewLifecycleOwner(), this::onOrderStatusChanged);
            pendingOrderDetailViewModel.getOrderDetailResponse().observe(getViewLifecycleOwner(), this::onOrderDetailLoaded);
            pendingOrderDetailViewModel.getHasOrderStatusChangedLiveData().observe(getViewLifecycleOwner(), this::onStatusUpdateResult);
            pendingOrderDetailViewModel.getRejectReasonsListLiveData().observe(getViewLifecycleOwner(), this::onRejectReasonsLoaded);
            pendingOrderDetailViewModel.getRejectReasonsFailedLiveData().observe(getViewLifecycleOwner(), this::onRejectWithoutReason);
            pendingOrderDetailViewModel.getLoading().observe(getViewLifecycleOwner(), this::onLoadingChanged);
            pendingOrderDetailViewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::onErrorMessage);
            pendingOrderDetailViewModel.getDriverTemperatureState().observe(getViewLifecycleOwner(), this::onTemperatureUpdated);
            pendingOrderDetailViewModel.getPrepTimeExtensionResult().observe(getViewLifecycleOwner(), this::onPrepTimeExtended);
            pendingOrderDetailViewModel.getCapacityUpdateResult().observe(getViewLifecycleOwner(), this::onOrderSizeUpdated);
            pendingOrderDetailViewModel.getOrderUpdateResult().observe(getViewLifecycleOwner(), this::onOrderUpdateResult);

            // These listeners are created in onCreate only when a "JobId" argument exists. Without
            // one, this line throws, and the catch below skips the print observers that follow.
            dialogOnPositiveClickListener.getClickEvent().observe(getViewLifecycleOwner(), this::onPrintDialogButtonClick);
            exportReportSingleChoiceItemClickListener.getClickEvent().observe(getViewLifecycleOwner(), this::onPrintSelectionChanged);

            // Printing runs in a chain. The dialog choice goes to handlePrintType, the KOT or
            // invoice flag calls printKot or printInvoice with the printable detail, and the
            // resulting intent starts the printing service.
            orderPrintViewModel.getIsKotSingleLiveEvent().observe(getViewLifecycleOwner(), this::onKotPrintRequested);
            orderPrintViewModel.getIsInvoiceSingleLiveEvent().observe(getViewLifecycleOwner(), this::onInvoicePrintRequested);
            orderPrintViewModel.getKotIntentSingleLiveEvent().observe(getViewLifecycleOwner(), this::startKotPrinting);
            orderPrintViewModel.getInvoiceIntentSingleLiveEvent().observe(getViewLifecycleOwner(), this::startInvoicePrinting);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The other arguments are read only when "JobId" is present. Missing boolean keys read as
        // false and a missing "NumItems" reads as 0.
        if (getArguments() != null && getArguments().containsKey("JobId")) {
            this.selectedJobId = getArguments().getInt("JobId");
            this.numItems = getArguments().getInt("NumItems");
            this.orderCreatedAt = getArguments().getLong("OrderCreateDate");
            this.isOpenByNotification = getArguments().getBoolean("isOpenByNotification");
            this.isOrderDelay = getArguments().getBoolean("IsOrderDelay");
            this.quickUpdateTotalClicked = getArguments().getBoolean("QuickUpdateTotalClicked");
            this.isShowing = getArguments().getBoolean("isShowing");

            Timber.d("PODetail %s opened", selectedJobId);

            dialogOnPositiveClickListener = new DialogPositiveClickListener();
            exportReportSingleChoiceItemClickListener = new SingleChoiceItemClickListener();
        }
    }

    /**
     * Creates a fragment view
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        // The binding is kept in a field because setupViews reads it later. releaseResources sets
        // it back to null.
        binding = FragmentPendingOrderDetailBinding.inflate(layoutInflater, viewGroup, false);
        return initView(binding);
    }

    @Override
    public void releaseResources() {
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            compositeDisposable.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing the flag first sends closeOrderDetail down the result branch of
        // finishWithResult. The activity then finishes with RESULT_OK and state 100 instead of
        // opening the main screen.
        this.isOpenByNotification = false;
        closeOrderDetail(null);
        Timber.d("PODetail %s closed", selectedJobId);
        super.onDestroy();
    }

    /**
     * The user wants to extend the Prep-Time.
     * This method gets called from the main fragment's options menu.
     */
    public void extendPrepTime() {
        // The detail is read from the view model. A null detail stops here with a log toast.
        final PendingOrderDetail detail = pendingOrderDetailViewModel.getPendingOrderDetail();
        if (detail == null) {
            ToastLogger.getInstance().showLogToast(Log.ERROR, "POD null");
            return;
        }
        // Past the extension window, the menu action is disabled, so a later tap cannot reach the
        // dialog again.
        if (!isWithinExtensionWindow(detail.getCreatedAt())) {
            mOrderDetailPresenter.setExtendPrepTimeEnabled(false);
            mFragmentUtil.showShortToast(getActivity(), true, "Oops! You have run out of time.");
            return;
        }

        // The dialog shows one label per session-provided slot in the same order. The index passed
        // back to the click handler therefore points straight into slots.
        final ArrayList<PteSlot> slots = mSessionUtil.getPrepTimeExtensionSlots();
        final String[] items = new String[slots.size()];
        for (int count = 0; count < slots.size(); count++) {
            items[count] = slots.get(count).getLabel();
        }

        // The current prep time is the prep time plus any extended time, both in seconds, turned
        // into milliseconds for formatting. Example: prep 1200 and extended 300 give 1500 seconds,
        // passed as 1,500,000 ms.
        mDialogUtil.createIncreasePrepTimeDialog(getActivity(), items, -1, "Current preparation time " +
                        MoneyFormatter.getInstance().formatDuration(
                                (pendingOrderDetailViewModel.getPendingOrderDetail().getPrepTime() +
                                        (pendingOrderDetailViewModel.getPendingOrderDetail().getExtendedPrepTime() != null
                                                ? pendingOrderDetailViewModel.getPendingOrderDetail().getExtendedPrepTime()
                                                : 0)
                                ) * 1000L, true) + ".",
                (dialog, which) -> {
                    // The count goes up before the request result is known. onPrepTimeExtended
                    // takes it back down if the server refuses.
                    prepTimeExtendedCount++;
                    // The action is disabled only when the count lands exactly on the session
                    // maximum. Example: with a maximum of 2, the second extension disables the
                    // menu item.
                    if (prepTimeExtendedCount == mSessionUtil.getPrepTimeExtensionMaxAttempts()) {
                        /*
                         * This is the last extension the user could make.
                         * Disable it.
                         */
                        mOrderDetailPresenter.setExtendPrepTimeEnabled(false);
                    }

                    // A negative index means no slot was chosen, and both values are sent as null.
                    if (which < 0) {
                        pendingOrderDetailViewModel.extendPrepTime(selectedJobId, null, null);
                    } else {
                        // The second value is the new total. Example: prep 1200, slot value 600
                        // and extended 300 send 600 as the slot value and 2100 as the new total,
                        // all in the units of getPrepTime.
                        pendingOrderDetailViewModel.extendPrepTime(selectedJobId, slots.get(which).getValue(),
                                pendingOrderDetailViewModel.getPendingOrderDetail().getPrepTime() + slots.get(which).getValue() +
                                        (pendingOrderDetailViewModel.getPendingOrderDetail().getExtendedPrepTime() == null ? 0 : pendingOrderDetailViewModel.getPendingOrderDetail().getExtendedPrepTime()));
                    }
                }).show();
    }

    /**
     * The user wants to Edit the availability.
     * This method gets called from the main fragment's options menu.
     */
    public void editAvailability() {
        ((OrderDetailActivity) getBaseActivity()).showEditAvailability(pendingOrderDetailViewModel.getPendingOrderDetail().getJobData().getOrderItems(), 0);
    }

    /**
     * The user wants to reject the order.
     * This method gets called from the main fragment's options menu.
     */
    public void rejectOrder() {
        try {
            // The rejecting flag is set before the reasons load. The answer arrives as a list in
            // onRejectReasonsLoaded, or as a failure flag in onRejectWithoutReason, which rejects
            // with reason id 0.
            pendingOrderDetailViewModel.setRejecting(true);
            pendingOrderDetailViewModel.loadRejectReasons();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * The user wants to Cancel the order.
     * This method gets called from the main fragment's options menu.
     */
    public void cancelOrder() {
        ((OrderDetailActivity) getBaseActivity()).showCancelOrder(selectedJobId, pendingOrderDetailViewModel);
    }

    /**
     * Prepare and open the share menu.
     */
    public void shareOrderDetails() {
        // The toast is shown before building the text, so the user gets feedback even if building
        // then fails.
        Toast.makeText(getContext(), "Preparing to share...", Toast.LENGTH_SHORT).show();

        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Acme Vendor\n\n");
            stringBuilder.append("Order ID: ").append(selectedJobId).append("\n");

            // A null detail makes the prepare-by block fail quietly, and then throws at
            // getJobData. The outer catch shows a failure toast and no share sheet opens.
            PendingOrderDetail orderDetail = pendingOrderDetailViewModel.getPendingOrderDetail();
            try {
                stringBuilder.append("Prepare by: ");
                // A scheduled dispatch provides its own display time. Otherwise the time is
                // computed from creation time plus prep time.
                if (orderDetail.getScheduledDispatch() != null) {
                    stringBuilder.append(orderDetail.getScheduledDispatch().getDisplayTime());
                } else {
                    // createdAt is in milliseconds, and prep and extended times are seconds scaled
                    // by 1000. Example: created at C, prep 1200 and extended 300 give C plus
                    // 1,500,000 ms.
                    final long dispatch = orderDetail.getCreatedAt() +
                            (orderDetail.getPrepTime() * 1000L) +
                            (orderDetail.getExtendedPrepTime() == null ? 0 : orderDetail.getExtendedPrepTime() * 1000L);
                    stringBuilder.append(OrderFormatter.getInstance().formatTimestamp(dispatch));
                }
            } catch (Throwable throwable) {
                Timber.e(throwable);
            }

            stringBuilder.append("\n\n");

            final JobData jobData = orderDetail.getJobData();
            // Each item becomes a block of quantity and name, then option names with their values
            // indented, then image links and then the special note. A separator line opens each
            // block and another closes the list.
            for (OrderItem item : jobData.getOrderItems()) {
                stringBuilder.append("####################\n\n");
                stringBuilder.append("* (x").append(item.getQty()).append(") ").append(item.getName());
                if (!item.getOrderOptions().isEmpty()) {
                    for (OrderOption option : item.getOrderOptions()) {
                        stringBuilder.append("\n\n");
                        stringBuilder.append("- ").append(option.getOrderOptionName());
                        if (!option.getOrderOptionsValues().isEmpty()) {
                            for (OrderOptionsValues value : option.getOrderOptionsValues()) {
                                stringBuilder.append("\n");
                                stringBuilder.append(" -- ").append(value.getValue());
                            }
                        }
                    }
                }
                // The images section appears only when the item has at least one URL. A null array
                // is skipped.
                if (item.getImageUrls() != null && item.getImageUrls().length > 0) {
                    stringBuilder.append("\n\n");
                    stringBuilder.append("- Images");
                    for (String imageUrl : item.getImageUrls()) {
                        stringBuilder.append("\n");
                        stringBuilder.append(" -- ").append(imageUrl);
                    }
                }
                if (item.getSpIns() != null && !item.getSpIns().isEmpty()) {
                    stringBuilder.append("\n\n");
                    stringBuilder.append("Note: ").append(item.getSpIns());
                }

                stringBuilder.append("\n\n");
            }
            stringBuilder.append("####################\n\n");
            // The delivery note is added only when it is present and non-empty.
            if (jobData.getDeliveryNote() != null && !jobData.getDeliveryNote().isEmpty()) {
                stringBuilder.append("Delivery Note: ").append(jobData.getDeliveryNote()).append("\n\n");
            }
            stringBuilder.append("© ").append(Calendar.getInstance().get(Calendar.YEAR)).
                    append(" Acme Vendor.");

            // A plain-text send intent wrapped in a chooser, with the job id in the subject and
            // the built text as the body.
            final Intent share = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, "Acme Order: " + selectedJobId)
                    .putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
            startActivity(Intent.createChooser(share, "Share Order Details using..."));
        } catch (Throwable e) {
            Timber.e(e);
            mFragmentUtil.showShortToast(getContext(), true, "Failed to forward order details.");
        }
    }

    /**
     * The user have confirmed this order and want to start the kitchen processing.
     * We will to immediately update the order state/status.
     *
     * @param view
     */
    private void onConfirmSlideComplete(SlideToActView view) {
        MenuVisibility menuVisibility = new MenuVisibility();
        menuVisibility.setPrepTimeExtensionVisibility(View.INVISIBLE);
        confirmOrder();
    }

    /**
     * The user have confirmed this order and want to start the kitchen processing.
     * We will to immediately update the order state/status.
     */
    public void confirmOrder() {
        Timber.d("PODetail %s CONFIRM swiped", selectedJobId);
        try {
            // The slider state is changed before the request, so the slider reflects the swipe at
            // once. A failure later sets state 2 in onOrderConfirmed unless the order is closed.
            mOrderDetailPresenter.setConfirmSliderState(1);
        } catch (Exception e) {
            Timber.e(e);
        }

        // The prep time change is sent in seconds as the added amount and the new total, or null
        // when untouched. Example: default 20 and chosen 30 minutes send {600, 1800}.
        pendingOrderDetailViewModel.updateOrderStatus(selectedJobId, 1,
                prepTimeExtensionDefaultValue != prepTimeExtensionTempValue ?
                        new Long[]{(prepTimeExtensionTempValue - prepTimeExtensionDefaultValue) * 60,
                                prepTimeExtensionTempValue * 60} : null);
    }

    private void onRejectReasonsLoaded(List<RejectReason> list) {
        // A null list means no reasons to show. The reject dialog opens only for a delivered list.
        if (list != null) {
            try {
                showRejectReasonDialog(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void onRejectWithoutReason(Boolean result) {
        try {
            // The failure flag rejects straight away with reason id 0, without showing the dialog.
            if (result != null && result) {
                sendRejection(0);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void onLoadingChanged(Boolean isLoading) {
        // Actions are disabled while a request runs, so repeated swipes or menu taps cannot send a
        // second request.
        if (isLoading != null) {
            if (isLoading) {
                mOrderDetailPresenter.setActionsEnabled(false);
            } else {
                mOrderDetailPresenter.setActionsEnabled(true);
            }
        }
    }

    private void onErrorMessage(Pair<Boolean, String> result) {
        // Only the message half of the pair is shown. The boolean is ignored here.
        if (result != null) {
            mFragmentUtil.showShortToast(getActivity(), false, result.second);
        }
    }

    private void onTemperatureUpdated(Pair<Boolean, String> result) {
        if (result == null) {
            return;
        }
        try {
            // On failure the optimistically shown temperature set in onTemperatureClick is
            // cleared.
            if (result.first) {
                mFragmentUtil.showToastNow(getActivity(), false, "Driver temperature has been updated successfully.");
            } else {
                mFragmentUtil.showShortToast(getActivity(), false, "Failed to update driver temperature (" + result.second + ").");
                mOrderDetailPresenter.setRiderTemperature(null);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void onPrepTimeExtended(Pair<Boolean, String> result) {
        if (result == null) {
            return;
        }
        try {
            // On success the detail is read again so the view shows the extended time. Status 1
            // shows only the extended amount, and status 2 restarts the countdown from prep plus
            // extended time in milliseconds.
            if (result.first) {
                mFragmentUtil.showToastNow(getActivity(), true, "Prep-Time has been extended.");

                final PendingOrderDetail detail = pendingOrderDetailViewModel.getPendingOrderDetail();
                if (detail == null) {
                    return;
                }

                if (detail.getStatus() == 1) {
                    mOrderDetailPresenter.showExtendedTime(detail.getExtendedPrepTime() * 1000L, false);
                } else if (detail.getStatus() == 2) {
                    mOrderDetailPresenter.showPrepTimeCountdown((detail.getPrepTime() * 1000L), (detail.getExtendedPrepTime() * 1000L), false);
                }
            } else {
                // The count taken in the extension dialog is returned and the action re-enabled,
                // so the user can retry.
                prepTimeExtendedCount--;
                mFragmentUtil.showShortToast(getActivity(), true, result.second);
                mOrderDetailPresenter.setExtendPrepTimeEnabled(true);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void onOrderSizeUpdated(Pair<Boolean, String> result) {
        if (result == null) {
            return;
        }
        try {
            if (result.first) {
                // The capacity type id is read again from the view model's detail after the update
                // and mapped through the session helper.
                mOrderDetailPresenter.setCapacityType(mSessionUtil.getCapacityType(pendingOrderDetailViewModel.getPendingOrderDetail().getCapacityTypeId()));
                mFragmentUtil.showToastNow(getActivity(), true, "Order size has been updated.");
            } else {
                mFragmentUtil.showShortToast(getActivity(), true, result.second);
            }
        } catch (Exception e) {
            Timber.e(e);
            mFragmentUtil.showShortToast(getActivity(), true, e.getMessage());
        }
    }

    private void onOrderUpdateResult(Pair<Boolean, String> result) {
        if (result == null) {
            return;
        }
        try {
            // Only failures give feedback here. Success is silent.
            if (!result.first) {
                mFragmentUtil.showShortToast(getActivity(), true, result.second);
            }
        } catch (Exception e) {
            Timber.e(e);
            mFragmentUtil.showShortToast(getActivity(), true, e.getMessage());
        }
    }

    private void onPrintDialogButtonClick(Integer selectedIndex) {
        // Only the positive button prints. A print selection still at -1 means the user kept the
        // pre-checked default option.
        if (selectedIndex != null && selectedIndex == DialogInterface.BUTTON_POSITIVE) {
            if (printSelection == -1) {
                orderPrintViewModel.handlePrintType(defaultCheckedItem);
            } else {
                orderPrintViewModel.handlePrintType(printSelection);
            }
        }

    }

    public void onCloseClick(View view) {
        try {
            // Closing goes through closeOrderDetail with no message, which ends in
            // finishWithResult with state 100.
            closeOrderDetail(null);
        } catch (Exception mE) {
            mE.printStackTrace();
        }
    }

    //prints the KOT when requested
    private void onKotPrintRequested(Boolean result) {
        try {
            // The flag comes from handlePrintType. Printing works on the current detail with the
            // job id and creation time filled in.
            if (result != null && result) {
                orderPrintViewModel.printKot(getPrintableOrderDetail());
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    //prints the invoice when requested
    private void onInvoicePrintRequested(Boolean result) {
        try {
            // The invoice path works the same way as the KOT path, but calls printInvoice.
            if (result != null && result) {
                orderPrintViewModel.printInvoice(getPrintableOrderDetail());
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void startKotPrinting(Intent intent) {
        if (intent != null) {
            try {
                Timber.d("Call MerchantPrintingService to Print KOT");
                // The print intent is started as a service from the host activity. A null intent
                // is ignored.
                getActivity().startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void startInvoicePrinting(Intent intent) {
        if (intent != null) {
            try {
                Timber.d("Call MerchantPrintingService to Print Invoice");
                getActivity().startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The selection is reset before the dialog is built. The dialog reports choices and the
     * positive click through the listener LiveData observed in onActivityCreated.
     */
    public void onPrintClick(View view) {
        try {
            printSelection = -1;
            MaterialAlertDialogBuilder builder = mDialogUtil.createPrintReceiptDialog
                    (getActivity(), defaultCheckedItem, exportReportSingleChoiceItemClickListener,
                            dialogOnPositiveClickListener);
            builder.setNegativeButton("Cancel", (dialog, which) -> {
                dismissDialog(dialog, which);
            });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Analytics failures are swallowed so they never affect printing.
            analyticsRepo.logEvent("kot_print");
        } catch (Exception ignored) {

        }
    }

    //req from singleChoiceAdapter
    private void onPrintSelectionChanged(Integer selectedIndex) {
        if (selectedIndex != null) {
            try {
                // Stores the latest choice from the print dialog. onPrintDialogButtonClick reads
                // it when the positive button is pressed.
                printSelection = selectedIndex;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onPriceAmendmentClick(View view) {
        // Opens the price amendment dialog with no callback. Nothing in this fragment reacts to
        // it.
        MaterialAlertDialogBuilder builder =
                mDialogUtil.createPriceAmendmentDialog(getBaseActivity());
        builder.show();
    }

    /**
     * Raises the pending prep time, in minutes, by getPrepTimeExtensionCounterValue(). The cap is the default plus
     * the value returned by getPrepTimeExtendMaxValue(), and the value is clamped to that cap rather than
     * stepping past it. Example: default 20, getPrepTimeExtendMaxValue() 15 and step 5 give a limit of 35. From
     * 30 the next click lands on 35 and disables increment.
     */
    private void onPrepTimeIncrementClick(TextView PrepTimeTextView, TextView incrementTextView,
                                          TextView decreaseTextView, View view) {

        // The limit is measured from the server default, not from the current value, so repeated
        // clicks can never pass default plus the session maximum.
        long preptimeLimit = prepTimeExtensionDefaultValue + mSessionUtil.getPrepTimeExtendMaxValue();
        if (prepTimeExtensionTempValue + mSessionUtil.getPrepTimeExtensionCounterValue() >= preptimeLimit) {
            prepTimeExtensionTempValue = preptimeLimit;
            PrepTimeTextView.setText(String.valueOf(preptimeLimit));
            incrementTextView.setEnabled(false);
            incrementTextView.setBackgroundTintList
                    (ContextCompat.getColorStateList(requireContext(), R.color.gray05));
        } else {
            prepTimeExtensionTempValue = prepTimeExtensionTempValue
                    + mSessionUtil.getPrepTimeExtensionCounterValue();
            PrepTimeTextView.setText(String.valueOf
                    (prepTimeExtensionTempValue));

        }

        // Any increment leaves room to go back down, so a disabled decrement button is re-enabled
        // and tinted white.
        if (decreaseTextView.isEnabled() == false) {
            decreaseTextView.setEnabled(true);
            decreaseTextView.setBackgroundTintList
                    (ContextCompat.getColorStateList(requireContext(), R.color.white));


        }

    }

    /**
     * Lowers the prep time by one counter step. The floor depends on how the default compares with
     * the session minimum prep time, and reaching the floor disables this button.
     */
    private void onPrepTimeDecrementClick(TextView PrepTimeTextView, TextView decrementTextView,
                                          TextView increaseTextView, View view) {

        // This branch is taken when the default is below the minimum or the value is already at or
        // below it. The floor is then the default. Example: default 8, minimum 10, step 5: 18 goes
        // to 13, then 8, which disables decrement.
        if (!(prepTimeExtensionDefaultValue >= mSessionUtil.getMinPrepTime()) ||
                prepTimeExtensionTempValue <= mSessionUtil.getMinPrepTime()) {
            if ((prepTimeExtensionTempValue - mSessionUtil.getPrepTimeExtensionCounterValue())
                    <= prepTimeExtensionDefaultValue) {
                prepTimeExtensionTempValue = prepTimeExtensionDefaultValue;
                PrepTimeTextView.setText(String.valueOf(prepTimeExtensionDefaultValue));
                decrementTextView.setEnabled(false);
                decrementTextView.setBackgroundTintList
                        (ContextCompat.getColorStateList(requireContext(), R.color.gray05));

            } else {
                prepTimeExtensionTempValue = (prepTimeExtensionTempValue) - (mSessionUtil.getPrepTimeExtensionCounterValue());
                PrepTimeTextView.setText(String.valueOf
                        (prepTimeExtensionTempValue));

            }

        } else {
            // Otherwise the floor is the minimum prep time. Example: default 20, minimum 10, step
            // 5: 25 goes to 20, then 15, then 10, where the step would reach 10 and decrement is
            // disabled.
            if (prepTimeExtensionTempValue - mSessionUtil.getPrepTimeExtensionCounterValue() <= prepTimeExtensionDefaultValue &&
                    prepTimeExtensionTempValue - mSessionUtil.getPrepTimeExtensionCounterValue() <= mSessionUtil.getMinPrepTime()) {
                prepTimeExtensionTempValue = mSessionUtil.getMinPrepTime();
                PrepTimeTextView.setText(String.valueOf(mSessionUtil.getMinPrepTime()));
                decrementTextView.setEnabled(false);
                decrementTextView.setBackgroundTintList
                        (ContextCompat.getColorStateList(requireContext(), R.color.gray05));
            } else {
                prepTimeExtensionTempValue = (prepTimeExtensionTempValue) - (mSessionUtil.getPrepTimeExtensionCounterValue());
                PrepTimeTextView.setText(String.valueOf
                        (prepTimeExtensionTempValue));

            }


        }

        // Any decrement leaves room to go back up, so a disabled increment button is re-enabled.
        if (increaseTextView.isEnabled() == false) {
            increaseTextView.setEnabled(true);
            increaseTextView.setBackgroundTintList
                    (ContextCompat.getColorStateList(requireContext(), R.color.white));


        }


    }


    public void onCustomerPhoneClick(View v) {
        if (v != null) {
            try {
                // The presenter builds the dial intent from the phone number on the current
                // detail. A missing detail or a failed start is caught and only printed.
                startActivity(mOrderDetailPresenter
                        .createDialIntent(pendingOrderDetailViewModel.getPendingOrderDetail().getCustomerPhone()));
            } catch (Exception mE) {
                mE.printStackTrace();
            }
        }
    }

    public void onDriverPhoneClick(View v) {
        if (v != null) {
            try {
                startActivity(mOrderDetailPresenter
                        .createDialIntent(pendingOrderDetailViewModel.getPendingOrderDetail().getRiderPhone()));
            } catch (Exception mE) {
                mE.printStackTrace();
            }
        }
    }

    public void onTemperatureClick(View view) {
        // An empty or missing list of session temperatures shows a toast and no dialog.
        final List<String> tempVals = mSessionUtil.getDriverTemperatures();
        if (tempVals == null || tempVals.isEmpty()) {
            Toast.makeText(getContext(), "Unavailable at the moment", Toast.LENGTH_SHORT).show();
            return;
        }
        // A one-element array holds the dialog, so the anonymous callback, created in the same
        // expression, can dismiss it once the dialog exists.
        final AlertDialog[] dialog = new
                AlertDialog[1];
        dialog[0] = mDialogUtil.createTemperatureDialog(getActivity(), tempVals,
                new AdapterCallbacks() {
                    @Override
                    public void showMessage(String errorMessage) {
                        AdapterNotifier.notifyMessage(this, errorMessage);
                    }

                    @Override
                    public void onItemAdded(Object data) {
                        AdapterNotifier.notifyAdded(this, data);
                    }

                    // This callback acts as the selection handler. It sends the chosen value for
                    // the rider through the view model, shows it at once with a °C suffix, and
                    // closes the dialog. A failed update clears it again in onTemperatureUpdated.
                    @Override
                    public void onItemRemoved(int index) {
                        getPendingOrderDetailViewModel(PendingOrderDetailFragment.this)
                                .updateDriverTemperature(
                                        getPendingOrderDetailViewModel(PendingOrderDetailFragment.this)
                                                .getPendingOrderDetail().getRiderId(), tempVals.get(index));
                        getOrderDetailPresenter(PendingOrderDetailFragment.this)
                                .setRiderTemperature(tempVals.get(index) + " °C");
                        dialog[0].dismiss();
                    }

                    @Override
                    public void insertItem(Object data, int index) {

                    }

                    @Override
                    public void updateItemField(Object item, int index, String updatedItemValue) {
                        AdapterNotifier.notifyChangedWithPayload(this, item, index, updatedItemValue);
                    }

                    @Override
                    public boolean isItemMovable(Object item, int index) {
                        return AdapterNotifier.isEligible(this, item, index);
                    }
                }).show();

    }

    public void updatePrice(boolean isSelected, int selectedSize) {
        // Forwards the menu toggle to the view model. onMenuItemClick passes the job id as the
        // second argument.
        pendingOrderDetailViewModel.setPriceUpdate(isSelected, selectedSize);
    }

    /**
     * The user confirmed and updated the Rejection information.
     * Notify to backend.
     *
     * @param rejectReasonId The RejectionReasonId
     */
    public void sendRejection(Integer rejectReasonId) {
        try {
            // Status code 2 with the reason id. The result returns through onStatusUpdateResult to
            // onOrderRejected.
            pendingOrderDetailViewModel.updateOrderStatus(selectedJobId, 2, rejectReasonId);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * The user have confirmed and ready to dispatch this order.
     * We will to immediately update the order state/status.
     *
     * @param view
     */
    private void onReadySlideComplete(SlideToActView view) {
        // The ready swipe goes through markOrderReady, which may open the update-total screen
        // instead of sending the status.
        markOrderReady();
    }

    /**
     * The user confirmed and the driver have arrived and want to Picked Up the order.
     * We will to immediately update the order state/status.
     *
     * @param view
     */
    private void onPickupSlideComplete(SlideToActView view) {
        // The pickup swipe sends status 4 through pickUpOrder.
        pickUpOrder();
    }

    public void onToolbarClick(View view) {
    }

    /**
     * Finish the screen, passing the PendingOrderDetailExtra back as the result.
     * updateOrderState:
     * 1 = Confirmed
     * 2 = Rejected
     * 3 = Ready
     * 4 = Picked Up
     * 5 = Cancelled
     * 100 = Closed
     */
    public void finishWithResult(Integer updateOrderState) {
        try {
            // When opened from a notification, states 2 and 100 finish the activity without a
            // result, and state 1 opens the main screen whatever isShowing is. Any other case
            // falls through to the result branch. Example: opened from a notification with state 3
            // still returns RESULT_OK.
            if (this.isOpenByNotification && this.isShowing && (updateOrderState == 2 || updateOrderState == 100)) {
                getBaseActivity().finish();
            } else if (this.isOpenByNotification && this.isShowing && updateOrderState == 1) {
                openMainScreen();
            } else if (this.isOpenByNotification && !this.isShowing && updateOrderState == 1) {
                openMainScreen();
            } else if (this.isOpenByNotification && !this.isShowing && (updateOrderState == 100 || updateOrderState == 2)) {
                getBaseActivity().finish();
            } else {
                // The caller receives the job id and the new state wrapped in a
                // PendingOrderDetailExtra under the "result" key.
                final Intent intent = new Intent();
                intent.putExtra("result", new PendingOrderDetailExtra(selectedJobId, updateOrderState));
                getBaseActivity().setResult(Activity.RESULT_OK, intent);
                getBaseActivity().finish();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * The order is ready: either open the total update or mark it as ready.
     */
    public void markOrderReady() {
        Timber.d("PODetail %s READY swiped", selectedJobId);
        try {
            // When the view model asks for a total update and the order is dispatchable, the
            // update-total screen opens and the ready slider goes to state 2 without sending
            // anything. Otherwise status 3 is sent at once.
            if (pendingOrderDetailViewModel.isTotalUpdateRequired() && pendingOrderDetailViewModel.getPendingOrderDetail().isDispatchable()) {
                ((OrderDetailActivity) getBaseActivity()).showUpdateTotal(
                        pendingOrderDetailViewModel, selectedJobId);
                mOrderDetailPresenter.setReadySliderState(2);
            } else {
                pendingOrderDetailViewModel.updateOrderStatus(selectedJobId, 3, null);
                mOrderDetailPresenter.setReadySliderState(1);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void onOrderReady(Object result) {
        try {
            // Only a Pair result is handled, and only its boolean is read.
            if (result != null && result instanceof Pair) {
                Pair<Boolean, String> responseData = (Pair<Boolean, String>) result;

                // Success finishes with state 3 before logging the change. On failure, the
                // rejecting flag is cleared and the slider returns to state 2, so the user can
                // swipe again.
                if (responseData.first) {
                    mOrderDetailPresenter.setReadySliderState(1);
                    mFragmentUtil.showToastNow(getActivity(), false, "Order is ready to be delivered!");
                    finishWithResult(3);
                    logStatusChange(3, null);
                } else {
                    pendingOrderDetailViewModel.getErrorCode().intValue();
                    pendingOrderDetailViewModel.setRejecting(false);
                    mOrderDetailPresenter.setReadySliderState(2);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void onOrderCancelled(Object result) {
        try {
            if (result != null && result instanceof Pair) {
                final Pair<Boolean, String> responseData = (Pair<Boolean, String>) result;
                // Success finishes with state 5. Failure only clears the rejecting flag, and the
                // screen stays.
                if (responseData.first) {
                    mFragmentUtil.showToastNow(getActivity(), false, "Order has been cancelled!");
                    finishWithResult(5);
                } else {
                    pendingOrderDetailViewModel.setRejecting(false);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void onOrderConfirmed(Object result) {
        try {
            if (result != null && result instanceof Pair) {
                final Pair<Boolean, String> responseData = (Pair<Boolean, String>) result;
                if (responseData.first) {
                    // The confirm slider is hidden with visibility 4, which is View.INVISIBLE,
                    // before the screen finishes with state 1.
                    mOrderDetailPresenter.setConfirmSliderState(1);
                    mOrderDetailPresenter.setConfirmVisibility(4);
                    mFragmentUtil.showToastNow(getActivity(), false, "Order has been confirmed!");
                    try {
                        finishWithResult(1);
                        logStatusChange(1, null);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                } else {
                    Integer errorCode = pendingOrderDetailViewModel.getErrorCode();
                    Timber.e("errorCode - " + errorCode);

                    // Error code 4001 closes the screen with a message. Any other code, including
                    // a null one, resets the slider to state 2 for another try.
                    if (errorCode != 4001) {

                        mOrderDetailPresenter.setConfirmSliderState(2);
                    } else {
                        closeOrderDetail("The order confirmation failed.");
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * The user confirmed and the driver have arrived and want to Picked Up the order.
     * We will to immediately update the order state/status.
     */
    public void pickUpOrder() {
        Timber.d("PODetail %s PICKUP swiped", selectedJobId);
        try {
            // The pickup slider is set before the request, matching the confirm flow.
            mOrderDetailPresenter.setPickupSliderState(1);
        } catch (Exception e) {
            Timber.e(e);
        }

        pendingOrderDetailViewModel.updateOrderStatus(selectedJobId, 4, null);
    }

    public void onOrderPickedUp(Object result) {
        try {
            if (result != null && result instanceof Pair) {
                final Pair<Boolean, String> responseData = (Pair<Boolean, String>) result;
                if (responseData.first) {
                    // Success hides the pickup slider and finishes with state 4. Failure resets
                    // the slider to state 2.
                    mOrderDetailPresenter.setPickupSliderState(1);
                    mOrderDetailPresenter.setPickupVisibility(4);
                    mFragmentUtil.showToastNow(getActivity(), false, "Order has been Picked Up!");
                    try {
                        finishWithResult(4);
                        logStatusChange(4, null);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                } else {
                    pendingOrderDetailViewModel.getErrorCode().intValue();
                    mOrderDetailPresenter.setPickupSliderState(2);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Turns the view-state code set in onOrderDetailLoaded into menu and slider visibility. A code
     * outside 1 to 5 applies a MenuVisibility left at its defaults.
     */
    private void onOrderStatusChanged(Integer orderStatus) {
        if (orderStatus != null) {
            int state = orderStatus;
            MenuVisibility menuVisibility = new MenuVisibility();
            switch (state) {
                case 1:
                    menuVisibility.setConfirmVisibility(View.VISIBLE);
                    menuVisibility.setPrepTimeExtensionVisibility(View.VISIBLE);
                    menuVisibility.setRejectEnabled(true);
                    menuVisibility.setExtendPrepTimeEnabled(false);

                    break;
                case 2:
                    menuVisibility.setReadyVisibility(View.VISIBLE);
                    menuVisibility.setExtendPrepTimeEnabled(true);
                    menuVisibility.setShareEnabled(true);
                    menuVisibility.setUpdatePriceEnabled(mSessionUtil.isPriceUpdateEnabled());
                    menuVisibility.setPrintEnabled(true);
                    menuVisibility.setCancelEnabled(true);
                    break;
                case 3:
                    // In state 3, cancel is offered only when the order has no rider, that is when
                    // its rider id is 0.
                    if (pendingOrderDetailViewModel.getPendingOrderDetail().getRiderId() == 0) {
                        menuVisibility.setCancelEnabled(true);
                    }
                    menuVisibility.setShareEnabled(true);
                    menuVisibility.setPrintEnabled(true);
                    break;
                case 4:
                    menuVisibility.setPickupVisibility(View.VISIBLE);
                    menuVisibility.setShareEnabled(true);
                    menuVisibility.setPrintEnabled(true);
                    break;
                case 5:
                    menuVisibility.setShareEnabled(true);
                    menuVisibility.setPrintEnabled(true);
                    break;
            }

            mOrderDetailPresenter.applyMenuVisibility(menuVisibility);
        }
    }


    /**
     * Process the found order detail.
     *
     * @param orderDetail
     */
    private void onOrderDetailLoaded(PendingOrderDetailApiResponse orderDetail) {
        // A null response is ignored. A response without data either shows the server error and
        // closes, or closes with a log message.
        if (orderDetail != null) {
            try {
                PendingOrderDetail apiData = orderDetail.getData();
                if (apiData != null) {
                    if (apiData.getJobData() == null) {
                        closeOrderDetail("POD JobData null");
                    } else {
                        // Views and the previous status and extension results are reset before
                        // rebinding, so a reloaded detail starts from a clean screen.
                        mOrderDetailPresenter.resetViews();
                        pendingOrderDetailViewModel.clearStatusResult();
                        pendingOrderDetailViewModel.clearExtensionResult();

                        // Set timers etc.
                        switch (apiData.getStatus()) {
                            // Status 7 maps to view state 5 when the delivery mode on the view
                            // model's current detail has value 1, and to view state 3 otherwise.
                            case 7:
                                if (pendingOrderDetailViewModel.getPendingOrderDetail().getDeliveryMode().getValue() == 1) {
                                    if (apiData.getStatus().equals(7)) {
                                        pendingOrderDetailViewModel.setOrderStatus(5);
                                    } else {
                                        pendingOrderDetailViewModel.setOrderStatus(4);
                                        mOrderDetailPresenter.setPickupSlideListener(this::onPickupSlideComplete);
                                    }
                                } else {
                                    pendingOrderDetailViewModel.setOrderStatus(3);
                                }

                                // Ready order detail
                                break;
                            // Status 4 with delivery mode value 1 shows the pickup slider under
                            // view state 4. Other modes use view state 3.
                            case 4:
                                if (pendingOrderDetailViewModel.getPendingOrderDetail().getDeliveryMode().getValue() == 1) {
                                    pendingOrderDetailViewModel.setOrderStatus(4);
                                    mOrderDetailPresenter.setPickupSlideListener(this::onPickupSlideComplete);
                                } else {
                                    pendingOrderDetailViewModel.setOrderStatus(3);
                                }
                                // Ready order detail
                                break;
                            case 1:
                                pendingOrderDetailViewModel.setOrderStatus(1);

                                mOrderDetailPresenter.showPrepTime(apiData.getPrepTime());
                                // The server prep time in seconds becomes whole minutes through
                                // integer division. Example: 1500 becomes 25, and decrement starts
                                // enabled only when 25 is above the session minimum.
                                prepTimeExtensionDefaultValue = (apiData.getPrepTime() / 60);
                                prepTimeExtensionTempValue = prepTimeExtensionDefaultValue;
                                mOrderDetailPresenter.setPrepTimeDecrementEnabled(prepTimeExtensionTempValue > mSessionUtil.getMinPrepTime());


                                mOrderDetailPresenter.setConfirmSlideListener(this::onConfirmSlideComplete);

                                // Ticks every second until the tick reaches the elapse time in
                                // seconds, then locks the prep time editor, shows the server prep
                                // time again and drops any unconfirmed change. Example: an elapse
                                // time of 90 ends at tick 90, about 90 seconds.
                                compositeDisposable.add(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                                        .doOnError(Timber::e)
                                        .takeUntil((Long aLong) -> isConfirmTimeUp(apiData, aLong))
                                        .subscribeOn(Schedulers.computation())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnTerminate(() -> {
                                            Timber.d("About to PrepTime expire. Elapse timer terminated.");
                                            mOrderDetailPresenter.setPrepTimeEditable(false);
                                            mOrderDetailPresenter.showPrepTime(apiData.getPrepTime());
                                            prepTimeExtensionTempValue = prepTimeExtensionDefaultValue;
                                        }).subscribe());

                                try {
                                    if (apiData.getExtendedPrepTime() != null) {
                                        mOrderDetailPresenter.showExtendedTime(apiData.getExtendedPrepTime() * 1000L, true);
                                    }
                                } catch (Exception e) {
                                    Timber.e(e);
                                }
                                // Incoming order
                                break;
                            case 2:
                                pendingOrderDetailViewModel.setOrderStatus(2);

                                // The extension count comes from the server, and extension stays
                                // enabled until that count equals the session maximum.
                                prepTimeExtendedCount = apiData.getPrepTimeExtendedCount();
                                mOrderDetailPresenter.setExtendPrepTimeEnabled(prepTimeExtendedCount
                                        != mSessionUtil.getPrepTimeExtensionMaxAttempts());

                                // Dispatch controls and their timers are set up before the
                                // countdown and the quick total update below.
                                setupDispatch(apiData);

                                mOrderDetailPresenter.setReadySlideListener(this::onReadySlideComplete);

                                try {
                                    if (apiData.getScheduledDispatch() != null) {
                                        mOrderDetailPresenter.showScheduledDispatch(apiData);
                                    } else {
                                        if (apiData.getExtendedPrepTime() != null) {
                                            mOrderDetailPresenter.showPrepTimeCountdown((apiData.getPrepTime() * 1000L), (apiData.getExtendedPrepTime() * 1000L), true);
                                        } else {
                                            mOrderDetailPresenter.showPrepTimeCountdown((apiData.getPrepTime() * 1000L), 0L, true);
                                        }
                                    }

                                    // The update-total screen opens immediately when the screen
                                    // was opened for a quick total update.
                                    if (quickUpdateTotalClicked) {
                                        ((OrderDetailActivity) getBaseActivity()).showUpdateTotal(pendingOrderDetailViewModel, selectedJobId);
                                    }

                                    // Non-dispatchable orders have their dispatch views hidden
                                    // after the countdown is shown.
                                    if (!apiData.isDispatchable()) {
                                        mOrderDetailPresenter.updateDispatchViews(null, 0,
                                                View.GONE);
                                    }
                                } catch (Exception e) {
                                    Timber.e(e);
                                }
                                // Confirmed order
                                break;
                            default:
                                // Closing does not return here, so the presenter bindings after
                                // the switch still run for this detail.
                                closeOrderDetail("POD status: " + apiData.getStatus());
                                break;
                        }

                        // These bindings run for every status reached in the switch, after the
                        // view state and timers are set.
                        mOrderDetailPresenter.bindOrderInfo(apiData);
                        mOrderDetailPresenter.bindCustomerInfo(getContext(), apiData);
                        showOrderItems(apiData);
                        showMarkupItems(apiData);
                        mOrderDetailPresenter.bindRiderInfo(apiData);
                        mOrderDetailPresenter.bindPaymentInfo(apiData);
                        mOrderDetailPresenter.bindPrepTimeInfo(apiData);
                        mOrderDetailPresenter.bindItemNote(apiData);
                        mOrderDetailPresenter.bindDiscounts(apiData);
                        mOrderDetailPresenter.bindOrderType(getContext(), apiData);
                        mOrderDetailPresenter.setCapacityType(mSessionUtil.getCapacityType(apiData.getCapacityTypeId()));
                    }

                    // These checks run for any non-null data, even when JobData was missing.
                    // Extension is locked when no elapse time is left, when the extension state is
                    // 1, or when the window has passed.
                    if (apiData.isPrepTimeExtendable()) {
                        if (apiData.getElapseTime() <= 0 || apiData.getPrepTimeExtensionState() == 1 ||
                                !isWithinExtensionWindow(apiData.getCreatedAt())) {
                            mOrderDetailPresenter.setExtendPrepTimeEnabled(false);
                            mOrderDetailPresenter.setPrepTimeEditable(false);
                        }
                    } else {
                        mOrderDetailPresenter.hidePrepTimeExtension();
                    }

                    mOrderDetailPresenter.bindPrepTimeExtension(apiData);


                    // With no order size options available, the large order action is disabled.
                    if (pendingOrderDetailViewModel.getOrderSizeOptions().isEmpty()) {
                        mOrderDetailPresenter.setOrderSizeEnabled(false);
                    }


                    // Removing the disposable from the container also disposes it, so a reload
                    // never leaves two overdue tickers running.
                    if (overdueTimerDisposable != null) {
                        compositeDisposable.remove(overdueTimerDisposable);
                        overdueTimerDisposable = null;
                    }
                    // A positive overdue time starts a per-second display. The first tick at 0
                    // already adds 1000 ms, so 65000 is first shown as 66000.
                    if (apiData.getOverdueTime() > 0) {
                        tickedOverdueTime = apiData.getOverdueTime();
                        overdueTimerDisposable = timerSec
                                .observeOn(AndroidSchedulers.mainThread())
                                .map((Long tick) -> formatOverdueTime(tick))
                                .subscribe((String orderOverDueTime) -> {
                                    showOverdueTime(orderOverDueTime);

                                });
                        compositeDisposable.add(overdueTimerDisposable);
                    } else {
                        mOrderDetailPresenter.setOverdueTime(null);
                    }


                } else if (orderDetail.getError() != null) {
                    // The server error text is shown. The close message uses -1 when the error has
                    // no code.
                    final ErrorApiResponse e = orderDetail.getError();
                    showMessageNow(e.getErrorDesc(), false);
                    closeOrderDetail("POD error response - " + ((e.getErrorCode() == null) ? -1 : e.getErrorCode()));
                } else {
                    closeOrderDetail("POD null");
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Ends the status-1 prep time timer once the tick count reaches the elapse time in seconds.
     */
    public static boolean isConfirmTimeUp(PendingOrderDetail pendingOrderDetail, Long aLong) throws Throwable {
        return aLong >= pendingOrderDetail.getElapseTime();
    }

    /**
     * Adds one second to the overdue duration and then formats it. The tick value is ignored, and
     * the field carries the running total.
     */
    private String formatOverdueTime(Long tick) throws Throwable {
        return MoneyFormatter
                .getInstance().buildDurationString(tickedOverdueTime += 1000L, true, true, true, 2);
    }

    private void showOverdueTime(String orderOverDueTime) throws Throwable {
        mOrderDetailPresenter.setOverdueTime(orderOverDueTime);
    }


    /**
     * Picks one dispatch timer for a dispatchable order, based on scheduled dispatch, dispatch
     * readiness, whether it is already dispatched, and remaining elapse time. Afterwards a
     * dispatch request or a delayed order overrides the dispatch state.
     */
    public final void setupDispatch(PendingOrderDetail pendingOrderDetail) {
        try {
            if (pendingOrderDetail
                    .isDispatchable()) {
                // Scheduled orders count down with a per-minute display. Unscheduled orders only
                // wait for the elapse time to end.
                if (pendingOrderDetail.getScheduledDispatch() != null) {
                    final ScheduledDispatch dispatchData = pendingOrderDetail.getScheduledDispatch();
                    if (pendingOrderDetail.isDispatchReady()) {
                        mOrderDetailPresenter.setDispatchState(true, true);
                        mOrderDetailPresenter.setDispatchVisibility(
                                View.GONE);
                        mOrderDetailPresenter.updateDispatchViews(null, 0, null);

                        // The scheduled countdown runs each second until the elapse time. The tick
                        // handler refreshes the shown countdown once a minute, and the end
                        // disables extension and clears the countdown.
                        compositeDisposable.add(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                                .takeUntil((Long aLong) ->
                                        isScheduledDispatchTimeUp(pendingOrderDetail, aLong))
                                .doOnError(Timber::e).subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnTerminate(() -> onScheduledDispatchTimeUp(pendingOrderDetail))
                                .subscribe((tick) -> onScheduledDispatchTick(dispatchData, tick)));
                    } else if (pendingOrderDetail.getJobData().isDispatched()) {
                        mOrderDetailPresenter.setDispatchVisibility(
                                View.GONE);
                        mOrderDetailPresenter.updateDispatchViews(null, 0, null);
                    } else {
                        // Start the elapse timer when there is elapse time left.
                        if (pendingOrderDetail.getElapseTime() > 0) {
                            mOrderDetailPresenter.setDispatchVisibility(
                                    View.GONE);
                            mOrderDetailPresenter.updateDispatchViews(null, 0, null);

                            // Time is still left before dispatch becomes available. The same
                            // per-minute countdown runs, and at the end the dispatch controls are
                            // shown.
                            compositeDisposable.add(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                                    .takeUntil((Long aLong) ->
                                            isScheduledElapseTimeUp(pendingOrderDetail, aLong))
                                    .doOnError(Timber::e).subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnTerminate(() -> onScheduledElapseTimeUp())
                                    .subscribe((tick) -> onScheduledElapseTick(dispatchData, tick)));
                        } else {
                            // No time left, so dispatch is offered at once.
                            Timber.d("About to Dispatch. No elapse time left to start the timer.");
                            showDispatchAvailable();
                        }
                    }
                } else {
                    if (pendingOrderDetail.isDispatchReady()) {
                        mOrderDetailPresenter.setDispatchState(true, true);
                        mOrderDetailPresenter.setDispatchVisibility(
                                View.GONE);
                        mOrderDetailPresenter.updateDispatchViews(null, 0, null);

                        // Readiness is only waited for here. The time-up check allows one tick
                        // past the elapse time before extension is disabled.
                        compositeDisposable.add(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                                .doOnError(Timber::e)
                                .takeUntil((Long aLong) -> isDispatchTimeUp(pendingOrderDetail, aLong))
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnTerminate(() -> onDispatchTimeUp(pendingOrderDetail))
                                .subscribe());
                    } else if (pendingOrderDetail.getJobData().isDispatched()) {
                        mOrderDetailPresenter.setDispatchVisibility(
                                View.GONE);
                        mOrderDetailPresenter.updateDispatchViews(null, 0, null);
                    } else {
                        // Start the elapse timer when there is elapse time left.
                        if (pendingOrderDetail.getElapseTime() > 0) {
                            mOrderDetailPresenter.setDispatchVisibility(
                                    View.GONE);
                            mOrderDetailPresenter.updateDispatchViews(null, 0, null);

                            // The prep time has not ended yet. After one tick past the elapse
                            // time, the prep-time-ended state is shown.
                            compositeDisposable.add(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                                    .doOnError(Timber::e)
                                    .takeUntil((Long aLong) -> isPrepTimeUp(pendingOrderDetail, aLong))
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnTerminate(() -> onPrepTimeUp())
                                    .subscribe());
                        } else {
                            Timber.d("About to PrepTime expire. No elapse time left to start the timer.");
                            showPrepTimeEnded();
                        }
                    }
                }

                // These checks run after the timer branch, so they override the dispatch state it
                // set. A delayed order takes the last word.
                if (pendingOrderDetailViewModel.isDispatchRequested()) {
                    mOrderDetailPresenter.setDispatchState(true, false);
                }

                if (isOrderDelay) {
                    mOrderDetailPresenter.setDispatchState(pendingOrderDetail.isDispatchReady() ||
                            pendingOrderDetail.getJobData().isDispatched(), false);
                }

                mOrderDetailPresenter.setDetailsVisible(true);
            } else {
                // Non-dispatchable orders show the pickup controls and never start a dispatch
                // timer.
                mOrderDetailPresenter.setPickupVisibility(View.VISIBLE);
                mOrderDetailPresenter.setDetailsVisible(true);
                mOrderDetailPresenter.setDispatchState(false, false);
            }

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public final void showMarkupItems(PendingOrderDetail orderDetailViewModel) {
        setupMarkupItems(orderDetailViewModel);
    }

    public final void setupMarkupItems(
            PendingOrderDetail orderDetailViewModel) {
        // The adapter's item-added callback shows a dialog with the markup's name and description.
        // The other callbacks forward to AdapterNotifier.
        final MarkupAdapter adapter = recyclerViewUtil.createMarkupAdapter(new AdapterCallbacks<Markups>() {
            @Override
            public void showMessage(String errorMessage) {
                AdapterNotifier.notifyMessage(this, errorMessage);
            }

            @Override
            public void onItemAdded(Markups data) {
                mDialogUtil.createMessageDialog(getBaseActivity(), data.getDisplayName(), data.getDescription()).show();
            }

            @Override
            public void onItemRemoved(int index) {
                AdapterNotifier.notifyRemoved(this, index);
            }

            @Override
            public void insertItem(Markups data, int index) {
                AdapterNotifier.notifyChanged(this, data, index);
            }

            @Override
            public void updateItemField(Markups item, int index, String updatedItemValue) {
                AdapterNotifier.notifyChangedWithPayload(this, item, index, updatedItemValue);
            }

            @Override
            public boolean isItemMovable(Markups item1, int index) {
                return AdapterNotifier.isEligible(this, item1, index);
            }
        });

        // Only markups flagged as shown to the merchant are listed. With a null markup list, the
        // adapter stays empty but is still attached.
        if (orderDetailViewModel.getJobData().getFareDetails().getMarkups() != null) {
            final List<Markups> markups = new ArrayList<>();
            for (Markups markup : orderDetailViewModel.getJobData().getFareDetails().getMarkups()) {
                if (markup.isMerchantShowable()) {
                    markups.add(markup);
                }
            }
            adapter.replaceItems(markups);
        }

        // The adapter is attached together with a fresh layout manager every time the detail is
        // bound.
        mOrderDetailPresenter.setMarkupAdapter(recyclerViewUtil.createLayoutManager(), adapter);
    }

    public final void setupOrderItems(PendingOrderDetail orderDetailViewModel) {
        // The adapter's insertItem callback opens the image viewer for that item's URLs and
        // position. The other callbacks forward to AdapterNotifier.
        final OrderItemDetailAdapter adapter = recyclerViewUtil.createOrderItemAdapter(new AdapterCallbacks<OrderItem>() {
            @Override
            public void showMessage(String errorMessage) {
                AdapterNotifier.notifyMessage(this, errorMessage);
            }

            @Override
            public void onItemAdded(OrderItem data) {
                AdapterNotifier.notifyAdded(this, data);
            }

            @Override
            public void onItemRemoved(int index) {

            }

            @Override
            public void insertItem(OrderItem data, int index) {
                ((OrderDetailActivity) getBaseActivity()).showItemImages(data.getImageUrls(), index);
            }

            @Override
            public void updateItemField(OrderItem item, int index, String updatedItemValue) {
                AdapterNotifier.notifyChangedWithPayload(this, item, index, updatedItemValue);
            }

            @Override
            public boolean isItemMovable(OrderItem item, int index) {
                return AdapterNotifier.isEligible(this, item, index);
            }
        });

        // A null item list leaves the adapter empty but still attached.
        if (orderDetailViewModel.getJobData().getOrderItems() != null) {
            adapter.replaceItems(orderDetailViewModel.getJobData().getOrderItems());
        }

        mOrderDetailPresenter.setOrderItemAdapter(recyclerViewUtil.createLayoutManager(), adapter);
    }

    private void onStatusUpdateResult(Pair<Boolean, Integer> result) {
        // The second value is the status that was sent, and it chooses the handler. Each handler
        // checks the pair again and reads only its boolean.
        if (result != null && result.first != null) {
            switch (result.second) {
                case 1:
                    onOrderConfirmed(result);
                    break;
                case 2:
                    onOrderRejected(result);
                    break;
                case 3:
                    onOrderReady(result);
                    break;
                case 4:
                    onOrderPickedUp(result);
                    break;
                case 5:
                    onOrderCancelled(result);
                    break;
            }
        }
    }

    public void onOrderRejected(Object result) {
        try {
            if (result != null && result instanceof Pair) {
                final Pair<Boolean, String> responseData = (Pair<Boolean, String>) result;
                // Success finishes with state 2 and logs the chosen list position under
                // "RejectReasonID". Failure clears the rejecting flag, so the menu can start
                // another attempt.
                if (responseData.first) {
                    mFragmentUtil.showToastNow(getActivity(), false, "Order has been rejected!");
                    finishWithResult(2);
                    Map<String, Object> entries = new HashMap<>();
                    entries.put("RejectReasonID", selectedRejectionId);
                    logStatusChange(2, entries);
                } else {
                    pendingOrderDetailViewModel.getErrorCode().intValue();
                    pendingOrderDetailViewModel.setRejecting(false);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public final void logStatusChange(Integer status, Map<String, Object> metaData) {
        // Sends the job id, new status and optional metadata to the view model's tracking.
        pendingOrderDetailViewModel
                .trackStatusChange(selectedJobId, status, metaData);

    }

    /**
     * Every close turns off the interrupt tone and finishes with state 100. The message appears
     * only as an error log toast.
     */
    public final void closeOrderDetail(String toastMsg) {
        mSessionUtil.setInterruptTone(false);
        finishWithResult(100);
        if (toastMsg != null)
            ToastLogger.getInstance().showLogToast(Log.ERROR, toastMsg);
    }

    public final boolean isWithinExtensionWindow(long createdEpoc) {
        // The window is given in seconds and counted from the creation time in milliseconds.
        // Example: a 600-second window ends 600,000 ms after creation, and that exact moment still
        // counts as inside it.
        return System.currentTimeMillis() <= createdEpoc + (mSessionUtil.getPrepTimeExtensionWindow() * 1000L);
    }


    /**
     * Open the main screen in a new, cleared task.
     */
    public final void openMainScreen() {
        // Starts the main screen in a cleared task. This method does not finish the current
        // activity itself.
        getBaseActivity().startActivity(new Intent(getBaseActivity(), MainActivity.class).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Shows the dispatch control with its timer off. extension stays as it was.
     */
    public final void showDispatchAvailable() {
        try {
            mOrderDetailPresenter.updateDispatchViews(null, View.GONE, null);
            mOrderDetailPresenter.setDispatchVisibility(View.VISIBLE);
            mOrderDetailPresenter.setDispatchTimerEnabled(false);
            mOrderDetailPresenter.setDispatchState(false, false);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Like showDispatchAvailable, and it also disables prep time extension.
     */
    public final void showPrepTimeEnded() {
        try {
            mOrderDetailPresenter.updateDispatchViews(null, View.GONE, null);
            mOrderDetailPresenter.setDispatchVisibility(View.VISIBLE);

            mOrderDetailPresenter.setExtendPrepTimeEnabled(false);
            mOrderDetailPresenter.setDispatchTimerEnabled(false);
            mOrderDetailPresenter.setDispatchState(false, false);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_order_detail_extendpreptime:
                extendPrepTime();
                return true;
            case R.id.action_order_detail_update_price:
                // The update-price item toggles its own checked state and passes the new value on.
                boolean checked = !item.isChecked();
                item.setChecked(checked);
                updatePrice(checked, selectedJobId);
                return true;
            case R.id.action_order_detail_large_order:
                showLargeOrderDialog();
                return true;
            case R.id.action_order_detail_reject:
                rejectOrder();
                return true;
            case R.id.action_order_detail_cancel:
                cancelOrder();
                return true;
            case R.id.action_order_detail_edit_availability:
                editAvailability();
                return true;
            case R.id.action_order_detail_share:
                shareOrderDetails();
                return true;
        }
        return false;
    }

    public final void showOrderItems(PendingOrderDetail orderDetailViewModel) {
        setupOrderItems(orderDetailViewModel);
    }

    /**
     * Scheduled timers end when the tick reaches the elapse time, with no extra tick.
     */
    public static boolean isScheduledDispatchTimeUp(PendingOrderDetail pendingOrderDetail, Long aLong) throws Throwable {
        return aLong >= pendingOrderDetail.getElapseTime();
    }

    private void onScheduledDispatchTimeUp(PendingOrderDetail pendingOrderDetail) throws Throwable {
        Timber.d("About to Dispatch. Elapse timer terminated.");
        mOrderDetailPresenter.setExtendPrepTimeEnabled(false);
        mOrderDetailPresenter.setDispatchState(pendingOrderDetail.isDispatchReady(),
                false);
        mOrderDetailPresenter.setDispatchCountdown((long) -1);
    }

    /**
     * Does nothing except on tick 0 and every 60th tick. From the second minute on, 60 seconds
     * come off the remaining time before the countdown is shown. Example: 600 remaining shows at
     * tick 0, then 540 at tick 60.
     */
    private void onScheduledDispatchTick(ScheduledDispatch dispatchData, Long aLong) throws Throwable {
        try {
            if (aLong > 0 && aLong % 60 != 0) {
                return;
            }

            if (aLong > 0) {
                dispatchData.setRemainingSeconds((dispatchData.getRemainingSeconds() - 60));
            }
            mOrderDetailPresenter.setDispatchCountdown((dispatchData.getCountdown()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same end rule as isScheduledDispatchTimeUp, used for the wait before dispatch becomes
     * available.
     */
    public static boolean isScheduledElapseTimeUp(PendingOrderDetail pendingOrderDetail, Long aLong) throws Throwable {
        return aLong >= pendingOrderDetail.getElapseTime();
    }

    private void onScheduledElapseTimeUp() throws Throwable {
        Timber.d("About to Dispatch. Elapse timer terminated.");
        showDispatchAvailable();
        mOrderDetailPresenter.setDispatchCountdown((long) -1);
    }

    /**
     * Same per-minute update as onScheduledDispatchTick, applied while dispatch is not yet ready.
     */
    private void onScheduledElapseTick(ScheduledDispatch dispatchData, Long aLong) throws Throwable {
        try {
            if (aLong > 0 && aLong % 60 != 0) {
                return;
            }

            if (aLong > 0) {
                dispatchData.setRemainingSeconds((dispatchData.getRemainingSeconds() - 60));
            }
            mOrderDetailPresenter.setDispatchCountdown((dispatchData.getCountdown()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends one tick after the elapse time. Example: an elapse time of 30 terminates at tick 31.
     */
    public static boolean isDispatchTimeUp(PendingOrderDetail pendingOrderDetail, Long aLong) throws Throwable {
        return aLong >= (pendingOrderDetail.getElapseTime() + 1);
    }

    /**
     * Disables extension and sets the dispatch state from the order's readiness flag.
     */
    private void onDispatchTimeUp(PendingOrderDetail pendingOrderDetail) throws Throwable {
        Timber.d("About to PrepTime expire. Elapse timer terminated.");
        mOrderDetailPresenter.setExtendPrepTimeEnabled(false);
        mOrderDetailPresenter.setDispatchState(pendingOrderDetail.isDispatchReady(),
                false);
    }

    /**
     * Same extra-tick rule as isDispatchTimeUp, used for the unscheduled prep time wait.
     */
    public static boolean isPrepTimeUp(PendingOrderDetail pendingOrderDetail, Long aLong) throws Throwable {
        return aLong >= (pendingOrderDetail.getElapseTime() + 1);
    }

    private void onPrepTimeUp() throws Throwable {
        Timber.d("About to PrepTime expire. Elapse timer terminated.");
        showPrepTimeEnded();
    }

    /**
     * Fills the job id as text and the formatted creation time on the detail object from the view
     * model before handing it to printing.
     */
    public final PendingOrderDetail getPrintableOrderDetail() {
        PendingOrderDetail pendingOrderDetail = pendingOrderDetailViewModel.getPendingOrderDetail();
        pendingOrderDetail.setJobId(String.valueOf(selectedJobId));
        pendingOrderDetail.setCreatedAtStr(OrderFormatter
                .getInstance().formatTimestamp(orderCreatedAt));
        return pendingOrderDetail;
    }

    /**
     * Used as the print dialog's cancel handler. The index is ignored.
     */
    public static void dismissDialog(DialogInterface dialogInterface, int selectedIndex) {
        dialogInterface.dismiss();
    }

    private void onRejectReasonSelected(DialogInterface dialogInterface, int selectedIndex) {
        try {
            // Stores the chosen list position. The confirm handler turns it into a reason id.
            selectedRejectionId = selectedIndex;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRejectConfirmed(List<RejectReason> rejectReasonData, DialogInterface dialog, int which) {

        try {
            dialog.dismiss();

            // The position is mapped to its reason id through the same list shown in the dialog.
            // With no choice, the rejecting flag is cleared and nothing is sent.
            if (selectedRejectionId != -1) {
                sendRejection(rejectReasonData.get(selectedRejectionId).getId());
            } else {
                pendingOrderDetailViewModel.setRejecting(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismissing the dialog ends the reject attempt without sending anything.
     */
    private void onRejectDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
        pendingOrderDetailViewModel.setRejecting(false);
    }


    public void showRejectReasonDialog(List<RejectReason> rejectReasonData) {

        try {
            // Reset on every open, so a choice from an earlier dialog cannot be confirmed again.
            selectedRejectionId = -1;
            MaterialAlertDialogBuilder builder = mDialogUtil.
                    createRejectReasonDialog(getActivity(), rejectReasonData);
            // The list starts with nothing checked (-1), so pressing OK without choosing ends the
            // attempt in onRejectConfirmed.
            builder.setSingleChoiceItems(new RejectReasonAdapter(getContext(), R.layout.list_item_single_choice_left, rejectReasonData), -1, (dialog, which) -> {
                onRejectReasonSelected(dialog, which);
            });
            builder.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
                onRejectConfirmed(rejectReasonData, dialog, which);
            });

            builder.setNegativeButton(getString(R.string.dismiss), (dialog, which) -> {

                onRejectDismissed(dialog, which);
            });
            builder.create().show();
        } catch (Exception e) {
            // A dialog failure clears the rejecting flag that rejectOrder set.
            Timber.e(e);
            pendingOrderDetailViewModel.setRejecting(false);
        }
    }


    public void showLargeOrderDialog() {
        // The dialog lists the session capacity types as an array, in the same order as
        // getCapacityTypes. The index returned by the click handler then maps straight back to
        // that list.
        Dialog largeOrderDialog = mDialogUtil.createPrepTimeExtenderDialog(getBaseActivity(), "Large Order", "Select a suitable option based on" +
                        " your order size.", mSessionUtil
                        .getCapacityTypes().toArray(new CapacityType[mSessionUtil.getCapacityTypes().size()]), -1, "CONFIRM",
                (dialog, which) -> {
                    onOrderSizeSelected(dialog, which);
                }).create();

        // Width and height are set after create() and before show(), so the dialog opens full
        // width.
        WindowManager.LayoutParams lp = largeOrderDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        largeOrderDialog.getWindow().setAttributes(lp);

        largeOrderDialog.show();
    }

    private void onOrderSizeSelected(DialogInterface dialog, int which) {
        CapacityType capacityType = null;

        // A negative index sends a null capacity type. Otherwise the entry at that position is
        // sent, and the result returns in onOrderSizeUpdated.
        if (which >= 0) {
            capacityType = (CapacityType) mSessionUtil.getCapacityTypes().get(which);
        }
        pendingOrderDetailViewModel
                .updateCapacityType(selectedJobId, capacityType);
    }
}
