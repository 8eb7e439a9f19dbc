/*
 * Shared listener for AppLovin SDK initialization that takes no action when initialization
 * completes.
 */
package ads.applovin;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    /**
     * One shared instance, so callers need not build a new listener for each init call.
     */
    public static final SdkInitListener INSTANCE = new SdkInitListener();

    @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public final void onSdkInitialized(AppLovinSdkConfiguration config) {
    }
}
