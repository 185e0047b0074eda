package com.melrara.merchant.live.dev;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (README): runs AppSession, which starts the replacement server and the
 * launcher activity inside a Robolectric sandbox. -Dapp.interactive=true reads commands from
 * standard input; otherwise it runs -Dapp.seconds seconds, prints the view tree, saves a
 * screenshot and exits.
 */
public final class RunApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppSession.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
