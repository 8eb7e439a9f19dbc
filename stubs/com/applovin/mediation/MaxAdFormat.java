// Stand-in for AppLovin MAX: MaxAdFormat.
package com.applovin.mediation;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC");
    final String label;

    MaxAdFormat(String label) {
        this.label = label;
    }
}
