// Stand-in for Audience Network: Ad, with the load config every ad type builds
// (buildLoadAdConfig().withAdListener(..).build()).
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public interface Ad {
    final class LoadConfigBuilder {
        AdListener listener;

        public LoadConfigBuilder withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }

    final class LoadAdConfig {
        static final Handler MAIN = new Handler(Looper.getMainLooper());
        final AdListener listener;

        LoadAdConfig(AdListener listener) {
            this.listener = listener;
        }

        // Reports later on the main looper: loaded for a non-empty placement id, else an error.
        void deliver(final Ad ad, final String placementId, final Runnable onLoaded) {
            MAIN.post(() -> {
                // Here a non-empty placement id always loads; the real SDK requests an ad and may
                // report a no-fill error.
                if (placementId == null || placementId.isEmpty()) {
                    if (listener != null) listener.onError(ad, new AdError("Missing placement id."));
                } else {
                    if (onLoaded != null) onLoaded.run();
                    if (listener != null) listener.onAdLoaded(ad);
                }
            });
        }
    }
}
