/*
 * Interstitial ad that is loaded first, then shown with a listener that hears its display events.
 */
package ads.api;

import android.app.Activity;

public interface InterstitialAdProvider {
    void show(Activity activity, InterstitialDisplayListener onShown);

    InterstitialAdProvider load(Activity activity, InterstitialCallback callback);
}
