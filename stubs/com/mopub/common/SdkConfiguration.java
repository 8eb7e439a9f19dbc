// Stand-in for the MoPub SDK: the initialisation settings.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

import java.util.HashMap;
import java.util.Map;

public class SdkConfiguration {
    public final String adUnitId;
    public final MoPubLog.LogLevel logLevel;
    public final Map<String, Map<String, String>> mediatedNetworks;

    SdkConfiguration(Builder builder) {
        adUnitId = builder.adUnitId;
        logLevel = builder.logLevel;
        mediatedNetworks = builder.mediatedNetworks;
    }

    public static class Builder {
        final String adUnitId;
        MoPubLog.LogLevel logLevel = MoPubLog.LogLevel.INFO;
        final Map<String, Map<String, String>> mediatedNetworks = new HashMap<>();

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /**
         * This stub only stores the map; the real SDK hands each map to the named adapter when it
         * initialises.
         */
        public Builder withMediatedNetworkConfiguration(String adapterClassName, Map<String, String> configuration) {
            mediatedNetworks.put(adapterClassName, configuration);
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(this);
        }
    }
}
