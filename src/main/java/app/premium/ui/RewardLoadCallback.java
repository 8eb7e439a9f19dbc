package app.premium.ui;

import ads.api.RewardedAdCallback;
import ads.api.RewardedAdProvider;
import ads.manager.AdManager;

/**
 * Continues the reward flow once loading ends: success shows the "reward_item" ad, failure reports
 * onClosed and calls dismiss.
 */
public class RewardLoadCallback implements RewardedAdCallback {

    public final RewardDialogFragment dialog;
    public final AdManager manager;


    /**
     * reward_id is not stored; onLoaded always uses "reward_item".
     */
    public RewardLoadCallback(RewardDialogFragment dialog, AdManager manager, String reward_id) {
        this.dialog = dialog;
        this.manager = manager;
    }


    @Override
    public void onFailed(String err) {
        if(dialog.listener != null){
            dialog.listener.onClosed();
        }
        dialog.dismiss();
    }

    @Override
    public void onLoaded(RewardedAdProvider rewardedAdProvider) {
        final String reward_item = "reward_item";
        dialog.showReward(manager, reward_item);
    }
}
