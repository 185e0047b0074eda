/*
 * Dagger factory that supplies the session store. get pulls the listener and Gson from their
 * providers on each call and passes them to provideSessionStore, which delegates to
 * SessionStoreFactory.create.
 */
package app.network;

import dagger.internal.Preconditions;

public final class SessionStoreFactory_Factory implements dagger.internal.Factory<SessionUtil> {
    private final javax.inject.Provider<SessionEvents> sessionAuthListenerProvider;
    private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

    public SessionStoreFactory_Factory(javax.inject.Provider<SessionEvents> sessionEventsProvider, javax.inject.Provider<com.google.gson.Gson> jSonParserProvider) {
        this.sessionAuthListenerProvider = sessionEventsProvider;
        this.gsonProvider = jSonParserProvider;
    }

    @Override
    public SessionUtil get() {
        return provideSessionStore(this.sessionAuthListenerProvider.get(), this.gsonProvider.get());
    }

    public static SessionStoreFactory_Factory create(javax.inject.Provider<SessionEvents> sessionEventsProvider, javax.inject.Provider<com.google.gson.Gson> jSonParserProvider) {
        return new SessionStoreFactory_Factory(sessionEventsProvider, jSonParserProvider);
    }

    /**
     * Fails with the given message if the factory returns null. Because the store is created only
     * once, later calls return that same instance whatever arguments they pass.
     */
    public static SessionUtil provideSessionStore(SessionEvents sessionEvents, com.google.gson.Gson jSonParser) {
        return Preconditions.checkNotNull(SessionStoreFactory.create(sessionEvents, jSonParser), "Cannot return null from a non-@Nullable @Provides method");
    }
}
