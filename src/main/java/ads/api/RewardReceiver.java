package ads.api;

/**
 * Marker type. The Max provider casts it to RewardAdManager.RewardAdCallback to store rewards.
 */
public interface RewardReceiver {

}
