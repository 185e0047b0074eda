package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melrara.merchant.data.model.pending_order_list.PendingOrder;

import java.util.ArrayList;

/**
 * Searches the order queue handed to the search screen; nothing is fetched. Results are null while
 * there is no query and an empty list when a query matches nothing.
 */
public class PendingOrderSearchViewModel extends ViewModel {

    private ArrayList<PendingOrder> mPendingOrders = new ArrayList<>();
    private final MutableLiveData<ArrayList<PendingOrder>> mSearchResults = new MutableLiveData<>();

    public void setPendingOrders(ArrayList<PendingOrder> pendingOrders) {
        mPendingOrders = pendingOrders;
    }

    /**
     * Tab 0 matches the order id, any other tab the customer phone number; both by containment.
     */
    public void search(String query, int tab) {
        if (query == null) {
            mSearchResults.setValue(null);
            return;
        }
        ArrayList<PendingOrder> results = new ArrayList<>();
        for (PendingOrder order : mPendingOrders) {
            String value = tab == 0 ? String.valueOf(order.getOrderId()) : order.getPhoneNumber();
            if (value != null && value.contains(query)) {
                results.add(order);
            }
        }
        mSearchResults.setValue(results);
    }

    public LiveData<ArrayList<PendingOrder>> getSearchResults() {
        return mSearchResults;
    }
}
