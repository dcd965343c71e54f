// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (not served here).
// There is no ad server: initializing does nothing and no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
