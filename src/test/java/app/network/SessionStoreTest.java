/*
 * Checks that a SessionStore over the user preferences writes the access and refresh tokens, the
 * printer address and three screensaver settings in a way a second store can read back after
 * AppPreferences.init runs again. It also checks that getSettings builds an Authorization entry
 * from the stored access token.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {

    @Test
    public void tokensPrinterAndScreensaverStayApartAcrossARestart() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences.init(context);
        // Built as SessionStoreFactory builds it, over the user preferences; its singleton is not
        // used so the restart below really starts from the stored values.
        SessionUtil session = new SessionStore(null, AppPreferences.getUserPreferences(), new Gson());
        session.setAccessToken("access-1");
        session.setRefreshToken("refresh-1");
        session.setPrinterAddress("00:11:22:33:44:55");
        session.setScreensaverEnabled(true);
        session.setScreensaverColor("grey");
        session.setScreensaverIdleTime(120);

        AppPreferences.init(context);
        // A new store over the same preferences, so each value read below comes from what the
        // first store wrote, not from fields of that store.
        SessionUtil restarted = new SessionStore(null, AppPreferences.getUserPreferences(), new Gson());

        assertEquals("access-1", restarted.getAccessToken());
        // The header value is the stored token with the prefix Bearer and a space.
        assertEquals("Bearer access-1", restarted.getSettings().get("Authorization"));
        assertEquals("refresh-1", restarted.getRefreshToken());
        assertEquals("00:11:22:33:44:55", restarted.getPrinterAddress());
        assertTrue(restarted.isScreensaverEnabled());
        assertEquals("grey", restarted.getScreensaverColor());
        // The idle time is written as the int 120 and read back as a long, hence the 120L.
        assertEquals(120L, restarted.getScreenSaverIdleTime());
    }
}
