package orders;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.melrara.merchant.data.model.pending_order_list.PendingOrder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.NameValue;
import app.order.remote.PendingOrderRepositoryImpl;
import pendingorder.PendingOrderDataSourceFactory;

/**
 * Paged order history with the filters of the history tab ("orderId", "date"). Each fetch builds
 * a new paged list from the filters set at that time.
 */
public class CompletedOrdersViewModel extends ViewModel {

    public PendingOrderRepositoryImpl pendingOrdersRepository;

    private final Map<String, String> mFilters = new LinkedHashMap<>();
    private boolean mFiltered;
    private PendingOrderDataSourceFactory mDataSourceFactory;
    /**
     * Null until fetchOrders runs.
     */
    private LiveData<PagedList<PendingOrder>> mOrders;

    public void fetchOrders() {
        release();
        List<NameValue> filterList = new ArrayList<>();
        for (Map.Entry<String, String> filter : mFilters.entrySet()) {
            filterList.add(new NameValue(filter.getKey(), filter.getValue()));
        }
        mDataSourceFactory = new PendingOrderDataSourceFactory(pendingOrdersRepository, filterList);
        // 15 a page, the count the data source asks for.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(15)
                .setPrefetchDistance(5)
                .setPageSize(15)
                .build();
        mOrders = new LivePagedListBuilder<>(mDataSourceFactory, config).build();
    }

    public LiveData<PagedList<PendingOrder>> getOrders() {
        return mOrders;
    }

    /**
     * An empty or null value removes the filter.
     */
    public void setFilter(String key, String value) {
        if (value == null || value.isEmpty()) {
            mFilters.remove(key);
        } else {
            mFilters.put(key, value);
        }
    }

    public void clearFilters() {
        mFilters.clear();
        mFiltered = false;
    }

    public void setFiltered(boolean filtered) {
        mFiltered = filtered;
    }

    public boolean hasActiveQuery() {
        return mFiltered || !mFilters.isEmpty();
    }

    /**
     * Cancels the requests of the current data source.
     */
    public void release() {
        if (mDataSourceFactory != null) {
            mDataSourceFactory.invalidateDataSource();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        release();
    }
}
