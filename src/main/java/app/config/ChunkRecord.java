package app.config;

/**
 * One integer field found in a byte array by AppUtils.findPatternMatches: where it starts, the
 * value read there, and whether its bytes are stored backwards (little-endian).
 */
public final class ChunkRecord {
    public final int offset;
    public final int value;
    public final boolean reversed;

    public ChunkRecord(int offset, int value, boolean reversed) {
        this.offset = offset;
        this.value = value;
        this.reversed = reversed;
    }
}
