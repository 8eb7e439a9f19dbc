package ads.api;

/**
 * The Max provider casts implementations to RewardAdManager.RewardShowHandler for other events.
 */
public interface RewardShowCallback {
    void onDismissed();

}
