// Stand-in for SafeDK's com.safedk.android.internal.DexBridge (not served here). There is no SafeDK
// runtime, so the hook does nothing.
package com.safedk.android.internal;

import android.app.Application;

public class DexBridge {
    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Application application) {
    }
}
