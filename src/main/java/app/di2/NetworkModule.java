/*
 * Builds the networking and shared-service objects that the injector hands out. Both HTTP clients
 * start from newOkHttpClientBuilder. provideOkHttpClient adds the ApiInterceptor, no cache and,
 * when a remote flag is on, certificate pins, while provideCacheOkHttpClient adds a disk cache.
 * Four Retrofit builders pair a Gson and a client with a base URL that baseUrl may replace, and
 * each API interface is created from whatever Retrofit is passed in.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.RemoteConfigManager;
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
import okhttp3.logging.HttpLoggingInterceptor;
import merchant.api.RestaurantApi;
import merchant.api.SkuApi;

import jpos.POSPrinter;

public abstract class NetworkModule {

    private final static HttpLoggingInterceptor LOG_INTERCEPTOR = null;

    /**
     * It is static and never reset, so it counts provideOkHttpClient calls for the whole process.
     */
    private static int okHttpClientForAPIsCount;

    /**
     * Each call returns a fresh builder with its own cookie jar, so clients built from separate
     * calls share no cookies.
     */
    public synchronized static okhttp3.OkHttpClient.Builder newOkHttpClientBuilder() {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.readTimeout(25L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);

        // Keeps cookies in memory for the lifetime of the client.
        builder.cookieJar(new okhttp3.CookieJar() {

            // Keyed by url.host(), so lookups ignore scheme, port and path.
            private final HashMap<String, List<okhttp3.Cookie>> cookieStore = new HashMap<>();

            @Override
            public synchronized void saveFromResponse(okhttp3.HttpUrl url, List<okhttp3.Cookie> cookies) {
                // An empty list keeps the host's earlier cookies, while a non-empty one replaces
                // the whole stored list. For example, a response that sets one cookie drops the
                // two saved before it.
                if (!cookies.isEmpty()) {
                    cookieStore.put(url.host(), cookies);
                }
            }

            @Override
            public synchronized List<okhttp3.Cookie> loadForRequest(okhttp3.HttpUrl url) {
                List<okhttp3.Cookie> cookies = cookieStore.get(url.host());
                // An unseen host gets a new empty list rather than null, and stored lists are
                // returned as they are.
                return cookies == null ? new ArrayList<okhttp3.Cookie>() : cookies;
            }
        });
        return builder;
    }

    /**
     * The system property merchant.api.url, when set, replaces every base URL: one local server
     * then answers for all four hosts. Without it the given URL stays.
     */
    public static String baseUrl(String url) {
        String override = System.getProperty("merchant.api.url");
        // An empty value counts as unset. Any other value is used unchanged, and Retrofit's
        // baseUrl throws IllegalArgumentException if it is not a valid HTTP URL.
        return override == null || override.isEmpty() ? url : override;
    }

    /**
     * Maps an Application to a Context; no other method here produces the Context that
     * providePosPrinter and provideConfigStore take.
     */
    public abstract Context bindContext(Application application);

    public static retrofit2.Retrofit provideCdnRetrofit(com.google.gson.Gson gson, okhttp3.OkHttpClient okHttpClient) {
        return new retrofit2.Retrofit.Builder()
                .baseUrl(baseUrl("https://cdn.shop.example/"))
                .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

        /**
         * retrofit.create returns a proxy whose methods become HTTP calls on that Retrofit's base
         * URL and client; the other API providers below work the same way.
         */
        public static DynamicUrlApi provideDynamicUrlApi(retrofit2.Retrofit retrofit) {
        return retrofit.create(DynamicUrlApi.class);
    }

    public static FinanceApi provideFinanceApi(retrofit2.Retrofit retrofit) {
        return retrofit.create(FinanceApi.class);
    }

    public static retrofit2.Retrofit provideFinanceRetrofit(com.google.gson.Gson gson, okhttp3.OkHttpClient okHttpClient) {
        return new retrofit2.Retrofit.Builder()
                .baseUrl(baseUrl("https://api-merchant-finance.shop.example"))
                .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    /**
     * Field names map to snake case in both directions, so a field orderTotal reads and writes the
     * JSON key order_total. setLenient makes the parser accept non-strict JSON such as unquoted
     * names.
     */
    public static com.google.gson.Gson provideGson() {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        builder.setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return builder.setLenient().create();
    }

    public static SkuApi provideSkuApi(retrofit2.Retrofit retrofit) {
        return retrofit.create(SkuApi.class);
    }

    public static retrofit2.Retrofit providePlusRetrofit(com.google.gson.Gson gson, okhttp3.OkHttpClient okHttpClient) {
        return new retrofit2.Retrofit.Builder()
                .baseUrl(baseUrl("https://api-merchant-plus.shop.example"))
                .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    public static RestaurantApi provideRestaurantApi(retrofit2.Retrofit retrofit) {
        return retrofit.create(RestaurantApi.class);
    }

    public static retrofit2.Retrofit provideMerchantRetrofit(com.google.gson.Gson gson, okhttp3.OkHttpClient okHttpClient) {
        return new retrofit2.Retrofit.Builder()
                .baseUrl(baseUrl("https://api-merchant.shop.example"))
                .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    public static okhttp3.OkHttpClient provideOkHttpClient(ApiInterceptor apiInterceptor) {
        okhttp3.OkHttpClient.Builder builder = newOkHttpClientBuilder();
        // The flag is read on every call, so a change to it affects only clients built afterwards.
        boolean sslEnabled = RemoteConfigManager.getInstance().getFlag("ssl_enabled");

        okHttpClientForAPIsCount++;
        // The first call leaves the count at 1 and stays silent; a second call makes it 2 and
        // reports an exception whose message starts with 2.
        if (okHttpClientForAPIsCount > 1) {
            /**
             *  if this statement triggers, more than one OkHttpClient instance
             *  has been created for the api clients.
             */
            Logger.report(new Exception(okHttpClientForAPIsCount+" OkHttpClient " +
                    "instances created for APIs."));
        }

        // Pins only the three API host names; other hosts reached through this client are not
        // pinned.
        if (sslEnabled) {
            builder.certificatePinner(new okhttp3.CertificatePinner.Builder().add("api-merchant.shop.example",
                            "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
                            .add("api-merchant-plus.shop.example",
                                    "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
                            .add("api-merchant-finance.shop.example",
                                    "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
                            .build());
        }

        // cache(null) keeps responses off disk. apiInterceptor is added as an application
        // interceptor, so it runs once per call even across retries and redirects.
        return builder
                .cache(null)
                .addInterceptor(apiInterceptor)
                .build();
    }

    public static okhttp3.OkHttpClient provideCacheOkHttpClient(Application application) {
        // The cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes in the app cache directory,
        // and this client gets no ApiInterceptor and no certificate pins.
        return newOkHttpClientBuilder()
                .cache(new okhttp3.Cache(application.getCacheDir(), 10 * 1024 * 1024)) // 10MB cache
                .build();
    }

    public static ApiInterceptor provideHttpInterceptor(
            SessionUtil HttpSessionUtility, com.google.gson.Gson gson) {
        return new ApiInterceptor(HttpSessionUtility, gson);
    }

    public static POSPrinter providePosPrinter(Context context) {
        return new POSPrinter(context);
    }

    public static ErrorMapper provideUtility() {
        return new RestErrorMapper();
    }

    public static RxBus provideRxBus() {
        // The RxBus's lifetime is whatever RxBus.getInstance gives; this module does not set it.
        return RxBus.getInstance();
    }

    public static com.google.android.play.core.appupdate.AppUpdateManager provideConfigStore(Context context) {
        return com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(context);
    }

    public static SessionEvents provideEventBus(RxBus rxBus) {
        return new SessionEventsImpl(rxBus);
    }
}
