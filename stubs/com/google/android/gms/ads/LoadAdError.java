// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (not served here).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The error every load reports here: there is no ad server, so nothing ever fills. */
    public static final String NO_FILL = "no ad available here";

    public LoadAdError(String message) {
        super(message);
    }
}
