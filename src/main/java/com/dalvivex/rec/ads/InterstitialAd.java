/*
 * Wraps an Ads object; the ad counts as loaded exactly when that Ads reports an interstitial.
 */
package com.dalvivex.rec.ads;

/** A full-screen ad, shown to users without ad free when a shortcut recording starts. */
public class InterstitialAd {
  private final Ads ads;

  public InterstitialAd(Ads ads) {
    this.ads = ads;
  }

  public boolean isLoaded() {
    return ads.hasInterstitial();
  }
}
