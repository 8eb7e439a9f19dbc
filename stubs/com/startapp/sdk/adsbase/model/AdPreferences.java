// Stand-in for the StartApp SDK: request options.
package com.startapp.sdk.adsbase.model;

public class AdPreferences {
    public boolean testMode;

    public AdPreferences setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }
}
