/*
 * Runnable that MopubInterstitialAd posts to report dismissal to the owner's showCallback, read at
 * the moment the task runs.
 */
package ads.mopub.adapter;

public final class DismissTask implements Runnable {
    public final MopubInterstitialAd owner;

    public DismissTask(MopubInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.showCallback.onDismissed();
    }
}
