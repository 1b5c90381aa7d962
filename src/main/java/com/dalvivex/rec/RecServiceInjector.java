/*
 * Setters that write each injected dependency into RecService's package-private fields. The six
 * a_2 preferences share one type, so they get named methods rather than overloads. The bus setter
 * takes the AppContext subclass of Bus.
 */
package com.dalvivex.rec;

import android.content.ContentResolver;

import c.a.a.a.a_2;
import c.a.a.a.c_2;

import com.dalvivex.rec.ads.InterstitialAd;
import com.dalvivex.rec.analytics.Analytics;
import com.dalvivex.rec.capture.RootHelper;
import com.dalvivex.rec.data.bus.AppContext;

import javax.inject.Provider;

import dagger.Lazy;

public final class RecServiceInjector {
  /**
   * Overload resolution picks this method only for an AppContext argument; a plain Bus does not
   * match it.
   */
  public static void inject(RecService instance, AppContext bus) {
    instance.bus = bus;
  }

  public static void inject(RecService instance, RootHelper rootHelper) {
    instance.rootHelper = rootHelper;
  }

  public static void inject(RecService instance, ContentResolver contentResolver) {
    instance.contentResolver = contentResolver;
  }

  public static void inject(RecService instance, Lazy<InterstitialAd> interstitialAd) {
    instance.interstitialAd = interstitialAd;
  }

  public static void inject(RecService instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void inject(RecService instance, Provider<c_2> storage) {
    instance.storage = storage;
  }

  public static void injectMainActivity(RecService instance, a_2 pref) {
    instance.mainActivityPref = pref;
  }

  public static void injectSettings(RecService instance, a_2 pref) {
    instance.settingsPref = pref;
  }

  /**
   * Sets the preference that onStartCommand checks before it changes the system show-touches
   * setting.
   */
  public static void injectShowTouches(RecService instance, a_2 pref) {
    instance.showTouchesPref = pref;
  }

  public static void injectAnalyticsPref(RecService instance, a_2 pref) {
    instance.analyticsPref = pref;
  }

  public static void injectNetwork(RecService instance, a_2 pref) {
    instance.networkPref = pref;
  }

  public static void injectBilling(RecService instance, a_2 pref) {
    instance.billingPref = pref;
  }
}
