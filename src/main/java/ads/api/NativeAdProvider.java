/*
 * Native ad that is loaded for an activity and then drawn into a TemplateView.
 */
package ads.api;

import android.app.Activity;

import com.squareup.okhttp.TemplateView;

public interface NativeAdProvider {
    void show(TemplateView templateView);

    NativeAdProvider load(Activity activity, NativeAdCallback callback);
}
