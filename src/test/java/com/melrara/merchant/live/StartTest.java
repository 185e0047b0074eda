/*
 * Starts the real Application and the launcher MainActivity under Robolectric, with no stored
 * session. The test server runs on a free port for the whole class; its URL is set in the
 * merchant.api.url property while the class runs and removed afterwards. The test checks the
 * injected component and the start destination, then waits for the splash to move on.
 */
package com.melrara.merchant.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.melrara.merchant.MainActivity;
import com.melrara.merchant.MerchantApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.MerchantApiServer;

/**
 * The app starts as the manifest says: its Application builds the real component, the launcher
 * activity shows the splash screen, and with no stored session the splash goes on, against the
 * replacement server, to the onboarding or login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static MerchantApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MerchantApiServer();
        // Port 0 makes the server pick a free port, which start returns.
        System.setProperty("merchant.api.url", "http://127.0.0.1:" + server.start(0) + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so later test classes do not use this stopped server's URL.
        System.clearProperty("merchant.api.url");
    }

    @Test
    public void launcherShowsSplashThenLoginWithoutSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MerchantApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The activity uses the same injector instance as the application.
        assertSame(((MerchantApplication) app).androidInjector(), activity.androidInjector());
        assertNotNull(activity.sessionUtil);
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.splashFragment, navController.getCurrentDestination().getId());

        // Up to 200 rounds, about 10 s: the real sleep gives background threads time to work, and
        // idleFor advances the main looper by 50 ms.
        for (int i = 0; i < 200 && navController.getCurrentDestination().getId() == R.id.splashFragment; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        int destination = navController.getCurrentDestination().getId();
        // On failure the message names the destination that was reached.
        assertTrue("at " + app.getResources().getResourceEntryName(destination),
                destination == R.id.startupFragment || destination == R.id.loginFragment);
    }
}
