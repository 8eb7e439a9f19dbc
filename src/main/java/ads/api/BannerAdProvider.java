/*
 * Builds a banner view for an activity and reports its load results through the callback.
 */
package ads.api;

import android.app.Activity;
import android.view.View;

public interface BannerAdProvider {
    View createView(Activity activity, AdCallback callback);
}
