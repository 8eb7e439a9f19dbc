/*
 * Runnable that MopubInterstitialAd posts after a failed load. It hands the error code's enum name
 * to whatever listener the owner holds when the task runs.
 */
package ads.mopub.adapter;

import com.mopub.mobileads.MoPubErrorCode;

public final class InterstitialFailTask implements Runnable {
    public final MopubInterstitialAd owner;
    public final MoPubErrorCode errorCode;

    public InterstitialFailTask(MopubInterstitialAd owner, MoPubErrorCode errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        owner.listener.onFailed(errorCode.name());
    }
}
