/* Stand-in for the legacy AdMob SDK's Ad: the common type of a banner (AdView) and an interstitial (InterstitialAd), as an AdListener receives it. */
package com.google.ads;

public interface Ad {
}
