/*
 * Recycler adapter for a list of AppInboxMessage items that only supplies view holders. Binding,
 * item storage and callbacks are left to BaseRecyclerAdapter.
 */
package app.inbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.adapter.AdapterCallbacks;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;

import app.databinding.AppInboxDetailItemBinding;
import inboxmessages.AppInboxMessage;

public class InboxAdapter extends BaseRecyclerAdapter<AppInboxMessage, AdapterCallbacks<AppInboxMessage>, BaseViewHolder<AppInboxMessage, AdapterCallbacks<AppInboxMessage>>> {
    public InboxAdapter(Context context, AdapterCallbacks<AppInboxMessage> listener) {
        super(context, listener);
    }

    @Override // app.adapter.BaseRecyclerAdapter
    public BaseViewHolder<AppInboxMessage, AdapterCallbacks<AppInboxMessage>> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InboxViewHolder(AppInboxDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), getListener());
    }
}
