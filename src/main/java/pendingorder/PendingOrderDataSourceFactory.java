/*
 * Creates PendingOrderDataSource instances for the paging library and keeps the newest one. Each
 * create() first disposes the previous source's pending requests, then builds a new source with
 * the same repository and filter list, so the old source's fetches are cancelled before the new
 * one starts.
 */
package pendingorder;

import com.melrara.merchant.data.model.pending_order_list.PendingOrder;

import app.model.NameValue;
import app.order.remote.PendingOrderRepositoryImpl;

import java.util.List;

import androidx.paging.DataSource;

public class PendingOrderDataSourceFactory extends DataSource.Factory<Integer, PendingOrder> {

    /**
     * Holds only the most recently created source; it is null before the first create and after
     * invalidateDataSource.
     */
    private PendingOrderDataSource dataSource;

    private final PendingOrderRepositoryImpl mPendingOrdersRepository;
    private final List<NameValue> mOrderHistoryFilterList;

    public PendingOrderDataSourceFactory(PendingOrderRepositoryImpl pendingOrdersRepository, List<NameValue> orderHistoryFilterList)
   {
      mPendingOrdersRepository = pendingOrdersRepository;
      mOrderHistoryFilterList = orderHistoryFilterList;
   }

    @Override
    public DataSource<Integer, PendingOrder> create()
    {
        invalidateDataSource();
        dataSource = new PendingOrderDataSource(mPendingOrdersRepository, mOrderHistoryFilterList);
        return dataSource;
    }

    public void invalidateDataSource(){

        // The null check makes repeated calls harmless, since the second call finds nothing to
        // dispose.
        if( dataSource!=null){
            dataSource.dispose();
            dataSource=null;
        }
    }
}
