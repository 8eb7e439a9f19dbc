package ads.api;

/**
 * The Max provider casts implementations to RewardAdManager.RewardAdCallback for other events.
 */
public interface RewardShowCallback {
    void onShown();

}
