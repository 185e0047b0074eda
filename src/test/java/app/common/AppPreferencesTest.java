/*
 * Checks under Robolectric that the user store and the PREF_GENERAL store keep separate values
 * under one key, that both values can still be read after AppPreferences.init runs a second time,
 * and that clearing the user store leaves the general store as it was.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void userAndGeneralPreferencesStayApartAndSurviveARestart() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences.init(context);
        AppPreferences.getUserPreferences().putString2("token", "user-token");
        AppPreferences.getPreferences(AppPreferences.PREF_GENERAL).putString2("token", "general-token");

        // Runs init a second time before any read, so the asserts check what is read back after a
        // fresh initialisation.
        AppPreferences.init(context);

        assertEquals("user-token", AppPreferences.getUserPreferences().getString("token", null));
        assertEquals("general-token", AppPreferences.getPreferences(AppPreferences.PREF_GENERAL).getString("token", null));
        AppPreferences.getUserPreferences().clear2();
        assertEquals("general-token", AppPreferences.getPreferences(AppPreferences.PREF_GENERAL).getString("token", null));
    }
}
