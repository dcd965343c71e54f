// Stand-in for Google Mobile Ads' com.google.android.gms.ads.RequestConfiguration (not served here).
package com.google.android.gms.ads;

import java.util.List;

/** Nothing reads the configuration: no ad is ever requested from a server. */
public class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static class Builder {
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
