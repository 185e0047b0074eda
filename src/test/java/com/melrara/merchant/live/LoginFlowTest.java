/*
 * Starts the local merchant API server once for the class, then logs in through AppDriver from
 * launch. It checks that the home navigation host is shown and stops the server afterwards.
 */
package com.melrara.merchant.live;

import static org.junit.Assert.assertTrue;

import com.melrara.merchant.live.dev.AppDriver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.MerchantApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private static MerchantApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer(server);
    }

    @Test
    public void launchLogInAndArriveHome() throws Exception {
        AppDriver app = new AppDriver().logIn();
        // The home navigation host is present only once login has reached the home screen.
        assertTrue(app.has("nav_host_fragment_home"));
    }
}
