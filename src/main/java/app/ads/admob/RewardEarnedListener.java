/*
 * Turns an earned reward from a shown rewarded ad into a Reward holding its type and amount and
 * stores it in the receiver's reward field instead of calling the receiver, so the receiver must
 * be a RewardAdManager.RewardAdCallback; with a null receiver the reward is dropped.
 */
package app.ads.admob;

import android.util.Log;

import ads.api.Reward;
import ads.api.RewardReceiver;
import ads.manager.RewardAdManager;

import h.h.b.c.a.p;
import app.settings.model.ma0;

public final class RewardEarnedListener implements p {
    public final RewardReceiver rewardCallback;

    public RewardEarnedListener(RewardReceiver rewardReceiver) {
        this.rewardCallback = rewardReceiver;
    }

    @Override
    public final void c(h.h.b.c.a.d0.a rewardItem) {
        RewardReceiver rewardReceiver = this.rewardCallback;
        if (rewardReceiver != null) {
            ma0 r = (ma0) rewardItem;
            Reward reward = new Reward(r.getType(), r.getAmount());
            ((RewardAdManager.RewardAdCallback) rewardReceiver).reward = reward;
            Log.d("THRewardManagement", "onUserEarnedReward: ");
        }
    }
}
