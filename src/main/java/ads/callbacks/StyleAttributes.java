package ads.callbacks;

public final class StyleAttributes {

    /**
     * Keep this order, since styled-attribute lookups index results by array position.
     */
    public static final int[] attributeIds = {2130968993, 2130968994};

}
