package ads.manager;

/**
 * Maps a configured id to the id string handed to an ad network.
 */
public interface StringResolver {
    String resolveKey(String id);

    String resolveSlot(String id);

    String resolveAdUnit(String id);

    String resolvePlacement(String id);
}
