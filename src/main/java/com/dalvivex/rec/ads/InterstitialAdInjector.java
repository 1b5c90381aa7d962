/*
 * Writes the ad and analytics dependencies into InterstitialAdActivity's package-private fields;
 * the argument type selects the overload.
 */
package com.dalvivex.rec.ads;

import com.dalvivex.rec.analytics.Analytics;

public final class InterstitialAdInjector {
  public static void inject(InterstitialAdActivity instance, InterstitialAd interstitialAd) {
    instance.interstitialAd = interstitialAd;
  }

  public static void inject(InterstitialAdActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
