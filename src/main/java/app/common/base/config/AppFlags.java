package app.common.base.config;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.settings.SettingsHolder;

/**
 * App-wide switches and helpers. settings (inherited from SettingsHolder) are the ones
 * MainApplication builds; AdLog.init sets the switches from their debug flag.
 */
public class AppFlags extends SettingsHolder {
    // Every ad network takes its test ids and test mode.
    public static boolean useTestAds;
    // Debug build: purchases use the test product.
    public static boolean isDebug;
    // The privacy policy address and the share subject; null when none is configured.
    public static String privacyUrl;
    public static String shareSubject;

    public static final class Defaults {
        // The bundled default ad config, assets/app_configs.json.
        public static final String AD_CONFIG = "app_configs";
    }

    /**
     * Opens the store page of a package, in the store app when there is one, else in the browser.
     */
    public static void openStore(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
