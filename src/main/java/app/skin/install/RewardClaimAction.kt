/*
 * Runs as a no-argument callback. It records the skin's preview as a rewarded item when the
 * preview is non-empty, then claims the reward and opens the apply screen for that skin.
 */
package app.skin.install

import com.lanrivex.ff.tools.single.data.SkinItem
import com.lanrivex.ff.tools.single.ui.fragments.ModDetailFragment

class RewardClaimAction(
    val fragment: ModDetailFragment,
    val item: SkinItem
) : Function0<Unit> {

    override fun invoke() {
        val rewardId = item.preview ?: ""
        if (rewardId.isNotEmpty()) {
            fragment.rewardInfoHelper.saveRewardedItem(rewardId)
        }
        fragment.rewardViewModel.claimReward()
        fragment.navigateToApply(item)
    }
}
