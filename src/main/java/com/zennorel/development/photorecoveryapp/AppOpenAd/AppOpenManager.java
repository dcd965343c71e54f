/*
 * Shows Google Mobile Ads app-open ads at two moments: once right after the first ad loads (the
 * start ad, which leads to DashboardActivity when dismissed), and each time the whole process
 * comes back to the foreground. The constructor hooks the manager into the per-activity callbacks,
 * which keep currentActivity pointing at the screen in front, and into the process lifecycle,
 * whose ON_START triggers the resume path. fetchAd loads one ad at a time. That ad counts as
 * usable for four hours, is shown by one of the two show methods and is dropped on dismissal,
 * after which the next ad is requested. Show and dismiss events go out as AdModel events on the
 * default EventBus and through the optional listener.
 */
package com.zennorel.development.photorecoveryapp.AppOpenAd;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zennorel.development.photorecoveryapp.MyApplication;
import com.zennorel.development.photorecoveryapp.activitiesnew.DashboardActivity;
import com.zennorel.development.photorecoveryapp.adsManager.AdIds;
import com.zennorel.development.photorecoveryapp.models.AdModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    public static boolean isAppOpenShowing = false;
    /**
     * Public and static so other classes can check whether an app-open ad is on screen. Either
     * show path sets it true when the ad appears, and false on dismissal or on a failure to show.
     */
    public static boolean isOnAppOpenShowing = false;
    /**
     * Read by fetchAd and the resume path but not by the start path. Within this class it is only
     * ever set back to true, on dismissal.
     */
    public static boolean shouldShowAppOpenAd = true;
    /**
     * Only the resume path's callbacks change this flag, but both show methods refuse to show
     * while it is true.
     */
    private static boolean isShowingAd = false;
    AppOpenCompleteListener appOpenCompleteListener;
    // Optional: no screen sets it today, so the ad callbacks skip it while it is null.
    public AppOpenCompleteListener appOpenShownInterface;
    private Activity currentActivity;
    private Dialog dialogProgress;
    private final MyApplication myApplication;
    /**
     * The cached ad and the wall-clock milliseconds of its load together decide isAdAvailable.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Prevents overlapping loads: it is set before the request and cleared in both load callbacks.
     */
    private Boolean isLoadingAd = false;
    private long loadTime = 0;
    /**
     * Becomes true once the start ad has been shown or dismissed. Until then, every successful
     * load tries to show the start ad at once.
     */
    public boolean isStartAdShown = false;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback = null;

    public interface AppOpenCompleteListener {
        void onAppOpenShow(boolean isShown);
    }

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        // From here on, the application and the process lifecycle hold this manager, so the caller
        // does not need to keep a reference.
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Fires when the process as a whole moves to the foreground, not on each activity start. It is
     * skipped while no activity is known.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (this.currentActivity != null) {
            showAdIfAvailableOnResume();
        }
    }

    private void fetchAd(Context context) {
        // Returns without loading if a load is in flight, an ad younger than four hours is cached,
        // or app-open ads are switched off.
        if (this.isLoadingAd || isAdAvailable() || !shouldShowAppOpenAd) {
            return;
        }
        this.isLoadingAd = true;
        AdRequest request = getAdRequest();
        AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AppOpenManager.this.appOpenAd = ad;
                AppOpenManager.this.isLoadingAd = false;
                AppOpenManager.this.loadTime = new Date().getTime();
                Log.d(AppOpenManager.LOG_TAG, "onAdLoaded.");
                // On the first load the start ad is shown straight from the load callback; later
                // loads only cache the ad for the resume path.
                if (!AppOpenManager.this.isStartAdShown) {
                    AppOpenManager.this.showStartAdIfAvailable();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AppOpenManager.this.isLoadingAd = false;
                Log.e(AppOpenManager.LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
            }
        };
        // The result arrives later in the callback above, so isLoadingAd stays true until then.
        AppOpenAd.load(context, AdIds.AdmobAppOpenId(), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenAdLoadCallback);
    }

    public void showAdIfAvailableOnResume() {
        // Whatever blocks the show, it still asks for a load so that an ad may be ready next time.
        // fetchAd applies its own guards.
        if (isShowingAd || !isAdAvailable() || !shouldShowAppOpenAd) {
            Log.e(LOG_TAG, "Can not show ad.");
            fetchAd(this.currentActivity);
            return;
        }
        Log.e(LOG_TAG, "Will show ad.");
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The used ad has to be dropped before fetchAd runs, because fetchAd skips loading
                // while isAdAvailable is true.
                AppOpenManager.shouldShowAppOpenAd = true;
                EventBus.getDefault().post(new AdModel(true));
                AppOpenManager.this.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                AppOpenManager.isOnAppOpenShowing = false;
                AppOpenManager.this.fetchAd(AppOpenManager.this.currentActivity);
                if (AppOpenManager.this.appOpenShownInterface != null) {
                    AppOpenManager.this.appOpenShownInterface.onAppOpenShow(false);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                AppOpenManager.isOnAppOpenShowing = false;
                Log.e(AppOpenManager.LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // AdModel(false) is posted while the ad covers the screen and AdModel(true) once
                // it is gone.
                EventBus.getDefault().post(new AdModel(false));
                AppOpenManager.isShowingAd = true;
                AppOpenManager.isOnAppOpenShowing = true;
                Log.e(AppOpenManager.LOG_TAG, "onAdShowedFullScreenContent for checking: ");
                if (AppOpenManager.this.appOpenShownInterface != null) {
                    AppOpenManager.this.appOpenShownInterface.onAppOpenShow(true);
                }
            }
        };
        // The callback is attached before show so that every event of this display reaches it.
        this.appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        this.appOpenAd.show(this.currentActivity);
    }

    public void showStartAdIfAvailable() {
        // Unlike the resume path, this does not check shouldShowAppOpenAd.
        if (isShowingAd || !isAdAvailable()) {
            Log.e(LOG_TAG, "Can not show ad Start.");
            fetchAd(this.currentActivity);
            return;
        }
        Log.e(LOG_TAG, "Will show ad Start.");
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissing the start ad moves on to DashboardActivity, launched from whatever
                // activity is current at that moment.
                Intent intent = new Intent(AppOpenManager.this.currentActivity, DashboardActivity.class);
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
                BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
                AppOpenManager.this.currentActivity.startActivity(intent);
                AppOpenManager.shouldShowAppOpenAd = true;
                EventBus.getDefault().post(new AdModel(true));
                AppOpenManager.this.appOpenAd = null;
                // Set on dismissal as well as on show, so no later load shows a start ad again.
                AppOpenManager.this.isStartAdShown = true;
                if (AppOpenManager.this.appOpenShownInterface != null) {
                    AppOpenManager.this.appOpenShownInterface.onAppOpenShow(false);
                }
                AppOpenManager.isOnAppOpenShowing = false;
                AppOpenManager.this.fetchAd(AppOpenManager.this.currentActivity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                AppOpenManager.isOnAppOpenShowing = false;
                Log.e(AppOpenManager.LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
            }

            @Override
            public void onAdShowedFullScreenContent() {
                EventBus.getDefault().post(new AdModel(false));
                AppOpenManager.this.isStartAdShown = true;
                AppOpenManager.isOnAppOpenShowing = true;
                if (AppOpenManager.this.appOpenShownInterface != null) {
                    AppOpenManager.this.appOpenShownInterface.onAppOpenShow(true);
                }
            }
        };
        this.appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        this.appOpenAd.show(this.currentActivity);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Example: numHours 4 gives 14,400,000 ms. An ad loaded 3 hours ago (10,800,000 ms) passes;
     * one loaded 5 hours ago does not.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = new Date().getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return dateDifference < numHours * numMilliSecondsPerHour;
    }

    public boolean isAdAvailable() {
        return this.appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4L);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the reference so it follows the activity in front, which
        // is where ads are shown and the dashboard is launched from.
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the current activity is destroyed. onStart then skips until another
        // activity starts.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
