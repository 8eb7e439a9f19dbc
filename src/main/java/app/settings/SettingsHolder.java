/*
 * Static slot for the shared AppSettings; it holds null until something assigns it.
 */
package app.settings;

import ads.callbacks.AppSettings;

/**
 * Holds the settings MainApplication builds at start-up. AppFlags, which extends it, reads them as
 * AppFlags.settings.
 */
public class SettingsHolder {
    public static AppSettings settings;
}
