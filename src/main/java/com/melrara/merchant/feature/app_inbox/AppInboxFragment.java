/*
 * Shows the CleverTap app inbox as a list and lets the user delete messages. onCreateView builds
 * the RecyclerView, its adapter and an empty-state observer. Each onResume rebuilds appInboxList
 * from CleverTap's messages and hands it to the adapter. A delete request from the adapter arrives
 * through insertItem and goes to removeNotification, which deletes from CleverTap and then from
 * the list while a loading sheet is shown. appInboxList and the date formatter are created in
 * onCreateView, so onResume depends on that having run first.
 */
package com.melrara.merchant.feature.app_inbox;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.clevertap.android.sdk.inbox.CTInboxMessageContent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.inbox.InboxAdapter;
import app.common.CleverTapManager;
import app.databinding.FragmentAppInboxBinding;
import app.logout.LogoutDialogUtil;
import app.orders.factory.OrderViewFactory;
import finance.export.FinanceExportView;
import log.Logger;
import app.adapter.AdapterCallbacks;
import app.adapter.AdapterNotifier;
import ui.BaseMerchantFragment;

import app.loading.LoadingFragment;
import recycler.RecyclerViewEmptyObserver;

import inboxmessages.AppInboxMessage;

/**
 * AppInbox --> Mail box
 */
public class AppInboxFragment extends BaseMerchantFragment implements AdapterCallbacks {

    private FragmentAppInboxBinding binding;

    public OrderViewFactory mRecyclerViewUtil;

    public FinanceExportView fragmentUtil;

    public LogoutDialogUtil mBottomSheetUtil;

    private InboxAdapter appInboxAdapter;

    public ViewSwitcher viewswitcher_app_inbox;

    public RecyclerView recyclerViewAppInbox;

    public ViewSwitcher layout_app_inbox_viewswitcher;

    private LoadingFragment mLoadingFragment;

    private CleverTapAPI cleverTapAPI;

    /**
     * Raw messages from the last onResume fetch; they are only read inside that loop.
     */
    private List<CTInboxMessage> ctInboxMessageList;

    /**
     * Model list shown by the adapter; an index here is the adapter position that
     * removeNotification receives.
     */
    public List<AppInboxMessage> appInboxList;

    private SimpleDateFormat simpleDateFormatDate;

    @Override
    public void releaseResources() {
        binding = null;
    }

    /**
     * Dismisses the sheet stored by showDeleteLoading and clears the reference; with none stored,
     * it asks the util to dismiss whatever it shows on the parent fragment manager.
     */
    public final void hideLoading() {
        if (mLoadingFragment != null) {
            mBottomSheetUtil.dismissDialog(mLoadingFragment);
            mLoadingFragment = null;
        } else {
            mBottomSheetUtil.dismissIfShown(getParentFragmentManager());
        }
    }

    /**
     * Removes the notification from CleverTap and from the shown list
     */
    public void removeNotification(AppInboxMessage appInboxMessage, int position) {
        try {
            // CleverTap deletion happens before the list removal. If remove then throws, for
            // example on an out-of-range position, the message is already gone from CleverTap but
            // stays in the list, and the failure toast is shown.
            showDeleteLoading();
            // remove from CleverTap
            if (cleverTapAPI != null)
                cleverTapAPI.deleteInboxMessage(appInboxMessage.getMessageId());
            // remove from list data
            appInboxList.remove(position);
            // The adapter gets the same list again plus a full refresh, rather than an item-level
            // removal notice.
            appInboxAdapter.replaceItems(appInboxList);
            appInboxAdapter.notifyDataSetChanged();
            // toast
            fragmentUtil.showToastNow(getBaseActivity(), true, "Notification removed!");
        } catch (Exception ex) {
            Logger.error(ex);
            fragmentUtil.showShortToast(getBaseActivity(), true, "Notification not removed!");
        } finally {
            // Runs on both success and failure, so the "Deleting..." sheet is dismissed either
            // way.
            hideLoading();
        }

    }

    public final void showDeleteLoading() {
        mLoadingFragment = mBottomSheetUtil.showWithText(getParentFragmentManager(), "Deleting...");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAppInboxBinding.inflate(inflater, container, false);

        View view = initView(binding);
        // recyclerViewAppInbox and both switchers must already be assigned by setupViews at this
        // point, or these calls throw.
        recyclerViewAppInbox.setLayoutManager(mRecyclerViewUtil.createLayoutManager());
        appInboxAdapter = mRecyclerViewUtil.createMenuAdapter(this);
        appInboxAdapter.registerAdapterDataObserver(new RecyclerViewEmptyObserver(recyclerViewAppInbox, layout_app_inbox_viewswitcher.getNextView()));
        recyclerViewAppInbox.setAdapter(appInboxAdapter);
        simpleDateFormatDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        appInboxList = new ArrayList<>();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onResume() {
        super.onResume();
        // Without a CleverTap instance the list is neither cleared nor refilled, so the previous
        // contents are handed to the adapter again.
        cleverTapAPI = CleverTapManager.getCleverTapInstance();
        if (cleverTapAPI != null) {
            // start from an empty list so resuming does not add the messages again
            appInboxList.clear();
            //get app inbox messages
            ctInboxMessageList = cleverTapAPI.getAllInboxMessages();
            for (CTInboxMessage ctInboxMessage : ctInboxMessageList) {
                // Messages with no content items are skipped; only the first content item supplies
                // the title, text and media.
                if (ctInboxMessage.getInboxMessageContents().size() > 0) {
                    CTInboxMessageContent ctInboxMessageContent = ctInboxMessage.getInboxMessageContents().get(0);
                    // create model ob
                    AppInboxMessage appInboxMessage = new AppInboxMessage();
                    appInboxMessage.setTitle(ctInboxMessageContent.getTitle());
                    appInboxMessage.setMessage(ctInboxMessageContent.getMessage());
                    String strDate = "";
                    try {
                        // getDate() is in seconds and Date takes milliseconds, so a value of 60
                        // becomes 60,000 ms before formatting as dd/MM/yyyy.
                        strDate = simpleDateFormatDate.format(new Date((long) ctInboxMessage.getDate() * 1000));
                    } catch (Exception ex) {
                        Logger.error(ex);
                    } finally {
                        // Set in finally, so a failed format still leaves the empty string as the
                        // date.
                        appInboxMessage.setDate(strDate);
                    } //set date
                    appInboxMessage.setLinkUrl(ctInboxMessageContent.getMedia());
                    appInboxMessage.setMessageId(ctInboxMessage.getMessageId());
                    appInboxMessage.setTags(ctInboxMessage.getTags());
                    appInboxMessage.setRead(ctInboxMessage.isRead());
                    appInboxList.add(appInboxMessage); //add to appinbox list
                }

            }
        }

        //show the inbox content
        if (viewswitcher_app_inbox.getDisplayedChild() == 0)
            viewswitcher_app_inbox.showNext();

        //set adapters
        appInboxAdapter.replaceItems(appInboxList);

        //if no notification was received
        if (layout_app_inbox_viewswitcher.getDisplayedChild() == 0 && appInboxList.size() == 0) {
            layout_app_inbox_viewswitcher.showNext();
        }
    }

    @Override
    public void setupViews() {
        viewswitcher_app_inbox = binding.viewswitcherAppInbox;
        recyclerViewAppInbox = binding.layoutAppInbox.recyclerViewAppInbox;
        layout_app_inbox_viewswitcher = binding.layoutAppInbox.layoutAppInboxViewswitcher;
    }

    @Override
    public void showMessage(String msg) {
        // These AdapterCallbacks methods pass this fragment and their arguments straight to
        // AdapterNotifier.
        AdapterNotifier.notifyMessage(this, msg);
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
    public void updateItemField(Object item, int position, String type) {
        AdapterNotifier.notifyChangedWithPayload(this, item, position, type);
    }

    @Override
    public void insertItem(Object item, int position) {
        // An insertItem callback from the adapter deletes the message at that position.
        removeNotification((AppInboxMessage) item, position);
    }
}
