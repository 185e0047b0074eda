/*
 * Builds RestaurantApi by hand from the app's generated provider factories, sharing one Gson and
 * one SessionUtil, and calls it against a local MerchantApiServer. The test starts the server
 * itself and stops it in finally. An RxBus subscription collects what the HTTP interceptor reports
 * as invalidate-user events. The calls run in a fixed order: an unauthenticated order list that is
 * refused, then a wrong login and a right one, then an order list that, with the token stored on
 * the session, includes a newly added incoming order.
 */
package com.melrara.merchant.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.google.gson.Gson;
import com.melrara.merchant.data.model.BaseApiResponse;
import com.melrara.merchant.data.model.auth.AuthApiResponse;
import com.melrara.merchant.data.model.orders.OrdersApiResponse;
import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.live.dev.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.common.StringEncoder;
import app.di2.EventBusProvider;
import app.di2.GsonProvider;
import app.di2.HttpInterceptorProvider;
import app.di2.MerchantRetrofitProvider;
import app.di2.OkHttpClientProvider;
import app.di2.RestaurantApiProvider;
import app.di2.RxBusProvider;
import app.events.BusEvent;
import app.events.RxBus;
import app.network.SessionStoreFactory_Factory;
import app.network.SessionUtil;
import io.reactivex.rxjava3.disposables.Disposable;
import merchant.api.RestaurantApi;
import server.MerchantApiServer;

/**
 * The login and order-list calls of RestaurantApi, built by the component's providers (session,
 * ApiInterceptor, OkHttp client, merchant Retrofit), against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantApiTest {

    @Test
    public void loginAndOrderListThroughTheAppsWiring() throws Exception {
        // Clears any stored token first, because the first call relies on being refused.
        AppDriver.forgetSession();
        MerchantApiServer server = AppDriver.startServer();
        try {
            Gson gson = GsonProvider.create().get();
            // Each supplier returns the same Gson instance, so every provider parses with one
            // configuration.
            SessionUtil session = SessionStoreFactory_Factory.create(EventBusProvider.create(RxBusProvider.create()), () -> gson).get();
            RestaurantApi api = RestaurantApiProvider.create(MerchantRetrofitProvider.create(() -> gson,
                    OkHttpClientProvider.create(HttpInterceptorProvider.create(() -> session, () -> gson)))).get();
            List<Object> sessionErrors = new ArrayList<>();
            // extractArgs gives null for events other than SUBJECT_INVALIDATE_USER, and those are
            // ignored. For matching events the first value of the pair, the error code, is kept.
            Disposable bus = RxBus.getInstance().getObservable().subscribe(event -> {
                Pair<?, ?> error = BusEvent.extractArgs(event, BusEvent.SUBJECT_INVALIDATE_USER, Pair.class);
                if (error != null) sessionErrors.add(error.first);
            });

            // without a token the order list is refused, and the interceptor reports it to the session
            BaseApiResponse refused = gson.fromJson(api.getOrders(session.getSettings()).blockingGet().string(), BaseApiResponse.class);
            assertEquals("false", refused.getAuth());
            // The refusal produced exactly one report, with code 1006.
            assertEquals(List.of(1006), sessionErrors);

            // the login values go encoded, as the login screen sends them
            StringEncoder encoder = new StringEncoder();
            AuthApiResponse wrong = api.login(session.getAppVersionHeaders(), encoder.encode(MerchantApiServer.USERNAME), encoder.encode("wrong")).blockingGet();
            // A wrong password comes back as error code 1003 inside a normal response, not as a
            // failure from blockingGet.
            assertEquals(Integer.valueOf(1003), wrong.getError().getErrorCode());
            AuthApiResponse login = api.login(session.getAppVersionHeaders(), encoder.encode(MerchantApiServer.USERNAME),
                    encoder.encode(MerchantApiServer.PASSWORD)).blockingGet();
            assertEquals("success", login.getReqStatus());
            assertEquals(Integer.valueOf(2), login.getData().getRole());
            assertNotNull(login.getData().getToken());
            // With the token stored on the session, the next order request is accepted.
            session.setAccessToken(login.getData().getToken());

            // The server creates a pending order and returns its job id.
            int jobId = server.addIncomingOrder();
            OrdersApiResponse orders = gson.fromJson(api.getOrders(session.getSettings()).blockingGet().string(), OrdersApiResponse.class);
            assertEquals("success", orders.getReqStatus());
            List<Integer> incoming = new ArrayList<>();
            for (PendingOrder order : orders.getData().getNewOrderList()) incoming.add(order.getJobId());
            // The incoming job ids are printed as the failure message.
            assertTrue(incoming.toString(), incoming.contains(jobId));
            // Still only the one earlier report, so the authenticated calls added none.
            assertEquals(List.of(1006), sessionErrors);
            bus.dispose();
        } finally {
            // Stops the server even when an assertion fails.
            AppDriver.stopServer(server);
        }
    }
}
