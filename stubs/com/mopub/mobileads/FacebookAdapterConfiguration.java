// Stand-in for the MoPub SDK's Audience Network adapter: only its class name is used, as a configuration key.
package com.mopub.mobileads;

/**
 * This class is empty here; the real class configures the Audience Network adapter.
 */
public class FacebookAdapterConfiguration {
}
