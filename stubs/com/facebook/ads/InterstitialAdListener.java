// Stand-in for the Audience Network SDK, not served here.
package com.facebook.ads;

/**
 * Empty defaults here; the real interface declares these abstract.
 */
public interface InterstitialAdListener {
    default void onAdLoaded(Ad ad) {}
    default void onInterstitialDisplayed(Ad ad) {}
    default void onInterstitialDismissed(Ad ad) {}
    default void onAdClicked(Ad ad) {}
    default void onLoggingImpression(Ad ad) {}
    default void onError(Ad ad, AdError error) {}
}
