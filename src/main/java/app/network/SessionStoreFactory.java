/*
 * Builds the session store from the shared user preferences; repeated calls return the first
 * instance created.
 */
package app.network;

import app.common.AppPreferences;

public abstract class SessionStoreFactory {

    public static SessionUtil create(SessionEvents sessionEvents, com.google.gson.Gson jSonParser) {
        return SessionStore.getOrCreate(sessionEvents, AppPreferences.getUserPreferences(), jSonParser);
    }

}
