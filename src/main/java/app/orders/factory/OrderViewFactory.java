package app.orders.factory;

import android.view.View;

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
import orderitems.OrderItemDetailAdapter;
import orderitems.OrderItemSummaryAdapter;

/**
 * Factory interface for creating views and adapters.
 */
public interface OrderViewFactory {

    MenuItemRecyclerAdapter createRestaurantAdapter(ItemClickListener<MenuItem2> clickListener);

    /**
     * Returns the items whose description contains query, ignoring case; an empty query keeps
     * every item.
     */
    List<MenuItem2> filterByDescription(List<MenuItem2> menuItems, String query);

    /**
     * Returns the live-queue adapter, a different class from the paged one that
     * createPendingOrderAdapter(ItemClickListener, ToastLogger) returns.
     */
    PendingOrderAdapter createProgressView(AdapterCallbacks adapterCallbacks);

    /**
     * Same as filterByDescription, but matched against each item's name.
     */
    List<MenuItem2> filterByName(List<MenuItem2> items, String query);

    /**
     * Adapter for tab list items; tab clicks are sent to tabClickListener.
     */
    ListItemAdapter createTabAdapter(ItemClickListener<ListItem> tabClickListener);

    /**
     * Full item adapter; createCompactOrderItemAdapter builds the summary form for the same
     * OrderItem type.
     */
    OrderItemDetailAdapter createOrderItemAdapter(AdapterCallbacks<OrderItem> adapterCallbacks);

    MarkupAdapter createMarkupAdapter(AdapterCallbacks<Markups> adapterCallbacks);

    /**
     * The toastLogger is handed to the adapter along with the click listener.
     */
    pendingorder.PendingOrderAdapter createPendingOrderAdapter(ItemClickListener<PendingOrder> itemClickListener, ToastLogger toastLogger);

    /**
     * Same adapter as createProgressView.
     */
    PendingOrderAdapter createPendingOrderAdapter(AdapterCallbacks adapterCallbacks);

    /**
     * Creates a RecyclerViewEmptyObserver for the given RecyclerView.
     * 
     * @param recyclerView the RecyclerView to attach to
     * @param emptyView view to show when list is empty
     * @return RecyclerViewEmptyObserver instance
     */
    RecyclerViewEmptyObserver createViewHolder(RecyclerView recyclerView, View emptyView);

    /**
     * Creates an InboxAdapter for displaying inbox messages.
     * 
     * @param adapterCallbacks callbacks for adapter actions
     * @return InboxAdapter instance
     */
    InboxAdapter createMenuAdapter(AdapterCallbacks<AppInboxMessage> adapterCallbacks);

    /**
     * Creates a LinearLayoutManager for RecyclerView layout.
     * 
     * @return RecyclerView.LayoutManager instance
     */
    RecyclerView.LayoutManager createLayoutManager();

    /**
     * Creates a CategoryAdapter for displaying categories.
     * 
     * @param adapterCallbacks callbacks for adapter actions
     * @return CategoryAdapter instance
     */
    CategoryAdapter createCategoryAdapter(AdapterCallbacks<CategoryItem> adapterCallbacks);

    /**
     * Creates an OrderItemSummaryAdapter for order items.
     * 
     * @param adapterCallbacks callbacks for adapter actions
     * @return OrderItemSummaryAdapter instance
     */
    OrderItemSummaryAdapter createCompactOrderItemAdapter(AdapterCallbacks<OrderItem> adapterCallbacks);

    /**
     * Builds the adapter for finance transaction rows; row clicks go to itemClickListener.
     */
    TransactionListAdapter createMerchantPresenter(ItemClickListener<FinanceTransactionItem> itemClickListener);
    
    /**
     * Like createViewHolder, but the observer is also given emptyListener.
     */
    RecyclerViewEmptyObserver createViewHolderWithListener(RecyclerView recyclerView, View emptyView,
                                                            RecyclerViewEmptyObserver.EmptyListener emptyListener);
}
