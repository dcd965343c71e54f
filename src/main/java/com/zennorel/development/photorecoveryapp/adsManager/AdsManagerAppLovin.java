/*
 * Loads and shows AppLovin MAX banners and interstitials through a lazily created singleton. Each
 * call creates a banner view, which is placed into the given layout only after it loads. The
 * interstitial keeps itself supplied: loadAppLovinInterstitialSimple creates it and starts a load,
 * and each hide or display failure starts another. Load failures retry after a growing delay
 * tracked by retryAttempt. ShowAppLovingInterstitialAdSimple shows the ad only when it is ready.
 */
package com.zennorel.development.photorecoveryapp.adsManager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.zennorel.development.photorecoveryapp.R;

import java.util.concurrent.TimeUnit;

public class AdsManagerAppLovin {
    private static final String TAG = "AdsManagerAppLovin";
    private MaxInterstitialAd interstitialAdMediation;
    private static AdsManagerAppLovin ourInstance;
    private MaxInterstitialAd interstitialAd;
    private int mediationAdRetry;
    /**
     * Counts consecutive interstitial load failures. It is reset to zero on a successful load and
     * used as the exponent of the retry delay.
     */
    private int retryAttempt;

    public static AdsManagerAppLovin getInstance() {
        if (ourInstance == null) {
            ourInstance = new AdsManagerAppLovin();
        }
        return ourInstance;
    }

    /**
     * Each call creates a new MaxAdView, so repeated calls issue separate requests. The layout is
     * emptied and given the view only on load, and a failed load leaves it unchanged.
     */
    public void loadAppLovinBanner(Context context, LinearLayout adLayout) {

        MaxAdView adView = new MaxAdView(AdIds.ApplovinBannerId(), context);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd maxAd) {
                Log.e(TAG, "onAdExpanded: ");
            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {
                Log.e(TAG, "onAdCollapsed: ");
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                Log.e(TAG, "onAdLoaded: ");
                // The banner takes the full width, with its height taken from the banner_height
                // dimension and converted to pixels by getDimensionPixelSize.
                int height = context.getResources().getDimensionPixelSize(R.dimen.banner_height);
                adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                adView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                adLayout.removeAllViews();
                adLayout.addView(adView);
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                Log.e(TAG, "onAdDisplayed: ");
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                Log.e(TAG, "onAdHidden: ");
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                Log.e(TAG, "onAdClicked: ");

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                Log.e(TAG, "onAdLoadFailed: " + adUnitId + "__" + maxError.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                Log.e(TAG, "onAdDisplayFailed: " + maxError.getMessage());
            }
        });

        // Load the ad
        adView.loadAd();

    }

    public void loadAppLovinInterstitialSimple(Activity activity) {

// Retry delay grows exponentially according to the formula 2^retryAttempt

        // Create an ad instance
        interstitialAd = new MaxInterstitialAd(AdIds.ApplovinInterstitialId(), activity);

        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
                // Reset retry attempt
                retryAttempt = 0;
            }


            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Interstitial ad is hidden. Pre-load the next ad
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Interstitial ad failed to load
                // Retry with exponentially higher delays, up to a maximum delay of 64 seconds
                retryAttempt++;
                // Example: failures 1, 2 and 3 wait 2, 4 and 8 seconds. From the sixth failure on,
                // the exponent stays at 6, so each wait is 64 seconds.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                // The no-argument Handler binds to the looper of the thread running this callback,
                // and the retry is posted there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // Interstitial ad failed to display; load the next ad.
                interstitialAd.loadAd();
            }
        });

        // Load the first ad
        interstitialAd.loadAd();
    }

    public void ShowAppLovingInterstitialAdSimple() {
        // When no ad is ready, the call does nothing and starts no load; the next ad comes from
        // the listener's reloads.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

}
