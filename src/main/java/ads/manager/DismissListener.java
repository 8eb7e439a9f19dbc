/*
 * Adapts an interstitial display listener to one Runnable: an error or a dismissal both run it,
 * display does nothing, and a null Runnable is ignored.
 */
package ads.manager;

import ads.api.InterstitialDisplayListener;

public class DismissListener implements InterstitialDisplayListener {
    public final Runnable dismissCallback;

    /**
     * The loader argument is accepted but not stored.
     */
    public DismissListener(InterstitialLoader loader, Runnable dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onError(String error) {
        Runnable dismissCallback = this.dismissCallback;
        if (dismissCallback != null) dismissCallback.run();
    }

    @Override
    public void onDismissed() {
        Runnable dismissCallback = this.dismissCallback;
        if (dismissCallback != null) dismissCallback.run();
    }

    @Override
    public void onDisplayed() {

    }
}
