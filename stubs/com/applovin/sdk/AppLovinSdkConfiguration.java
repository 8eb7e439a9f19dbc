// Stand-in for AppLovin: AppLovinSdkConfiguration, handed to the init listener.
package com.applovin.sdk;

/**
 * This class is empty here; the real configuration exposes values such as the user's country code.
 */
public final class AppLovinSdkConfiguration {
}
