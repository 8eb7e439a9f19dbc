// Stand-in for the Google Mobile Ads MoPub mediation adapter: the class that keys its network
// extras, and the extras' BundleBuilder.
package com.mopub.mobileads.dfp.adapters;

import android.os.Bundle;

public final class MoPubAdapter {
    public static final class BundleBuilder {
        int privacyIconSize;

        public BundleBuilder setPrivacyIconSize(int size) {
            privacyIconSize = size;
            return this;
        }

        public Bundle build() {
            Bundle extras = new Bundle();
            extras.putInt("privacy_icon_size_dp", privacyIconSize);
            return extras;
        }
    }
}
