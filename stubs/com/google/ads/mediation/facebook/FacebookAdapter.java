// Stand-in for the Google Mobile Ads Audience Network mediation adapter: the class that keys its
// network extras.
package com.google.ads.mediation.facebook;

/**
 * This class is empty in this stub; the real class is a full mediation adapter.
 */
public final class FacebookAdapter {
}
