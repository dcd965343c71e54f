// Stand-in for SafeDK's com.safedk.android.analytics.brandsafety.BrandSafetyUtils (not served here).
// There is no SafeDK runtime, so ad clicks are not tracked.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public class BrandSafetyUtils {
    private BrandSafetyUtils() {
    }

    public static void detectAdClick(Intent intent, String sdkPackage) {
    }
}
