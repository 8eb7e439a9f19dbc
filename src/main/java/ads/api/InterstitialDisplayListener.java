/*
 * Receives the events of a shown interstitial: displayed, dismissed, or an error message.
 */
package ads.api;

public interface InterstitialDisplayListener {
    void onError(String s);

    void onDismissed();

    void onDisplayed();
}
