// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAd (not served here). No ad ever loads,
// so nothing implements it.
package com.applovin.mediation;

public interface MaxAd {
}
