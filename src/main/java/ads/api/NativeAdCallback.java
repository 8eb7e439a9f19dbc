/*
 * Receives the outcome of a native ad load: the ready provider or an error message.
 */
package ads.api;

public interface NativeAdCallback {
    void onLoaded(NativeAdProvider nativeAdProvider);

    void onFailed(String s);
}
