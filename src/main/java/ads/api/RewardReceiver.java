package ads.api;

/**
 * Marker type. The Max provider casts it to RewardAdManager.RewardShowHandler to store rewards.
 */
public interface RewardReceiver {

}
