/*
 * Builds the whole object graph once, from the Application handed to the builder, and serves it
 * two ways: screens ask the shared ViewModelFactory for view models by class, and the dispatching
 * injector, handed to the application, activities and fragments, fills in any activity, service,
 * receiver or fragment whose class has an entry in the dispatch map. initialize() assigns the
 * provider fields in dependency order and builds the dispatcher last. Inject methods read those
 * fields at call time, so every injected object draws on the same provider objects, and the plain
 * lambdas among them build a fresh object per request.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.melrara.merchant.MainActivity;
import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.NotificationActivity;
import com.melrara.merchant.base.BaseActivity;
import com.melrara.merchant.base.DaggerNavHostFragment;
import com.melrara.merchant.di.modules.service.FinanceReportHandlerService;
import com.melrara.merchant.di.modules.service.FirebaseMessageReceiver;
import com.melrara.merchant.di.modules.service.IncomingOrderTelbeLix;
import com.melrara.merchant.di.modules.service.MerchantPrintingService;
import com.melrara.merchant.di.modules.service.OrderDelayTelbeLix;
import com.melrara.merchant.di.modules.service.PendingOrderService;
import com.melrara.merchant.di.modules.service.PushReceiver;
import com.melrara.merchant.di.modules.service.RestaurantOfflineTelbeLix;
import com.melrara.merchant.di.modules.service.ShutdownReceiver;
import com.melrara.merchant.feature.app_inbox.AppInboxFragment;
import com.melrara.merchant.feature.connection_alert.ConnectionAlertActivity;
import com.melrara.merchant.feature.login.LoginFragment;
import com.melrara.merchant.feature.merchant_home.HomeDashboardFragment;
import com.melrara.merchant.feature.merchant_my_finance.my_finance.MyFinanceFragment;
import com.melrara.merchant.feature.merchant_my_finance.my_finance_filter.MyFinanceFilterFragment;
import com.melrara.merchant.feature.merchant_my_finance.my_finance_filter_summary.ui.MyFinanceFilterSummaryFragment;
import com.melrara.merchant.feature.merchant_my_finance.my_finance_transfer.MyFinanceTransferFragment;
import com.melrara.merchant.feature.merchant_orders.jalvavia.OrderDetailActivity;
import com.melrara.merchant.feature.merchant_orders.orders_dashboard.OrdersDashboardFragment;
import com.melrara.merchant.feature.merchant_profile.MerchantProfileFragment;
import com.melrara.merchant.feature.merchant_settings.DeveloperOptionPrefFragment;
import com.melrara.merchant.feature.merchant_settings.ScreensaverPrefFragment;
import com.melrara.merchant.feature.merchant_settings.SettingsFragment;
import com.melrara.merchant.feature.merchant_settings.app_settings_print_pref.FenraNoFragment;
import com.melrara.merchant.feature.merchant_stats.MerchantStatsFilterFragment;
import com.melrara.merchant.feature.merchant_stats.MerchantStatsFragment;
import com.melrara.merchant.feature.screen_saver.ScreenSaverActivity;
import com.melrara.merchant.feature.search.SearchActivity;
import com.melrara.merchant.feature.sku_manager.SkuActivity;
import com.melrara.merchant.feature.splash.AppUpdateFragment;
import com.melrara.merchant.feature.splash.SplashFragment;
import com.melrara.merchant.feature.splash.permission.ExactAlarmPermissionFragment;
import com.melrara.merchant.feature.splash.permission.NotificationPermissionFragment;
import com.melrara.merchant.feature.splash.startup.StartupFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import app.analytics.EventTracker;
import app.analytics.FirebaseEventTracker;
import app.analytics.events.EventTrackerFactory;
import app.animation.AnimationPlayer;
import app.animation.AnimationPlayerProvider;
import app.availability.PendingOrderDetailViewModel;
import app.availability.PendingOrdersFactory;
import app.availability.PrintingViewModel;
import app.availability.PrintingViewModel_Factory;
import app.availability.SkuAvailabilityViewModel;
import app.availability.SkuAvailabilityViewModel_Factory;
import app.config.ConfigRepository;
import app.config.MerchantConfigRepository;
import app.config.MerchantConfigRepositoryFactory;
import app.di.ScopedProvider;
import app.di.factory.HomeViewModelFactory;
import app.di.factory.SplashViewModel;
import app.dialog.DialogFactoryImpl;
import app.dialog.DialogFactoryProvider;
import app.dialog.DialogUtil;
import app.error.ErrorMapper;
import app.events.RxBus;
import app.fenrano.di.FenraNoFragmentInjector;
import app.finance.MyFinanceFragmentMembersInjector;
import app.finance.viewmodel.FinanceListViewModel;
import app.finance.viewmodel.FinanceListViewModelFactory;
import app.inbox.di.AppInboxFragment_MembersInjector;
import app.injection.MainActivityInjector;
import app.injection.NotificationActivityInjector;
import app.injection2.MyFinanceFilterSummaryInjector;
import app.logout.LogoutDialogUtil;
import app.logout.LogoutDialogUtilFactory;
import app.menuitem.MenuItemViewModel;
import app.menuitem.MenuItemViewModelFactory;
import app.merchant.api.MerchantApi;
import app.merchant.api.MerchantApiImpl;
import app.merchant.api.MerchantApiImplFactory;
import app.merchant.injection.HomeDashboardFragmentMembersInjector;
import app.merchant.profile.MerchantProfileViewModel;
import app.merchant.profile2.MerchantProfileLoader;
import app.merchant.profile2.RestaurantProfileLoader;
import app.merchant.repository.MerchantRepositoryFactory;
import app.merchant.repository.MerchantRepositoryImpl;
import app.network.ApiInterceptor;
import app.network.SessionEvents;
import app.network.SessionStoreFactory_Factory;
import app.network.SessionUtil;
import app.order.remote.PendingOrderRepositoryFactory;
import app.order.remote.PendingOrderRepositoryImpl;
import app.orders.BaseFragmentMembersInjector;
import app.orders.BasePendingOrdersFragment;
import app.orders.FragmentMembersInjector;
import app.orders.NewOrdersFragment;
import app.orders.NewOrdersFragmentInjector;
import app.orders.PendingOrdersFragment;
import app.orders.PickedUpOrdersFragment;
import app.orders.PickedUpOrdersFragmentInjector;
import app.orders.completed.CompletedOrdersFragment;
import app.orders.completed.CompletedOrdersFragmentInjector;
import app.orders.completeddetail.CompletedOrderDetailFragment;
import app.orders.completeddetail.viewmodel.CompletedOrderDetailViewModel;
import app.orders.completeddetail.viewmodel.CompletedOrderDetailViewModelFactory;
import app.orders.factory.OrderViewFactory;
import app.orders.factory.OrderViewFactoryProvider;
import app.printer.PrinterErrorListenerFactory;
import app.printer.PrinterStatusUpdateListenerFactory;
import app.profile.di.MerchantProfileFragmentInjector;
import app.restaurant.status.RestaurantStatusViewModel;
import app.restaurant.status.RestaurantStatusViewModelFactory;
import app.settings.viewmodels.PushTestViewModel;
import app.settings.viewmodels.PushTestViewModelFactory;
import app.settings.viewmodels.RingtoneSettingViewModel;
import app.settings.viewmodels.RingtoneSettingViewModelFactory;
import app.settings.viewmodels.ScreensaverSettingsViewModel;
import app.settings.viewmodels.ScreensaverSettingsViewModelFactory;
import app.skudetail.SkuDetailFragment;
import app.skudetail.SkuDetailFragmentMembersInjector;
import app.skudetail2.SkuDetailViewModel;
import app.skudetail2.SkuDetailViewModel_Factory;
import app.skus.SkuListViewModel;
import app.skus.SkuListViewModelFactory;
import app.stats.BaseStatViewModel;
import app.stats.BaseStatViewModelFactory;
import app.stats.MerchantStatsDetailViewModel;
import app.stats.MerchantStatsDetailViewModelFactory;
import app.stats.MerchantStatsViewModel;
import app.stats.MerchantStatsViewModelFactory;
import app.stats.ui.MerchantStatsFilterFragmentMembersInjector;
import app.stats.ui.MerchantStatsFragmentMembersInjector;
import app.util.RepoUtil;
import app.util.RepoUtilImpl;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import bridadex.ExactAlarmPermissionInjector;
import bridadex.NotificationPermissionInjector;
import cdn.CdnSkuRepository;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import di.fragments.DeveloperOptionPrefFragmentInjector;
import di.fragments.ScreensaverPrefFragmentInjector;
import di.fragments.SettingsFragmentInjector;
import escpos.printer.PrinterDriver;
import escpos.printer.PrinterDriverModuleFactory;
import finance.MyFinanceTransferFragmentMembersInjector;
import finance.export.FinanceExportView;
import finance.export.FinanceExportViewFactory;
import imageviewer.ImageViewerFragment;
import imageviewer.ImageViewerFragmentInjector;
import imageviewer.ImageViewerItemFragment;
import injection.FinanceReportHandlerServiceSubcomponent;
import injection.FinanceReportHandlerService_MembersInjector;
import injection.FirebaseMessageReceiverSubcomponent;
import injection.IncomingOrderTelbeLixSubcomponent;
import injection.IncomingOrderTelbeLix_MembersInjector;
import injection.MerchantPrintingServiceSubcomponent;
import injection.MerchantPrintingService_MembersInjector;
import injection.OrderDelayTelbeLixSubcomponent;
import injection.PendingOrderServiceSubcomponent;
import injection.PendingOrderService_MembersInjector;
import injection.PushReceiverSubcomponent;
import injection.PushReceiver_MembersInjector;
import injection.RestaurantOfflineTelbeLixSubcomponent;
import injection.ShutdownReceiverSubcomponent;
import injection.ShutdownReceiver_MembersInjector;
import injection.connectionalert.ConnectionAlertActivityInjector;
import jalvavia.AmendValueFragment;
import jalvavia.AmendValueFragmentMembersInjector;
import jalvavia.CancelReasonFragment;
import jalvavia.CancelReasonFragmentMembersInjector;
import jalvavia.OrderDetailActivityMembersInjector;
import jalvavia.OrderDetailFragmentMembersInjector;
import jalvavia.OrderItemsFragment;
import jalvavia.OrderItemsFragmentMembersInjector;
import jalvavia.PendingOrderDetailFragment;
import jpos.POSPrinter;
import jpos.events.ErrorListener;
import jpos.events.StatusUpdateListener;
import login.LoginFragmentInjector;
import login2.LoginViewModel;
import login2.LoginViewModelFactory;
import merchant.api.DynamicUrlApi;
import merchant.api.FinanceApi;
import merchant.api.RestaurantApi;
import merchant.api.SkuApi;
import merchant.finance.FinanceReportViewModel;
import merchant.finance.FinanceReportViewModel_Factory;
import merchant.finance.FinanceSummaryViewModel;
import merchant.finance.FinanceSummaryViewModel_Factory;
import merchant.menu.MenuItemFetcher;
import merchant.menu.MenuItemFetcherImpl;
import orders.CompletedOrdersViewModel;
import orders.CompletedOrdersViewModelFactory;
import orders.dashboard.OrdersDashboardFragmentMembersInjector;
import orders.dashboard.OrdersDashboardViewModel;
import orders.dashboard.OrdersDashboardViewModelFactory;
import ordersearch.PendingOrderResultsFragment;
import ordersearch.PendingOrderSearchFragment;
import ordersearch.PendingOrderSearchFragmentMembersInjector;
import permission.PermissionService;
import permission.PermissionServiceFactory;
import permission.StoragePermissionService;
import printing.BluetoothPrintUtil;
import printing.BluetoothPrintUtilFactory;
import receipt.ReceiptPrinter;
import receipt.ReceiptPrinterProvider;
import screensaver.ScreenSaverActivityMembersInjector;
import sku.SkuService;
import sku.SkuServiceImpl;
import sku.filter.SkuListFragment;
import sku.filter.SkuListFragmentMembersInjector;
import status.StatusFragment;
import storage.ExternalStorage;
import storage.ExternalStorageFactory;
import telbelix.TelbeLixController;
import telbelix.TelbeLixProvider;
import transfer.TransferViewModel;
import transfer.TransferViewModelFactory;
import ui.BaseMerchantFragment;
import ui.BaseMerchantFragment_MembersInjector;
import ui.BasePreferenceFragment;
import ui.BasePreferenceFragment_MembersInjector;
import ui.DaggerNavHostFragment_MembersInjector;
import ui.InjectableFragment;
import ui.InjectableFragment_MembersInjector;
import ui.menumanager.MenuItemFragment;
import ui.menumanager.MenuItemFragmentMembersInjector;
import viewmodels.PendingOrderSearchViewModel;

/**
 * The application component, written out in the shape dagger-compiler gives one: it wires the
 * module factories and providers of the code, keeps the singletons (the HTTP clients, Retrofits,
 * APIs, session and printer driver) in ScopedProviders, and holds one DispatchingAndroidInjector
 * with an injector for every activity, service, receiver and fragment that injects. The injectors
 * call the static inject methods of each class's members injector, base classes first; fields of
 * classes without one are set here.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * The Application given to the builder; every context-taking provider in this component receives
   * this same object.
   */
  private final Application application;

  /**
   * Assigned only in initialize(); until then each field is null, and a create() call handed a
   * field before its assignment would keep that null.
   */
  private Provider<Context> contextProvider;
  private Provider<Gson> gsonProvider;
  private Provider<RxBus> rxBusProvider;
  private Provider<SessionEvents> sessionEventsProvider;
  /**
   * Wrapped in ScopedProvider and handed to the interceptor, most repositories, the printer driver
   * and nearly every injected screen as its session util.
   */
  private Provider<SessionUtil> sessionUtilProvider;
  private Provider<ApiInterceptor> apiInterceptorProvider;
  /**
   * Two clients: this one, built on the API interceptor, backs the restaurant, finance and SKU
   * APIs; the cache client below is built from the application and backs only DynamicUrlApi.
   */
  private Provider<okhttp3.OkHttpClient> okHttpClientProvider;
  private Provider<okhttp3.OkHttpClient> cacheOkHttpClientProvider;
  private Provider<RestaurantApi> restaurantApiProvider;
  private Provider<FinanceApi> financeApiProvider;
  private Provider<SkuApi> skuApiProvider;
  private Provider<DynamicUrlApi> dynamicUrlApiProvider;
  private Provider<ErrorMapper> errorMapperProvider;
  private Provider<RepoUtil> repoUtilProvider;
  /**
   * Holds a TelbeLixProvider object itself, so that class is the Provider here; its values are
   * injected as the merchant service util of activities, services and fragments.
   */
  private Provider<TelbeLixController> telbeLixControllerProvider;
  /**
   * Though typed FinanceExportView, its values are injected as the fragment util of activities,
   * fragments and preference fragments.
   */
  private Provider<FinanceExportView> financeExportViewProvider;
  private Provider<DialogUtil> dialogUtilProvider;
  /**
   * Its values are injected as the bottom sheet util of screens.
   */
  private Provider<LogoutDialogUtil> logoutDialogUtilProvider;
  private Provider<AnimationPlayer> animationPlayerProvider;
  /**
   * Its values are injected as the recycler view util of list screens, and into
   * MerchantProfileFragment.
   */
  private Provider<OrderViewFactory> orderViewFactoryProvider;
  /**
   * Fully qualified because the imported EventTracker is app.analytics.EventTracker, a different
   * type; eventTrackerProvider wraps this tracker for screens, while ShutdownReceiver receives it
   * unwrapped.
   */
  private Provider<app.analytics.events.EventTracker> firebaseRepositoryProvider;
  private Provider<EventTracker> eventTrackerProvider;
  /**
   * The merchant API object, also handed out under repository names, such as the restaurant
   * repository of PendingOrderService and MerchantProfileViewModel.
   */
  private Provider<MerchantApiImpl> merchantApiImplProvider;
  private Provider<MerchantRepositoryImpl> merchantRepositoryImplProvider;
  private Provider<MerchantConfigRepository> merchantConfigRepositoryProvider;
  private Provider<MerchantProfileLoader> merchantProfileLoaderProvider;
  private Provider<PendingOrderRepositoryImpl> pendingOrderRepositoryImplProvider;
  private Provider<SkuService> skuServiceProvider;
  private Provider<MenuItemFetcher> menuItemFetcherProvider;
  private Provider<CdnSkuRepository> cdnSkuRepositoryProvider;
  private Provider<PermissionService> permissionServiceProvider;
  private Provider<StoragePermissionService> storagePermissionServiceProvider;
  private Provider<ExternalStorage> externalStorageProvider;
  private Provider<POSPrinter> posPrinterProvider;
  private Provider<PrinterDriver> printerDriverProvider;
  private Provider<ReceiptPrinter> receiptPrinterProvider;
  private Provider<BluetoothPrintUtil> bluetoothPrintUtilProvider;
  /**
   * Every call site that takes a view-model factory gets its value here; the factory is built over
   * the class-to-provider map from viewModelProviders().
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * One dispatching injector, shared by the application, every activity through its base step and
   * every fragment as the injector for its children; assigned last in initialize().
   */
  private DispatchingAndroidInjector<Object> androidInjector;

  /**
   * Only the Builder calls this, after it has checked that an application was given.
   */
  private DaggerApplicationComponent(Application application) {
    this.application = application;
    // All providers and the dispatcher exist before the constructor returns, so inject calls made
    // later never meet a null field.
    initialize();
  }

  /**
   * The only way to obtain the component: set the application on the returned builder, then call
   * build().
   */
  public static ApplicationComponent.ApplicationComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Order matters for create() calls: each receives the provider object held in the field at that
   * moment, so a field must be assigned before any line that passes it. Lambdas read fields only
   * when get() runs, so their position does not matter; financeExportViewProvider, for one, reads
   * contextProvider at each get().
   */
  private void initialize() {
    contextProvider = () -> application;
    // ScopedProvider wraps the providers whose result the graph shares; unwrapped lambdas and
    // constructor references below build a new object on each get().
    gsonProvider = ScopedProvider.create(GsonProvider.create());
    rxBusProvider = RxBusProvider.create();
    // Needs rxBusProvider from the line above, since the session events are built from the bus.
    sessionEventsProvider = EventBusProvider.create(rxBusProvider);
    // The session store combines the session events and Gson, and every later session user draws
    // on this one wrapped provider.
    sessionUtilProvider = ScopedProvider.create(SessionStoreFactory_Factory.create(sessionEventsProvider, gsonProvider));
    // Built from the session store and Gson, then used as the basis of the shared HTTP client on
    // the next line.
    apiInterceptorProvider = HttpInterceptorProvider.create(sessionUtilProvider, gsonProvider);
    okHttpClientProvider = ScopedProvider.create(OkHttpClientProvider.create(apiInterceptorProvider));
    // Gets the application through its own lambda rather than contextProvider; both return the
    // same object.
    cacheOkHttpClientProvider = ScopedProvider.create(CacheOkHttpClientProvider.create(() -> application));
    // Each API gets its own scoped builder from the matching RetrofitProvider class, kept only
    // inside this chain and never in a field; the restaurant, finance and SKU chains share Gson
    // and the intercepted client.
    restaurantApiProvider = ScopedProvider.create(RestaurantApiProvider.create(
        ScopedProvider.create(MerchantRetrofitProvider.create(gsonProvider, okHttpClientProvider))));
    financeApiProvider = ScopedProvider.create(FinanceApiProvider.create(
        ScopedProvider.create(FinanceRetrofitProvider.create(gsonProvider, okHttpClientProvider))));
    skuApiProvider = ScopedProvider.create(SkuApiProvider.create(
        ScopedProvider.create(PlusRetrofitProvider.create(gsonProvider, okHttpClientProvider))));
    // The dynamic URL API is the one chain built on the cache client instead of the intercepted
    // one.
    dynamicUrlApiProvider = ScopedProvider.create(DynamicUrlApiProvider.create(
        ScopedProvider.create(CdnRetrofitProvider.create(gsonProvider, cacheOkHttpClientProvider))));
    errorMapperProvider = UtilityProvider.create();
    // A constructor reference, so every get() makes a new RepoUtilImpl.
    repoUtilProvider = RepoUtilImpl::new;
    telbeLixControllerProvider = new TelbeLixProvider();
    // Each get() builds a new export view from the current context; the dialog and order-view
    // providers below work the same way.
    financeExportViewProvider = () -> FinanceExportViewFactory.provideFinanceExportView(contextProvider.get());
    dialogUtilProvider = () -> DialogFactoryProvider.provideDialogFactory(contextProvider.get());
    logoutDialogUtilProvider = new LogoutDialogUtilFactory();
    animationPlayerProvider = new AnimationPlayerProvider();
    orderViewFactoryProvider = () -> OrderViewFactoryProvider.provideOrderViewFactory(contextProvider.get());
    // Built from the session store; screens receive its tracker wrapped by eventTrackerProvider.
    firebaseRepositoryProvider = EventTrackerFactory.create(sessionUtilProvider);
    // A new FirebaseEventTracker per get(), each wrapping whatever firebaseRepositoryProvider
    // returns at that moment.
    eventTrackerProvider = () -> new FirebaseEventTracker(firebaseRepositoryProvider.get());
    // Takes the restaurant and finance APIs, Gson and the session; the repository factories on the
    // next lines reuse restaurantApiProvider in the same way.
    merchantApiImplProvider = MerchantApiImplFactory.create(restaurantApiProvider, financeApiProvider, gsonProvider, sessionUtilProvider);
    merchantRepositoryImplProvider = MerchantRepositoryFactory.create(restaurantApiProvider, sessionUtilProvider);
    merchantConfigRepositoryProvider = MerchantConfigRepositoryFactory.create(restaurantApiProvider, sessionUtilProvider, gsonProvider);
    // RestaurantProfileLoader is the MerchantProfileLoader handed out; each get() builds one over
    // the merchant API and a new RepoUtilImpl.
    merchantProfileLoaderProvider = () -> new RestaurantProfileLoader(merchantApiImplProvider.get(), repoUtilProvider.get());
    pendingOrderRepositoryImplProvider = PendingOrderRepositoryFactory.create(restaurantApiProvider, gsonProvider, sessionUtilProvider);
    // A new SkuServiceImpl per get(), over the shared SKU API, Gson and session; the menu fetcher
    // and CDN repository below are built fresh per get() as well.
    skuServiceProvider = () -> new SkuServiceImpl(skuApiProvider.get(), gsonProvider.get(), sessionUtilProvider.get());
    menuItemFetcherProvider = () -> new MenuItemFetcherImpl(merchantApiImplProvider.get(), repoUtilProvider.get());
    cdnSkuRepositoryProvider = () -> new CdnSkuRepository(dynamicUrlApiProvider.get());
    permissionServiceProvider = PermissionServiceFactory.create(contextProvider);
    // Hands the permission service out under its storage type by casting; get() throws
    // ClassCastException if PermissionServiceFactory returns a service that is not a
    // StoragePermissionService.
    storagePermissionServiceProvider = () -> (StoragePermissionService) permissionServiceProvider.get();
    externalStorageProvider = () -> ExternalStorageFactory.provideExternalStorage(contextProvider.get());
    // Created through contextProvider, passed as a provider rather than a value, and wrapped in
    // ScopedProvider.
    posPrinterProvider = ScopedProvider.create(PosPrinterProvider.create(contextProvider));
    // The two listener providers are locals used only by the driver below; each driver creation
    // asks each of them once.
    Provider<StatusUpdateListener> statusUpdateListenerProvider =
        () -> PrinterStatusUpdateListenerFactory.provideStatusUpdateListener(contextProvider.get());
    Provider<ErrorListener> errorListenerProvider = () -> PrinterErrorListenerFactory.provideErrorListener(contextProvider.get());
    // The cast gives the lambda its target type for ScopedProvider.create; the driver is built
    // from the context, the POS printer, the session and both listeners.
    printerDriverProvider = ScopedProvider.create((Provider<PrinterDriver>) () -> PrinterDriverModuleFactory.provideDriver(contextProvider.get(),
        posPrinterProvider.get(), sessionUtilProvider.get(), statusUpdateListenerProvider.get(), errorListenerProvider.get()));
    // Every get() builds a new receipt printer over the driver provider's value.
    receiptPrinterProvider = () -> ReceiptPrinterProvider.provide(contextProvider.get(), printerDriverProvider.get());
    // Each get() builds a new BluetoothPrintUtil from the context, the driver, the session and a
    // new receipt printer, so settings, the FenraNo fragment and the printing service each get
    // their own.
    bluetoothPrintUtilProvider = () -> BluetoothPrintUtilFactory.proxyProvideBluetoothPrintUtil(contextProvider.get(),
        printerDriverProvider.get(), sessionUtilProvider.get(), receiptPrinterProvider.get());
    // Built once, after every provider it passes has been assigned; the lambda on the next line
    // returns this same map on every get().
    Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders = viewModelProviders();
    viewModelFactoryProvider = ViewModelFactoryProvider.create(() -> viewModelProviders);
    // The class-keyed map drives dispatch and the string-keyed one is empty. Lookup is by the
    // object's runtime class, so a subclass needs its own entry, and dagger-android's inject
    // throws for a class with none.
    androidInjector = DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * The view models the screens ask the ViewModelFactory for, each built by its factory.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
    // Insertion-ordered; each view-model class is put once, so no entry replaces another.
    Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
    // The raw Provider casts let typed factories sit in a map of Provider<ViewModel>; nothing
    // checks the types, so the factory put under a class must build that class. SplashViewModel is
    // built by HomeViewModelFactory.
    map.put(SplashViewModel.class, (Provider) HomeViewModelFactory.create(merchantRepositoryImplProvider,
        merchantProfileLoaderProvider, sessionUtilProvider, merchantApiImplProvider, merchantConfigRepositoryProvider));
    map.put(LoginViewModel.class, (Provider) LoginViewModelFactory.create(merchantRepositoryImplProvider, sessionUtilProvider));
    map.put(RestaurantStatusViewModel.class, (Provider) RestaurantStatusViewModelFactory.create(merchantApiImplProvider,
        merchantRepositoryImplProvider, eventTrackerProvider, sessionUtilProvider));
    map.put(OrdersDashboardViewModel.class, (Provider) OrdersDashboardViewModelFactory.create(pendingOrderRepositoryImplProvider));
    // The repository provider is cast raw as well, so PendingOrdersFactory receives it whatever
    // type its create() parameter declares.
    map.put(PendingOrderDetailViewModel.class, (Provider) PendingOrdersFactory.create(
        (Provider) pendingOrderRepositoryImplProvider, eventTrackerProvider, gsonProvider, sessionUtilProvider));
    map.put(PrintingViewModel.class, (Provider) PrintingViewModel_Factory.create(contextProvider));
    map.put(SkuAvailabilityViewModel.class, (Provider) SkuAvailabilityViewModel_Factory.create(skuServiceProvider));
    map.put(SkuListViewModel.class, (Provider) SkuListViewModelFactory.create(skuServiceProvider));
    map.put(SkuDetailViewModel.class, (Provider) SkuDetailViewModel_Factory.create(skuServiceProvider));
    // Besides the context and the menu item fetcher, this view model gets the merchant API
    // provider cast raw and the error mapper.
    map.put(MenuItemViewModel.class, (Provider) MenuItemViewModelFactory.create(contextProvider,
        (Provider) merchantApiImplProvider, menuItemFetcherProvider, errorMapperProvider));
    map.put(MerchantStatsViewModel.class, (Provider) MerchantStatsViewModelFactory.create(repoUtilProvider, merchantApiImplProvider));
    map.put(MerchantStatsDetailViewModel.class, (Provider) MerchantStatsDetailViewModelFactory.create(repoUtilProvider, merchantApiImplProvider));
    map.put(BaseStatViewModel.class, (Provider) BaseStatViewModelFactory.create(repoUtilProvider, merchantApiImplProvider));
    map.put(TransferViewModel.class, (Provider) TransferViewModelFactory.create(merchantApiImplProvider));
    map.put(FinanceListViewModel.class, (Provider) FinanceListViewModelFactory.create(merchantApiImplProvider));
    map.put(FinanceReportViewModel.class, (Provider) FinanceReportViewModel_Factory.create(permissionServiceProvider, merchantApiImplProvider));
    map.put(FinanceSummaryViewModel.class, (Provider) FinanceSummaryViewModel_Factory.create(merchantApiImplProvider));
    map.put(RingtoneSettingViewModel.class, (Provider) RingtoneSettingViewModelFactory.create((Provider) merchantApiImplProvider,
        (Provider) merchantConfigRepositoryProvider, gsonProvider));
    map.put(ScreensaverSettingsViewModel.class, (Provider) ScreensaverSettingsViewModelFactory.create((Provider) merchantApiImplProvider));
    map.put(PushTestViewModel.class, (Provider) PushTestViewModelFactory.create((Provider) merchantConfigRepositoryProvider, gsonProvider));
    // No factory class: the method below builds a new view model on each get().
    map.put(MerchantProfileViewModel.class, this::newMerchantProfileViewModel);
    map.put(CompletedOrdersViewModel.class, (Provider) CompletedOrdersViewModelFactory.create(pendingOrderRepositoryImplProvider));
    map.put(CompletedOrderDetailViewModel.class, (Provider) CompletedOrderDetailViewModelFactory.create(pendingOrderRepositoryImplProvider));
    // Built by its no-argument constructor, with nothing passed from this component.
    map.put(PendingOrderSearchViewModel.class, PendingOrderSearchViewModel::new);
    return map;
  }

  /**
   * Setter injection instead of a constructor: the merchant API goes in as the restaurant
   * repository, then the session util; every call yields a new view model.
   */
  private MerchantProfileViewModel newMerchantProfileViewModel() {
    MerchantProfileViewModel viewModel = new MerchantProfileViewModel();
    viewModel.setMRestaurantRepository(merchantApiImplProvider.get());
    viewModel.setMSessionUtil(sessionUtilProvider.get());
    return viewModel;
  }

  /**
   * Turns one inject method into the provider the dispatch map needs. The factory ignores the
   * instance and always returns the same injector: for a SplashFragment the dispatcher gets this
   * factory, calls create(fragment), receives the injector and calls inject(fragment), which runs
   * injectSplashFragment(fragment).
   */
  private static <T> Provider<AndroidInjector.Factory<?>> injector(AndroidInjector<T> injector) {
    AndroidInjector.Factory<T> factory = instance -> injector;
    return () -> factory;
  }

  /**
   * A HashMap, since dispatch is a lookup by class and order plays no part. Activities, services
   * and receivers map to constructor references, so each get() yields a new subcomponent builder;
   * fragments share one factory per class from injector().
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    map.put(MainActivity.class, MainActivitySubcomponentBuilder::new);
    map.put(NotificationActivity.class, NotificationActivitySubcomponentBuilder::new);
    map.put(OrderDetailActivity.class, OrderDetailActivitySubcomponentBuilder::new);
    map.put(ScreenSaverActivity.class, ScreenSaverActivitySubcomponentBuilder::new);
    map.put(SearchActivity.class, SearchActivitySubcomponentBuilder::new);
    map.put(SkuActivity.class, SkuActivitySubcomponentBuilder::new);
    map.put(ConnectionAlertActivity.class, ConnectionAlertActivitySubcomponentBuilder::new);
    map.put(FinanceReportHandlerService.class, FinanceReportHandlerServiceSubcomponentBuilder::new);
    // This builder's subcomponent injects nothing, as do those of OrderDelayTelbeLix and
    // RestaurantOfflineTelbeLix.
    map.put(FirebaseMessageReceiver.class, FirebaseMessageReceiverSubcomponentBuilder::new);
    map.put(IncomingOrderTelbeLix.class, IncomingOrderTelbeLixSubcomponentBuilder::new);
    map.put(MerchantPrintingService.class, MerchantPrintingServiceSubcomponentBuilder::new);
    map.put(OrderDelayTelbeLix.class, OrderDelayTelbeLixSubcomponentBuilder::new);
    map.put(PendingOrderService.class, PendingOrderServiceSubcomponentBuilder::new);
    map.put(PushReceiver.class, PushReceiverSubcomponentBuilder::new);
    map.put(RestaurantOfflineTelbeLix.class, RestaurantOfflineTelbeLixSubcomponentBuilder::new);
    map.put(ShutdownReceiver.class, ShutdownReceiverSubcomponentBuilder::new);
    // The nav host fragment only receives the child injector, which lets the fragments it hosts be
    // dispatched in turn.
    map.put(DaggerNavHostFragment.class, injector(this::injectDaggerNavHostFragment));
    map.put(SplashFragment.class, injector(this::injectSplashFragment));
    map.put(StartupFragment.class, injector(this::injectStartupFragment));
    map.put(AppUpdateFragment.class, injector(this::injectAppUpdateFragment));
    map.put(NotificationPermissionFragment.class, injector(this::injectNotificationPermissionFragment));
    map.put(ExactAlarmPermissionFragment.class, injector(this::injectExactAlarmPermissionFragment));
    map.put(LoginFragment.class, injector(this::injectLoginFragment));
    map.put(HomeDashboardFragment.class, injector(this::injectHomeDashboardFragment));
    map.put(OrdersDashboardFragment.class, injector(this::injectOrdersDashboardFragment));
    map.put(NewOrdersFragment.class, injector(this::injectNewOrdersFragment));
    map.put(PickedUpOrdersFragment.class, injector(this::injectPickedUpOrdersFragment));
    map.put(PendingOrdersFragment.class, injector(this::injectPendingOrdersFragment));
    map.put(CompletedOrdersFragment.class, injector(this::injectCompletedOrdersFragment));
    map.put(CompletedOrderDetailFragment.class, injector(this::injectCompletedOrderDetailFragment));
    map.put(PendingOrderSearchFragment.class, injector(this::injectPendingOrderSearchFragment));
    // PendingOrderResultsFragment, ImageViewerItemFragment and MyFinanceFilterFragment are mapped
    // to the base merchant step alone: child injector, fragment util and merchant service util,
    // nothing of their own.
    map.put(PendingOrderResultsFragment.class, injector(this::injectBaseMerchantFragment));
    map.put(PendingOrderDetailFragment.class, injector(this::injectPendingOrderDetailFragment));
    map.put(OrderItemsFragment.class, injector(this::injectOrderItemsFragment));
    map.put(AmendValueFragment.class, injector(this::injectAmendValueFragment));
    map.put(CancelReasonFragment.class, injector(this::injectCancelReasonFragment));
    map.put(ImageViewerFragment.class, injector(this::injectImageViewerFragment));
    map.put(ImageViewerItemFragment.class, injector(this::injectBaseMerchantFragment));
    map.put(SkuListFragment.class, injector(this::injectSkuListFragment));
    map.put(SkuDetailFragment.class, injector(this::injectSkuDetailFragment));
    map.put(StatusFragment.class, injector(this::injectStatusFragment));
    map.put(MenuItemFragment.class, injector(this::injectMenuItemFragment));
    map.put(MerchantStatsFragment.class, injector(this::injectMerchantStatsFragment));
    map.put(MerchantStatsFilterFragment.class, injector(this::injectMerchantStatsFilterFragment));
    map.put(AppInboxFragment.class, injector(this::injectAppInboxFragment));
    map.put(MerchantProfileFragment.class, injector(this::injectMerchantProfileFragment));
    map.put(MyFinanceFragment.class, injector(this::injectMyFinanceFragment));
    map.put(MyFinanceFilterFragment.class, injector(this::injectBaseMerchantFragment));
    map.put(MyFinanceTransferFragment.class, injector(this::injectMyFinanceTransferFragment));
    map.put(MyFinanceFilterSummaryFragment.class, injector(this::injectMyFinanceFilterSummaryFragment));
    map.put(SettingsFragment.class, injector(this::injectSettingsFragment));
    map.put(FenraNoFragment.class, injector(this::injectFenraNoFragment));
    map.put(DeveloperOptionPrefFragment.class, injector(this::injectDeveloperOptionPrefFragment));
    map.put(ScreensaverPrefFragment.class, injector(this::injectScreensaverPrefFragment));
    return map;
  }

  /**
   * The application receives only the dispatching injector, through
   * DaggerApplication_MembersInjector; activities and fragments are injected later, when dispatch
   * reaches them.
   */
  @Override
  public void inject(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  /**
   * The cast selects the DaggerApplication overload; without it the call would resolve to this
   * same method and recurse until the stack overflows.
   */
  @Override
  public void inject(MerchantApplication application) {
    inject((DaggerApplication) application);
  }

  // Activities

  private void injectBaseActivity(BaseActivity instance) {
    // Every activity injector starts here, so each activity holds the dispatching injector before
    // its own members are set.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  private void injectMainActivity(MainActivity instance) {
    injectBaseActivity(instance);
    // MainActivity gets the merchant service util and session after the base step;
    // NotificationActivity below gets the tracker as well.
    MainActivityInjector.injectMerchantServiceUtil(instance, telbeLixControllerProvider.get());
    MainActivityInjector.injectSessionUtil(instance, sessionUtilProvider.get());
  }

  private void injectNotificationActivity(NotificationActivity instance) {
    injectBaseActivity(instance);
    NotificationActivityInjector.injectAnalyticsRepo(instance, eventTrackerProvider.get());
    NotificationActivityInjector.injectMerchantServiceUtil(instance, telbeLixControllerProvider.get());
    NotificationActivityInjector.injectSessionUtil(instance, sessionUtilProvider.get());
  }

  private void injectOrderDetailActivity(OrderDetailActivity instance) {
    injectBaseActivity(instance);
    // The order detail activity gets only the session beyond the base step.
    OrderDetailActivityMembersInjector.injectSessionUtil(instance, sessionUtilProvider.get());
  }

  private void injectScreenSaverActivity(ScreenSaverActivity instance) {
    injectBaseActivity(instance);
    // The screen saver activity gets the fragment util, session and bus through
    // ScreenSaverActivityMembersInjector.
    ScreenSaverActivityMembersInjector.injectFragmentUtil(instance, financeExportViewProvider.get());
    ScreenSaverActivityMembersInjector.injectSessionUtil(instance, sessionUtilProvider.get());
    ScreenSaverActivityMembersInjector.injectRxBus(instance, rxBusProvider.get());
  }

  private void injectSearchActivity(SearchActivity instance) {
    injectBaseActivity(instance);
    // Plain field writes, not a members injector, so these fields must stay visible from this
    // package; SkuActivity below is set the same way.
    instance.analyticsRepo = eventTrackerProvider.get();
    instance.sessionUtil = sessionUtilProvider.get();
  }

  private void injectSkuActivity(SkuActivity instance) {
    injectBaseActivity(instance);
    instance.rxBus = rxBusProvider.get();
  }

  private void injectConnectionAlertActivity(ConnectionAlertActivity instance) {
    injectBaseActivity(instance);
    // The connection alert activity gets the merchant service util and session.
    ConnectionAlertActivityInjector.injectMerchantServiceUtil(instance, telbeLixControllerProvider.get());
    ConnectionAlertActivityInjector.injectSessionUtil(instance, sessionUtilProvider.get());
  }

  // Services and receivers

  private void injectFinanceReportHandlerService(FinanceReportHandlerService instance) {
    // Services and receivers have no base step; only their own members are set. This service gets
    // a new CDN SKU repository and a new external storage.
    FinanceReportHandlerService_MembersInjector.injectMCdnRepository(instance, cdnSkuRepositoryProvider.get());
    FinanceReportHandlerService_MembersInjector.injectMStorageUtil(instance, externalStorageProvider.get());
  }

  private void injectIncomingOrderTelbeLix(IncomingOrderTelbeLix instance) {
    // Only the session is set; this service receives nothing else here.
    IncomingOrderTelbeLix_MembersInjector.injectSessionUtil(instance, sessionUtilProvider.get());
  }

  private void injectMerchantPrintingService(MerchantPrintingService instance) {
    // The printing service receives a new BluetoothPrintUtil from its provider.
    MerchantPrintingService_MembersInjector.injectMBluetoothPrintUtil(instance, bluetoothPrintUtilProvider.get());
  }

  private void injectPendingOrderService(PendingOrderService instance) {
    // Six members: pending order repository, session, merchant API as restaurant repository, bus,
    // merchant config repository as common repository and merchant service util.
    PendingOrderService_MembersInjector.injectMPendingOrdersRepository(instance, pendingOrderRepositoryImplProvider.get());
    PendingOrderService_MembersInjector.injectSessionUtil(instance, sessionUtilProvider.get());
    PendingOrderService_MembersInjector.injectMRestaurantRepository(instance, merchantApiImplProvider.get());
    PendingOrderService_MembersInjector.injectMRxBus(instance, rxBusProvider.get());
    PendingOrderService_MembersInjector.injectCommonRepository(instance, merchantConfigRepositoryProvider.get());
    PendingOrderService_MembersInjector.injectMerchantServiceUtil(instance, telbeLixControllerProvider.get());
  }

  private void injectPushReceiver(PushReceiver instance) {
    // The push receiver gets Gson and the bus.
    PushReceiver_MembersInjector.injectGson(instance, gsonProvider.get());
    PushReceiver_MembersInjector.injectRxBus(instance, rxBusProvider.get());
  }

  private void injectShutdownReceiver(ShutdownReceiver instance) {
    // Receives the tracker from EventTrackerFactory itself, not the FirebaseEventTracker wrapper
    // screens get.
    ShutdownReceiver_MembersInjector.injectFirebaseRepository(instance, firebaseRepositoryProvider.get());
  }

  // Fragments: every one gets the dispatching injector for its children.

  private void injectInjectableFragment(InjectableFragment instance) {
    // Root of the merchant fragment chain: the dispatching injector becomes the fragment's child
    // injector.
    InjectableFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector);
  }

  private void injectBaseMerchantFragment(BaseMerchantFragment instance) {
    // Every BaseMerchantFragment injector calls this first, so subclass steps run after the base
    // members are in place.
    injectInjectableFragment(instance);
    BaseMerchantFragment_MembersInjector.injectFragmentUtil(instance, financeExportViewProvider.get());
    BaseMerchantFragment_MembersInjector.injectMerchantServiceUtil(instance, telbeLixControllerProvider.get());
  }

  private void injectBasePreferenceFragment(BasePreferenceFragment instance) {
    // Preference fragments have their own root: they get the child injector but none of the base
    // merchant members.
    BasePreferenceFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector);
  }

  private void injectDaggerNavHostFragment(DaggerNavHostFragment instance) {
    DaggerNavHostFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector);
  }

  private void injectSplashFragment(SplashFragment instance) {
    // After the base step the splash fragment's fields are written directly: view-model factory,
    // merchant service util, session, dialog, animation and fragment util.
    injectBaseMerchantFragment(instance);
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.mMerchantServiceUtil = telbeLixControllerProvider.get();
    instance.mSessionUtil = sessionUtilProvider.get();
    // The dialog field is typed DialogFactoryImpl, so the value from dialogUtilProvider is cast;
    // any other DialogUtil implementation throws ClassCastException here.
    instance.dialog = (DialogFactoryImpl) dialogUtilProvider.get();
    instance.animation = animationPlayerProvider.get();
    instance.fragmentUtil = financeExportViewProvider.get();
  }

  private void injectStartupFragment(StartupFragment instance) {
    injectBaseMerchantFragment(instance);
    // The startup fragment gets only the animation player beyond the base members.
    instance.animation = animationPlayerProvider.get();
  }

  private void injectAppUpdateFragment(AppUpdateFragment instance) {
    injectBaseMerchantFragment(instance);
    // The update fragment gets the merchant service util as a direct field write.
    instance.merchantServiceUtil = telbeLixControllerProvider.get();
  }

  private void injectNotificationPermissionFragment(NotificationPermissionFragment instance) {
    injectBaseMerchantFragment(instance);
    // The notification permission fragment gets dialog util, animation and merchant service util;
    // the exact alarm fragment below gets the same without the dialog.
    NotificationPermissionInjector.injectDialogUtil(instance, dialogUtilProvider.get());
    NotificationPermissionInjector.injectAnimationUtil(instance, animationPlayerProvider.get());
    NotificationPermissionInjector.injectMerchantServiceUtil(instance, telbeLixControllerProvider.get());
  }

  private void injectExactAlarmPermissionFragment(ExactAlarmPermissionFragment instance) {
    injectBaseMerchantFragment(instance);
    ExactAlarmPermissionInjector.injectAnimationUtil(instance, animationPlayerProvider.get());
    ExactAlarmPermissionInjector.injectMerchantServiceUtil(instance, telbeLixControllerProvider.get());
  }

  private void injectLoginFragment(LoginFragment instance) {
    // The login fragment gets dialog, bottom sheet, animation, tracker, session and view-model
    // factory, each a new or shared value depending on its provider.
    injectBaseMerchantFragment(instance);
    LoginFragmentInjector.injectDialogUtil(instance, dialogUtilProvider.get());
    LoginFragmentInjector.injectBottomSheetUtil(instance, logoutDialogUtilProvider.get());
    LoginFragmentInjector.injectAnimation(instance, animationPlayerProvider.get());
    LoginFragmentInjector.injectAnalyticsRepo(instance, eventTrackerProvider.get());
    LoginFragmentInjector.injectSessionUtil(instance, sessionUtilProvider.get());
    LoginFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectHomeDashboardFragment(HomeDashboardFragment instance) {
    // The home dashboard gets seven members, among them the bus and the view-model factory.
    injectBaseMerchantFragment(instance);
    HomeDashboardFragmentMembersInjector.injectBottomSheetUtil(instance, logoutDialogUtilProvider.get());
    HomeDashboardFragmentMembersInjector.injectFragmentUtil(instance, financeExportViewProvider.get());
    HomeDashboardFragmentMembersInjector.injectMDialogUtil(instance, dialogUtilProvider.get());
    HomeDashboardFragmentMembersInjector.injectMMerchantServiceUtil(instance, telbeLixControllerProvider.get());
    HomeDashboardFragmentMembersInjector.injectMRxBus(instance, rxBusProvider.get());
    HomeDashboardFragmentMembersInjector.injectMSessionUtil(instance, sessionUtilProvider.get());
    HomeDashboardFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectOrdersDashboardFragment(OrdersDashboardFragment instance) {
    // The orders dashboard gets dialog, bus, session and view-model factory.
    injectBaseMerchantFragment(instance);
    OrdersDashboardFragmentMembersInjector.injectDialogUtil(instance, dialogUtilProvider.get());
    OrdersDashboardFragmentMembersInjector.injectRxBus(instance, rxBusProvider.get());
    OrdersDashboardFragmentMembersInjector.injectSessionUtil(instance, sessionUtilProvider.get());
    OrdersDashboardFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectBasePendingOrdersFragment(BasePendingOrdersFragment instance) {
    // Middle layer for the new, picked-up and pending order lists: after the base merchant members
    // it sets the merchant service util and session, then each list adds its own five members.
    injectBaseMerchantFragment(instance);
    BaseFragmentMembersInjector.injectMMerchantServiceUtil(instance, telbeLixControllerProvider.get());
    BaseFragmentMembersInjector.injectMSessionUtil(instance, sessionUtilProvider.get());
  }

  private void injectNewOrdersFragment(NewOrdersFragment instance) {
    injectBasePendingOrdersFragment(instance);
    NewOrdersFragmentInjector.injectAnalyticsRepo(instance, eventTrackerProvider.get());
    NewOrdersFragmentInjector.injectMBottomSheetUtil(instance, logoutDialogUtilProvider.get());
    NewOrdersFragmentInjector.injectMFragmentUtil(instance, financeExportViewProvider.get());
    NewOrdersFragmentInjector.injectRecyclerViewUtil(instance, orderViewFactoryProvider.get());
    NewOrdersFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectPickedUpOrdersFragment(PickedUpOrdersFragment instance) {
    injectBasePendingOrdersFragment(instance);
    PickedUpOrdersFragmentInjector.injectAnalyticsRepo(instance, eventTrackerProvider.get());
    PickedUpOrdersFragmentInjector.injectMBottomSheetUtil(instance, logoutDialogUtilProvider.get());
    PickedUpOrdersFragmentInjector.injectMFragmentUtil(instance, financeExportViewProvider.get());
    PickedUpOrdersFragmentInjector.injectRecyclerViewUtil(instance, orderViewFactoryProvider.get());
    PickedUpOrdersFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectPendingOrdersFragment(PendingOrdersFragment instance) {
    injectBasePendingOrdersFragment(instance);
    // This FragmentMembersInjector is the one imported from app.orders; the completed order detail
    // fragment below uses the same-named class from app.orders.completeddetail, written out in
    // full for that reason.
    FragmentMembersInjector.injectAnalyticsRepo(instance, eventTrackerProvider.get());
    FragmentMembersInjector.injectMBottomSheetUtil(instance, logoutDialogUtilProvider.get());
    FragmentMembersInjector.injectMFragmentUtil(instance, financeExportViewProvider.get());
    FragmentMembersInjector.injectRecyclerViewUtil(instance, orderViewFactoryProvider.get());
    FragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectCompletedOrdersFragment(CompletedOrdersFragment instance) {
    // The completed orders list sits directly on the base merchant step, not on the pending-list
    // middle layer.
    injectBaseMerchantFragment(instance);
    CompletedOrdersFragmentInjector.injectMDialogUtil(instance, dialogUtilProvider.get());
    CompletedOrdersFragmentInjector.injectMFragmentUtil(instance, financeExportViewProvider.get());
    CompletedOrdersFragmentInjector.injectRecyclerViewUtil(instance, orderViewFactoryProvider.get());
    CompletedOrdersFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectCompletedOrderDetailFragment(CompletedOrderDetailFragment instance) {
    injectBaseMerchantFragment(instance);
    app.orders.completeddetail.FragmentMembersInjector.setAnalyticsRepo(instance, eventTrackerProvider.get());
    app.orders.completeddetail.FragmentMembersInjector.setDialogUtil(instance, dialogUtilProvider.get());
    app.orders.completeddetail.FragmentMembersInjector.setMSessionUtil(instance, sessionUtilProvider.get());
    app.orders.completeddetail.FragmentMembersInjector.setRecyclerViewUtil(instance, orderViewFactoryProvider.get());
    app.orders.completeddetail.FragmentMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectPendingOrderSearchFragment(PendingOrderSearchFragment instance) {
    injectBaseMerchantFragment(instance);
    PendingOrderSearchFragmentMembersInjector.injectSessionUtil(instance, sessionUtilProvider.get());
    PendingOrderSearchFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectPendingOrderDetailFragment(PendingOrderDetailFragment instance) {
    // The pending order detail fragment gets six members through
    // OrderDetailFragmentMembersInjector.
    injectBaseMerchantFragment(instance);
    OrderDetailFragmentMembersInjector.injectAnalyticsRepo(instance, eventTrackerProvider.get());
    OrderDetailFragmentMembersInjector.injectDialogUtil(instance, dialogUtilProvider.get());
    OrderDetailFragmentMembersInjector.injectFragmentUtil(instance, financeExportViewProvider.get());
    OrderDetailFragmentMembersInjector.injectSessionUtil(instance, sessionUtilProvider.get());
    OrderDetailFragmentMembersInjector.injectRecyclerViewUtil(instance, orderViewFactoryProvider.get());
    OrderDetailFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectOrderItemsFragment(OrderItemsFragment instance) {
    // The order items fragment gets bottom sheet, dialog, fragment util, recycler util, session
    // and view-model factory.
    injectBaseMerchantFragment(instance);
    OrderItemsFragmentMembersInjector.injectBottomSheetUtil(instance, logoutDialogUtilProvider.get());
    OrderItemsFragmentMembersInjector.injectDialogUtil(instance, dialogUtilProvider.get());
    OrderItemsFragmentMembersInjector.injectFragmentUtil(instance, financeExportViewProvider.get());
    OrderItemsFragmentMembersInjector.injectRecyclerViewUtil(instance, orderViewFactoryProvider.get());
    OrderItemsFragmentMembersInjector.injectSessionUtil(instance, sessionUtilProvider.get());
    OrderItemsFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectAmendValueFragment(AmendValueFragment instance) {
    // The amend value fragment gets dialog, fragment util and session; the cancel reason fragment
    // below gets only the fragment util.
    injectBaseMerchantFragment(instance);
    AmendValueFragmentMembersInjector.injectDialogUtil(instance, dialogUtilProvider.get());
    AmendValueFragmentMembersInjector.injectFragmentUtil(instance, financeExportViewProvider.get());
    AmendValueFragmentMembersInjector.injectSessionUtil(instance, sessionUtilProvider.get());
  }

  private void injectCancelReasonFragment(CancelReasonFragment instance) {
    injectBaseMerchantFragment(instance);
    CancelReasonFragmentMembersInjector.injectFragmentUtil(instance, financeExportViewProvider.get());
  }

  private void injectImageViewerFragment(ImageViewerFragment instance) {
    injectBaseMerchantFragment(instance);
    // The image viewer gets only the recycler view util beyond the base members; its item fragment
    // gets the base alone.
    ImageViewerFragmentInjector.injectRecyclerViewUtil(instance, orderViewFactoryProvider.get());
  }

  private void injectSkuListFragment(SkuListFragment instance) {
    // The SKU list and SKU detail fragments below take the same six members from their own
    // injectors.
    injectBaseMerchantFragment(instance);
    SkuListFragmentMembersInjector.injectAnalyticsRepo(instance, eventTrackerProvider.get());
    SkuListFragmentMembersInjector.injectBottomSheetUtil(instance, logoutDialogUtilProvider.get());
    SkuListFragmentMembersInjector.injectDialogUtil(instance, dialogUtilProvider.get());
    SkuListFragmentMembersInjector.injectFragmentUtil(instance, financeExportViewProvider.get());
    SkuListFragmentMembersInjector.injectRecyclerViewUtil(instance, orderViewFactoryProvider.get());
    SkuListFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectSkuDetailFragment(SkuDetailFragment instance) {
    injectBaseMerchantFragment(instance);
    SkuDetailFragmentMembersInjector.injectAnalyticsRepo(instance, eventTrackerProvider.get());
    SkuDetailFragmentMembersInjector.injectBottomSheetUtil(instance, logoutDialogUtilProvider.get());
    SkuDetailFragmentMembersInjector.injectDialogUtil(instance, dialogUtilProvider.get());
    SkuDetailFragmentMembersInjector.injectFragmentUtil(instance, financeExportViewProvider.get());
    SkuDetailFragmentMembersInjector.injectRecyclerViewUtil(instance, orderViewFactoryProvider.get());
    SkuDetailFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectStatusFragment(StatusFragment instance) {
    injectBaseMerchantFragment(instance);
    // StatusFragment's skuRepository field is set directly with a new SkuServiceImpl.
    instance.skuRepository = skuServiceProvider.get();
  }

  private void injectMenuItemFragment(MenuItemFragment instance) {
    // The menu item fragment gets bottom sheet, dialog, fragment util, recycler util and
    // view-model factory.
    injectBaseMerchantFragment(instance);
    MenuItemFragmentMembersInjector.injectMBottomSheetUtil(instance, logoutDialogUtilProvider.get());
    MenuItemFragmentMembersInjector.injectMDialogUtil(instance, dialogUtilProvider.get());
    MenuItemFragmentMembersInjector.injectMFragmentUtil(instance, financeExportViewProvider.get());
    MenuItemFragmentMembersInjector.injectMRecyclerViewUtil(instance, orderViewFactoryProvider.get());
    MenuItemFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectMerchantStatsFragment(MerchantStatsFragment instance) {
    // The stats and stats filter fragments each get the recycler view util and view-model factory.
    injectBaseMerchantFragment(instance);
    MerchantStatsFragmentMembersInjector.injectRecyclerViewUtil(instance, orderViewFactoryProvider.get());
    MerchantStatsFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectMerchantStatsFilterFragment(MerchantStatsFilterFragment instance) {
    injectBaseMerchantFragment(instance);
    MerchantStatsFilterFragmentMembersInjector.injectRecyclerViewUtil(instance, orderViewFactoryProvider.get());
    MerchantStatsFilterFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectAppInboxFragment(AppInboxFragment instance) {
    // The inbox fragment gets bottom sheet, recycler util and fragment util.
    injectBaseMerchantFragment(instance);
    AppInboxFragment_MembersInjector.injectMBottomSheetUtil(instance, logoutDialogUtilProvider.get());
    AppInboxFragment_MembersInjector.injectMRecyclerViewUtil(instance, orderViewFactoryProvider.get());
    AppInboxFragment_MembersInjector.injectFragmentUtil(instance, financeExportViewProvider.get());
  }

  private void injectMerchantProfileFragment(MerchantProfileFragment instance) {
    injectBaseMerchantFragment(instance);
    MerchantProfileFragmentInjector.injectPresenter(instance, dialogUtilProvider.get());
    MerchantProfileFragmentInjector.injectNavigator(instance, orderViewFactoryProvider.get());
    MerchantProfileFragmentInjector.injectRouter(instance, sessionUtilProvider.get());
    MerchantProfileFragmentInjector.injectAnalytics(instance, viewModelFactoryProvider.get());
  }

  private void injectMyFinanceFragment(MyFinanceFragment instance) {
    injectBaseMerchantFragment(instance);
    MyFinanceFragmentMembersInjector.injectAnalyticsRepo(instance, eventTrackerProvider.get());
    // The storage permission comes from the casting provider above; MyFinanceFilterSummaryFragment
    // gets it the same way.
    MyFinanceFragmentMembersInjector.injectMAndroidPermission(instance, storagePermissionServiceProvider.get());
    MyFinanceFragmentMembersInjector.injectMDialogUtil(instance, dialogUtilProvider.get());
    MyFinanceFragmentMembersInjector.injectMFragmentUtil(instance, financeExportViewProvider.get());
    MyFinanceFragmentMembersInjector.injectMRecyclerViewUtil(instance, orderViewFactoryProvider.get());
    MyFinanceFragmentMembersInjector.injectMSessionUtil(instance, sessionUtilProvider.get());
    MyFinanceFragmentMembersInjector.injectMStorageUtilImpl(instance, externalStorageProvider.get());
    MyFinanceFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectMyFinanceTransferFragment(MyFinanceTransferFragment instance) {
    // The transfer fragment gets view-model factory, dialog and fragment util.
    injectBaseMerchantFragment(instance);
    MyFinanceTransferFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MyFinanceTransferFragmentMembersInjector.injectMDialogUtil(instance, dialogUtilProvider.get());
    MyFinanceTransferFragmentMembersInjector.injectMFragmentUtil(instance, financeExportViewProvider.get());
  }

  private void injectMyFinanceFilterSummaryFragment(MyFinanceFilterSummaryFragment instance) {
    injectBaseMerchantFragment(instance);
    MyFinanceFilterSummaryInjector.injectAnalyticsRepo(instance, eventTrackerProvider.get());
    MyFinanceFilterSummaryInjector.injectMAndroidPermission(instance, storagePermissionServiceProvider.get());
    MyFinanceFilterSummaryInjector.injectMDialogUtil(instance, dialogUtilProvider.get());
    MyFinanceFilterSummaryInjector.injectMFragmentUtil(instance, financeExportViewProvider.get());
    MyFinanceFilterSummaryInjector.injectMRecyclerViewUtil(instance, orderViewFactoryProvider.get());
    MyFinanceFilterSummaryInjector.injectMStorageUtilImpl(instance, externalStorageProvider.get());
    MyFinanceFilterSummaryInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectSettingsFragment(SettingsFragment instance) {
    // Preference fragment: root step only, then bottom sheet, dialog, fragment util, a new
    // Bluetooth print util, session and view-model factory.
    injectBasePreferenceFragment(instance);
    SettingsFragmentInjector.injectBottomSheetUtil(instance, logoutDialogUtilProvider.get());
    SettingsFragmentInjector.injectDialogUtil(instance, dialogUtilProvider.get());
    SettingsFragmentInjector.injectFragmentUtil(instance, financeExportViewProvider.get());
    SettingsFragmentInjector.injectMBluetoothPrintUtil(instance, bluetoothPrintUtilProvider.get());
    SettingsFragmentInjector.injectSessionUtil(instance, sessionUtilProvider.get());
    SettingsFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectFenraNoFragment(FenraNoFragment instance) {
    // The FenraNo fragment gets the dialog util and its own new Bluetooth print util.
    injectBasePreferenceFragment(instance);
    FenraNoFragmentInjector.injectDialogUtil(instance, dialogUtilProvider.get());
    FenraNoFragmentInjector.injectMBluetoothPrintUtil(instance, bluetoothPrintUtilProvider.get());
  }

  private void injectDeveloperOptionPrefFragment(DeveloperOptionPrefFragment instance) {
    // The developer options fragment gets dialog and view-model factory; the screensaver fragment
    // below gets six members, the bus among them.
    injectBasePreferenceFragment(instance);
    DeveloperOptionPrefFragmentInjector.injectDialogUtil(instance, dialogUtilProvider.get());
    DeveloperOptionPrefFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private void injectScreensaverPrefFragment(ScreensaverPrefFragment instance) {
    injectBasePreferenceFragment(instance);
    ScreensaverPrefFragmentInjector.injectBottomSheetUtil(instance, logoutDialogUtilProvider.get());
    ScreensaverPrefFragmentInjector.injectDialogUtil(instance, dialogUtilProvider.get());
    ScreensaverPrefFragmentInjector.injectFragmentUtil(instance, financeExportViewProvider.get());
    ScreensaverPrefFragmentInjector.injectRxBus(instance, rxBusProvider.get());
    ScreensaverPrefFragmentInjector.injectSessionUtil(instance, sessionUtilProvider.get());
    ScreensaverPrefFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Collects the one required input and builds the component.
   */
  private static final class Builder implements ApplicationComponent.ApplicationComponentBuilder {
    private Application application;

    @Override
    public ApplicationComponent.ApplicationComponentBuilder application(Application application) {
      // Null is rejected at this call, not later at build().
      this.application = dagger.internal.Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Throws IllegalStateException when application() was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerApplicationComponent(application);
    }
  }

  // Builders of the activity, service and receiver subcomponents; each subcomponent injects
  // through the methods above.

  private final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.MainActivitySubcomponentBuilder {
    /**
     * seedInstance only rejects null and keeps nothing; the subcomponent from build() is a method
     * reference to the matching inject method, which gets the instance when the dispatcher calls
     * it. The builders below follow the same pattern.
     */
    @Override public void seedInstance(MainActivity instance) { dagger.internal.Preconditions.checkNotNull(instance); }
    /**
     * Each build() returns a new reference to the same method, so every activity instance is
     * injected by the same code with no per-instance state.
     */
    @Override public MainActivitySubcomponent build() { return DaggerApplicationComponent.this::injectMainActivity; }
  }

  private final class NotificationActivitySubcomponentBuilder extends NotificationActivitySubcomponent.NotificationActivitySubcomponentBuilder {
    @Override public void seedInstance(NotificationActivity instance) { dagger.internal.Preconditions.checkNotNull(instance); }
    @Override public NotificationActivitySubcomponent build() { return DaggerApplicationComponent.this::injectNotificationActivity; }
  }

  private final class OrderDetailActivitySubcomponentBuilder extends OrderDetailActivitySubcomponent.OrderDetailActivitySubcomponentBuilder {
    @Override public void seedInstance(OrderDetailActivity instance) { dagger.internal.Preconditions.checkNotNull(instance); }
    @Override public OrderDetailActivitySubcomponent build() { return DaggerApplicationComponent.this::injectOrderDetailActivity; }
  }

  private final class ScreenSaverActivitySubcomponentBuilder extends ScreenSaverActivitySubcomponent.ScreenSaverActivitySubcomponentBuilder {
    @Override public void seedInstance(ScreenSaverActivity instance) { dagger.internal.Preconditions.checkNotNull(instance); }
    @Override public ScreenSaverActivitySubcomponent build() { return DaggerApplicationComponent.this::injectScreenSaverActivity; }
  }

  private final class SearchActivitySubcomponentBuilder extends SearchActivitySubcomponent.SearchActivitySubcomponentBuilder {
    @Override public void seedInstance(SearchActivity instance) { dagger.internal.Preconditions.checkNotNull(instance); }
    @Override public SearchActivitySubcomponent build() { return DaggerApplicationComponent.this::injectSearchActivity; }
  }

  private final class SkuActivitySubcomponentBuilder extends SkuActivitySubcomponent.SkuActivitySubcomponentBuilder {
    @Override public void seedInstance(SkuActivity instance) { dagger.internal.Preconditions.checkNotNull(instance); }
    @Override public SkuActivitySubcomponent build() { return DaggerApplicationComponent.this::injectSkuActivity; }
  }

  private final class ConnectionAlertActivitySubcomponentBuilder extends ConnectionAlertActivitySubcomponent.ConnectionAlertActivitySubcomponentBuilder {
    @Override public void seedInstance(ConnectionAlertActivity instance) { dagger.internal.Preconditions.checkNotNull(instance); }
    @Override public ConnectionAlertActivitySubcomponent build() { return DaggerApplicationComponent.this::injectConnectionAlertActivity; }
  }

  private final class FinanceReportHandlerServiceSubcomponentBuilder extends FinanceReportHandlerServiceSubcomponent.Builder {
    @Override public void seedInstance(FinanceReportHandlerService instance) { dagger.internal.Preconditions.checkNotNull(instance); }
    @Override public FinanceReportHandlerServiceSubcomponent build() { return DaggerApplicationComponent.this::injectFinanceReportHandlerService; }
  }

  private final class FirebaseMessageReceiverSubcomponentBuilder extends FirebaseMessageReceiverSubcomponent.Builder {
    @Override public void seedInstance(FirebaseMessageReceiver instance) { dagger.internal.Preconditions.checkNotNull(instance); }
    /**
     * An empty lambda: dispatch reaches this receiver, but no member is set.
     */
    @Override public FirebaseMessageReceiverSubcomponent build() { return instance -> { }; }
  }

  private final class IncomingOrderTelbeLixSubcomponentBuilder extends IncomingOrderTelbeLixSubcomponent.Builder {
    @Override public void seedInstance(IncomingOrderTelbeLix instance) { dagger.internal.Preconditions.checkNotNull(instance); }
    @Override public IncomingOrderTelbeLixSubcomponent build() { return DaggerApplicationComponent.this::injectIncomingOrderTelbeLix; }
  }

  private final class MerchantPrintingServiceSubcomponentBuilder extends MerchantPrintingServiceSubcomponent.Builder {
    @Override public void seedInstance(MerchantPrintingService instance) { dagger.internal.Preconditions.checkNotNull(instance); }
    @Override public MerchantPrintingServiceSubcomponent build() { return DaggerApplicationComponent.this::injectMerchantPrintingService; }
  }

  private final class OrderDelayTelbeLixSubcomponentBuilder extends OrderDelayTelbeLixSubcomponent.Builder {
    @Override public void seedInstance(OrderDelayTelbeLix instance) { dagger.internal.Preconditions.checkNotNull(instance); }
    /**
     * Empty as well, so OrderDelayTelbeLix gets nothing from this component.
     */
    @Override public OrderDelayTelbeLixSubcomponent build() { return instance -> { }; }
  }

  private final class PendingOrderServiceSubcomponentBuilder extends PendingOrderServiceSubcomponent.Builder {
    @Override public void seedInstance(PendingOrderService instance) { dagger.internal.Preconditions.checkNotNull(instance); }
    @Override public PendingOrderServiceSubcomponent build() { return DaggerApplicationComponent.this::injectPendingOrderService; }
  }

  private final class PushReceiverSubcomponentBuilder extends PushReceiverSubcomponent.Builder {
    @Override public void seedInstance(PushReceiver instance) { dagger.internal.Preconditions.checkNotNull(instance); }
    @Override public PushReceiverSubcomponent build() { return DaggerApplicationComponent.this::injectPushReceiver; }
  }

  private final class RestaurantOfflineTelbeLixSubcomponentBuilder extends RestaurantOfflineTelbeLixSubcomponent.Builder {
    @Override public void seedInstance(RestaurantOfflineTelbeLix instance) { dagger.internal.Preconditions.checkNotNull(instance); }
    /**
     * Empty as well, so RestaurantOfflineTelbeLix gets nothing from this component.
     */
    @Override public RestaurantOfflineTelbeLixSubcomponent build() { return instance -> { }; }
  }

  private final class ShutdownReceiverSubcomponentBuilder extends ShutdownReceiverSubcomponent.Builder {
    @Override public void seedInstance(ShutdownReceiver instance) { dagger.internal.Preconditions.checkNotNull(instance); }
    @Override public ShutdownReceiverSubcomponent build() { return DaggerApplicationComponent.this::injectShutdownReceiver; }
  }
}
