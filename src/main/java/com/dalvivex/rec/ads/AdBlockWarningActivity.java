/*
 * An activity that holds an injected analytics field and adds no behaviour to its base class.
 */
package com.dalvivex.rec.ads;

import com.dalvivex.rec.analytics.Analytics;

import dagger.android.support.DaggerAppCompatActivity;

/** The screen that warns of an ad blocker; the ad stand-in never reports one. */
public class AdBlockWarningActivity extends DaggerAppCompatActivity {
  Analytics analytics;
}
