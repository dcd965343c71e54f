/*
 * Loads and shows Google Mobile Ads banners, interstitials and native ads for an activity, and
 * keeps the loaded ads in static fields shared by every caller. A banner is built and requested,
 * and it goes into its container only once it loads. An interstitial is loaded by
 * loadAdmobInterstitial, which sends a request only when verifyInstallerId accepts the installer.
 * ShowAdmobInterstitalAds then shows it, and dismissal starts the next load. Native ads are
 * fetched by one of two loaders into mAdmobNativeAd and rendered by ShowAdmobNative, which falls
 * back to loading when nothing is cached.
 */
package com.zennorel.development.photorecoveryapp.adsManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zennorel.development.photorecoveryapp.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Used as a singleton through getInstance, but the ad objects and the showing flag are static, so
 * they are shared even across separate instances.
 */
public class AdsManager {
    private static final String TAG = "AdsManager";


    /**
     * Created when the class loads, so getInstance normally returns this object without taking its
     * null branch.
     */
    private static AdsManager ourInstance = new AdsManager();

    /**
     * Points at the banner built by the most recent LoadAdmobBanner call; each call replaces it.
     */
    private static AdView mAdmobBanner;
    /**
     * Set only when an interstitial load succeeds and cleared to null on dismissal, so a non-null
     * value means an unused ad is ready to show.
     */
    private static InterstitialAd mAdmobInterstitialAd;

    /**
     * The native ad most recently delivered by either loader. It stays cached after being shown,
     * so ShowAdmobNative can render the same ad again.
     */
    private static NativeAd mAdmobNativeAd;

    /**
     * True from just before show() until the ad is dismissed or fails to show. While it is true,
     * ShowAdmobInterstitalAds returns at once without calling its listener.
     */
    public static boolean isInterstitialShowing;

    private static boolean isAdMobBannerLoaded;

    /**
     * Cache of the last verifyInstallerId result; every call recomputes it.
     */
    private boolean isAppVerified = false;

    /**
     * The loader created by the last native load call. ShowAdmobNative reads isLoading on it, and
     * it cannot be null there: mAdmobNativeAd is checked first and is only set inside a loader
     * callback.
     */
    private AdLoader adLoader;

    public static AdsManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new AdsManager();
        }
        return ourInstance;
    }

    /**
     * Builds a fresh adaptive banner on each call and requests it. The container is cleared and
     * filled only after the ad loads, so on failure it keeps whatever it showed before.
     */
    public void LoadAdmobBanner(Activity activity, LinearLayout bannerContainer) {

        bannerContainer.setGravity(Gravity.CENTER);

        mAdmobBanner = new AdView(activity);

        AdSize adSize = getAdSize(activity);
        mAdmobBanner.setAdSize(adSize);

        mAdmobBanner.setAdUnitId(AdIds.AdmobBannerId());

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdmobBanner.loadAd(adRequest);

        // The listener refers to the shared field rather than a local, so it attaches whichever
        // banner was built last.
        mAdmobBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded: ");
                super.onAdLoaded();
                bannerContainer.setVisibility(View.VISIBLE);
                // Detaches the banner from any earlier parent, since a view that already has a
                // parent cannot be added again. When it has none, getParent returns null and the
                // resulting exception is swallowed.
                try {
                    ((ViewGroup) mAdmobBanner.getParent()).removeAllViews();
                } catch (Exception e) {
                    // The banner has no parent yet
                }
                bannerContainer.removeAllViews();

                bannerContainer.addView(mAdmobBanner);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e(TAG, "Admob Banner Ad onAdClosed: ");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e(TAG, "Admob Banner Ad onAdFailedToLoad with error: " + adError.getMessage());
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e(TAG, "Admob Banner Ad onAdOpened: ");

            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e(TAG, "Admob Banner Ad onAdClicked: ");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.e(TAG, "Admob Banner Ad onAdImpression: ");
            }
        });
    }

    public void loadAdmobInterstitial(Context context) {
        // Without an accepted installer no request is sent and mAdmobInterstitialAd keeps its
        // current value, so a later show call just runs its listener.
        if (!verifyInstallerId(context)) {
            return;
        }
        Log.e("AdsManager", "InterstitialAd request sent: ");
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, AdIds.AdmobInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mAdmobInterstitialAd = interstitialAd;
                Log.e(TAG, "onAdLoadedInter: ");
            }

            // A failure is not retried here: the field keeps its previous value until this method
            // is called again.
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        });

    }

    /**
     * On every path completeListener is called once: right away when no ad is loaded, when showing
     * fails, or after the user dismisses the ad. A second call while the ad is on screen is
     * ignored; the first call's listener runs on dismissal.
     */
    public void ShowAdmobInterstitalAds(Activity activity, InterstitialCompleteListener completeListener) {
        if (isInterstitialShowing) {
            return;
        }
        if (mAdmobInterstitialAd != null) {
            // The callback is attached on each show so it captures this call's activity and
            // listener.
            mAdmobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    Log.e("TAG", "The ad failed to show." + adError.getMessage());
                    isInterstitialShowing = false;
                    completeListener.onInterstitialDismissed();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    Log.d("TAG", "The ad was shown.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    Log.e("TAG", "The ad was dismissed.");
                    // Cleared before reloading because a shown interstitial cannot be shown again;
                    // the new load fills the field later, asynchronously.
                    mAdmobInterstitialAd = null;
                    isInterstitialShowing = false;
                    // The next ad is requested here, with the activity as context, before control
                    // passes back to the caller's listener.
                    loadAdmobInterstitial(activity);
                    completeListener.onInterstitialDismissed();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
            // Set before show() so that a second call made while the ad opens returns at the guard
            // above.
            isInterstitialShowing = true;
            mAdmobInterstitialAd.show(activity);

        } else {
            // No ad is ready, so the caller continues at once, as if the ad had been dismissed.
            completeListener.onInterstitialDismissed();
        }
    }


    //New Native Ads
    public void OnlyLoadAdmobNative(Context context, LinearLayout adLayout) {
        // Fetches a native ad into the shared cache without displaying it, so a later
        // ShowAdmobNative call can render it at once.
        adLoader = new AdLoader.Builder(context, AdIds.AdmobNativeId())
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull final NativeAd nativeAd) {
                        // Keep the ad for later display.
                        Log.e(TAG, "Admob Native Ad onNativeAdLoaded: ");
                        // The ad it replaces is released first.
                        if (mAdmobNativeAd != null) {
                            mAdmobNativeAd.destroy();
                        }
                        mAdmobNativeAd = nativeAd;

                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Handle the failure by logging, altering the UI, and so on.
                        Log.e(TAG, "Admob Native Ad onAdFailedToLoad: " + adError.getMessage());

                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Renders the cached native ad into adLayout when one exists and no load is in flight;
     * otherwise it starts LoadAdmobNative, whose callback calls back into this method. Example: on
     * a first call with nothing cached, control goes to LoadAdmobNative. When the ad arrives,
     * isLoading is false, so this method runs again and takes the rendering branch.
     */
    public void ShowAdmobNative(Context context, LinearLayout adLayout) {
        if (mAdmobNativeAd != null && !adLoader.isLoading()) {
            // Removes any earlier ad view so the layout holds one ad at a time.
            adLayout.removeAllViews();
            // Inflated with attachToRoot false, so the card is added explicitly at the end, once
            // its views are bound.
            @SuppressLint("InflateParams") CardView adView = (CardView) LayoutInflater.from(context)
                    .inflate(R.layout.admob_layout_native_ad_unified, adLayout, false);
            NativeAdView nativeAdView = adView.findViewById(R.id.ad_view);

            // Set other ad assets.
            TextView headlineView = nativeAdView.findViewById(R.id.ad_headline);
            MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
            ImageView iconView = nativeAdView.findViewById(R.id.ad_icon);
            TextView advertiserView = nativeAdView.findViewById(R.id.ad_advertiser);
            RatingBar starRating = nativeAdView.findViewById(R.id.ad_stars);
            TextView bodyView = nativeAdView.findViewById(R.id.ad_body);

            TextView priceView = nativeAdView.findViewById(R.id.ad_price);
            TextView storeView = nativeAdView.findViewById(R.id.ad_store);
            Button callToActionButton = nativeAdView.findViewById(R.id.ad_call_to_action);

            //Check each views which are not null
            if (mAdmobNativeAd.getHeadline() != null) {
                headlineView.setText(String.format("%s", mAdmobNativeAd.getHeadline()));
                nativeAdView.setHeadlineView(headlineView);
            } else {
                headlineView.setVisibility(View.GONE);
            }

            if (mAdmobNativeAd.getIcon() != null) {
                iconView.setImageDrawable(mAdmobNativeAd.getIcon().getDrawable());
                nativeAdView.setIconView(iconView);
            } else {
                iconView.setVisibility(View.GONE);
            }

            if (mAdmobNativeAd.getBody() != null) {
                bodyView.setText(String.format("%s", mAdmobNativeAd.getBody()));
                nativeAdView.setBodyView(bodyView);
            } else {
                bodyView.setVisibility(View.GONE);
            }

            if (mAdmobNativeAd.getAdvertiser() != null) {
                advertiserView.setText(String.format("%s", mAdmobNativeAd.getAdvertiser()));
                nativeAdView.setAdvertiserView(advertiserView);
            } else {
                advertiserView.setVisibility(View.GONE);
            }

            if (mAdmobNativeAd.getPrice() != null) {
                priceView.setText(String.format("%s", mAdmobNativeAd.getPrice()));
                nativeAdView.setPriceView(priceView);
            } else {
                priceView.setVisibility(View.GONE);
            }


            if (mAdmobNativeAd.getStore() != null) {
                storeView.setText(String.format("%s", mAdmobNativeAd.getStore()));
                nativeAdView.setStoreView(storeView);
            } else {
                storeView.setVisibility(View.GONE);
            }

            if (mAdmobNativeAd.getCallToAction() != null) {
                callToActionButton.setText(String.format("%s", mAdmobNativeAd.getCallToAction()));
                nativeAdView.setCallToActionView(callToActionButton);
            } else {
                callToActionButton.setVisibility(View.GONE);
            }


            if (mAdmobNativeAd.getStarRating() != null) {
                // getStarRating returns a Double, and floatValue converts it for RatingBar.
                starRating.setRating(mAdmobNativeAd.getStarRating().floatValue());
                nativeAdView.setStarRatingView(starRating);
            } else {
                starRating.setVisibility(View.GONE);
            }

            // The media view is registered whether or not the ad has media; the SDK fills it from
            // the ad itself.
            nativeAdView.setMediaView(mediaView);


            nativeAdView.setStarRatingView(starRating);
            // Assigning the ad after all asset views are registered lets the SDK bind clicks and
            // impressions to those views.
            nativeAdView.setNativeAd(mAdmobNativeAd);
            adView.setVisibility(View.VISIBLE);
            adLayout.addView(adView);
        } else {
            LoadAdmobNative(context, adLayout);
        }

    }

    /**
     * Sends the same request as OnlyLoadAdmobNative, but the callback also renders the ad into
     * adLayout as soon as it arrives.
     */
    public void LoadAdmobNative(Context context, LinearLayout adLayout) {

        adLoader = new AdLoader.Builder(context, AdIds.AdmobNativeId())
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull final NativeAd nativeAd) {
                        // Show the ad.
                        Log.e(TAG, "Admob Native Ad onNativeAdLoaded: ");
                        // The ad it replaces is released first.
                        if (mAdmobNativeAd != null) {
                            mAdmobNativeAd.destroy();
                        }
                        mAdmobNativeAd = nativeAd;

                        // Renders only once the loader reports no request still in progress.
                        if (!adLoader.isLoading()) {
                            ShowAdmobNative(context, adLayout);
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Handle the failure by logging, altering the UI, and so on.
                        Log.e(TAG, "Admob Native Ad onAdFailedToLoad: " + adError.getMessage());

                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Converts the screen width from pixels to density-independent pixels for the adaptive size.
     * Example: 1080 pixels at density 2.75 gives 392.7, which the cast truncates to 392.
     */
    private AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Accepts only the two listed installer package names. A null installer, any other name or any
     * exception gives false, and the result is also stored in isAppVerified.
     */
    public boolean verifyInstallerId(Context context) {
        try {
            // A list with valid installers package name
            List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
            // The package name of the app that has installed your app
            final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            // true if your app has been downloaded from Play Store
            isAppVerified = installer != null && validInstallers.contains(installer);
        } catch (Exception e) {
            Log.e(TAG, "verifyInstallerId: ");
            isAppVerified = false;
        }
        return isAppVerified;
    }

    /**
     * The single callback through which ShowAdmobInterstitalAds hands control back to the caller,
     * whether or not an ad was shown.
     */
    public interface InterstitialCompleteListener {
        void onInterstitialDismissed();
    }
}
