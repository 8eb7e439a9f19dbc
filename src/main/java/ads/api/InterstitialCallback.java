/*
 * Receives the outcome of an interstitial load: the ready provider or an error message.
 */
package ads.api;

public interface InterstitialCallback {
    void onLoaded(InterstitialAdProvider interstitialAdProvider);

    void onFailed(String s);
}
