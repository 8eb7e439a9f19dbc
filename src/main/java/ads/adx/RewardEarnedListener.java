/*
 * Records the reward reported to c on the wrapped receiver, building a Reward from the item's type
 * and amount.
 */
package ads.adx;

import android.util.Log;

import h.h.b.c.a.p;
import app.settings.model.ma0;
import ads.api.Reward;
import ads.api.RewardReceiver;
import ads.manager.RewardAdManager;

public final class RewardEarnedListener implements p {

   public final RewardReceiver callback;

   @Override
   public final void c(h.h.b.c.a.d0.a item) {
      // A null receiver ignores the reward; otherwise receiver must be a
      // RewardAdManager.RewardAdCallback and item an ma0 for the casts.
      if (callback != null) {
         ma0 reward =(ma0)item;
         Reward ad =new Reward(reward.getType(),reward.getAmount());
         ((RewardAdManager.RewardAdCallback)callback).reward = ad;
         Log.d("THRewardManagement", "onUserEarnedReward: ");
      }

   }

   public RewardEarnedListener(RewardReceiver callback) {
      this.callback = callback;
   }

}
