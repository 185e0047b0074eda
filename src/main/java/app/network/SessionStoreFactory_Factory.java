package app.network;

import cf.h_2;

/**
 * Each get() reads both providers, but after the first call the same SessionStore is returned
 * regardless of what they supply.
 */
public final class SessionStoreFactory_Factory implements cf.d_2<SessionUtil> {
    private final og.a_2<SessionEvents> sessionAuthListenerProvider;
    private final og.a_2<k9.f_2> gsonProvider;

    public SessionStoreFactory_Factory(og.a_2<SessionEvents> sessionEventsProvider, og.a_2<k9.f_2> jSonParserProvider) {
        this.sessionAuthListenerProvider = sessionEventsProvider;
        this.gsonProvider = jSonParserProvider;
    }

    @Override
    public SessionUtil get() {
        return provideSessionStore(this.sessionAuthListenerProvider.get(), this.gsonProvider.get());
    }

    public static SessionStoreFactory_Factory create(og.a_2<SessionEvents> sessionEventsProvider, og.a_2<k9.f_2> jSonParserProvider) {
        return new SessionStoreFactory_Factory(sessionEventsProvider, jSonParserProvider);
    }

    public static SessionUtil provideSessionStore(SessionEvents sessionEvents, k9.f_2 jSonParser) {
        // The message is used if the session store comes back null.
        return h_2.c(SessionStoreFactory.create(sessionEvents, jSonParser), "Cannot return null from a non-@Nullable @Provides method");
    }
}
