/*
 * Rewarded ad that is loaded, checked with isLoaded, then shown with separate display and reward
 * handlers.
 */
package ads.api;

import android.app.Activity;

public interface RewardedAdProvider {

    RewardedAdProvider load(Activity activity,RewardedAdCallback variableCallback);

    void show(Activity activity, RewardShowCallback onShown, RewardReceiver receiver);

    boolean isLoaded();
}
