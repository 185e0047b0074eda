/*
 * Inflates the layout behind each view binding class of the app under Robolectric, one row per
 * binding, and fails if any of them can't be built. Each row either calls the binding's own
 * inflate or inflates the layout by resource id and passes the result to bind. Every row shares
 * one themed inflater and one unattached parent, so all layouts see the same theme and tag
 * substitution. Any error thrown while inflating or binding aborts the array initialiser, and the
 * test fails before the final loop is reached.
 */
package app.databinding;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.melrara.merchant.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies real resources and a framework for inflation, so the generated binding
 * classes and the layout XML are exercised as the app would use them.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * A generated view binding's bind looks up each view it declares by id, so the test also fails
     * when a layout and its binding no longer agree on ids. The loop at the end only checks that
     * each root is non-null.
     */
    @Test
    public void everyBindingInflatesAndBindsItsLayout() {
        // The application context is wrapped in a MaterialComponents DayNight theme because
        // Material widgets check for a Material theme when they are created and refuse to inflate
        // without one. Every binding below inflates through this context.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar);
        // The inflater is a clone made for the themed context, so the factory set next belongs to
        // this inflater alone and not to the one LayoutInflater.from shares for the context.
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        // Outside a FragmentActivity there is no FragmentManager to host the nav host fragments of
        // activity_main and fragment_home_dashboard, so they are inflated as plain frames here.
        inflater.setFactory((name, viewContext, attrs) -> FragmentContainerView.class.getName().equals(name)
                ? new FrameLayout(viewContext, attrs) : null);
        // The parent only supplies layout params while inflating. Every call passes attachToParent
        // false, so each root stays detached and one parent serves all rows.
        ViewGroup parent = new FrameLayout(context);

        // Bind-only classes bind the layout their parents include.
        View[] roots = {
                ActivitySkuBinding.inflate(inflater, parent, false).getRoot(),
                AppInboxContentBinding.bind(inflater.inflate(R.layout.app_inbox_content, parent, false)).getRoot(),
                AppInboxDetailItemBinding.inflate(inflater, parent, false).getRoot(),
                CompletedOrderDetailBinding.bind(inflater.inflate(R.layout.completed_order_detail, parent, false)).getRoot(),
                CompletedOrderDetailFragmentBinding.inflate(inflater, parent, false).getRoot(),
                CompletedOrderDetailLayoutBinding.bind(inflater.inflate(R.layout.completed_order_detail_layout, parent, false)).getRoot(),
                CompletedOrderItemBinding.inflate(inflater, parent, false).getRoot(),
                CompletedOrdersFragmentBinding.inflate(inflater, parent, false).getRoot(),
                CompletedOrdersLayoutBinding.bind(inflater.inflate(R.layout.completed_orders_layout, parent, false)).getRoot(),
                ConnectionAlertBinding.inflate(inflater, parent, false).getRoot(),
                DashboardFinanceSummaryBinding.bind(inflater.inflate(R.layout.dashboard_finance_summary, parent, false)).getRoot(),
                ExactAlarmPermissionBinding.inflate(inflater, parent, false).getRoot(),
                FinanceEmptyViewBinding.bind(inflater.inflate(R.layout.finance_empty_view, parent, false)).getRoot(),
                FinanceFragmentBinding.bind(inflater.inflate(R.layout.finance_fragment, parent, false)).getRoot(),
                FinanceSummaryBinding.bind(inflater.inflate(R.layout.finance_summary, parent, false)).getRoot(),
                FinanceSummaryDashboardBinding.bind(inflater.inflate(R.layout.finance_summary_dashboard, parent, false)).getRoot(),
                FinanceSummaryHeaderBinding.bind(inflater.inflate(R.layout.finance_summary_header, parent, false)).getRoot(),
                FinanceTransactionsBinding.bind(inflater.inflate(R.layout.finance_transactions, parent, false)).getRoot(),
                FinanceTransferBinding.inflate(inflater, parent, false).getRoot(),
                FragmentAppInboxBinding.inflate(inflater, parent, false).getRoot(),
                FragmentAppUpdateBinding.inflate(inflater, parent, false).getRoot(),
                FragmentPendingOrderDetailBinding.inflate(inflater, parent, false).getRoot(),
                FragmentSkuListBinding.inflate(inflater, parent, false).getRoot(),
                FragmentSplashBinding.inflate(inflater, parent, false).getRoot(),
                FragmentStartupBinding.inflate(inflater, parent, false).getRoot(),
                HomeDashboardFragmentBinding.inflate(inflater, parent, false).getRoot(),
                ImageViewerFragmentBinding.inflate(inflater, parent, false).getRoot(),
                ImageViewerItemBinding.inflate(inflater, parent, false).getRoot(),
                ImageViewerThumbnailBinding.inflate(inflater, parent, false).getRoot(),
                IncludeSkuOptionBinding.inflate(inflater, parent, false).getRoot(),
                ItemListLoadingBinding.inflate(inflater, parent, false).getRoot(),
                ItemManagerMenuItemBinding.inflate(inflater, parent, false).getRoot(),
                ItemOrderItemOptionBinding.inflate(inflater, parent, false).getRoot(),
                ItemOrderItemSuboptionBinding.inflate(inflater, parent, false).getRoot(),
                ItemSearchBinding.bind(inflater.inflate(R.layout.item_search, parent, false)).getRoot(),
                ItemTemperatureBinding.inflate(inflater, parent, false).getRoot(),
                LayoutLoadingBottomSheetBinding.inflate(inflater, parent, false).getRoot(),
                LoginFragmentBinding.inflate(inflater, parent, false).getRoot(),
                MainActivityBinding.inflate(inflater, parent, false).getRoot(),
                MarkupItemBinding.inflate(inflater, parent, false).getRoot(),
                MenuItemCategoryBinding.bind(inflater.inflate(R.layout.menu_item_category, parent, false)).getRoot(),
                MenuItemManagerBinding.inflate(inflater, parent, false).getRoot(),
                MenuItemsBinding.bind(inflater.inflate(R.layout.menu_items, parent, false)).getRoot(),
                MenuItemsEmptyBinding.bind(inflater.inflate(R.layout.menu_items_empty, parent, false)).getRoot(),
                MerchantProfileDetailBinding.inflate(inflater, parent, false).getRoot(),
                MerchantProfileFragmentBinding.inflate(inflater, parent, false).getRoot(),
                MerchantProfileHeaderBinding.inflate(inflater, parent, false).getRoot(),
                MerchantStatsFragmentBinding.inflate(inflater, parent, false).getRoot(),
                MyFinanceBinding.inflate(inflater, parent, false).getRoot(),
                MyFinanceFilterBinding.inflate(inflater, parent, false).getRoot(),
                MyFinanceFilterSummaryBinding.inflate(inflater, parent, false).getRoot(),
                NoNotificationsLayoutBinding.bind(inflater.inflate(R.layout.no_notifications_layout, parent, false)).getRoot(),
                OrderDetailBinding.inflate(inflater, parent, false).getRoot(),
                OrderFilterBinding.bind(inflater.inflate(R.layout.order_filter, parent, false)).getRoot(),
                OrderHistoryEmptyViewBinding.bind(inflater.inflate(R.layout.order_history_empty_view, parent, false)).getRoot(),
                OrderItemBinding.inflate(inflater, parent, false).getRoot(),
                OrderItemDetailBinding.inflate(inflater, parent, false).getRoot(),
                OrderItemNoteBinding.bind(inflater.inflate(R.layout.order_item_note, parent, false)).getRoot(),
                OrderProcessingItemBinding.inflate(inflater, parent, false).getRoot(),
                OrdersDashboardBinding.inflate(inflater, parent, false).getRoot(),
                PendingOrderConfirmedBinding.inflate(inflater, parent, false).getRoot(),
                PendingOrderDetailBinding.bind(inflater.inflate(R.layout.pending_order_detail, parent, false)).getRoot(),
                PendingOrderDetailItemStatusChangeBinding.inflate(inflater, parent, false).getRoot(),
                PendingOrderDetailOrderCancelReasonsBinding.inflate(inflater, parent, false).getRoot(),
                PendingOrderEmptyBinding.bind(inflater.inflate(R.layout.pending_order_empty, parent, false)).getRoot(),
                PendingOrderNewBinding.inflate(inflater, parent, false).getRoot(),
                PendingOrderReadyBinding.inflate(inflater, parent, false).getRoot(),
                PendingOrderSearchBinding.inflate(inflater, parent, false).getRoot(),
                PendingOrderSearchResultBinding.inflate(inflater, parent, false).getRoot(),
                PendingOrdersBinding.inflate(inflater, parent, false).getRoot(),
                PendingOrdersBinding2.bind(inflater.inflate(R.layout.pending_orders_2, parent, false)).getRoot(),
                PendingPriceChangeBinding.inflate(inflater, parent, false).getRoot(),
                PermissionNotificationBinding.inflate(inflater, parent, false).getRoot(),
                RecyclerViewBinding.bind(inflater.inflate(R.layout.recycler_view, parent, false)).getRoot(),
                ScreenSaverBinding.inflate(inflater, parent, false).getRoot(),
                SearchBinding.inflate(inflater, parent, false).getRoot(),
                SkuAssociationBinding.inflate(inflater, parent, false).getRoot(),
                SkuAssociationItemBinding.inflate(inflater, parent, false).getRoot(),
                SkuDetailBinding.inflate(inflater, parent, false).getRoot(),
                SkuFiltersBottomSheetBinding.inflate(inflater, parent, false).getRoot(),
                SkuListBinding.bind(inflater.inflate(R.layout.sku_list, parent, false)).getRoot(),
                SkuListFragmentBinding.bind(inflater.inflate(R.layout.sku_list_fragment, parent, false)).getRoot(),
                SkuManagerListItemBinding.inflate(inflater, parent, false).getRoot(),
                SkuStatusBinding.bind(inflater.inflate(R.layout.sku_status, parent, false)).getRoot(),
                StartupScreenItemBinding.inflate(inflater, parent, false).getRoot(),
                StatEmptyBinding.bind(inflater.inflate(R.layout.stat_empty, parent, false)).getRoot(),
                StatsListBinding.bind(inflater.inflate(R.layout.stats_list, parent, false)).getRoot(),
                TransactionItemBinding.inflate(inflater, parent, false).getRoot()
        };
        // Each root is checked only after the whole array has been built, so the first binding
        // that throws is the one reported.
        for (View root : roots) {
            // Every root comes from a getRoot call on a built binding.
            assertNotNull(root);
        }
    }
}
