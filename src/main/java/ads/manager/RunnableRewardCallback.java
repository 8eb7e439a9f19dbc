/*
 * Adapts a Runnable to RewardedAdCallback, running it when a rewarded load succeeds or fails;
 * ReloadingRewardCallback passes none.
 */
package ads.manager;

import ads.api.RewardedAdCallback;
import ads.api.RewardedAdProvider;

public class RunnableRewardCallback implements RewardedAdCallback {
    public final Runnable callback;

    /**
     * The RewardAdManager argument is not stored, and the loaded provider and the failure message
     * are dropped.
     */
    public RunnableRewardCallback(RewardAdManager rewardAdManager, Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onLoaded(RewardedAdProvider adProvider) {
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public void onFailed(String message) {
        if (callback != null) {
            callback.run();
        }
    }
}
