package com.melrara.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melrara.merchant.base.BaseActivity;
import com.melrara.merchant.feature.screen_saver.ScreenSaverActivity;

import java.io.File;

import app.common.CleverTapManager;
import app.databinding.MainActivityBinding;
import app.injection.MerchantConstants;
import app.network.SessionUtil;
import telbelix.TelbeLixController;

/**
 * The launcher. Its layout hosts the main navigation graph, which starts at the splash screen.
 */
public class MainActivity extends BaseActivity {

    public static final int INTENT_REQUEST_CODE_SCR_SAV_RESULT = 1001;
    public static final int INTENT_REQUEST_CODE_CONNECTION_ALERT = 5000;

    public TelbeLixController merchantServiceUtil;

    public SessionUtil sessionUtil;

    private boolean loginScreenShown;

    private boolean navigationEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(MainActivityBinding.inflate(getLayoutInflater()));
        handleNotificationExtras(getIntent());
    }

    /**
     * An order-delay notification opens the app here with action=order_delay.
     */
    private void handleNotificationExtras(Intent intent) {
        if (intent != null && MerchantConstants.PUSH_ACTION_ORDER_DELAY.equals(intent.getStringExtra("action"))
                && intent.getBooleanExtra("Is_Order_Delay", false)) {
            CleverTapManager.getInstance().newEvent(MerchantConstants.ANALYTICS_ORDER_DELAY_NOTI_CLICKED).send();
        }
    }

    public void setLoginScreenShown(boolean loginScreenShown) {
        this.loginScreenShown = loginScreenShown;
    }

    public void setNavigationEnabled(boolean navigationEnabled) {
        this.navigationEnabled = navigationEnabled;
    }

    /**
     * Takes the session as it is now (after a login or logout); with restart the app starts over.
     */
    public void refreshSessionState(SessionUtil sessionUtil, boolean restart) {
        this.sessionUtil = sessionUtil;
        if (restart) {
            MerchantApplication.relaunch(this);
        }
    }

    public void updateSession(SessionUtil sessionUtil, boolean restart) {
        refreshSessionState(sessionUtil, restart);
    }

    /**
     * Deletes the cached files (HTTP and image caches) and records the day it was done.
     */
    public void clearCache(SessionUtil sessionUtil, boolean showMessage) {
        deleteContents(getCacheDir());
        sessionUtil.setCacheClearedToday();
        if (showMessage) {
            Toast.makeText(this, "Cache cleared", Toast.LENGTH_SHORT).show();
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteContents(file);
                }
                file.delete();
            }
        }
    }

    /**
     * The screen saver shows over the dashboard only, not over the login screen.
     */
    @Override
    public void onIdleTrigger() {
        if (navigationEnabled && !loginScreenShown) {
            startActivityForResult(new Intent(this, ScreenSaverActivity.class), INTENT_REQUEST_CODE_SCR_SAV_RESULT);
        }
    }

    /**
     * This activity starts the screen saver and the connection alert; their results go on to the
     * fragments shown (the orders dashboard reads "PO_tab").
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INTENT_REQUEST_CODE_SCR_SAV_RESULT || requestCode == INTENT_REQUEST_CODE_CONNECTION_ALERT) {
            dispatchResult(getSupportFragmentManager(), requestCode, resultCode, data);
        }
    }

    private static void dispatchResult(FragmentManager manager, int requestCode, int resultCode, Intent data) {
        for (Fragment fragment : manager.getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
            dispatchResult(fragment.getChildFragmentManager(), requestCode, resultCode, data);
        }
    }
}
