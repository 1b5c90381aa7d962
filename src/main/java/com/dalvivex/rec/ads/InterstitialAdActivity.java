/*
 * An activity launched to show the interstitial ad. On create it checks the injected ad and closes
 * itself at once when nothing is loaded.
 */
package com.dalvivex.rec.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalvivex.rec.analytics.Analytics;

import dagger.android.support.DaggerAppCompatActivity;

/** Shows the interstitial ad; with none loaded it finishes at once. */
public class InterstitialAdActivity extends DaggerAppCompatActivity {
  InterstitialAd interstitialAd;
  Analytics analytics;

  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, InterstitialAdActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read after super.onCreate, by which point Dagger injection has set interstitialAd.
    if (!interstitialAd.isLoaded()) {
      finish();
    }
  }
}
