package app.di2;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.RemoteConfigManager2;
import app.error.ErrorMapper;
import app.error.RestErrorMapper;
import app.events.RxBus;
import app.network.ApiInterceptor;
import app.network.SessionEvents;
import app.network.SessionEventsImpl;
import app.network.SessionUtil;
import log.Logger;
import merchant.api.DynamicUrlApi;
import merchant.api.FinanceApi;
import merchant.api.LogInterceptor;
import merchant.api.RestaurantApi;
import merchant.api.SkuApi;

import jpos.POSPrinter;

public abstract class NetworkModule {

    private final static LogInterceptor LOG_INTERCEPTOR = null;

    private static int okHttpClientForAPIsCount;

    /**
     * Each call makes a new builder with its own cookie map, so clients from separate calls never
     * share cookies.
     */
    public synchronized static vh.z_2.a_2 newOkHttpClientBuilder() {
        vh.z_2.a_2 builder = new vh.z_2.a_2();
        builder.M(25L, TimeUnit.SECONDS);
        builder.N(true);

        // Keeps cookies in memory for the lifetime of the client.
        builder.g(new vh.n_2() {

            // Lives as long as the client built from this builder; a second save under the same
            // key replaces the whole list.
            private final HashMap<String, List<vh.m_2>> cookieStore = new HashMap<>();

            @Override
            public void a(vh.v url, List<vh.m_2> cookies) {
                // An empty list is ignored, so the cookies already stored under that key remain.
                if (!cookies.isEmpty()) {
                    cookieStore.put(cookies.get(0).e(), cookies);
                }
            }

            @Override
            public List<vh.m_2> b(vh.v url) {
                // An unknown key yields a new empty list, never null.
                List<vh.m_2> cookies = cookieStore.get(url.i());
                return cookies == null ? new ArrayList<vh.m_2>() : cookies;
            }
        });
        return builder;
    }

    public abstract Context bindContext(Application application);

    /**
     * Each call builds a new instance over the given gson and client; the four provide*Retrofit
     * methods differ only in base URL.
     */
    public static fj.u_2 provideCdnRetrofit(k9.f_2 gson, vh.z_2 okHttpClient) {
        return new fj.u_2.b_2()
                .c("https://cdn.shop.example/")
                .a(gj.g_2.d())
                .b(hj.a_2.f(gson))
                .g(okHttpClient)
                .e();
    }

        public static DynamicUrlApi provideDynamicUrlApi(fj.u_2 retrofit) {
        return retrofit.b(DynamicUrlApi.class);
    }

    public static FinanceApi provideFinanceApi(fj.u_2 retrofit) {
        return retrofit.b(FinanceApi.class);
    }

    public static fj.u_2 provideFinanceRetrofit(k9.f_2 gson, vh.z_2 okHttpClient) {
        return new fj.u_2.b_2()
                .c("https://api-merchant-finance.shop.example")
                .a(gj.g_2.d())
                .b(hj.a_2.f(gson))
                .g(okHttpClient)
                .e();
    }

    /**
     * A new instance is built on every call.
     */
    public static k9.f_2 provideGson() {
        k9.g_2 builder = new k9.g_2();
        builder.c(k9.d_2.LOWER_CASE_WITH_UNDERSCORES);
        return builder.d().b();
    }

    public static SkuApi provideSkuApi(fj.u_2 retrofit) {
        return retrofit.b(SkuApi.class);
    }

    public static fj.u_2 providePlusRetrofit(k9.f_2 gson, vh.z_2 okHttpClient) {
        return new fj.u_2.b_2()
                .c("https://api-merchant-plus.shop.example")
                .a(gj.g_2.d())
                .b(hj.a_2.f(gson))
                .g(okHttpClient)
                .e();
    }

    public static RestaurantApi provideRestaurantApi(fj.u_2 retrofit) {
        return retrofit.b(RestaurantApi.class);
    }

    public static fj.u_2 provideMerchantRetrofit(k9.f_2 gson, vh.z_2 okHttpClient) {
        return new fj.u_2.b_2()
                .c("https://api-merchant.shop.example")
                .a(gj.g_2.d())
                .b(hj.a_2.f(gson))
                .g(okHttpClient)
                .e();
    }

    public static vh.z_2 provideOkHttpClient(ApiInterceptor apiInterceptor) {
        vh.z_2.a_2 builder = newOkHttpClientBuilder();
        // Read once per call, so a later flag change does not affect a client already built.
        boolean sslEnabled = RemoteConfigManager2.getInstance().getFlag("ssl_enabled");

        // The counter is static and never reset, and the report does not stop the client from
        // being built.
        okHttpClientForAPIsCount++;
        if (okHttpClientForAPIsCount > 1) {
            /**
             *  if this statement triggers, more than one OkHttpClient instance
             *  has been created for the api clients.
             */
            Logger.report(new Exception(okHttpClientForAPIsCount+" OkHttpClient " +
                    "instances created for APIs."));
        }

        // Only these three hosts get pins, all with the same value; the CDN host is not listed.
        if (sslEnabled) {
            builder.e(new vh.g_2.a_2().a("api-merchant.shop.example",
                            "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
                            .a("api-merchant-plus.shop.example",
                                    "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
                            .a("api-merchant-finance.shop.example",
                                    "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
                            .b());
        }

        // d is given null here, while provideCacheOkHttpClient gives it a store; apiInterceptor is
        // added after the pins.
        return builder
                .d(null)
                .a(apiInterceptor)
                .c();
    }

    /**
     * Has no pins and no apiInterceptor, and is not counted. The size is 10 * 1024 * 1024 =
     * 10,485,760 bytes.
     */
    public static vh.z_2 provideCacheOkHttpClient(Application application) {
        return newOkHttpClientBuilder()
                .d(new vh.c_2(application.getCacheDir(), 10 * 1024 * 1024)) // 10MB cache
                .c();
    }

    public static ApiInterceptor provideHttpInterceptor(
            SessionUtil HttpSessionUtility, k9.f_2 gson) {
        return new ApiInterceptor(HttpSessionUtility, gson);
    }

    public static POSPrinter providePosPrinter(Context context) {
        return new POSPrinter(context);
    }

    public static ErrorMapper provideUtility() {
        return new RestErrorMapper();
    }

    public static RxBus provideRxBus() {
        return RxBus.getInstance();
    }

    public static ze.d_2 provideConfigStore(Context context) {
        return ze.c_2.a(context);
    }

    /**
     * Wraps the given bus in a new SessionEventsImpl on every call.
     */
    public static SessionEvents provideEventBus(RxBus rxBus) {
        return new SessionEventsImpl(rxBus);
    }
}
