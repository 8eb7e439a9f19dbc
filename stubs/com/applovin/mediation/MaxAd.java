// Stand-in for AppLovin MAX: MaxAd.
package com.applovin.mediation;

public class MaxAd {
    public String getNetworkName() {
        return "AppLovin";
    }
}
