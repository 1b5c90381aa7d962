/*
 * Each get builds a new InterstitialAd around the Ads that the ads provider returns at that
 * moment.
 */
package com.dalvivex.rec.ads;

import android.app.Application;

import com.dalvivex.rec.analytics.Analytics;

import javax.inject.Provider;

public final class InterstitialAdFactory {
  public static Provider<InterstitialAd> create(Provider<Application> application,
      Provider<Ads> ads, Provider<Analytics> analytics) {
    return () -> new InterstitialAd(ads.get());
  }
}
