package app.inbox;

import android.content.Context;
import android.graphics.Typeface;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.clevertap.android.sdk.CleverTapAPI;
import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.live.R;

import app.common.CleverTapManager;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import log.Logger;
import app.adapter.AdapterCallbacks;
import app.adapter.BaseViewHolder;

import app.databinding.AppInboxDetailItemBinding;
import inboxmessages.AppInboxMessage;

/**
 * Binds one inbox message row, including read styling, image and an overflow menu.
 */
public class InboxViewHolder extends BaseViewHolder<AppInboxMessage, AdapterCallbacks<AppInboxMessage>> {
    public Context context;
    public TextView title;
    public TextView description;
    public TextView date;
    public ImageView appInboxImage;
    public View progressBar;
    public ViewGroup imageContainer;
    public final int sdk;
    public ConstraintLayout clContainer;
    public ImageButton appInboxMenuBtn;
    private final ImageViewHelper uiHelper;

    private CleverTapAPI cleverTapAPI;

    public InboxViewHolder(ViewBinding viewBinding, AdapterCallbacks<AppInboxMessage> listener) {
        super(viewBinding, listener);
        Context context = viewBinding.getRoot().getContext();
        this.context = context;
        this.sdk = android.os.Build.VERSION.SDK_INT;
        this.uiHelper = new ImageViewHelper();
        // Fetched once per holder. Calls on it in bindItem sit inside a try, so any exception,
        // including one from a null instance, is only logged.
        cleverTapAPI = CleverTapManager.getCleverTapInstance();
    }

    private boolean onMenuItemClick(final AppInboxMessage appInboxMessage, MenuItem menuItem) {
        // Every menu item leads to insertItem; the chosen item is not checked. getAdapterPosition
        // can be RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
        getListener().insertItem(appInboxMessage, getAdapterPosition());
        return true;
    }

    private void showPopupMenu(final AppInboxMessage appInboxMessage, View view) {
        // Anchored to the menu button, not to the clicked view passed in.
        PopupMenu popupMenu = new PopupMenu(context, appInboxMenuBtn);
        popupMenu.getMenuInflater().inflate(R.menu.app_inbox_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> onMenuItemClick(appInboxMessage, item));
        popupMenu.show();
    }

    @Override // app.adapter.BaseViewHolder
    public void bind(ViewBinding viewBinding) {
        AppInboxDetailItemBinding binding = (AppInboxDetailItemBinding) viewBinding;
        // bindItem reads these fields, so bind must run before it.
        this.title = binding.tvTitle;
        this.description = binding.tvDescription;
        this.date = binding.tvDate;
        this.appInboxImage = binding.appInboxImage;
        this.progressBar = binding.progressBar;
        this.imageContainer = binding.appInboxImageContainer;
        this.clContainer = binding.appInboxConstraintLayout;
        appInboxMenuBtn = binding.appInboxMenuBtn;
    }

    @Override // app.adapter.BaseViewHolder
    public void bindItem(final AppInboxMessage appInboxMessage) {
        if (appInboxMessage.isRead()) {
            // setBackground was added in API 16, so older releases use setBackgroundDrawable.
            if (sdk < 16) {
                clContainer.setBackgroundDrawable(ContextCompat.getDrawable(MerchantApplication.getAppContext(), R.drawable.background_white_filled_round_corner));
            } else {
                clContainer.setBackground(ContextCompat.getDrawable(MerchantApplication.getAppContext(), R.drawable.background_white_filled_round_corner));
            }
        } else {
            if (sdk < 16) {
                clContainer.setBackgroundDrawable(ContextCompat.getDrawable(MerchantApplication.getAppContext(), R.drawable.unread_notification_background));
            } else {
                clContainer.setBackground(ContextCompat.getDrawable(MerchantApplication.getAppContext(), R.drawable.unread_notification_background));
            }
            // Only unread messages set the bold typeface.
            this.title.setTypeface(null, Typeface.BOLD);
            this.description.setTypeface(null, Typeface.BOLD);
            this.date.setTypeface(null, Typeface.BOLD);

            // Both CleverTap calls take the unread message id. A failure is logged and binding
            // continues.
            try {
                cleverTapAPI.markReadInboxMessage(appInboxMessage.getMessageId());
                cleverTapAPI.pushInboxNotificationViewedEvent(appInboxMessage.getMessageId());
            } catch (Exception e) {
                Logger.d(e);
            }
        }

        this.title.setText(appInboxMessage.getTitle());
        this.description.setText(appInboxMessage.getDescription());
        this.date.setText(appInboxMessage.getDate());

        // A null or empty image URL hides the image container.
        this.uiHelper.bindImage(this.imageContainer, this.appInboxImage, this.progressBar, appInboxMessage.getImageUrl());
        // The listener is replaced on each bind, so the popup acts on the message currently bound.
        this.appInboxMenuBtn.setOnClickListener(view -> showPopupMenu(appInboxMessage, view));
    }
}
