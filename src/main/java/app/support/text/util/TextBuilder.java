/*
 * Static helpers that build log lines with StringBuilder and write them to Logcat. It also turns a
 * message into a ResultCallback failure.
 */
package app.support.text.util;

import android.util.Log;

import ads.callbacks.ResultCallback;

/**
 * String building and logging helpers of the ad managers.
 */
public final class TextBuilder {

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder concat(String first, String second, String third) {
        // For example, concat("a", "b", "c") returns a builder holding "abc" that callers can keep
        // appending to.
        return start(first).append(second).append(third);
    }

    // Appends the value and logs the whole line under the tag.
    public static void logInfo(StringBuilder text, String value, String tag) {
        // The caller's builder is changed in place, so passing the same one again repeats the
        // earlier text plus the new value.
        Log.d(tag, text.append(value).toString());
    }

    public static void logError(StringBuilder text, String value, String tag) {
        Log.e(tag, text.append(value).toString());
    }

    // Reports the message to the callback as a failure.
    public static void reportFailure(String message, ResultCallback<?> callback) {
        // The message is wrapped in a plain Exception, so the callback receives no stack of the
        // real cause.
        callback.onFailure(new Exception(message));
    }
}
