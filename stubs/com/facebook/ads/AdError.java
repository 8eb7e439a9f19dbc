// Stand-in for Audience Network: AdError.
package com.facebook.ads;

/**
 * This stub carries only a message; the real AdError also has a numeric error code.
 */
public class AdError {
    final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
