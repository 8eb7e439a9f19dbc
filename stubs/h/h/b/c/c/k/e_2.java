// Stand-in for Google Mobile Ads internals: the SDK logger (n3 info, M3 warning, v3 error).
package h.h.b.c.c.k;

import android.util.Log;

public final class e_2 {
    static final String TAG = "Ads";

    public static void n3(String message) {
        Log.i(TAG, message);
    }

    public static void M3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void v3(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
