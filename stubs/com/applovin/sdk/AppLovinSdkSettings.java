// Stand-in for AppLovin: AppLovinSdkSettings.
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.List;

public final class AppLovinSdkSettings {
    final List<String> testDeviceAdvertisingIds = new ArrayList<>();

    /**
     * This stub only stores these ids; the real SDK serves test ads to the listed devices.
     */
    public void setTestDeviceAdvertisingIds(List<String> ids) {
        testDeviceAdvertisingIds.clear();
        if (ids != null) testDeviceAdvertisingIds.addAll(ids);
    }
}
