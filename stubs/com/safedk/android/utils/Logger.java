// Stand-in for SafeDK's com.safedk.android.utils.Logger (not served here): writes to logcat.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "SafeDK";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
