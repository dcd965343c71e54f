/*
 * Application entry point that enables multidex, runs the analytics hook, starts the Mobile Ads
 * SDK with a test-device list and creates the app-open ad manager.
 */
package com.zennorel.development.photorecoveryapp;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.zennorel.development.photorecoveryapp.AppOpenAd.AppOpenManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;

public class MyApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing multidex here, before onCreate, lets classes from the secondary dex files
        // load.
        android.support.multidex.MultiDex.install(this);
    }

    public native String getAPIKey();

    public native String getBaseUrl();

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/zennorel/development/photorecoveryapp/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        MultiDex.install(this);
        // Any exception in these steps is swallowed, so the steps after it are skipped and the app
        // runs without app-open ads.
        try {
            MobileAds.initialize(getApplicationContext());
            ArrayList<String> testDeviceIds = new ArrayList<>(Arrays.asList("5357F22F5D2634904D9BC6DB5BAF8137", "2E384F46B3AC227F16CBAD71F71C2277"));
            RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
            // The instance is not stored, because the manager registers itself with the
            // application and the process lifecycle in its constructor.
            new AppOpenManager(this);
        } catch (Exception e) {
        }
    }
}
