// Stand-in for Firebase (FirebaseApp): e(context) initialises the default app; there is no server.
package h.h.d;

import android.content.Context;
import android.util.Log;

public class g_2 {
    private static g_2 instance;
    public final Context context;

    private g_2(Context context) {
        this.context = context;
    }

    public static synchronized g_2 e(Context context) {
        if (instance == null) {
            // Never null here, unlike Firebase without options.
            instance = new g_2(context.getApplicationContext());
            Log.d("FirebaseApp", "default app initialised");
        }
        return instance;
    }
}
