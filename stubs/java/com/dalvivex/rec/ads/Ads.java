package com.dalvivex.rec.ads;

/** Stand-in for the ad network: it never has an ad to show. */
public class Ads {
  public boolean hasInterstitial() {
    return false;
  }
}
