/*
 * Builds the RecyclerView adapters, the layout manager and the empty-state observers for the
 * order, menu, inbox, category and finance screens. Every adapter whose constructor takes a
 * Context gets the single Context given at construction. Each create method returns a new
 * instance, so nothing is cached or shared between screens. Two filters narrow menu item lists by
 * a case-insensitive substring of the name or the description, returning new lists and leaving the
 * input unchanged.
 */
package app.orders.factory;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterCallbacks;
import app.adapter.ItemClickListener;
import app.inbox.InboxAdapter;
import app.pendingorders.ui.PendingOrderAdapter;
import app.transactions.ui.TransactionListAdapter;
import app.ui.util.ToastLogger;
import categories.CategoryAdapter;
import categoryitems.CategoryItem;
import com.melrara.merchant.data.model.order_history.Markups;
import com.melrara.merchant.data.model.pending_order_detail.OrderItem;
import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import recycler.RecyclerViewEmptyObserver;
import finance.model.FinanceTransactionItem;
import inboxmessages.AppInboxMessage;
import java.util.List;
import listitems.ListItemAdapter;
import markup.MarkupAdapter;
import menu.MenuItem2;
import menumanager.MenuItemRecyclerAdapter;
import merchant2.ListItem;
import java.util.stream.Collectors;
import orderitems.OrderItemDetailAdapter;
import orderitems.OrderItemSummaryAdapter;

/**
 * Default implementation of OrderViewFactory.
 */
public class DefaultOrderViewFactory implements OrderViewFactory {

    /**
     * Held for the factory's lifetime; the pendingorder adapter, the transaction adapter and the
     * empty observers are built without it.
     */
    private final Context mContext;


    public DefaultOrderViewFactory(Context context) {
        this.mContext = context;
    }

    @Override
    public MenuItemRecyclerAdapter createRestaurantAdapter(ItemClickListener<MenuItem2> clickListener) {
        return new MenuItemRecyclerAdapter(mContext, clickListener);
    }

    @Override
    public List<MenuItem2> filterByDescription(List<MenuItem2> menuItems, String query) {
        // A sequential stream keeps the input order, and the result is a new list.
        return menuItems.stream()
                .filter(item -> matchesDescriptionQuery(query, item))
                .collect(Collectors.toList());
    }

    /**
     * Static so callers can reuse the same test. An empty query matches every item, because any
     * string contains "". A null description or a null query throws NullPointerException. Example:
     * query "PAN" lowercases to "pan" and matches "Paneer Tikka".
     */
    public static boolean matchesDescriptionQuery(String query, MenuItem2 item) {
        // Both sides use the default-locale toLowerCase, so matching follows the device locale's
        // case rules.
        return item.getDescription().toLowerCase().contains(query.toLowerCase());
    }

    @Override
    public PendingOrderAdapter createProgressView(AdapterCallbacks adapterCallbacks) {
        return new PendingOrderAdapter(mContext, adapterCallbacks);
    }

    @Override
    public List<MenuItem2> filterByName(List<MenuItem2> items, String query) {
        return items.stream()
                .filter(item -> matchesNameQuery(query, item))
                .collect(Collectors.toList());
    }

    public static boolean matchesNameQuery(String query, MenuItem2 item) {
        // Same rules as the description match, but on the name: "tik" matches "Paneer Tikka", and
        // an empty query keeps every item.
        return item.getName().toLowerCase().contains(query.toLowerCase());
    }

    @Override
    public ListItemAdapter createTabAdapter(ItemClickListener<ListItem> tabClickListener) {
        return new ListItemAdapter(mContext, tabClickListener);
    }

    @Override
    public OrderItemDetailAdapter createOrderItemAdapter(AdapterCallbacks<OrderItem> adapterCallbacks) {
        return new OrderItemDetailAdapter(mContext, adapterCallbacks);
    }

    @Override
    public MarkupAdapter createMarkupAdapter(AdapterCallbacks<Markups> adapterCallbacks) {
        return new MarkupAdapter(mContext, adapterCallbacks);
    }

    @Override
    public pendingorder.PendingOrderAdapter createPendingOrderAdapter(ItemClickListener<PendingOrder> itemClickListener, ToastLogger toastLogger) {
        // Takes no Context; this class is in the pendingorder package, not app.pendingorders.ui.
        return new pendingorder.PendingOrderAdapter(itemClickListener, toastLogger);
    }

    @Override
    public PendingOrderAdapter createPendingOrderAdapter(AdapterCallbacks adapterCallbacks) {
        // Delegates, so both methods build the same app.pendingorders.ui adapter and follow any
        // change to createProgressView.
        return createProgressView(adapterCallbacks);
    }

    @Override
    public RecyclerViewEmptyObserver createViewHolder(RecyclerView recyclerView, View emptyView) {
        // Built with no listener; use createViewHolderWithListener when an EmptyListener is
        // needed.
        return new RecyclerViewEmptyObserver(recyclerView, emptyView);
    }

    @Override
    public InboxAdapter createMenuAdapter(AdapterCallbacks<AppInboxMessage> adapterCallbacks) {
        return new InboxAdapter(mContext, adapterCallbacks);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Vertical with reverseLayout false, so item 0 sits at the top. A new manager is made per
        // call because a LayoutManager can be attached to only one RecyclerView.
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public CategoryAdapter createCategoryAdapter(AdapterCallbacks<CategoryItem> adapterCallbacks) {
        return new CategoryAdapter(mContext, adapterCallbacks);
    }

    @Override
    public OrderItemSummaryAdapter createCompactOrderItemAdapter(AdapterCallbacks<OrderItem> adapterCallbacks) {
        return new OrderItemSummaryAdapter(mContext, adapterCallbacks);
    }


    @Override
    public TransactionListAdapter createMerchantPresenter(ItemClickListener<FinanceTransactionItem> itemClickListener) {
        return new TransactionListAdapter(itemClickListener);
    }

    @Override
    public RecyclerViewEmptyObserver createViewHolderWithListener(RecyclerView recyclerView, View emptyView,
            RecyclerViewEmptyObserver.EmptyListener emptyListener) {
        return new RecyclerViewEmptyObserver(recyclerView, emptyView, emptyListener);
    }
}
