// Stand-in for Google Mobile Ads internals: the AdRequest builder data (d = test device ids,
// b = network extras by adapter class name).
package app.settings.model;

import android.os.Bundle;

import java.util.HashSet;

public final class xr {
    public final HashSet<String> d = new HashSet<>();
    public final Bundle b = new Bundle();
}
