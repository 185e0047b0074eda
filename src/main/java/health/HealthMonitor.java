package health;

import android.content.Context;

import log.Logger;

/**
 * App health monitor, started once from the splash screen. No monitoring service is part of this
 * project: init keeps the application context and start logs that monitoring began.
 */
public class HealthMonitor {

    private static HealthMonitor instance;

    private Context context;

    public static synchronized HealthMonitor getInstance() {
        if (instance == null) {
            instance = new HealthMonitor();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void start(Context context) {
        Logger.info("Health monitor started");
    }
}
