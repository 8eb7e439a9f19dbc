/*
 * Receives the outcome of a rewarded ad load: the ready provider or an error message.
 */
package ads.api;

public interface RewardedAdCallback {
    void onLoaded(RewardedAdProvider rewardedAdProvider);

    void onFailed(String message);
}
