// Stand-in for AppLovin MAX: MaxError.
package com.applovin.mediation;

public class MaxError {
    final int code;
    final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
