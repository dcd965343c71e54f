// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxInterstitialAd (not served here).
// Never ready: every load fails as a no-fill, reported on the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL));
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    /** Never ready, so there is nothing to show. */
    public void showAd() {
    }
}
