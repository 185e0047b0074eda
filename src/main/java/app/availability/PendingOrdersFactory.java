/*
 * Dagger factory that builds a new PendingOrderDetailViewModel on each get() call, taking one
 * value from each of its four providers at that moment rather than at construction. The static
 * create method and the constructor take the same providers; get passes their values to the view
 * model in the order repository, tracker, Gson, session.
 */
package app.availability;

import app.analytics.EventTracker;
import app.network.SessionUtil;
import app.order.remote.PendingOrderRepository;
import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PendingOrdersFactory implements Factory<PendingOrderDetailViewModel> {
    private final Provider<EventTracker> analyticsRepoProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<PendingOrderRepository> mPendingOrdersRepositoryProvider;
    private final Provider<SessionUtil> sessionUtilProvider;

    public PendingOrdersFactory(Provider<PendingOrderRepository> mPendingOrdersRepositoryProvider, Provider<EventTracker> analyticsRepoProvider, Provider<Gson> gsonProvider, Provider<SessionUtil> sessionUtilProvider) {
        this.mPendingOrdersRepositoryProvider = mPendingOrdersRepositoryProvider;
        this.analyticsRepoProvider = analyticsRepoProvider;
        this.gsonProvider = gsonProvider;
        this.sessionUtilProvider = sessionUtilProvider;
    }

    @Override
    public PendingOrderDetailViewModel get() {
        // Provider.get() runs on every call, so whether a dependency is shared or new is decided
        // by its provider, not by this factory; the argument order must match the view model
        // constructor.
        return new PendingOrderDetailViewModel(this.mPendingOrdersRepositoryProvider.get(), this.analyticsRepoProvider.get(), this.gsonProvider.get(), this.sessionUtilProvider.get());
    }

    public static PendingOrdersFactory create(Provider<PendingOrderRepository> mPendingOrdersRepositoryProvider, Provider<EventTracker> analyticsRepoProvider, Provider<Gson> gsonProvider, Provider<SessionUtil> sessionUtilProvider) {
        return new PendingOrdersFactory(mPendingOrdersRepositoryProvider, analyticsRepoProvider, gsonProvider, sessionUtilProvider);
    }
}
