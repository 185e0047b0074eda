/*
 * Supplies FinanceTransactionsDataSource instances to the Paging library. Each create() call
 * builds a new data source and passes the filter pair along when one was given at construction, so
 * that source uses the filtered endpoint.
 */
package merchant.finance;

import android.util.Pair;

import finance.model.FinanceTransactionItem;

import app.merchant.api.MerchantApiImpl;

import androidx.paging.DataSource;

public class FinanceTransactionsFactory extends DataSource.Factory<Integer, FinanceTransactionItem>{

    private final MerchantApiImpl mRestaurantRepository;
    /**
     * Stays null with the one-argument constructor, which is the one
     * FinanceSummaryViewModel.initFinanceList uses.
     */
    private Pair<String, String> filterParams;

    public FinanceTransactionsFactory(MerchantApiImpl mRestaurantRepository) {
        this.mRestaurantRepository = mRestaurantRepository;
    }

    public FinanceTransactionsFactory(MerchantApiImpl mRestaurantRepository, Pair<String, String> filterData) {
        this.mRestaurantRepository = mRestaurantRepository;
        this.filterParams = filterData;
    }

    @Override
    public DataSource<Integer, FinanceTransactionItem> create() {
        if (filterParams != null) {
            return new FinanceTransactionsDataSource(mRestaurantRepository, filterParams);
        } else {
            return new FinanceTransactionsDataSource(mRestaurantRepository);
        }
    }
}
