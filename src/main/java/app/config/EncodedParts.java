package app.config;

/**
 * Result of AppUtils.rebuildWithPadding: the rebuilt bytes and how the zero run after the last
 * replaced name was resized.
 */
public final class EncodedParts {
    public final byte[] data;
    public final int padding;
    public final int alignedPadding;
    public final int zeroRight;

    public EncodedParts(byte[] data, int padding, int alignedPadding, int zeroRight) {
        this.data = data;
        this.padding = padding;
        this.alignedPadding = alignedPadding;
        this.zeroRight = zeroRight;
    }
}
