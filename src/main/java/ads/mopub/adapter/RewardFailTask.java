/*
 * Runnable that MopubRewardAd posts after a failed load. It passes the error code's enum name to
 * the listener the owner holds when the task runs.
 */
package ads.mopub.adapter;

import com.mopub.mobileads.MoPubErrorCode;

public final class RewardFailTask implements Runnable {
    public final MopubRewardAd owner;
    public final MoPubErrorCode errorCode;

    public RewardFailTask(MopubRewardAd owner, MoPubErrorCode errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        owner.listener.onFailed(errorCode.name());
    }
}
