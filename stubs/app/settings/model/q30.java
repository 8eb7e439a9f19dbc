// Stand-in for Google Mobile Ads internals: the pre-initialisation holder (a = instance;
// a(context, key) keeps the application context).
package app.settings.model;

import android.content.Context;

public final class q30 {
    public static q30 a;
    public Context b;

    public void a(Context context, String key) {
        b = context.getApplicationContext();
    }
}
